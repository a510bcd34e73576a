/*
 * An error reduced to one shown message; the factories give the fixed "Select … first." texts for
 * an unselected level.
 */
package com.prineren.shared.error

data class StandardizedError(val message: String) {
    companion object {
        fun getSessionError() = StandardizedError(message = "Select Session first.")
        fun getStreamError() = StandardizedError(message = "Select Stream first.")
        fun getClassError() = StandardizedError(message = "Select Class first.")
        fun getSectionError() = StandardizedError(message = "Select Section first.")
    }
}
