/*
 * Lets the driver choose work channels with one switch each, loaded from driver/profile and saved
 * to driver/channels. showChannels sets the static texts, disables save, then fetches the profile.
 * On the UI thread it inserts a switch for each channel above the empty text, records the switch
 * under the channel id, and enables save. The switches map is the state the save handler reads,
 * and its insertion order keeps the posted ids in screen order.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.driver.DriverApplication
import org.json.JSONArray
import org.json.JSONObject
import channels.SelectChannelsView
import driver.SelectChannelsViewFactory
import presentation.BaseActivity
import util.AndroidUtils

class DriverSelectChannelsActivity : BaseActivity(), SelectChannelsView {

    /**
     * Lazy views without locking, each built by its own factory when first read on the main
     * thread.
     */
    val channelsList = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 0))
    val channelsFilter = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 3))
    val channelsEmpty = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 2))
    val channelsHeader = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_channels)
        showChannels()
    }

    /**
     * The driver's channels from driver/profile, each with a switch on when it is selected; saving
     * sends the selected ones' ids to driver/channels and closes the page.
     */
    private fun showChannels() {
        findViewById<TextView>(R.id.channels_header)!!.setText(R.string.select_channels_title)
        val empty = findViewById<TextView>(R.id.channels_empty)!!
        empty.setText(R.string.select_channels_empty)
        val save = findViewById<Button>(R.id.channels_button)!!
        save.setText(R.string.select_channels_save)
        // Save stays disabled until the profile arrives, so an empty selection cannot be posted
        // before the switches exist.
        save.isEnabled = false
        val root = save.parent as LinearLayout
        val api = (application as DriverApplication).component.getApiClient()
        val switches = LinkedHashMap<String, SwitchCompat>()
        // Only the JSON parsing runs on the response's thread; every view change goes through
        // runOnUiThread.
        api.get("driver/profile").subscribe({ body ->
            val profile = JSONObject(body)
            runOnUiThread {
                // A missing array counts as empty: no channels leaves only the empty text, and no
                // selection leaves every switch off.
                val channels = profile.optJSONArray("channels") ?: JSONArray()
                val selected = profile.optJSONArray("selectedChannels") ?: JSONArray()
                val selectedIds = (0 until selected.length()).map { selected.getString(it) }
                for (i in 0 until channels.length()) {
                    val channel = channels.getJSONObject(i)
                    val row = SwitchCompat(this)
                    // A channel without a name is labelled with its id.
                    row.text = channel.optString("name", channel.getString("id"))
                    row.isChecked = channel.getString("id") in selectedIds
                    // Each switch is inserted just before the empty text, so rows keep the array's
                    // order and sit above it. For example, channels A then B end up as A, B, empty
                    // text.
                    root.addView(row, root.indexOfChild(empty))
                    // A repeated id overwrites its map entry, so only the last switch with that id
                    // is read on save, though both stay on screen.
                    switches[channel.getString("id")] = row
                }
                empty.visibility = if (switches.isEmpty()) View.VISIBLE else View.GONE
                save.isEnabled = true
            }
        }, { runOnUiThread { messagePresenter.showMessage(getString(R.string.sm_profile_error)) } })
        save.setOnClickListener {
            // Only checked switches' ids are sent. For example, A on and B off posts
            // {"selectedChannels":["A"]}.
            val chosen = JSONArray(switches.filterValues { it.isChecked }.keys.toList())
            api.post("driver/channels", JSONObject().put("selectedChannels", chosen).toString())
                .subscribe({ runOnUiThread { finish() } }, { runOnUiThread { messagePresenter.showMessage(getString(R.string.select_channels_failed)) } })
        }
    }

}
