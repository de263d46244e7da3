package base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import map.MapReadyCallback

/*
 * STAND-IN for the map fragment: the maps renderer cannot run here. Its "map" is a plain view; the
 * map counts as ready once that view exists, and the callbacks asked for before then run at that
 * moment, in order. The control view (the map's button) is shown once the map is ready.
 */
open class BaseMapFragment : Fragment() {

    private val pending = ArrayList<MapReadyCallback>()

    private var controlView: View? = null

    var mapView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = FrameLayout(inflater.context)
        map.setBackgroundColor(Color.rgb(0xDC, 0xE3, 0xE8))
        val label = TextView(inflater.context)
        label.text = "Map"
        map.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = view
        controlView?.visibility = View.VISIBLE
        val ready = ArrayList(pending)
        pending.clear()
        for (callback in ready) {
            callback.accept(this)
        }
    }

    override fun onDestroyView() {
        mapView = null
        super.onDestroyView()
    }

    /** Runs the callback now if the map is ready, else once it is. */
    fun requestMap(callback: MapReadyCallback) {
        if (mapView != null) {
            callback.accept(this)
        } else {
            pending.add(callback)
        }
    }

    /** The view that controls the map; hidden until the map is ready. */
    open fun setControlView(view: View?) {
        controlView = view
        view?.visibility = if (mapView != null) View.VISIBLE else View.INVISIBLE
    }
}
