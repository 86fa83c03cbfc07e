// Stands in for com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions (HMS video editor SDK): the five beauty degrees, 0..1.
package com.huawei.hms.videoeditor.ai

class HVEAIBeautyOptions private constructor(
    val blurDegree: Float,
    val whiteDegree: Float,
    val thinFace: Float,
    val bigEye: Float,
    val brightEye: Float
) {
    class Builder {
        private var blurDegree = 0f
        private var whiteDegree = 0f
        private var thinFace = 0f
        private var bigEye = 0f
        private var brightEye = 0f

        fun setBlurDegree(degree: Float) = apply { blurDegree = degree }
        fun setWhiteDegree(degree: Float) = apply { whiteDegree = degree }
        fun setThinFace(degree: Float) = apply { thinFace = degree }
        fun setBigEye(degree: Float) = apply { bigEye = degree }
        fun setBrightEye(degree: Float) = apply { brightEye = degree }

        fun build() = HVEAIBeautyOptions(blurDegree, whiteDegree, thinFace, bigEye, brightEye)
    }
}
