// Stands in for com.google.mlkit.vision.segmentation.Segmenter (ML Kit).
package com.google.mlkit.vision.segmentation

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Has no close(), unlike ML Kit's closeable Segmenter.
 */
interface Segmenter {
    fun process(image: InputImage): Task<SegmentationMask>
}
