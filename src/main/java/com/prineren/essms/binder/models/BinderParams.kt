/*
 * Ids sent as query parameters; each null one is left out of the request.
 */
package com.prineren.essms.binder.models

data class BinderParams(
    val schoolId: String?,
    val sessionId: String? = null,
    val streamId: String? = null,
    val classId: String? = null,
    val sectionId: String? = null,
    val groupId: String? = null,
    val studentId: String? = null
)
