/*
 * Connects the application's connection object first to a live local stub server and then to a
 * port with nothing listening, checking where each address lands among its candidates. The
 * answering address ends up in the selected list, while the failing one lands in the ready list
 * and its connect stream emits no value.
 */
package app.server

import appserver.AppServerStub
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.waitFor
import model.Candidate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The connection's addresses as candidates: the one that answers is in use, one that fails waits in ready. */
@RunWith(RobolectricTestRunner::class)
class ServerCandidatesTest {
    @Test
    fun theAnsweringAddressIsSelectedAndAFailingOneGoesBackToReady() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        AppServerStub.startForApp().use { server ->
            val url = "http://127.0.0.1:" + java.net.URI(server.baseUrl()).port + "/"
            val reached = app.connection.connect(url).test()
            waitFor { reached.values().isNotEmpty() }
            assertTrue(app.connection.candidates.getSelected().contains(Candidate(url)))
        }
        // Binding port 0 picks a free port, and use closes the socket straight away, so a connect
        // to that port finds nothing listening.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        val dead = "http://127.0.0.1:$closed/"
        val failed = app.connection.connect(dead).test()
        // Waiting on the ready list rather than on the test observer is needed because the failed
        // connect never emits.
        waitFor { app.connection.candidates.getReady().contains(Candidate(dead)) }
        failed.assertNoValues()
        assertTrue(app.connection.candidates.getReady().contains(Candidate(dead)))
    }
}
