/*
 * Drives the chat end to end under Robolectric: a stub app server answers the dispatcher chat
 * endpoint, the main activity navigates to the chat, and the test types and sends a message. It
 * then waits until the chat service's repository holds a message for the dispatcher, runs the main
 * looper, and checks the request body, the shown text and the conversation count. The stub must
 * carry its reply before anything is sent, and the looper is idled after the wait so posted work
 * reaches the views before the assertions.
 */
package com.lanviren.taxi.android.presentation.chat

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import app.navigation.activity.ActivityPageNavigator
import app.payment.FormState
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.waitFor
import navigation.NavigatorFunction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The chat as the order screen opens it (route id 10): a typed message goes to the server and comes back confirmed. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Test
    fun aTypedMessageGoesThroughTheStoreToTheServerAndBack() {
        AppServerStub.startForApp().use { server ->
            server.put("api/chat/dispatcher", """{"key":"m-1","state":2}""")
            val main: Activity = Robolectric.buildActivity(DriverMainActivity::class.java).setup().get()
            // Route 10 with argument 7 starts the chat from the main screen, but Robolectric only
            // records the started intent and does not launch it.
            NavigatorFunction(ActivityPageNavigator(main), 10).apply(7)
            // The recorded intent is passed to buildActivity, so the chat opens with the same
            // extras the navigator put in.
            val opened = shadowOf(main).nextStartedActivity
            val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()

            chat.findViewById<EditText>(R.id.chat_input)!!.setText("On my way")
            chat.findViewById<android.view.View>(R.id.chat_button)!!.performClick()
            val service = (chat.application as com.lanviren.taxi.driver.DriverApplication).component.chatService()
            // The repository is filled on another thread once the server answers. waitFor polls it
            // for up to 10 s and idles the main looper between checks.
            waitFor { (service.repository.messagesByChat[FormState("dispatcher")] as? Set<*>)?.isNotEmpty() == true }
            ShadowLooper.idleMainLooper()

            // single() fails if the endpoint was hit zero times or more than once, so this also
            // checks that exactly one request was sent.
            assertEquals("On my way", JSONObject(server.requests("api/chat/dispatcher").single()).getString("text"))
            assertEquals("On my way", chat.findViewById<TextView>(R.id.chat_text)!!.text.toString())
            // One sent message gives exactly one conversation thread.
            assertEquals(1, service.conversations.entriesByThread.size)
        }
    }
}
