package kb;

/**
 * An icon given by a drawable resource id.
 */
public final class DrawableIcon {
    public final int resId;

    public DrawableIcon(int resId) {
        this.resId = resId;
    }
}
