package com.prineren.essms

import android.app.Application
import com.prineren.shared.appController.AppControllerContract

/**
 * The app's Application. Sign-in saves the school and student ids under these keys in the app's
 * SharedPreferences.
 */
class AppController : Application(), AppControllerContract {

    override fun onCreate() {
        super.onCreate()
        AppControllerContract.instance = this
    }

    private val preferences
        get() = getSharedPreferences(PREFERENCES, MODE_PRIVATE)

    override fun getSchoolId(): String? = preferences.getString(SCHOOL_ID, null)

    override fun getStudentId(): String? = preferences.getString(STUDENT_ID, null)

    companion object {
        const val PREFERENCES = BuildConfig.APPLICATION_ID
        const val SCHOOL_ID = "schoolId"
        const val STUDENT_ID = "studentId"
    }
}
