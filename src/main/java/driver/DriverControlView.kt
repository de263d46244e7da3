package driver

/** A clickable part of a driver screen; a click runs [onClick]. */
class DriverControlView {
    @JvmField
    var onClick: Runnable? = null

    fun handleClick() {
        onClick?.run()
    }
}
