/*
 * Drives the pick-list loaders against the PortalStub server. A load must post Loading then
 * Success and fill its list behind a default row. A cascading load with a parent unset must end in
 * the first missing level's error and leave the lists alone. A portal failure must end in Error
 * with the rows kept, and both contracts must be one object sharing selections.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.Portal
import com.prineren.essms.Portal.load
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MasterBinderTest {
    // Taken after sign-in: MasterBinder reads the school id when it is first used.
    private val binder get() = MasterBinderPageContract.get()
    private val academic get() = AcademicBinderPageContract.get()

    @Before
    fun signIn() = Portal.signIn()

    /**
     * Sets all four cascade levels; null leaves a level unselected.
     */
    private fun select(sessionId: String?, streamId: String?, classId: String?, sectionId: String?) {
        binder.selectedSessionId = sessionId
        binder.selectedStreamId = streamId
        binder.selectedClassId = classId
        binder.selectedSectionId = sectionId
    }

    /**
     * Checks one load: it ends in Success after posting exactly Loading then Success, the list's
     * names match in order, and the placeholder equals the first name, the default row.
     */
    private fun assertLoads(loader: (MutableLiveData<DataFetchState>) -> Unit, list: List<BinderItem>,
                            placeholder: () -> String, vararg names: String) {
        val posted = mutableListOf<DataFetchState>()
        // The observer is added before the loader runs, so the Loading post is seen; a later
        // observer would get only the latest value.
        assertEquals(DataFetchState.Success, load { state -> state.observeForever { posted.add(it) }; loader(state) })
        assertEquals(listOf(DataFetchState.Loading, DataFetchState.Success), posted)
        assertEquals(names.toList(), list.map { it.name })
        assertEquals(names[0], placeholder())
    }

    @Test
    fun cascadingLoadersNameTheFirstUnselectedLevelAndSendNothing() {
        // Snapshots of the five lists, compared at the end to show the failed loads left them
        // unchanged.
        val lists = listOf(binder.getStreamsList(), binder.getClassesList(), binder.getSectionsList(),
            binder.getSubjectsList(), binder.getStudentsList())
        val before = lists.map { it.toList() }
        // A load that ends in anything but Error throws a ClassCastException here.
        fun error(loader: (MutableLiveData<DataFetchState>) -> Unit) = (load(loader) as DataFetchState.Error).error.message
        val cascade = listOf(binder::getStreams, binder::getClasses, binder::getSections, binder::getSubjects, binder::getStudents)

        select(null, "STR1", "CLS1", "SEC1")
        // Worked case: with only the session unset, all five report it, even getStudents whose
        // stream, class and section are set, so the first unselected level wins.
        assertEquals(List(5) { "Select Session first." }, cascade.map { error(it) })
        select("SES1", null, "CLS1", "SEC1")
        // Each step drops the loaders above the unset level, so only the loaders below it are
        // checked.
        assertEquals(List(4) { "Select Stream first." }, cascade.drop(1).map { error(it) })
        select("SES1", "STR1", null, "SEC1")
        assertEquals(List(3) { "Select Class first." }, cascade.drop(2).map { error(it) })
        select("SES1", "STR1", "CLS1", null)
        assertEquals(List(2) { "Select Section first." }, cascade.drop(3).map { error(it) })
        // Subjects by group need a selected group instead of the cascade levels.
        academic.selectedGroupId = null
        assertEquals("Select Group first.", error(academic::getSubjectsByGroup))
        assertEquals(before, lists.map { it.toList() })
    }

    @Test
    fun schoolWideListsAreTheSchoolsRowsAfterTheDefault() {
        assertLoads(binder::getSessions, binder.getSessionsList(), { binder.sessionsPlaceholder }, "Select Session", "2025-26", "2026-27")
        // The default row has a null id, and the portal's rows follow with their own.
        assertEquals(listOf(null, "SES1", "SES2"), binder.getSessionsList().map { it.id })
        // Groups and referredBy are loaded with no selection set beforehand.
        assertLoads(academic::getGroups, academic.getGroupsList(), { academic.groupsPlaceholder }, "Select Group", "Languages", "Sciences")
        assertLoads(academic::getReferredBy, academic.getReferredByList(), { academic.referredByPlaceholder },
            "Select Referred By", "Newspaper", "Alumni")
    }

    @Test
    fun cascadingListsFollowTheSelectedParents() {
        select("SES1", "STR1", "CLS1", "SEC1")
        assertLoads(binder::getStreams, binder.getStreamsList(), { binder.streamsPlaceholder }, "Select Stream", "Science", "Commerce")
        assertLoads(binder::getClasses, binder.getClassesList(), { binder.classesPlaceholder }, "Select Class", "Class XI", "Class XII")
        assertLoads(binder::getSections, binder.getSectionsList(), { binder.sectionsPlaceholder }, "Select Section", "A", "B")
        assertLoads(binder::getSubjects, binder.getSubjectsList(), { binder.subjectsPlaceholder }, "Select Subject", "Physics", "Chemistry")
        assertLoads(binder::getStudents, binder.getStudentsList(), { binder.studentsPlaceholder }, "Select Student", "Asha Rao", "Vikram Sen")
        // Changing only the session reloads streams to just Arts, so a success replaces the list
        // rather than appending.
        select("SES2", "STR1", "CLS1", "SEC1")
        assertLoads(binder::getStreams, binder.getStreamsList(), { binder.streamsPlaceholder }, "Select Stream", "Arts")
    }

    @Test
    fun subjectsByGroupAreTheSelectedGroupsSubjects() {
        academic.selectedGroupId = "GRP1"
        assertLoads(academic::getSubjectsByGroup, academic.getSubjectsByGroupList(), { academic.subjectByGroupPlaceholder },
            "Select Subject", "English", "Hindi")
    }

    @Test
    fun subjectsByStudentAreTheSignedInStudentsSubjects() {
        // The student comes from sign-in (STU1), not a selection, and the placeholder is the
        // subjects one.
        assertLoads(binder::getSubjectByStudent, binder.getSubjectByStudentIdsList(), { binder.subjectsPlaceholder },
            "Select Subject", "Chemistry", "Physics")
    }

    @Test
    fun bothContractsShareOneSelection() {
        // Both get() calls must return one object, so the two subject selections below are one
        // value.
        assertSame(binder, academic)
        academic.selectedSubjectByGroupId = "SUB4"
        assertEquals("SUB4", binder.selectedSubjectId)
        binder.selectedSubjectId = "SUB1"
        assertEquals("SUB1", academic.selectedSubjectByGroupId)
    }

    @Test
    fun aPortalFailurePostsItsMessageAndKeepsTheList() {
        load(binder::getSessions)
        val sessions = binder.getSessionsList().toList()
        // A second server that knows only SCH9, so the signed-in SCH1 gets a 404 whose message is
        // checked next.
        val otherSchool = File.createTempFile("portal", ".tsv")
        otherSchool.writeText("list\tid\tname\tschoolId\nsessions\tSES9\t2030-31\tSCH9\n")
        System.setProperty("essms.baseUrl", Portal.start(otherSchool.path))
        assertEquals(DataFetchState.Error(StandardizedError("Unknown school: SCH1")), load(binder::getSessions))
        assertEquals(sessions, binder.getSessionsList())
        // A freed port where nothing listens, so the error text names ConnectException.
        System.setProperty("essms.baseUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        val unreachable = load(binder::getSessions) as DataFetchState.Error
        assertTrue(unreachable.error.message, unreachable.error.message.contains("ConnectException"))
        assertEquals(sessions, binder.getSessionsList())
    }
}
