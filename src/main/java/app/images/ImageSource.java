package app.images;

/** A profile photo by its address. */
public final class ImageSource {
    public final String uri;

    public ImageSource(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
