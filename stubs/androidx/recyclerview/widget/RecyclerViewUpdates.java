// Stand-in access to RecyclerView's package-private update queue (the app reaches these
// members by shrunk names; the served RecyclerView 1.1.0 keeps them package-private).
package androidx.recyclerview.widget;

public final class RecyclerViewUpdates {
    private RecyclerViewUpdates() {
    }

    public static void assertNotInLayoutOrScroll(RecyclerView view) {
        view.assertNotInLayoutOrScroll(null);
    }

    /** The whole data set changed: the structure changed and every view is to be rebound. */
    public static void dataSetChanged(RecyclerView view) {
        view.mState.mStructureChanged = true;
        view.processDataSetCompletelyChanged(true);
    }

    public static boolean hasPendingUpdates(RecyclerView view) {
        return view.mAdapterHelper.hasPendingUpdates();
    }

    /** Queues an update (kind 1 insert, 2 remove, 4 change); true when it is the first one queued. */
    public static boolean queue(RecyclerView view, int kind, int start, int count, Object payload) {
        AdapterHelper helper = view.mAdapterHelper;
        return kind == 1 ? helper.onItemRangeInserted(start, count)
                : kind == 2 ? helper.onItemRangeRemoved(start, count)
                : helper.onItemRangeChanged(start, count, payload);
    }

    public static boolean postUpdatesOnAnimation() {
        return RecyclerView.POST_UPDATES_ON_ANIMATION;
    }

    public static Runnable updateChildViewsRunnable(RecyclerView view) {
        return view.mUpdateChildViewsRunnable;
    }

    public static void setAdapterUpdateDuringMeasure(RecyclerView view) {
        view.mAdapterUpdateDuringMeasure = true;
    }
}
