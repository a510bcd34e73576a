/*
 * A fetched pick-list, its rows in the order the portal sent.
 */
package com.prineren.essms.binder.models

data class BinderApiModel(val binderList: List<BinderItem>)
