/*
 * Builds a photo-picking intent from an event's payload and starts it on the given activity,
 * expecting a result back under a fixed request code.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import app.media.MediaSource;
import app.screen.ActionHolder2;

import java.util.function.Consumer;

/** Kind 6: opens the camera or the gallery for the profile photo, as the event's MediaSource says. */
public final class NavigatorCallback implements Consumer<Activity> {
    /**
     * The result comes back to the activity's onActivityResult with this request code.
     */
    public static final int REQUEST_PHOTO = 6;
    public final ActionHolder2 event;
    public final int kind;

    public NavigatorCallback(ActionHolder2 event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void accept(Activity activity) {
        // Any payload other than CAMERA, null included, opens the content picker limited to image
        // types.
        Intent intent = event.payload == MediaSource.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PHOTO);
    }
}
