package adapters;

import android.view.ViewGroup;

import recycler.BaseViewHolder;

/** Makes the view holder of a list with one view type. */
public interface SimpleViewHolderFactory {
    BaseViewHolder createSimple(ViewGroup parent);
}
