/*
 * Launches the driver app from its launch intent against a stub server and follows the screens it
 * opens, checking each screen's class and that the manifest declares it. The first test checks
 * that the time page's Verify button asks the server for the time again. The second walks from a
 * low-balance dialog to the wallet, searches for a recipient by typed phone and by picked contact,
 * then sends credit. The send is refused once and accepted once, and a tap made while the send is
 * busy posts nothing.
 */
package app.transfer

import android.content.Context
import android.os.PowerManager
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity
import com.lanviren.taxi.driver.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The ScreenController screens the program opens, each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ScreenControllerScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stub server, closed by
     * stop.
     */
    private val server = AppServerStub.startForApp()

    @After
    fun stop() = server.close()

    /** The launcher's main screen for the driver the server knows (exempt from battery optimisation). */
    private fun launch(profile: String): DriverMainActivity {
        // The profile is stored before the activity is built, so the screen's first profile
        // request already gets it.
        server.put("driver/profile", profile)
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(DriverMainActivity::class.java, intent).setup().get()
    }

    /**
     * Waits for the next activity that from starts, checks its class, and builds it from that very
     * intent.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        // nextStartedActivity consumes what it returns, so the intent is kept in a variable while
        // polling.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        // Declared in the manifest, as a device needs it to be.
        assertEquals(type.name, from.packageManager.resolveActivity(intent!!, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theTimePagesVerifyAsksTheServerAgain() {
        server.put("time", "{\"time\":0}")
        // The profile's serverTime is 600000 ms, ten minutes, behind the device clock, and the
        // launch is expected to open the time page.
        val page = next(launch("{\"userId\":\"d1\",\"serverTime\":" + (System.currentTimeMillis() - 600000) + "}"),
            DriverSyncTimeActivity::class.java)
        val serverTime = page.findViewById<TextView>(R.id.sync_time_server)!!
        waitFor { serverTime.text.isNotEmpty() }
        // The answer changes only after the first time is shown, so the label can show the later
        // time only if Verify fetched again.
        server.put("time", "{\"time\":7200000}")
        page.findViewById<Button>(R.id.sync_time_verify)!!.performClick()
        // 7200000 ms is two hours after the epoch, formatted with the default locale and time zone
        // as the expected label text.
        val later = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(7200000L)
        waitFor { serverTime.text.toString() == page.getString(R.string.sc_serverTimeLabel, later) }
        assertEquals(page.getString(R.string.sc_serverTimeLabel, later), serverTime.text.toString())
    }

    @Test
    fun theWalletsTransferSendsTheAmountToTheRecipientFound() {
        server.put("wallet/account", "{\"transferAction\":true}")
        server.put("wallet/balance", "{\"amount\":5000,\"currency\":\"EUR\"}")
        server.put("driver/search/BY_PHONE_NUMBER/+15550001", "[{\"id\":\"7\",\"name\":\"Old\",\"phone\":\"+1 555 0001\"}]")
        server.put("driver/search/BY_PHONE_NUMBER/+15550002", "[{\"id\":\"8\",\"name\":\"Bo\",\"phone\":\"+1 555 0002\"}]")
        // A balance of 50 below the minimum of 100 is expected to bring up the "Low balance"
        // dialog.
        val main = launch("{\"userId\":\"d1\",\"balance\":50,\"minBalance\":100}")
        val lowBalance = { org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .firstOrNull { shadowOf(it as android.app.AlertDialog).title == "Low balance" } as android.app.AlertDialog? }
        waitFor { lowBalance() != null }
        lowBalance()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val wallet = next(main, DriverCreditInfoActivity::class.java)
        waitFor { wallet.transferButton.isEnabled }
        wallet.transferButton.performClick()

        // A typed phone is searched; so is the phone of a contact picked with the contacts button.
        val search = next(wallet, DriverRecipientSearchActivity::class.java)
        search.findViewById<EditText>(R.id.recipient_search_input)!!.setText("+1 555 0001")
        val results = search.findViewById<RecyclerView>(R.id.recipient_search_results)!!
        // Each row reads as the name and the phone on two lines.
        val rows = { (results.adapter as app.list.ListController).list.items() }
        waitFor { rows() == listOf("Old\n+1 555 0001") }
        // Registers the Contacts provider below under the contacts authority, so the picked data
        // URI is answered by it.
        Robolectric.setupContentProvider(Contacts::class.java, android.provider.ContactsContract.AUTHORITY)
        search.findViewById<View>(R.id.recipient_search_contacts)!!.performClick()
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { picker = shadowOf(search).nextStartedActivityForResult; picker?.intent?.action == android.content.Intent.ACTION_PICK }
        // Returns a picked phone URI as the picker's result; the provider answers any query with
        // the second phone, so the search then shows the second recipient.
        shadowOf(search).receiveResult(picker!!.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/phones/1")))
        waitFor { rows() == listOf("Bo\n+1 555 0002") }
        // The RecyclerView has no child views until it is measured and laid out, and 800 by 800
        // pixels makes room for the first row to be clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 800, 800)
        results.getChildAt(0).performClick()

        val send = next(search, DriverSendCreditActivity::class.java)
        assertEquals("Bo", send.findViewById<TextView>(R.id.send_credit_name)!!.text.toString())
        // The currency comes from the wallet balance, EUR here, and the amount is typed only once
        // it is known.
        waitFor { send.transfer.currency != null }
        send.findViewById<EditText>(R.id.send_credit_amount)!!.setText("12.5")
        // The server refuses first: the failure dialog says why; then it takes the transfer: the
        // like dialog shows the amount sent and to whom.
        val dialogs = (send.transfer.controller.viewModel as TransferViewModel).dialogs
        // Joins the shown dialog's title and message with " | ", or gives null when no dialog is
        // shown.
        val shown = { dialogs.shown?.let { shadowOf(it).title.toString() + " | " + shadowOf(it).message } }
        server.put("wallet/transfer", "{\"failureReason\":\"INSUFFICIENT_FUNDS\"}")
        send.findViewById<Button>(R.id.send_credit_send)!!.performClick()
        waitFor { dialogs.shown != null }
        assertEquals("Transfer failed | There is not enough money in your wallet for this transfer.", shown())
        assertEquals("Close", dialogs.shown!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        // Picks the first button, Close, before the server is switched to accepting the transfer.
        dialogs.choose(0)
        server.put("wallet/transfer", "{}")
        // The transfer's answer waits (the server's one thread reads a body not yet all sent): Send
        // is busy meanwhile, and a second tap posts nothing.
        val hold = java.net.Socket("127.0.0.1", java.net.URI(server.baseUrl()).port)
        // The header promises a one-byte body and sends none, so the stub stays busy reading this
        // request.
        hold.getOutputStream().write("POST /hold HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 1\r\n\r\n".toByteArray())
        // Held once a request on a new connection goes unanswered (an app connection kept open could be served first).
        while (runCatching { (java.net.URL(server.baseUrl() + "probe").openConnection() as java.net.HttpURLConnection).apply { readTimeout = 300 }.responseCode }.isSuccess) Thread.sleep(10)
        val sendButton = send.findViewById<Button>(R.id.send_credit_send)!!
        sendButton.performClick()
        waitFor { !sendButton.isEnabled }
        assertFalse(sendButton.isEnabled)
        // A down then up touch on the disabled button must not post; the count of two transfer
        // requests at the end proves it.
        for (touch in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) sendButton.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, touch, 1f, 1f, 0))
        // Sending the missing byte completes the held request, and reading one byte waits for its
        // answer, which frees the server for the transfer.
        hold.use { it.getOutputStream().write('x'.code); it.getInputStream().read() }
        waitFor { dialogs.shown != null }
        val phone = send.findViewById<TextView>(R.id.send_credit_phone)!!.text
        // The typed 12.5 is shown as 12.50 EUR, and the dialog's message lines are separated by
        // \r\n.
        assertEquals("You sent\r\n12.50 EUR | Bo\r\n$phone", shown())
        val sent = JSONObject(server.requests("wallet/transfer").last())
        assertEquals("8", sent.getString("recipient"))
        // 12.5 is sent as 1250, the amount times 100.
        assertEquals(1250L, sent.getLong("amount"))
        assertEquals("EUR", sent.getString("currency"))

        dialogs.choose(0)
        waitFor { wallet.noticeText.text.isNotEmpty() }
        assertEquals("Transfer sent", wallet.noticeText.text.toString())
        // Exactly two transfer posts, the refused one and the accepted one, so the busy tap added
        // none.
        assertEquals(2, server.requests("wallet/transfer").size)
    }
}

/** The phone's contacts: one phone, the recipient's. */
class Contacts : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * The cursor has the asked-for columns but only one value per row, so the caller must ask for
     * exactly one column.
     */
    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        android.database.MatrixCursor(projection).apply { addRow(arrayOf<Any>("+1 555 0002")) }
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
}
