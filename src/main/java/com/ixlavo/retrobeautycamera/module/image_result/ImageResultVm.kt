/*
 * Holds result-page state: a visibility flag starting true, and the image path read once from the
 * argument bundle, null when the key is absent.
 */
package com.ixlavo.retrobeautycamera.module.image_result

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ixlavo.retrobeautycamera.module.main.MainDataVm

class ImageResultVm(app: Application, bundle: Bundle) : MainDataVm(app) {

    var      visible :      MutableLiveData<Boolean> = MutableLiveData(true)

    var imagePath:MutableLiveData<String?> = MutableLiveData<String?>().apply {
        value = bundle.getString(ImageResultFragment.PATH_KEY)
    }


}
