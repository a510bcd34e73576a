/*
 * Shows a single TextView filled from a sessions load: it observes a LiveData state, starts the
 * load, and on Success or Error writes the text, while Loading leaves it empty.
 */
package com.prineren.essms

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.prineren.essms.binder.MasterBinderPageContract
import com.prineren.shared.states.DataFetchState

/**
 * The launcher screen: loads the signed-in school's sessions and shows their names, one a line,
 * or the error's message.
 */
class LauncherActivity : Activity() {

    private val sessionsState = MutableLiveData<DataFetchState>()
    private lateinit var sessionsView: TextView

    /**
     * Success carries no rows, so the text is read back from the contract's stored sessions list.
     */
    private val sessionsObserver = Observer<DataFetchState> { state ->
        when (state) {
            is DataFetchState.Success -> sessionsView.text =
                MasterBinderPageContract.get().getSessionsList().joinToString("\n") { it.name }
            is DataFetchState.Error -> sessionsView.text = state.error.message
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionsView = TextView(this)
        setContentView(sessionsView)
        // A plain Activity is no lifecycle owner, so the observer is attached forever and must be
        // removed in onDestroy.
        sessionsState.observeForever(sessionsObserver)
        MasterBinderPageContract.get().getSessions(sessionsState)
    }

    override fun onDestroy() {
        sessionsState.removeObserver(sessionsObserver)
        super.onDestroy()
    }
}
