/*
 * The states a load passes through; Success carries no data, Error one message.
 */
package com.prineren.shared.states

import com.prineren.shared.error.StandardizedError

sealed class DataFetchState {
    object Loading : DataFetchState()
    object Success : DataFetchState()
    data class Error(val error: StandardizedError) : DataFetchState()
}
