/*
 * Checks the JSON file the contents writer builds from a list of packs. The helpers fill every
 * field with a string ending in the pack number, so each value in the output can be traced to its
 * pack. One test covers overwriting old contents, key names and order, null handling, where the
 * store links go, and a write that fails partway.
 */
package app.sticker.io;

import static org.junit.Assert.*;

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
  @Test
  public void replacesTheFileWithEveryPackInOrder() throws Exception {
    StickerPack first = pack(1);
    first.publisherEmail = null;
    File file = File.createTempFile("contents", ".json");
    // The file starts with 6000 bytes of junk ("stale " times 1000), so the later parse only
    // succeeds if the writer replaces the old contents rather than appending to them.
    Files.write(file.toPath(), "stale ".repeat(1000).getBytes());

    StickerContentsWriter.INSTANCE.writeContentJson(List.of(first, pack(2)), file);

    JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    // The store links appear once at the top level, and the expected values are the first pack's:
    // "play1", not pack 2's "play2".
    assertEquals("play1", json.get("android_play_store_link"));
    assertEquals("ios1", json.get("ios_app_store_link"));
    JSONArray packs = json.getJSONArray("sticker_packs");
    // The exact string fixes the key order and names. The null email stays a JSON null, and the
    // per-pack store links are left out of each entry.
    assertEquals("{\"identifier\":\"id1\",\"name\":\"Café1\",\"publisher\":\"pub1\",\"tray_image_file\":\"tray1\","
        + "\"publisher_email\":null,\"publisher_website\":\"web1\",\"privacy_policy_website\":\"privacy1\","
        + "\"license_agreement_website\":\"license1\",\"stickers\":[{\"image_file\":\"a1\",\"emojis\":[\"😀\",\"☕\"]},"
        + "{\"image_file\":\"b1\",\"emojis\":[\"x\"]}]}", packs.getJSONObject(0).toString());
    assertEquals("id2", packs.getJSONObject(1).get("identifier"));

    // A failed write still closes (flushes) the file.
    first.stickers = null;
    // With a null sticker list the writer must throw NullPointerException, not write a null or
    // skip the pack.
    assertThrows(NullPointerException.class, () -> StickerContentsWriter.INSTANCE.writeContentJson(List.of(first), file));
    assertTrue(file.length() > 0);
  }

  private static StickerPack pack(int i) {
    StickerPack pack = new StickerPack();
    pack.identifier = "id" + i;
    pack.name = "Café" + i;
    pack.publisher = "pub" + i;
    pack.trayImageFile = "tray" + i;
    pack.publisherEmail = "mail" + i;
    pack.publisherWebsite = "web" + i;
    pack.privacyPolicyWebsite = "privacy" + i;
    pack.licenseAgreementWebsite = "license" + i;
    pack.androidPlayStoreLink = "play" + i;
    pack.iosAppStoreLink = "ios" + i;
    // The two stickers have different emoji counts, so the output is checked for both a
    // multi-element array and a single-element array.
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
