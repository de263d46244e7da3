package app.presentation;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * The view holder of one transaction row.
 */
public class TransactionViewHolder extends BaseViewHolder {
    public TransactionViewHolder(View itemView) {
        super(itemView);
    }
}
