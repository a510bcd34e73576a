/*
 * Maps each pick-list getter to a fixed list name and forwards params and callBack to the data
 * contract untouched. It checks no selection and stores nothing, so results, errors and the thread
 * they arrive on are whatever the contract gives.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack

/**
 * Names, for each pick-list that MasterBinder loads, the portal's list that holds it.
 */
class MasterBinderRepository(private val dataContract: MasterBinderDataContract) {
    /**
     * The name becomes the path segment: with MasterBinderDataSource this asks
     * {base}/binder/sessions with the set ids as query.
     */
    fun getSessions(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("sessions", params, callBack)

    fun getStreams(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("streams", params, callBack)

    fun getClasses(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("classes", params, callBack)

    fun getSections(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("sections", params, callBack)

    fun getSubjects(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("subjects", params, callBack)

    fun getStudents(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("students", params, callBack)

    fun getGroups(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("groups", params, callBack)

    /**
     * Asks the subjectsByGroup list; its parent is the groupId the params carry.
     */
    fun getSubjectByGroup(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("subjectsByGroup", params, callBack)

    /**
     * Asks the subjectsByStudent list for whatever studentId the params carry.
     */
    fun getSubjectsByStudentId(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("subjectsByStudent", params, callBack)

    fun getReferredBy(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getBinder("referredBy", params, callBack)
}
