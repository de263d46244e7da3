package adapters;

import android.view.ViewGroup;

import recycler.BaseViewHolder;

/** Makes the view holder for a view type. */
public interface ViewHolderFactory {
    BaseViewHolder create(ViewGroup parent, int viewType);
}
