/*
 * Lives in CameraView's package so it can reach the view's mCameraCallbacks. Pictures are reported
 * as back-facing JPEG of the given size, and videos always report 320x240, whatever the file
 * holds.
 */
package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import java.io.File

/**
 * The test's camera device: the host has none, so results made from the bytes or file a test gives are
 * handed to the app through CameraView's own callbacks, as its engine would.
 */
object CameraDevice {
    fun picture(view: CameraView, jpeg: ByteArray, width: Int, height: Int) {
        val stub = PictureResult.Stub()
        stub.data = jpeg
        stub.size = Size(width, height)
        stub.format = PictureFormat.JPEG
        stub.facing = Facing.BACK
        view.mCameraCallbacks.dispatchOnPictureTaken(stub)
    }

    fun video(view: CameraView, file: File) {
        // Dispatches start, then end, then the result, so listeners see a complete recording.
        view.mCameraCallbacks.dispatchOnVideoRecordingStart()
        val stub = VideoResult.Stub()
        stub.file = file
        stub.size = Size(320, 240)
        stub.facing = Facing.BACK
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd()
        view.mCameraCallbacks.dispatchOnVideoTaken(stub)
    }

    fun opened(view: CameraView) = view.mCameraCallbacks.dispatchOnCameraOpened(object : CameraOptions() {})
}
