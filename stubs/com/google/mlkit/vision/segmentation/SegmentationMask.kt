// Stands in for com.google.mlkit.vision.segmentation.SegmentationMask (ML Kit): one float confidence per pixel,
// row by row.
package com.google.mlkit.vision.segmentation

import java.nio.ByteBuffer

class SegmentationMask internal constructor(val buffer: ByteBuffer, val width: Int, val height: Int)
