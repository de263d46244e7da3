/*
 * Wraps a bitmap as a marker image and records its byte count, size and anchor point.
 */
package app.marker;

import android.graphics.Bitmap;

import app.core.typed.TypedDelegate;
import app.icons.IconFactory;

public final class MarkerIcon {
    public final TypedDelegate image;
    public final float anchorU;
    public final float anchorV;
    public final int byteCount;
    public final int width;
    public final int height;

    public MarkerIcon(Bitmap image, int centreMode) {
        this.image = IconFactory.fromBitmap(image);
        this.byteCount = image.getByteCount();
        this.width = image.getWidth();
        this.height = image.getHeight();
        // This constructor anchors the icon at its bottom centre, (0.5, 1).
        this.anchorU = 0.5f;
        this.anchorV = 1;
    }

    public MarkerIcon(Bitmap image) {
        this.image = IconFactory.fromBitmap(image);
        this.byteCount = image.getByteCount();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.anchorU = 0.5f;
        // A square icon anchors at its centre; otherwise the anchor sits half a width above the
        // bottom, so 40x60 gives (60-20)/60 ≈ 0.667.
        this.anchorV = width == height ? 0.5f : (height - width * 0.5f) / height;
    }
}
