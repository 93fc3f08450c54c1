/*
 * Mutable data holder for one sticker pack's metadata and its stickers; it has no constructor or
 * checks, so callers set the public fields directly and any of them may stay null.
 */
package app.sticker.model;

import java.util.List;

public final class StickerPack {
  public String identifier;
  public String name;
  public String publisher;
  public String trayImageFile;
  public String publisherEmail;
  public String publisherWebsite;
  public String privacyPolicyWebsite;
  public String licenseAgreementWebsite;
  public List<Sticker> stickers;
  public String androidPlayStoreLink;
  public String iosAppStoreLink;
}
