/*
 * Writes a list of sticker packs to a file as indented UTF-8 JSON. The top-level object holds two
 * store links taken from the first pack, then a "sticker_packs" array. Each pack in that array
 * holds its own fields and a "stickers" array, and each sticker holds an image file and an
 * "emojis" array. Every begin call needs a matching end call in the same order, or JsonWriter
 * rejects the output. Any failure reaches the caller unchanged through sneakyThrow.
 */
package app.sticker.io;

import android.util.JsonWriter;

import app.sticker.model.Sticker;
import app.sticker.model.StickerPack;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;

public final class StickerContentsWriter {
  public static final StickerContentsWriter INSTANCE = new StickerContentsWriter();

  public final void writeContentJson(List<StickerPack> stickerPackList, File dstContentFile) {
    // FileOutputStream creates or truncates the file before anything is checked, so an empty list
    // still leaves the file changed. In that case CollectionsKt.first then throws
    // NoSuchElementException.
    try (JsonWriter writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(dstContentFile), "UTF-8"))) {
      writer.setIndent("  ");
      writer.beginObject();
      // CollectionsKt.first is called once for each link field, with the same list both times.
      writer.name("android_play_store_link").value(CollectionsKt.first(stickerPackList).androidPlayStoreLink);
      writer.name("ios_app_store_link").value(CollectionsKt.first(stickerPackList).iosAppStoreLink);
      writer.name("sticker_packs");
      writer.beginArray();
      Iterator<StickerPack> packIterator = stickerPackList.iterator();

      while (packIterator.hasNext()) {
        StickerPack stickerPack = packIterator.next();
        writer.beginObject();
        writer.name("identifier").value(stickerPack.identifier);
        writer.name("name").value(stickerPack.name);
        writer.name("publisher").value(stickerPack.publisher);
        writer.name("tray_image_file").value(stickerPack.trayImageFile);
        writer.name("publisher_email").value(stickerPack.publisherEmail);
        writer.name("publisher_website").value(stickerPack.publisherWebsite);
        writer.name("privacy_policy_website").value(stickerPack.privacyPolicyWebsite);
        writer.name("license_agreement_website").value(stickerPack.licenseAgreementWebsite);
        writer.name("stickers");
        writer.beginArray();
        // A pack with no stickers writes "stickers": [], and a sticker with no emojis writes
        // "emojis": [].
        Iterator<Sticker> stickerIterator = stickerPack.stickers.iterator();

        while (stickerIterator.hasNext()) {
          Sticker sticker = stickerIterator.next();
          writer.beginObject();
          writer.name("image_file").value(sticker.imageFile);
          writer.name("emojis");
          writer.beginArray();

          for (String emoji : sticker.emojis) {
            writer.value(emoji);
          }

          writer.endArray();
          writer.endObject();
        }

        writer.endArray();
        writer.endObject();
      }

      writer.endArray();
      writer.endObject();
      writer.close();
    } catch (Throwable thrown) {
      // The caught throwable, such as an IOException, is rethrown as is rather than wrapped, so
      // the method needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them on the method signature.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast does nothing at run time. The RuntimeException return type only
    // lets callers write "throw sneakyThrow(...)" so the compiler sees the branch end.
    throw (T) thrown;
  }
}
