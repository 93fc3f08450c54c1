package app.sticker.io;

import static org.junit.Assert.assertEquals;

import app.sticker.model.Sticker;
import app.sticker.model.StickerPack;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerContentsWriterTest {
  private static final String[] FIELDS = {"identifier", "name", "publisher", "tray_image_file",
      "publisher_email", "publisher_website", "privacy_policy_website", "license_agreement_website"};

  @Test
  public void replacesTheFileWithEveryPackInOrder() throws Exception {
    StickerPack first = pack(0);
    first.publisherEmail = null;
    File file = File.createTempFile("contents", ".json");
    Files.write(file.toPath(), "stale ".repeat(1000).getBytes(StandardCharsets.UTF_8));

    StickerContentsWriter.INSTANCE.writeContentJson(List.of(first, pack(1)), file);

    JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    assertEquals("play0", json.getString("android_play_store_link"));
    assertEquals("ios0", json.getString("ios_app_store_link"));
    JSONArray packs = json.getJSONArray("sticker_packs");
    assertEquals(2, packs.length());
    for (int i = 0; i < 2; i++) {
      JSONObject pack = packs.getJSONObject(i);
      for (String field : FIELDS) {
        assertEquals(field.equals("publisher_email") && i == 0 ? JSONObject.NULL : field + i, pack.get(field));
      }
      assertEquals("[{\"image_file\":\"a" + i + "\",\"emojis\":[\"😀\",\"☕\"]},"
          + "{\"image_file\":\"b" + i + "\",\"emojis\":[\"x\"]}]", pack.getJSONArray("stickers").toString());
    }
  }

  private static StickerPack pack(int i) {
    StickerPack pack = new StickerPack();
    pack.identifier = "identifier" + i;
    pack.name = "name" + i;
    pack.publisher = "publisher" + i;
    pack.trayImageFile = "tray_image_file" + i;
    pack.publisherEmail = "publisher_email" + i;
    pack.publisherWebsite = "publisher_website" + i;
    pack.privacyPolicyWebsite = "privacy_policy_website" + i;
    pack.licenseAgreementWebsite = "license_agreement_website" + i;
    pack.androidPlayStoreLink = "play" + i;
    pack.iosAppStoreLink = "ios" + i;
    pack.stickers = List.of(sticker("a" + i, "😀", "☕"), sticker("b" + i, "x"));
    return pack;
  }

  private static Sticker sticker(String imageFile, String... emojis) {
    Sticker sticker = new Sticker();
    sticker.imageFile = imageFile;
    sticker.emojis = List.of(emojis);
    return sticker;
  }
}
