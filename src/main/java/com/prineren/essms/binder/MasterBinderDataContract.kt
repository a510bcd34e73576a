package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack

/**
 * Where the pick-lists come from: the portal's list of that name, for the given parents.
 */
interface MasterBinderDataContract {
    fun getBinder(list: String, params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>)
    companion object{
        public fun get() : MasterBinderDataContract{
            return MasterBinderDataSource
        }
    }
}
