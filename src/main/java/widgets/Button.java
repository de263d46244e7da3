package widgets;

import android.view.View;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A button: its clicks go out on clicks (and to the click callback, if set); its state enables it.
 */
public class Button extends StatefulWidget {
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public Object onClick;

    public Button(ViewModel owner, Function finder) {
        super(owner, finder);
        state.on = true;
    }

    public void setOnClick(Object callback) {
        this.onClick = callback;
    }

    public void click() {
        if (onClick instanceof Runnable) {
            ((Runnable) onClick).run();
        }
        clicks.onNext(Boolean.TRUE);
    }

    @Override
    protected void applyState() {
        if (view != null) {
            view.setEnabled(state.on);
        }
    }

    @Override
    protected void show(View view) {
        super.show(view);
        view.setEnabled(state.on);
        view.setOnClickListener(v -> click());
    }
}
