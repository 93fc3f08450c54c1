/*
 * Checks URL strings given for sticker packs. A malformed URL is logged and turned into an
 * IllegalStateException, never a false result.
 */
package app.sticker.io;

import android.util.Log;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;

public final class StickerPackValidator {
  public static final StickerPackValidator INSTANCE = new StickerPackValidator();

  public final boolean isValidWebsiteUrl(String url) {
    try {
      new URL(url);
    } catch (MalformedURLException e) {
      Log.e("StickerPackValidator", "url: " + url + " is malformed");
      throw new IllegalStateException("url: " + url + " is malformed", e);
    }

    // A well-formed URL with another scheme, such as ftp, returns false here.
    return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
  }

  public final boolean isUrlHostEqual(String url, String host) {
    try {
      URL parsedUrl = new URL(url);
      // Intrinsics.areEqual compares by equals and treats two nulls as equal.
      return Intrinsics.areEqual(host, parsedUrl.getHost());
    } catch (MalformedURLException e) {
      Log.e("StickerPackValidator", "url: " + url + " is malformed");
      throw new IllegalStateException("url: " + url + " is malformed");
    }
  }
}
