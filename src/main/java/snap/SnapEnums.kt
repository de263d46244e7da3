package snap

/** How the list may move before it snaps. */
enum class SnapMode { FREE_TO_CENTER_VIEW }

/** Which row the list snaps to when it stops. */
enum class SnapAlignment { NEAREST_CENTER }

/** Where the snapped row comes to rest. */
enum class SnapTarget { CENTER }
