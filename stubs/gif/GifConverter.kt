// Stands in for the app's video-to-GIF converter (package gif): frames from MediaMetadataRetriever, encoded with
// Glide's AnimatedGifEncoder (com.github.bumptech.glide:gifencoder-integration).
package gif

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.bumptech.glide.gifencoder.AnimatedGifEncoder

object GifConverter {

    /** Longer side of the GIF frames; video frames are scaled down to it. */
    private const val MAX_SIDE = 480

    /**
     * Writes one frame every 1/fps seconds of the video to outPath. Null without a video, false when no frame could
     * be read or the file could not be written.
     */
    fun convert(videoPath: String?, outPath: String, fps: Float): Boolean? {
        if (videoPath == null) return null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val stepUs = (1_000_000 / fps).toLong()
            val encoder = AnimatedGifEncoder()
            if (!encoder.start(outPath)) return false
            encoder.setRepeat(0)
            encoder.setFrameRate(fps)
            var frames = 0
            var timeUs = 0L
            while (timeUs <= durationMs * 1000) {
                val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
                if (frame != null) {
                    encoder.addFrame(scaled(frame))
                    frames++
                }
                timeUs += stepUs
            }
            return encoder.finish() && frames > 0
        } catch (e: RuntimeException) {
            return false
        } finally {
            retriever.release()
        }
    }

    private fun scaled(frame: Bitmap): Bitmap {
        val scale = MAX_SIDE.toFloat() / maxOf(frame.width, frame.height)
        if (scale >= 1f) return frame
        return Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt(), (frame.height * scale).toInt(), true)
    }
}
