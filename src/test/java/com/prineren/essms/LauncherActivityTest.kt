/*
 * Launches whichever activity the manifest names as launcher, against the PortalStub server, and
 * checks what it shows: the signed-in school's sessions after the default row, or a connection
 * error's text.
 */
package com.prineren.essms

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * Resets the saved ids and base URL before each test, undoing the error test's property
     * change.
     */
    @Before
    fun signIn() = Portal.signIn()

    /** Launches the app's launcher screen as the host does and returns what it shows once loaded. */
    private fun launch(): String {
        val app = RuntimeEnvironment.getApplication() as AppController
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        val shown = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        // The answer arrives through a main-looper post, so the looper is idled until text
        // appears.
        Portal.idleUntil { shown.text.isNotEmpty() }
        return shown.text.toString()
    }

    @Test
    fun launcherShowsTheSchoolsSessions() {
        val shown = launch()
        println("The launcher screen shows:\n$shown")
        assertEquals("Select Session\n2025-26\n2026-27", shown)
    }

    @Test
    fun launcherShowsTheErrorsMessage() {
        // Port 0 yields a free port that is closed at once, so the connection is refused.
        System.setProperty("essms.baseUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        val shown = launch()
        assertTrue(shown, shown.contains("ConnectException"))
    }
}
