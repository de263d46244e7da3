package app.media;

/** Where a profile photo comes from. */
public enum MediaSource {
    CAMERA,
    GALLERY
}
