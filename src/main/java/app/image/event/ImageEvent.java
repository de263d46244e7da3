package app.image.event;

/** A failure to get an image. */
public class ImageEvent {
    public final Throwable error;

    public ImageEvent(Throwable error) {
        this.error = error;
    }
}
