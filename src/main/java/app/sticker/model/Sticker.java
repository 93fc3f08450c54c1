/*
 * Plain data holder for one sticker: its image file name and its emoji list.
 */
package app.sticker.model;

import java.util.List;

public final class Sticker {
  public String imageFile;
  public List<String> emojis;
}
