/*
 * Holds the beauty result page's state as LiveData: which adjustment is selected, the slider value
 * in 0..100, one degree in 0..1 per adjustment, panel and video visibility, and the result path.
 */
package com.ixlavo.retrobeautycamera.module.take2.result

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixlavo.retrobeautycamera.module.main.MainDataVm

/**
 * 美颜结果页
 */
class ResultViewModel(app: Application, bundle: Bundle) : MainDataVm(app) {

    // 当前调节项：0 磨皮，1 美白，2 瘦脸，3 大眼，4 亮眼
    var beautyType = MutableLiveData(0)
    // 进度条数值 0..100
    var progress = MutableLiveData(0)

    // 各项美颜程度 0..1
    var blurDegree = MutableLiveData(0f)
    var whiteDegree = MutableLiveData(0f)
    var thinFace = MutableLiveData(0f)
    var bigEye = MutableLiveData(0f)
    var brightEye = MutableLiveData(0f)

    var showBeautyPanel = MutableLiveData(false)
    var isVideo = MutableLiveData(false)
    /**
     * Has no initial value, so observers receive nothing until a path is set.
     */
    var resultPath = MutableLiveData<String>()
    var showVideo = MutableLiveData(false)

    // A missing or undecodable file gives null.
    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
