/*
 * File-system and album helpers shared by the pages. They resolve a picked uri to a readable file
 * path, write bitmaps as JPEG files and copy images or videos into the shared MediaStore album.
 * Saving first writes into the app's own album folder and then copies that file with copyToAlbum,
 * whose result decides whether the caller gets the path or null. All work runs on the calling
 * thread.
 */
package com.ixlavo.retrobeautycamera.module.base

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

object FileUtil {

    /**
     * The app's own folder (external files dir, else the internal one).
     */
    fun getRootPath(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    /**
     * The public pictures folder.
     */
    fun getSaveDir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }

    /**
     * A file path for a path or uri string.
     */
    fun getRealPath(context: Context, uri: String): String =
        if (uri.startsWith("/")) uri else getRealPath(context, Uri.parse(uri))

    /**
     * A file path for a uri: a file uri's path, a content uri's file column when that file can be
     * read, else a copy of its content in the cache folder.
     */
    fun getRealPath(context: Context, uri: Uri): String {
        // A uri with no scheme, such as a bare path, or a file uri already names the file; its
        // path is returned without checking that the file exists.
        if (uri.scheme == null || uri.scheme == "file") return uri.path.toString()
        // The DATA column may be missing, null or unreadable under scoped storage; each of those
        // cases falls through to the cache copy below.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (cursor.moveToFirst() && index >= 0) {
                val path = cursor.getString(index)
                if (path != null && File(path).canRead()) return path
            }
        }
        // The current millis at the front keeps repeated copies of one uri apart; the name ends
        // with the last path segment after any slash, or with "null" when the uri has none.
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/')}")
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    fun pathToUri(fragment: Fragment, path: String): Uri = Uri.fromFile(File(path))

    /**
     * Saves the bitmap as a JPEG in the app folder and into the album; its path, or null when the
     * album refused it.
     */
    fun Bitmap.saveBitmap(context: Context): String? {
        val dir = File(getRootPath(context), "album").apply { mkdirs() }
        val path = saveBitmap(this, dir.path, "${System.currentTimeMillis()}.jpg") { 0F }
        // The JPEG in the app folder stays there even when the album copy fails and null is
        // returned.
        return if (copyToAlbum(context, File(path), "image/jpeg")) path else null
    }

    /**
     * Writes the bitmap, turned by degrees(), as a JPEG to dir/fileName; returns its path.
     */
    fun saveBitmap(bitmap: Bitmap, dir: String, fileName: String, degrees: () -> Float): String {
        val angle = degrees()
        // A rotated copy is made only for a nonzero angle; 90 degrees turns a 400x300 bitmap into
        // 300x400, and true asks for filtered, smoothed pixels.
        val out = if (angle == 0F) bitmap else
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(angle) }, true)
        val file = File(dir, fileName)
        file.outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.path
    }

    fun saveImageToAlbum(context: Context, path: String): Boolean = copyToAlbum(context, File(path), "image/jpeg")

    /**
     * Copies the video into the album; its path, or null when that failed.
     */
    fun saveVideoToAlbum(context: Context, path: String): String? =
        if (copyToAlbum(context, File(path), "video/mp4")) path else null

    fun deleteFile(path: String?) {
        // A null path does nothing, and the Boolean from delete is dropped, so the caller cannot
        // tell whether anything was deleted.
        if (path != null) File(path).delete()
    }

    /**
     * Inserts file into the shared album (MediaStore) and copies its bytes there.
     */
    private fun copyToAlbum(context: Context, file: File, mimeType: String): Boolean = runCatching {
        // Chosen from the mime type prefix: video/... goes to Movies and the video collection, and
        // every other type goes to Pictures and the image collection.
        val video = mimeType.startsWith("video")
        val folder = if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // From Android 10 the item is placed with RELATIVE_PATH. Earlier versions need a full
            // DATA path, so the public folder is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }
                put(MediaStore.MediaColumns.DATA, File(dir, file.name).path)
            }
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null uri or stream throws here, and runCatching turns that, like any other exception,
        // into false.
        val uri = context.contentResolver.insert(collection, values)!!
        context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
    }.isSuccess
}
