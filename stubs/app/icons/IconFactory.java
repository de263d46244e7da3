// Stand-in for the maps library's icon factory (the renderer is not here): wraps the bitmap so a
// marker can hand it to the stand-in map.
package app.icons;

import android.graphics.Bitmap;

import app.core.typed.TypedDelegate;

import wrapping.WrappedObject;

public final class IconFactory {
    private IconFactory() {
    }

    public static TypedDelegate fromBitmap(Bitmap bitmap) {
        TypedDelegate icon = new TypedDelegate(0, true);
        icon.delegate = new WrappedObject(bitmap);
        return icon;
    }
}
