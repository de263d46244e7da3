package widgets;

import android.view.View;

import java.util.function.Function;

import controls.Widget;

/**
 * A widget with an on/off state: state.update(true) turns it on (shown, or enabled for buttons).
 */
public class StatefulWidget extends Widget {
    public final State state = new State();

    public StatefulWidget(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public final class State {
        public boolean on;

        public void update(Object value) {
            on = Boolean.TRUE.equals(value);
            applyState();
        }
    }

    protected void applyState() {
        setVisible(state.on);
    }

    @Override
    protected void show(View view) {
        super.show(view);
    }
}
