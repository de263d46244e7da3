package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder base of the app's lists. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
