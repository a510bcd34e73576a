/*
 * A process-wide singleton that keeps the ids chosen in a chain of dropdowns (session, stream,
 * class, section, subject, group, student, referred-by) and the option lists loaded for them. Each
 * fetch method first checks that the ids it depends on are set and reports an error if they are
 * not. It then posts Loading to the caller's LiveData, builds BinderParams from schoolId and the
 * selected ids, and hands a callback to the repository. On success the callback rebuilds the
 * matching shared list with a default item first and posts Success; on error it posts Error.
 * Callers must set each level's id before fetching the next level: session, then stream, then
 * class, then section.
 */
package com.prineren.essms.binder

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderItem
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/**
 * Implements both page contracts over one set of fields, so every screen using either contract
 * reads and writes the same selections and lists.
 */
object MasterBinder : AcademicBinderPageContract, MasterBinderPageContract {

    /**
     * Backing fields for the selections; null means nothing is chosen yet, and the fetch methods
     * treat null as a missing prerequisite.
     */
    private var mSelectedSessionId: String? = null
    private var mSelectedStreamId: String? = null
    private var mSelectedClassId: String? = null
    private var mSelectedSectionId: String? = null
    private var mSelectedSubjectId: String? = null
    private var mSelectedStudentId: String? = null
    private var mSelectedGroupId: String? = null
    private var mSelectedReferredById: String? = null

    /**
     * Both values are computed once, when the object is first accessed, so schoolId keeps the
     * value AppControllerContract returned at that moment for the life of the process.
     */
    private val repository = MasterBinderRepository(MasterBinderDataContract.get())
    private val schoolId = AppControllerContract.get().getSchoolId()

    /**
     * The lists are handed out by reference through the getters below. The fetch callbacks clear
     * and refill them in place, so a holder of the reference sees new contents without fetching
     * the list again.
     */
    private val sessions : MutableList<BinderItem> = mutableListOf()
    private val streams : MutableList<BinderItem> = mutableListOf()
    private val classes : MutableList<BinderItem> = mutableListOf()
    private val sections : MutableList<BinderItem> = mutableListOf()
    private val subjects : MutableList<BinderItem> = mutableListOf()
    private val groups : MutableList<BinderItem> = mutableListOf()
    private val referredBy : MutableList<BinderItem> = mutableListOf()
    private val students : MutableList<BinderItem> = mutableListOf()

    init {
        // Property initializers run before this block, so the logged session id is null here.
        Log.e("MASTER BINDER", "SELECTED SESSION ID: ${selectedSessionId}")
    }

    //PLACEHOLDERS
    override val sessionsPlaceholder: String
        get() = getSessionsList().first().name

    /**
     * Each placeholder reads the first element. That is the default item once a fetch for that
     * list has succeeded, but first() throws NoSuchElementException while the list is still empty.
     */
    override val streamsPlaceholder: String
        get() = getStreamsList().first().name

    override val classesPlaceholder: String
        get() = getClassesList().first().name

    override val sectionsPlaceholder: String
        get() = getSectionsList().first().name

    override val subjectsPlaceholder: String
        get() = getSubjectsList().first().name

    override val groupsPlaceholder: String
        get() = getGroupsList().first().name

    override val studentsPlaceholder: String
        get() = getStudentsList().first().name

    override val referredByPlaceholder: String
        get() = getReferredByList().first().name

    /**
     * Reads the shared subjects list, so it gives the same name as subjectsPlaceholder.
     */
    override val subjectByGroupPlaceholder: String
        get() = getSubjectsList().first().name


    //SELECTED ITEMS

    override var selectedSessionId: String?
        get() = mSelectedSessionId
        set(value) {
            mSelectedSessionId = value
        }

    override var selectedStreamId: String?
        get() = mSelectedStreamId
        set(value) {
            mSelectedStreamId = value
        }

    override var selectedClassId: String?
        get() = mSelectedClassId
        set(value) {
            mSelectedClassId = value
        }

    override var selectedSectionId: String?
        get() = mSelectedSectionId
        set(value) {
            mSelectedSectionId = value
        }

    override var selectedSubjectId: String?
        get() = mSelectedSubjectId
        set(value){
            mSelectedSubjectId = value
        }

    override var selectedStudentId: String?
        get() = mSelectedStudentId
        set(value){
            mSelectedStudentId = value
        }

    override var selectedGroupId: String?
        get() = mSelectedGroupId
        set(value) {
            mSelectedGroupId = value
        }

    override var selectedReferredById: String?
        get() = mSelectedReferredById
        set(value) {
            mSelectedReferredById = value
        }

    /**
     * Shares mSelectedSubjectId with selectedSubjectId, so setting either one changes what both
     * return.
     */
    override var selectedSubjectByGroupId: String?
        get() = mSelectedSubjectId
        set(value) {
            mSelectedSubjectId = value
        }


    //LISTS
    override fun getSessionsList(): MutableList<BinderItem> {
        return sessions
    }

    override fun getStreamsList(): MutableList<BinderItem> {
        return streams
    }

    override fun getClassesList(): MutableList<BinderItem> {
        return classes
    }

    override fun getSectionsList(): MutableList<BinderItem> {
        return sections
    }

    override fun getSubjectsList(): MutableList<BinderItem> {
        return subjects
    }

    override fun getStudentsList(): MutableList<BinderItem> {
        return students
    }

    /**
     * Returns the same subjects list as getSubjectsList and getSubjectsByGroupList, so all three
     * show whatever the most recent subject fetch stored.
     */
    override fun getSubjectByStudentIdsList(): MutableList<BinderItem> {
        return subjects
    }

    override fun getGroupsList(): MutableList<BinderItem> {
        return groups
    }

    override fun getReferredByList(): MutableList<BinderItem> {
        return referredBy
    }

    override fun getSubjectsByGroupList(): MutableList<BinderItem> {
        return subjects
    }

    //methods

    override fun getSessions(stateMachine: MutableLiveData<DataFetchState>) {
        // postValue may be called from any thread; the observer receives Loading before the
        // request starts.
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(schoolId)
        repository.getSessions(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                // Clearing and then adding the default item keeps that default at index 0. A null
                // or empty response leaves only the default; a response with 3 items gives a list
                // of 4.
                sessions.clear()
                sessions.add(BinderItem.DefaultSessionBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    // map is used only for its side effect of appending each item; the list it
                    // returns is discarded.
                    response.binderList.map { sessions.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            // On error the list is left untouched, so it keeps the items from the last successful
            // fetch, or stays empty if none has succeeded.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    override fun getStreams(stateMachine: MutableLiveData<DataFetchState>) {
        // Streams depend on the chosen session; without it, no request is made and the observer
        // gets the session error.
        if(mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSessionError()))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        // The ids are passed by position after schoolId, following the same order as the selection
        // chain.
        val params = BinderParams(schoolId, mSelectedSessionId)
        repository.getStreams(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                streams.clear()
                streams.add(BinderItem.DefaultStreamBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { streams.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    override fun getClasses(stateMachine: MutableLiveData<DataFetchState>) {

        // The checks run from the top of the chain down, and the first missing id decides the
        // error. For example, with a session set and no stream, the stream error is posted even if
        // the class is also missing.
        if(mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSessionError()))
            return
        }
        if(mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getStreamError()))
            return
        }

        stateMachine.postValue(DataFetchState.Loading)
        // The null checks above ensure that both ids sent here are non-null when the request is
        // made.
        val params = BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId)
        repository.getClasses(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                classes.clear()
                classes.add(BinderItem.DefaultClassBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { classes.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Sections need session, stream and class, checked in that order.
     */
    override fun getSections(stateMachine: MutableLiveData<DataFetchState>) {

        if(mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSessionError()))
            return
        }
        if(mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getStreamError()))
            return
        }
        if(mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getClassError()))
            return
        }

        stateMachine.postValue(DataFetchState.Loading)
        // The ids are read when the call is made; changing a selection afterwards does not alter a
        // request that is already in flight.
        val params = BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId, mSelectedClassId)
        repository.getSections(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                sections.clear()
                sections.add(BinderItem.DefaultSectionBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { sections.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }

    /**
     * Subjects need all four levels of the chain, through section.
     */
    override fun getSubjects(stateMachine: MutableLiveData<DataFetchState>) {

        if(mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSessionError()))
            return
        }
        if(mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getStreamError()))
            return
        }
        if(mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getClassError()))
            return
        }
        if(mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSectionError()))
            return
        }

        // Here the params are built before Loading is posted; the other fetches post Loading
        // first. Either order sends the same request.
        val params = BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId, mSelectedClassId, mSelectedSectionId)
        stateMachine.postValue(DataFetchState.Loading)
        repository.getSubjects(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                // The subjects list is also rebuilt by getSubjectsByGroup and getSubjectByStudent;
                // whichever of these callbacks runs last sets its contents.
                subjects.clear()
                subjects.add(BinderItem.DefaultSubjectBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subjects.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }

    /**
     * Groups need no prior selection and are requested with the school id alone.
     */
    override fun getGroups(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(schoolId)
        repository.getGroups(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                groups.clear()
                groups.add(BinderItem.DefaultGroupBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { groups.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Subjects by group depend only on the group selection and ignore the session-to-section
     * chain.
     */
    override fun getSubjectsByGroup(stateMachine: MutableLiveData<DataFetchState>) {
        if(mSelectedGroupId == null){
            // Unlike the other checks, this error is built directly with an inline message instead
            // of a StandardizedError factory.
            stateMachine.postValue(DataFetchState.Error(StandardizedError(message = "Select Group first.")))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        // Only the school id and, by name, the group id are passed to BinderParams.
        val params = BinderParams(schoolId ,groupId = mSelectedGroupId)
        repository.getSubjectByGroup(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                subjects.add(BinderItem.DefaultSubjectBinder)
                if(response != null && response.binderList.isNotEmpty()){
                    response.binderList.map { subjects.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * The referred-by list needs no prior selection and fetches with the school id alone.
     */
    override fun getReferredBy(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(schoolId)
        repository.getReferredBy(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                referredBy.clear()
                // The default referred-by item stays first, so referredByPlaceholder returns its
                // name after any successful fetch.
                referredBy.add(BinderItem.DefaultReferredByBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { referredBy.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Students need the same four prerequisites as getSubjects and are requested with the same
     * parameters.
     */
    override fun getStudents(stateMachine: MutableLiveData<DataFetchState>) {

        if(mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSessionError()))
            return
        }
        if(mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getStreamError()))
            return
        }
        if(mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getClassError()))
            return
        }
        if(mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.getSectionError()))
            return
        }

        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId, mSelectedClassId, mSelectedSectionId)
        repository.getStudents(params, object : ApiResponseCallBack<BinderApiModel>{
            override fun onSuccess(response: BinderApiModel?) {
                // Every successful call replaces the whole student list, so results from an
                // earlier section do not carry over.
                students.clear()
                students.add(BinderItem.DefaultStudentBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { students.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }

    /**
     * No prerequisite is checked here, so Loading is posted and the request is sent on every call.
     */
    override fun getSubjectByStudent(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        // The student id is read from AppControllerContract on each call, not from
        // mSelectedStudentId, so selectedStudentId has no effect on this request.
        val params = BinderParams(schoolId, studentId = AppControllerContract.get().getStudentId())
        repository.getSubjectsByStudentId(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // This refills the same shared subjects list as getSubjects and
                // getSubjectsByGroup, with the default subject item at index 0.
                subjects.clear()
                subjects.add(BinderItem.DefaultSubjectBinder)
                if(response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subjects.add(it) }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            // A failure posts only the error; the previous subjects, including any loaded by the
            // other subject fetches, stay in the list.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

}
