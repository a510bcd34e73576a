/*
 * A named domain: a display name plus its host, as in ClientConstants.domains.
 */
package com.prineren.essms.modules.login.model

data class DomainItem(val name: String, val code: String)
