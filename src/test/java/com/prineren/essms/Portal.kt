package com.prineren.essms

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.prineren.shared.states.DataFetchState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers: sign-in as it would save the ids, and a loader's end.
 */
object Portal {
    /** Saves school SCH1 and student STU1 where sign-in saves them. */
    fun signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppController.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(AppController.SCHOOL_ID, "SCH1").putString(AppController.STUDENT_ID, "STU1").commit()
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
