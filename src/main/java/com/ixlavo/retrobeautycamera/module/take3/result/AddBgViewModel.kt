/*
 * Decodes the image file named by ARG_PATH in the bundle and passes it to a lazily created
 * SegmentationAnalyzer. A non-null result is published on bitmapLiveData for the fragment to
 * display.
 */
package com.ixlavo.retrobeautycamera.module.take3.result

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.util.SegmentationAnalyzer
import toast.ToastUtil

//背景抠图
class AddBgViewModel(app: Application, var bundle: Bundle)  : MainDataVm( app) {
    var bitmapLiveData = MutableLiveData<Bitmap>()

    val segmentationAnalyzer by lazy { SegmentationAnalyzer() }

    fun loadSegmentedImage() {
        val bitmap = BitmapFactory.decodeFile(bundle.getString(AddBgFragment.ARG_PATH))
        segmentationAnalyzer.segmentImage(bitmap) {
            // On a null result a toast is shown and bitmapLiveData keeps its previous value.
            if(it == null ){
                ToastUtil.show(getApp() , "失败")
                return@segmentImage
            }

            bitmapLiveData.value =it
        }

    }


}
