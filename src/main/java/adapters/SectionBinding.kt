package adapters

import android.app.Activity
import android.view.View

/** One rider section of the on-the-way screen (kind 2 the first rider, 1 the second). */
class SectionBinding(@JvmField val activity: Activity, @JvmField val view: View?, @JvmField val kind: Int)
