// Robolectric host part: runs the framework MediaController's own code (no stored stand-in values),
// so it talks to the session ShadowLinkedMediaSession links it to.
package app.testing;

import android.media.session.MediaController;

import org.robolectric.annotation.Implements;

@Implements(MediaController.class)
public class ShadowRealMediaController {
}
