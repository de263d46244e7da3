package app.crash

import app.presentation.SimpleViewHolder

import functions.CounterFn

import utils.ReportFileFilter
import utils.JsonArrays

import cache.CacheKeyWriter

import toggle.ToggleHandler

import adapters.SimpleViewHolderFactory
import adapters.ViewHolderFactory

import app.card.ListUtils

import combiners.ListCombiner

import consumers.ValueConsumer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.o3
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.z4_2

import model.ListTriple

import sorting.Sorter

import recycler.BaseViewHolder

import java.security.MessageDigest

import org.json.JSONArray

import loader.RecordLoader

import reports.ReportStore

import upload.ReportCallback

import widgets.DirectionalViewHolder

/**
 * One class serves several interfaces; kind picks the behaviour only in toString and zza, and
 * every other method acts the same for all kinds.
 */
class CrashReportDispatcher(@JvmField val kind: Int) : FlagSupplier, ViewHolderFactory, SimpleViewHolderFactory, ValueConsumer, CacheKeyWriter, ListCombiner, ToggleHandler {

    /**
     * Leaves the digest unchanged, so this writer adds nothing to a cache key.
     */
    override fun writeKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun accept(value: Any?) {}

    override fun combine(first: List<*>, second: List<*>, third: List<*>): ListTriple {
        return ListTriple(first, second, third)
    }

    override fun create(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflating against parent gives the view its layout params, and passing false leaves
        // attaching the view to the recycler.
        val view = LayoutInflater.from(parent.context).inflate(2131492926, parent, false)
        // The holder gets the parent's direction as it is at creation, so a later direction change
        // does not reach holders already made.
        val layoutDirection = parent.layoutDirection
        return DirectionalViewHolder(view, viewType, layoutDirection)
    }

    override fun merge(first: List<*>, second: List<*>, third: List<*>, fourth: List<*>): ArrayList<*> {
        return ListUtils.mergeLists(first, second, third, fourth)
    }

    override fun createSimple(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493033, parent, false)
        return SimpleViewHolder(view)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 6 has a name of its own; every other kind uses the default Object text.
            6 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any? {
        return when (kind) {
            // Each branch calls get() on the b field first, then reads and casts its flag; a flag
            // of another type throws ClassCastException.
            13 -> {
                c3_2.b.get()
                e3_2.a.a() as Long
            }
            14 -> {
                x4_2.b.get()
                z4_2.a.a() as Boolean
            }
            15 -> {
                r4_2.b.get()
                t4_2.b.a() as Boolean
            }
            16 -> {
                d3_2.b.get()
                f3.a.a() as Boolean
            }
            17 -> {
                o3.b.get()
                q3_2.a.a() as Boolean
            }
            // Kinds 18, 21, 22, 23 and 24 narrow a Long with toInt, which keeps the low 32 bits,
            // so 4294967297 becomes 1.
            18 -> {
                c3_2.b.get()
                (e3_2.Q.a() as Long).toInt()
            }
            19 -> {
                c3_2.b.get()
                e3_2.b0.a() as Long
            }
            20 -> {
                c3_2.b.get()
                e3_2.v.a() as Long
            }
            21 -> {
                c3_2.b.get()
                (e3_2.Y.a() as Long).toInt()
            }
            22 -> {
                c3_2.b.get()
                (e3_2.r.a() as Long).toInt()
            }
            23 -> {
                l4_2.b.get()
                (n4_2.d.a() as Long).toInt()
            }
            24 -> {
                c3_2.b.get()
                (e3_2.o.a() as Long).toInt()
            }
            25 -> {
                j3_2.b.get()
                l3_2.b.a() as Boolean
            }
            26 -> {
                c3_2.b.get()
                // This flag may be null.
                e3_2.y.a() as String?
            }
            27 -> {
                c3_2.b.get()
                e3_2.c.a() as Boolean
            }
            28 -> {
                H3_2.b.get()
                J3_2.c.a() as Boolean
            }
            else -> {
                // Any kind not listed above, kind 6 included, reads this Boolean flag.
                B3_2.b.get()
                D3_2.a.a() as Boolean
            }
        }
    }

    override fun onToggle(enabled: Boolean) {
        throw NullPointerException()
    }

	companion object {
		@JvmField
		var instance: CrashReportDispatcher? = null

		// Sends at most five valid stored crash reports, in the order given by the comparator.
		@JvmStatic
		fun uploadCrashReports() {
			// When restricted, nothing is read or sent.
			if (JsonArrays.isRestricted()) {
				return
			}
			val folder = ReportStore.reportDirectory()
			// A missing directory gives an empty list, so send is still called with an empty
			// array.
			val files = folder?.listFiles(ReportFileFilter(1)).orEmpty()
			// Invalid records are dropped before sorting, so they never take one of the five
			// slots.
			val records = files.map { RecordLoader.load(it) }.filter { it.isValid() }
			val recent = Sorter.sorted(records, CounterFn(4))
			val array = JSONArray()
			// Sends all records when there are fewer than five, for example three records gives
			// three entries.
			for (index in 0 until Math.min(recent.size, 5)) {
				array.put(recent[index])
			}
			// The callback gets the full sorted list, not just the entries sent.
			ReportStore.send("crash_reports", array, ReportCallback(1, recent))
		}
	}
}
