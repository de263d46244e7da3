/*
 * An image button: ImageWidget's render draws the icon, then every click pushes TRUE onto clicks
 * and the view's content description follows its own property.
 */
package app.widgets;

import android.view.View;

import io.reactivex.rxjava3.functions.Function;

/**
 * A button showing an icon (its value) with a content description.
 */
public final class IconButton extends ImageWidget {
    /**
     * The same Property object as value, so an icon posted here is the one render draws.
     */
    public final Property icon = value;
    public final Property contentDescription = new Property();

    public IconButton(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    public void setContentDescription(String description) {
        contentDescription.post(description);
    }

    @Override
    protected void render(View view) {
        super.render(view);
        view.setOnClickListener(clicked -> clicks.onNext(Boolean.TRUE));
        contentDescription.bind(description -> view.setContentDescription((CharSequence) description));
    }
}
