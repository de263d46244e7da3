// Stand-in for renamed library internals: a callback completing a state, and a TextView wrapper.
package widget

class ChainFunction(@JvmField val state: state.MutableFuture, @JvmField val owner: Any?) : Runnable {
    override fun run() { state.set(true) }
}

class TextViewBinding(@JvmField val view: android.widget.TextView)
