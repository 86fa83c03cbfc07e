/*
 * Runs one block in a scope and reports the outcome to at most one handler of each kind. success
 * gets the value, error gets the throwable, and finally runs in every case. The handlers sit in
 * three fields that are read only when the block ends, and setting one again replaces the earlier
 * handler.
 */
package com.ixlavo.retrobeautycamera.module.base

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A block run in [scope] with chainable callbacks. The block runs on the main thread (callers
 * touch views and show toasts in it); it is dispatched, so the callbacks chained after
 * MYBaseViewModel.execute are set before it runs.
 */
class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {

    private var success: ((T) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null
    private var finally: (() -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            try {
                val result = try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    error?.invoke(e)
                    return@launch
                }
                success?.invoke(result)
            } finally {
                finally?.invoke()
            }
        }
    }

    fun onSuccess(block: (T) -> Unit): Coroutine<T> {
        success = block
        return this
    }

    fun onError(block: (Throwable) -> Unit): Coroutine<T> {
        error = block
        return this
    }

    fun onFinally(block: () -> Unit): Coroutine<T> {
        finally = block
        return this
    }
}
