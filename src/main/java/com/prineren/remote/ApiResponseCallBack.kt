/*
 * Receives the outcome of one call: onSuccess with a nullable result, or onError.
 */
package com.prineren.remote

import com.prineren.shared.error.StandardizedError

interface ApiResponseCallBack<T> {
    fun onSuccess(response: T?)
    fun onError(standardizedError: StandardizedError)
}
