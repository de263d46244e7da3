/*
 * Bundles several small roles in one class: inflating crash report rows into view holders,
 * wrapping or merging lists, reading one measurement flag per kind, and uploading stored crash
 * reports through the companion. Only toString and zza consult kind; the other methods behave the
 * same for every instance. The upload path lists the folder, loads and filters records, sorts
 * them, keeps five and sends, in that order, and does none of it while the restriction check is
 * true.
 */
package app.crash

import app.presentation.SimpleViewHolder

import com.lanviren.taxi.driver.view.R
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
 * kind is fixed at construction; 6 changes only toString, 13 to 28 each select their own flag in
 * zza, and any other kind reads the flag numbered by itself as a Boolean.
 */
class CrashReportDispatcher(@JvmField val kind: Int) : FlagSupplier, ViewHolderFactory, SimpleViewHolderFactory, ValueConsumer, CacheKeyWriter, ListCombiner, ToggleHandler {

    override fun writeKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun accept(value: Any?) {}

    override fun combine(first: List<*>, second: List<*>, third: List<*>): ListTriple {
        return ListTriple(first, second, third)
    }

    override fun create(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false, so the caller attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.crash_report_row, parent, false)
        // The direction is read once here, so the holder does not see a later change on the
        // parent.
        val layoutDirection = parent.layoutDirection
        return DirectionalViewHolder(view, viewType, layoutDirection)
    }

    override fun merge(first: List<*>, second: List<*>, third: List<*>, fourth: List<*>): ArrayList<*> {
        return ListUtils.mergeLists(first, second, third, fourth)
    }

    override fun createSimple(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.crash_report_simple_row, parent, false)
        return SimpleViewHolder(view)
    }

    override fun toString(): String {
        // Every kind but 6 falls back to the default class-name-and-hash text.
        return when (kind) {
            6 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any? {
        return when (kind) {
            // Each branch loads the flags first, then reads and casts its flag; a flag
            // of another type throws ClassCastException.
            13 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(13, 0L) as Long
            }
            14 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(14, false) as Boolean
            }
            15 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(15, false) as Boolean
            }
            16 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(16, false) as Boolean
            }
            17 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(17, false) as Boolean
            }
            18 -> {
                MeasurementFlags.load()
                (MeasurementFlags.read(18, 0L) as Long).toInt()
            }
            19 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(19, 0L) as Long
            }
            20 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(20, 0L) as Long
            }
            21 -> {
                MeasurementFlags.load()
                (MeasurementFlags.read(21, 0L) as Long).toInt()
            }
            22 -> {
                MeasurementFlags.load()
                (MeasurementFlags.read(22, 0L) as Long).toInt()
            }
            23 -> {
                MeasurementFlags.load()
                (MeasurementFlags.read(23, 0L) as Long).toInt()
            }
            24 -> {
                MeasurementFlags.load()
                (MeasurementFlags.read(24, 0L) as Long).toInt()
            }
            25 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(25, false) as Boolean
            }
            26 -> {
                MeasurementFlags.load()
                // This is the only kind that can yield null; a null read passes the nullable cast.
                MeasurementFlags.read(26, null) as String?
            }
            27 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(27, false) as Boolean
            }
            28 -> {
                MeasurementFlags.load()
                MeasurementFlags.read(28, false) as Boolean
            }
            else -> {
                // Reached for kind 6 and any kind outside 13 to 28, so that kind's flag must be a
                // Boolean.
                MeasurementFlags.load()
                MeasurementFlags.read(kind, false) as Boolean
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
			// Runs first so nothing touches disk or network while restricted.
			if (JsonArrays.isRestricted()) {
				return
			}
			val folder = ReportStore.reportDirectory()
			// A missing directory gives null, and orEmpty turns it into an empty array, so an
			// empty JSONArray is still sent.
			val files = folder?.listFiles(ReportFileFilter(1)).orEmpty()
			// Invalid records are dropped before sorting and never count toward the limit.
			val records = files.map { RecordLoader.load(it) }.filter { it.isValid() }
			val recent = Sorter.sorted(records, CounterFn(4))
			val array = JSONArray()
			// With 8 sorted records only indices 0 to 4 are put; with 3 records all three are.
			for (index in 0 until Math.min(recent.size, 5)) {
				array.put(recent[index])
			}
			// The callback gets the whole sorted list, including records past the fifth.
			ReportStore.send("crash_reports", array, ReportCallback(1, recent))
		}
	}
}
