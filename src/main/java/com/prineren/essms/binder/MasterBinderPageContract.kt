/*
 * Declares the master page's shared selections and its pickers for classes, sections, sessions,
 * streams, students and subjects. Each picker has a loader that publishes progress to the
 * MutableLiveData<DataFetchState> it is given, a getter for the loaded BinderItem list, and a
 * placeholder label. Subjects also have a second list, filled by getSubjectByStudent and read
 * through getSubjectByStudentIdsList.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * get() returns the same MasterBinder object as AcademicBinderPageContract.get(), so selections
 * made through either contract land on one instance.
 */
interface MasterBinderPageContract {
    /**
     * Selections are plain mutable properties on the one shared object, so a value written by one
     * screen stays visible to every other caller until it is overwritten.
     */
    var selectedClassId: String?
    var selectedSectionId: String?
    var selectedSessionId: String?
    var selectedStudentId: String?
    var selectedStreamId: String?
    var selectedSubjectId: String?
    //getters
    fun getClasses(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getClassesList(): MutableList<BinderItem>
    val classesPlaceholder: String
    fun getSections(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getSectionsList(): MutableList<BinderItem>
    val sectionsPlaceholder: String
    fun getSessions(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getSessionsList(): MutableList<BinderItem>
    val sessionsPlaceholder: String
    fun getStreams(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getStreamsList(): MutableList<BinderItem>
    val streamsPlaceholder: String
    fun getStudents(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getStudentsList(): MutableList<BinderItem>
    val studentsPlaceholder: String
    fun getSubjects(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsList(): MutableList<BinderItem>
    /**
     * The by-student list has no placeholder of its own; subjectsPlaceholder is the only subject
     * label declared here.
     */
    fun getSubjectByStudentIdsList(): MutableList<BinderItem>
    fun getSubjectByStudent(liveDataStateMachine: MutableLiveData<DataFetchState>)
    val subjectsPlaceholder: String
    companion object{
        public fun get() : MasterBinderPageContract{
            return MasterBinder
        }
    }
}
