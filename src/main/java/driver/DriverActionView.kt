package driver

/** A clickable part of a driver screen; a click runs [onClick]. */
class DriverActionView {
    @JvmField
    var onClick: Runnable? = null

    fun handleClick() {
        onClick?.run()
    }
}
