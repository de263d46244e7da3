package widgets;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Supplier;

/**
 * A notice line on a screen: show() puts the supplied text up and takes it down after the given
 * time.
 */
public class Notices {
    public TextView view;
    public String text;
    public boolean shortStyle;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void show(Supplier text, boolean shortStyle, long durationMillis) {
        this.text = (String) text.get();
        this.shortStyle = shortStyle;
        if (view != null) {
            view.setText(this.text);
            view.setVisibility(android.view.View.VISIBLE);
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::hide, durationMillis);
    }

    public void hide() {
        text = null;
        if (view != null) {
            view.setVisibility(android.view.View.GONE);
        }
    }
}
