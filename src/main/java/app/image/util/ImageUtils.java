/*
 * Builds the title and message for an image failure; both methods ignore the failure and the
 * environment provider and return the texts provider's fixed strings.
 */
package app.image.util;

import app.image.event.ImageEvent;
import app.strings.StringProvider;

/** The title and message of an image failure. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static String errorTitle(ImageEvent error, StringProvider texts, StringProvider environment) {
        return texts.imageErrorTitle();
    }

    public static String errorMessage(ImageEvent error, StringProvider texts, StringProvider environment) {
        return texts.imageErrorMessage();
    }
}
