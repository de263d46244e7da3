package app.transition

/** How a page comes in. */
enum class PageTransition {
    RIGHT_TO_LEFT,
    FROM_BOTTOM
}
