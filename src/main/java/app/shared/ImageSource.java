package app.shared;

/**
 * The ImageSource constants the canned dialog events (ActionSupplier) name.
 */
public enum ImageSource {
    CAMERA,
    GALLERY
}
