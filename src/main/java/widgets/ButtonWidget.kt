package widgets

import android.app.Activity
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

/** A button of a screen: its label, and its taps as a stream for the screen's presenter. */
open class ButtonWidget(activity: Activity, id: Int) : ViewWidget(activity, id) {

    fun setText(text: CharSequence?) {
        (widgetView as TextView).text = text
    }

    /** Each tap while subscribed; the click listener is set on subscribe and cleared on dispose. */
    fun clicks(): Observable<Unit> = Observable.create { emitter ->
        widgetView.setOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { widgetView.setOnClickListener(null) }
    }
}
