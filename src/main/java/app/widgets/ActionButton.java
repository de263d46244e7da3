package app.widgets;

import android.view.View;

import io.reactivex.rxjava3.functions.Function;

/**
 * A button with a text; its clicks come out of clicks.
 */
public final class ActionButton extends Label {
    public ActionButton(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    @Override
    protected void render(View view) {
        super.render(view);
        view.setOnClickListener(clicked -> clicks.onNext(Boolean.TRUE));
    }
}
