// Stands in for com.huawei.hms.videoeditor.ai.HVEAIInitialCallback (HMS video editor SDK): engine set-up progress and outcome.
package com.huawei.hms.videoeditor.ai

interface HVEAIInitialCallback {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onError(errorCode: Int, errorMessage: String?)
}
