// Stand-in for a renamed Firebase internal: the analytics connector's listener.
package app.receivers

import android.os.Bundle

interface ResultCallback {
    fun onNotify(code: Int, bundle: Bundle?)
}
