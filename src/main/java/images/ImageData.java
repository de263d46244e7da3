package images;

/** An image a screen shows. */
public class ImageData {
}
