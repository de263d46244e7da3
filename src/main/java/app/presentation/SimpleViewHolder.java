package app.presentation;

import android.view.View;

import recycler.BaseViewHolder;

/** A holder with nothing but its view. */
public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
