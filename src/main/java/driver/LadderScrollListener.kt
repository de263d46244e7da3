package driver

import androidx.recyclerview.widget.RecyclerView

/**
 * The ladder list's second scroll listener. It has no behaviour of its own
 * beyond being called after the snap listener.
 */
class LadderScrollListener : RecyclerView.OnScrollListener()
