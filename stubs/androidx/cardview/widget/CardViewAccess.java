// Stand-in access to CardView's package-private padding state (the app reaches these
// members by shrunk names; the served CardView 1.0.0 keeps them package-private).
package androidx.cardview.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Reaches CardView's package-private padding state, as its own shadow-padding delegate does. */
public final class CardViewAccess {
    private CardViewAccess() {
    }

    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    /** View.setPadding on the card itself; CardView's own setPadding ignores callers. */
    public static void setViewPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            MethodHandles.privateLookupIn(CardView.class, MethodHandles.lookup())
                    .findSpecial(View.class, "setPadding", MethodType.methodType(void.class, int.class, int.class, int.class, int.class), CardView.class)
                    .invoke(cardView, left, top, right, bottom);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
