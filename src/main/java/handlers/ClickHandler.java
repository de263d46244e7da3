package handlers;

import android.view.View;

/** Kind 21: the progress overlay takes the clicks, so nothing under it can be tapped meanwhile. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
