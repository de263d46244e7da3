package geo

import app.presentation.BaseScreenFragment
import widget.Visibility

/** Joins a map to the views of its screen. */
object GeocodeRequest {

    /**
     * Once the map is ready: pads it on every side, builds the label and save views, and shows the
     * map.
     */
    @JvmStatic
    fun attach(map: BaseScreenFragment, padding: Int, label: () -> Any, save: () -> Any) {
        map.whenReady {
            it.requireView().setPadding(padding, padding, padding, padding)
            label()
            save()
            it.setVisibility(Visibility.VISIBLE)
        }
    }
}
