package com.lanviren.taxi.driver

import android.preference.PreferenceManager
import android.provider.Settings
import appserver.AppServerStub
import dohstub.DohStubServer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** What the Application starts: the remote-config fetch and the crash-log upload after a crash. */
@RunWith(RobolectricTestRunner::class)
class StartServicesTest {
    companion object {
        /**
         * Shared by every test and lateinit because startServer sets it. The crash test swaps in a
         * new stub on the same port.
         */
        lateinit var server: AppServerStub

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppServerStub.startForApp()
            // The reply carries state UPDATE and one entry, which the first test expects copied
            // into preferences.
            server.put("remote-config", """{"state":"UPDATE","entries":{"growth_ny_config":"on"}}""")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun remoteConfigIsFetchedAtStartIntoTheAppsSettings() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The fetch runs off the main thread. remoteConfigNeedFetch becoming the string false
        // marks it done, and only then is the entry read.
        waitFor { prefs.getString("remoteConfigNeedFetch", null) == "false" }
        assertEquals("on", prefs.getString("growth_ny_config", null))
    }

    @Test
    fun theServersNameIsLookedUpOverDohAndProbed() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        DohStubServer().use { doh ->
            System.setProperty("doh.cloudflare.base", doh.baseUrl())
            try {
                val port = java.net.URI(server.baseUrl()).port
                // connect reports the address it reached. The trampoline scheduler delivers that
                // value on the calling thread so the test observer sees it.
                val reached = app.connection.connect("http://localhost:$port/")
                    .observeOn(Schedulers.trampoline()).test()
                waitFor { reached.values().isNotEmpty() }
                reached.assertValue("http://127.0.0.1:$port/")
                assertTrue(doh.requests.get() > 0)
                // A successful probe leaves the probe's connection state true.
                assertEquals(true, app.connection.probe.connectionState.value)
            } finally {
                System.clearProperty("doh.cloudflare.base")
            }
        }
    }

    @Test
    fun aCrashIsUploadedAtTheNextStartWithTheServer() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        // Clearing the handler first lets onCreate install its own. That handler is then called
        // directly to simulate a crash without throwing.
        Thread.setDefaultUncaughtExceptionHandler(null)
        app.onCreate()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException())
        // A start without the server keeps the crash flag for the next start (each start a new process: a new StateStore).
        val crashed = { app.getSharedPreferences("crash_log", 0).getBoolean("crashed", false) }
        // The port is kept so the stub can be reopened at the same address after the offline
        // start.
        val base = server.baseUrl()
        server.close()
        // Pins the API base so the later starts still target the old address while the server is
        // down.
        System.setProperty("app.api.base", base)
        // Each onCreate here follows a reset of StateStore.subject. Without it, the start would
        // reuse state from the previous start.
        config.StateStore.subject = null
        app.onCreate()
        // Waits for the probe round to end. With no server reachable, the crash flag must still be
        // set afterwards.
        waitFor { !app.connection.probe.roundActive }
        assertTrue(crashed())
        // A new stub on the same port stands for the server coming back.
        server = AppServerStub(java.net.URI(base).port)
        config.StateStore.subject = null
        app.onCreate()
        // The log path ends with the device's ANDROID_ID.
        val path = "api/log/" + Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        waitFor { server.requests(path).isNotEmpty() }
        val logs = server.requests(path)
        // The one crash gives exactly one log upload, flagged as a crash and carrying version 1.0.
        assertEquals(1, logs.size)
        assertTrue(JSONObject(logs[0]).getBoolean("IS_CRASH"))
        assertEquals("1.0", JSONObject(logs[0]).getString("APP_VERSION"))
        // The crash flag is cleared once the upload has gone through.
        waitFor { !crashed() }
        assertFalse(crashed())
        // The crash's report, kept by the report store, goes up through CrashReportDispatcher.
        waitFor { server.requests("api/crash_reports").any { "IllegalStateException" in it } }
        assertTrue(server.requests("api/crash_reports").any { "IllegalStateException" in it })
    }
}

/** Lets the main looper run until check holds (or 10 s pass): the server stand-ins answer on other threads. */
fun waitFor(check: () -> Boolean) {
    // The deadline is 10000 ms from now. When it passes the loop just stops, and the caller's own
    // assertion reports the failure.
    val end = System.currentTimeMillis() + 10000
    while (!check() && System.currentTimeMillis() < end) {
        // Runs queued main-looper work, then sleeps 20 ms so other threads can answer before the
        // next check.
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
