package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.Portal
import com.prineren.essms.Portal.load
import com.prineren.shared.states.DataFetchState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MasterBinderTest {
    // Taken after sign-in: MasterBinder reads the school id when it is first used.
    private val binder get() = MasterBinderPageContract.get()
    private val academic get() = AcademicBinderPageContract.get()

    @Before
    fun signIn() = Portal.signIn()

    private fun select(sessionId: String?, streamId: String?, classId: String?, sectionId: String?) {
        binder.selectedSessionId = sessionId
        binder.selectedStreamId = streamId
        binder.selectedClassId = classId
        binder.selectedSectionId = sectionId
    }

    @Test
    fun cascadingLoadersNameTheFirstUnselectedLevelAndSendNothing() {
        val lists = listOf(binder.getStreamsList(), binder.getClassesList(), binder.getSectionsList(),
            binder.getSubjectsList(), binder.getStudentsList())
        val before = lists.map { it.toList() }
        fun error(loader: (MutableLiveData<DataFetchState>) -> Unit) = (load(loader) as DataFetchState.Error).error.message
        val cascade = listOf(binder::getStreams, binder::getClasses, binder::getSections, binder::getSubjects, binder::getStudents)

        select(null, "STR1", "CLS1", "SEC1")
        assertEquals(List(5) { "Select Session first." }, cascade.map { error(it) })
        select("SES1", null, "CLS1", "SEC1")
        assertEquals(List(4) { "Select Stream first." }, cascade.drop(1).map { error(it) })
        select("SES1", "STR1", null, "SEC1")
        assertEquals(List(3) { "Select Class first." }, cascade.drop(2).map { error(it) })
        select("SES1", "STR1", "CLS1", null)
        assertEquals(List(2) { "Select Section first." }, cascade.drop(3).map { error(it) })
        academic.selectedGroupId = null
        assertEquals("Select Group first.", error(academic::getSubjectsByGroup))
        assertEquals(before, lists.map { it.toList() })
    }
}
