/*
 * Picks album images in two steps. checkMediaPermission makes sure the storage permissions for
 * this Android version are held, asking only when one is missing. pickImages then opens the system
 * content picker and turns the chosen uris into file paths. Both steps go through launchOnce,
 * which registers a fresh result launcher, launches it and drops it when the result comes back.
 */
package com.ixlavo.retrobeautycamera.commd

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ixlavo.retrobeautycamera.module.base.FileUtil

/**
 * Picks images from the album, after the storage permissions.
 */
object AlbumPicker {

    /**
     * Only grows, so every registry key is unique and two pending requests never share one.
     */
    private var nextKey = 0

    fun storagePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * Asks for the storage permissions (onDenied if refused), then lets the user pick up to
     * maxCount images: onGranted gets their paths, onRefused runs when fewer than minCount came back.
     */
    fun ComponentActivity.checkMediaPermission(
        maxCount: Int,
        minCount: Int,
        onGranted: (List<String>) -> Unit,
        onDenied: () -> Unit,
        onRefused: () -> Unit
    ) {
        val permissions = storagePermissions()
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            pickImages(maxCount, minCount, onGranted, onRefused)
            return
        }
        launchOnce(ActivityResultContracts.RequestMultiplePermissions(), permissions.toTypedArray()) { result ->
            if (result.values.all { it }) pickImages(maxCount, minCount, onGranted, onRefused) else onDenied()
        }
    }

    private fun ComponentActivity.pickImages(
        maxCount: Int,
        minCount: Int,
        onGranted: (List<String>) -> Unit,
        onRefused: () -> Unit
    ) {
        // Multiple selection is allowed only when maxCount is above 1; CATEGORY_OPENABLE keeps to
        // uris that can be opened as streams, which the cache copy in getRealPath needs.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        launchOnce(ActivityResultContracts.StartActivityForResult(), intent) { result ->
            val data = result.data
            // A multi-pick returns its uris in clipData, and a single pick may fill only data. A
            // cancel or missing data gives an empty list, which reaches onRefused whenever
            // minCount is 1 or more.
            val uris = when {
                result.resultCode != Activity.RESULT_OK || data == null -> emptyList()
                data.clipData != null -> data.clipData!!.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                else -> listOfNotNull(data.data)
            }
            // Extra picks are dropped, not refused: with maxCount 3 and 5 chosen, the first 3 are
            // kept. With minCount 2, a single pick calls onRefused.
            val paths = uris.take(maxCount).map { FileUtil.getRealPath(this, it) }
            if (paths.size < minCount) onRefused() else onGranted(paths)
        }
    }

    /**
     * Registered at call time (not before STARTED), and unregistered once the result is in.
     */
    private fun <I, O> ComponentActivity.launchOnce(contract: ActivityResultContract<I, O>, input: I, callback: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // This overload takes no lifecycle owner, so the launcher is not tied to the activity
        // state and stays registered until the callback unregisters it.
        launcher = activityResultRegistry.register("album_picker_${nextKey++}", contract) {
            launcher?.unregister()
            callback(it)
        }
        launcher.launch(input)
    }
}
