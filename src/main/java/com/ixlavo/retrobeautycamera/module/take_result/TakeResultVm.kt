/*
 * Exposes the TakeResultBean passed to the result screen as LiveData, read once from the argument
 * bundle under TakeResultFragment.RESULT_KEY when the view model is built.
 */
package com.ixlavo.retrobeautycamera.module.take_result

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.module.main.MainDataVm

class TakeResultVm(app: Application, bundle: Bundle) : MainDataVm(app) {

    private var resultData: MutableLiveData<TakeResultBean?> =
        MutableLiveData<TakeResultBean?>().apply {
            // Android 13 and later use the typed getParcelable overload and older versions use the
            // untyped one; a missing key leaves the value null.
            this.value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    TakeResultFragment.RESULT_KEY, TakeResultBean::class.java
                ) else bundle.getParcelable(
                    TakeResultFragment.RESULT_KEY
                )
        }

    var result: MutableLiveData<TakeResultBean?>
        get() = resultData
        set(value) {
            resultData = value
        }
}
