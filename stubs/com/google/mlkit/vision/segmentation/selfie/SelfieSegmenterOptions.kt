// Stands in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (ML Kit selfie segmentation).
package com.google.mlkit.vision.segmentation.selfie

class SelfieSegmenterOptions private constructor(val detectorMode: Int, val rawSizeMask: Boolean) {

    class Builder {
        private var detectorMode = STREAM_MODE
        private var rawSizeMask = false

        fun setDetectorMode(mode: Int) = apply { detectorMode = mode }
        fun enableRawSizeMask() = apply { rawSizeMask = true }
        fun build() = SelfieSegmenterOptions(detectorMode, rawSizeMask)
    }

    companion object {
        const val STREAM_MODE = 1
        const val SINGLE_IMAGE_MODE = 2
    }
}
