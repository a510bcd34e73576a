/*
 * Declares the academic page's pickers (groups, subjects by group, referred-by). Each picker pairs
 * a loader that reports progress through a MutableLiveData<DataFetchState> with a BinderItem list
 * getter and a placeholder, and get() gives every caller the MasterBinder object, so selections
 * are shared.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

interface AcademicBinderPageContract {
    var selectedGroupId: String?
    var selectedSubjectByGroupId: String?
    var selectedReferredById: String?
    //getters
    fun getGroups(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getGroupsList(): MutableList<BinderItem>
    val groupsPlaceholder: String
    fun getSubjectsByGroup(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsByGroupList(): MutableList<BinderItem>
    val subjectByGroupPlaceholder: String
    fun getReferredBy(liveDataStateMachine: MutableLiveData<DataFetchState>)
    fun getReferredByList(): MutableList<BinderItem>
    val referredByPlaceholder: String
    companion object{
        /**
         * MasterBinder must implement both this contract and MasterBinderPageContract, or this
         * get() and the other one would not compile.
         */
        public fun get() : AcademicBinderPageContract{
            return MasterBinder
        }
    }
}
