/*
 * The adapter's mode is fixed once, in the constructor: a SingleTypeAdapter already on the view
 * gets the full item list through setItems. Otherwise this class becomes the adapter, reads the
 * ListProperty's items on every count and bind, and redraws it all on show.
 */
package app.list;

import android.view.ViewGroup;
import android.widget.TextView;

import adapters.SingleTypeAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListProperty;
import app.scroll.ScrollTarget;

/**
 * Shows a ListProperty's items in its RecyclerView. A list whose screen already gave it a row adapter
 * (SingleTypeAdapter) gets the items there; otherwise this adapter shows one text row each and a
 * tapped row goes out on itemClicks.
 */
public final class ListController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView recyclerView;
    public final ListProperty list;
    public final SingleTypeAdapter rows;

    public ListController(RecyclerView recyclerView, ListProperty list) {
        this.recyclerView = recyclerView;
        this.list = list;
        // Only an adapter that is already set counts; one set after construction does not change
        // the mode.
        RecyclerView.Adapter existing = recyclerView.getAdapter();
        this.rows = existing instanceof SingleTypeAdapter ? (SingleTypeAdapter) existing : null;
        // In this mode the view never uses this object as its adapter, so its count and bind
        // methods stay idle.
        if (rows != null) {
            return;
        }
        // An existing layout manager is kept; only a missing one is replaced with a vertical
        // linear layout.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
    }

    public void show() {
        if (rows != null) {
            rows.setItems(list.items());
            return;
        }
        // Rebinds every row, since no per-item diffing is done.
        notifyDataSetChanged();
    }

    public void scrollTo(ScrollTarget target) {
        recyclerView.scrollToPosition(target.index);
    }

    @Override
    public int getItemCount() {
        return list.items().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = list.items().get(position);
        ((TextView) holder.itemView).setText(String.valueOf(item));
        // The listener captures the item bound at this position, and each rebind of a recycled row
        // replaces it.
        holder.itemView.setOnClickListener(v -> list.itemClicks.onNext(item));
    }
}
