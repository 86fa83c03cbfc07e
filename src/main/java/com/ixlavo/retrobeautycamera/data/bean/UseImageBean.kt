/*
 * Holds one image's editing state: the source, colour-adjusted and beauty-filtered Uris, plus the
 * active GPUImage filter and its name.
 */
package com.ixlavo.retrobeautycamera.data.bean

import android.net.Uri
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

data class UseImageBean(
    var originUri: Uri? = null,//源文件

    var filterUri: Uri? = null,//调整色彩后的文件
    var afterUri: Uri? = null,//美颜滤镜后的文件
    var loadFilter: Boolean = true,//滤镜加载是控制

    var gpuImageFilter: GPUImageFilter? = null,//滤镜的控制类
    var filterName: String? = null,//滤镜名称
) {
    /**
     * Shows only whether the filter is null, not the filter itself.
     */
    override fun toString(): String {
        return "UseImageBean(originUri=$originUri, filterUri=$filterUri, afterUri=$afterUri, gpuImageFilter=${gpuImageFilter == null})"
    }
}
