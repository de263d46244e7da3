package viewsupport;

/** The content of an image screen. */
public class ImageContent {
}
