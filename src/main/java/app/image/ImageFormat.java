package app.image;

/** An avatar image the driver picked or has. */
public class ImageFormat {
    public final String uri;

    public ImageFormat(String uri) {
        this.uri = uri;
    }
}
