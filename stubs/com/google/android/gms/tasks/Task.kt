// Stands in for com.google.android.gms.tasks.Task (Play services tasks) and its success/failure listeners: a task
// that is already complete; listeners run on the main thread, as with the real default executor.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<in TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<TResult> internal constructor(
    private val result: TResult?,
    private val exception: Exception?
) {
    private val main = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> {
        if (exception == null) main.post { listener.onSuccess(result as TResult) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        if (exception != null) main.post { listener.onFailure(exception) }
        return this
    }

    companion object {
        internal fun <T> forResult(result: T) = Task(result, null)
        internal fun <T> forException(e: Exception) = Task<T>(null, e)
    }
}
