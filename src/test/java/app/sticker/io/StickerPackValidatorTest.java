/*
 * Fixes the validator's URL rules: only http and https count as website schemes, and host matching
 * ignores port and path. Input with no scheme throws IllegalStateException instead of returning
 * false.
 */
package app.sticker.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerPackValidatorTest {
  private final StickerPackValidator validator = StickerPackValidator.INSTANCE;

  @Test
  public void acceptsOnlyHttpAndHttpsWebsites() {
    assertTrue(validator.isValidWebsiteUrl("http://example.com"));
    assertTrue(validator.isValidWebsiteUrl("https://example.com/privacy"));
    // A well-formed URL with another scheme returns false rather than throwing.
    assertFalse(validator.isValidWebsiteUrl("ftp://example.com"));
  }

  @Test(expected = IllegalStateException.class)
  public void malformedWebsiteThrows() {
    validator.isValidWebsiteUrl("example.com");
  }

  @Test
  public void comparesTheBareHost() {
    // The explicit port 443 and the path are both ignored when the host is matched.
    assertTrue(validator.isUrlHostEqual("https://play.google.com:443/store/apps", "play.google.com"));
    assertFalse(validator.isUrlHostEqual("https://example.com/store", "play.google.com"));
  }

  @Test(expected = IllegalStateException.class)
  public void malformedHostUrlThrows() {
    validator.isUrlHostEqual("play.google.com/store", "play.google.com");
  }
}
