package com.prineren.essms.binder.models

/**
 * One row of a pick-list. A screen stores its id as the selected id; the default rows have none.
 */
data class BinderItem(val id: String?, val name: String) {
    companion object {
        val DefaultSessionBinder = BinderItem(null, "Select Session")
        val DefaultStreamBinder = BinderItem(null, "Select Stream")
        val DefaultClassBinder = BinderItem(null, "Select Class")
        val DefaultSectionBinder = BinderItem(null, "Select Section")
        val DefaultSubjectBinder = BinderItem(null, "Select Subject")
        val DefaultGroupBinder = BinderItem(null, "Select Group")
        val DefaultStudentBinder = BinderItem(null, "Select Student")
        val DefaultReferredByBinder = BinderItem(null, "Select Referred By")
    }
}
