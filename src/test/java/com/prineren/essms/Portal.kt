package com.prineren.essms

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.prineren.shared.states.DataFetchState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test helpers: the portal stand-in (stubs/), sign-in as it would save the ids, and a loader's end.
 */
object Portal {
    /** Starts stubs/PortalStub.java on a free port with the given data file and returns its address. */
    fun start(dataFile: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val stub = ProcessBuilder(java, "stubs/PortalStub.java", dataFile, "0").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { stub.destroy() })
        return stub.inputStream.bufferedReader().readLine()
    }

    private val defaultPortal by lazy { start("stubs/portal.tsv") }

    /** Saves school SCH1 and student STU1 where sign-in saves them, and points the app at the stand-in. */
    fun signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppController.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(AppController.SCHOOL_ID, "SCH1").putString(AppController.STUDENT_ID, "STU1").commit()
        System.setProperty("essms.baseUrl", defaultPortal)
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Calls the loader as a screen does and returns the state that it ends in. */
    fun load(loader: (MutableLiveData<DataFetchState>) -> Unit): DataFetchState? {
        val state = MutableLiveData<DataFetchState>()
        loader(state)
        idleUntil { state.value is DataFetchState.Success || state.value is DataFetchState.Error }
        return state.value
    }
}
