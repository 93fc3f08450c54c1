/*
 * Builds two sample packs, "cats" and "dogs", each with two stickers. For each pack it prints
 * whether the validator accepts the publisher website and whether the Play Store link's host is
 * play.google.com. It then writes both packs through the contents writer and prints the resulting
 * file. Nothing is asserted; the run only shows the call order: fill the models, validate, then
 * write.
 */
package app.sticker;

import app.sticker.io.StickerContentsWriter;
import app.sticker.io.StickerPackValidator;
import app.sticker.model.Sticker;
import app.sticker.model.StickerPack;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws Exception {
    List<StickerPack> packs = new ArrayList<>();
    for (String id : new String[] {"cats", "dogs"}) {
      StickerPack pack = new StickerPack();
      pack.identifier = id;
      pack.name = "Café " + id;
      pack.publisherWebsite = "https://example.com/" + id;
      pack.androidPlayStoreLink = "https://play.google.com/store/apps/details?id=app.sticker";
      pack.stickers = new ArrayList<>();
      for (int n = 1; n <= 2; n++) {
        Sticker sticker = new Sticker();
        // Image names are the id plus the index, giving cats1.webp, cats2.webp, dogs1.webp and
        // dogs2.webp.
        sticker.imageFile = id + n + ".webp";
        sticker.emojis = List.of("😀", "☕");
        pack.stickers.add(sticker);
      }
      packs.add(pack);
      System.out.println(id + ": website valid " + StickerPackValidator.INSTANCE.isValidWebsiteUrl(pack.publisherWebsite)
          + ", play store host " + StickerPackValidator.INSTANCE.isUrlHostEqual(pack.androidPlayStoreLink, "play.google.com"));
    }
    // A relative path, resolved against the working directory the tests run in.
    File file = new File("target/contents.json");
    StickerContentsWriter.INSTANCE.writeContentJson(packs, file);
    System.out.println(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
  }
}
