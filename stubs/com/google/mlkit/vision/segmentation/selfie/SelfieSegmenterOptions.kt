// Stands in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (ML Kit selfie segmentation).
package com.google.mlkit.vision.segmentation.selfie

class SelfieSegmenterOptions private constructor(val rawSizeMask: Boolean) {
    companion object {
        /**
         * ML Kit also has STREAM_MODE, its default; absent here.
         */
        const val SINGLE_IMAGE_MODE = 2
    }

    class Builder {
        private var rawSizeMask = false

        /** The stand-in segments each image whole, in any mode. */
        fun setDetectorMode(mode: Int) = this
        fun enableRawSizeMask() = apply { rawSizeMask = true }
        fun build() = SelfieSegmenterOptions(rawSizeMask)
    }
}
