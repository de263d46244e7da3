/*
 * Binds RecyclerView items by position and measures sizes from a LayoutSpec.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LayoutSpec;

public interface ItemDecorator {
    void bindItem(int position, RecyclerView view);

    int measureSize(LayoutSpec spec);
}
