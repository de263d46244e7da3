/*
 * Shows a widget's value as an image: each posted DrawableIcon sets its resource id on the view,
 * and a null clears the drawable.
 */
package app.widgets;

import android.view.View;
import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Function;

import kb.DrawableIcon;

/**
 * An image given as a DrawableIcon; null clears it.
 */
public class ImageWidget extends Widget {
    public ImageWidget(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    @Override
    protected void render(View view) {
        // The builder must return an ImageView, or this cast throws.
        ImageView image = (ImageView) view;
        value.bind(icon -> {
            if (icon == null) {
                image.setImageDrawable(null);
            } else {
                image.setImageResource(((DrawableIcon) icon).resId);
            }
        });
    }
}
