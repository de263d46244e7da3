package driver

import androidx.recyclerview.widget.RecyclerView

/**
 * The ladder list's second scroll listener. The first commit gives it no behaviour of its own
 * beyond being called after the snap listener.
 */
class LadderScrollListener : RecyclerView.OnScrollListener()
