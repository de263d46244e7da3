package presentation

/** Base of the driver screens that show messages: the main screens' base with a message presenter. */
open class BaseActivity : base.BaseActivity() {

    @JvmField
    val messagePresenter = MessagePresenter(this)
}
