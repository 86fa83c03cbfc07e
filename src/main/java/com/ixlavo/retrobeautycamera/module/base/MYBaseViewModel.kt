/*
 * Base view model for the pages. It gives access to the Application and starts coroutine work in
 * viewModelScope, so running blocks are cancelled when the view model is cleared.
 */
package com.ixlavo.retrobeautycamera.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

open class MYBaseViewModel(app: Application) : AndroidViewModel(app) {

    fun getApp(): Application = getApplication()

    /**
     * Runs block in viewModelScope; chain onSuccess / onError / onFinally on the result.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)
}
