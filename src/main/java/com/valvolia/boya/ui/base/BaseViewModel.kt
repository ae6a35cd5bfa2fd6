/*
 * Base ViewModel with an exception LiveData and two coroutine helpers: launchOnUI starts a block
 * in viewModelScope, cancelled when the ViewModel is cleared, and launchOnIO runs a block on
 * Dispatchers.IO, suspending until it finishes.
 */
package com.valvolia.boya.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    val mException = MutableLiveData<Throwable>()

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        withContext(Dispatchers.IO) {
            block()
        }
    }
}
