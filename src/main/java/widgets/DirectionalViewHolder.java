package widgets;

import android.view.View;

import recycler.BaseViewHolder;

/** A holder that keeps its view type and the layout direction it was made with. */
public final class DirectionalViewHolder extends BaseViewHolder {
    public final int viewType;
    public final int layoutDirection;

    public DirectionalViewHolder(View itemView, int viewType, int layoutDirection) {
        super(itemView);
        this.viewType = viewType;
        this.layoutDirection = layoutDirection;
    }
}
