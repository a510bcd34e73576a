package com.prineren.shared.appController

/**
 * The signed-in school and student, as sign-in saved them. The app's Application sets instance.
 */
interface AppControllerContract {
    fun getSchoolId(): String?
    fun getStudentId(): String?
    companion object {
        lateinit var instance: AppControllerContract
        fun get(): AppControllerContract {
            return instance
        }
    }
}
