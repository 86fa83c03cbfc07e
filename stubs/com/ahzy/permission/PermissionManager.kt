// Stand-in for com.ahzy.permission.PermissionManager: runtime permission requests through the
// activity result API.
package com.ahzy.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionManager {

    private var requestCount = 0

    /**
     * owner: a Fragment or a FragmentActivity. All granted: onGranted at once. Otherwise tip is
     * shown and the missing permissions are requested; any denied: onDenied, and where the system
     * will not ask again also onNeverAsk, whose true shows deniedTip.
     */
    fun requestPermissions(
        owner: Any,
        permissions: List<String>,
        tip: String,
        deniedTip: String,
        onDenied: () -> Unit,
        onNeverAsk: () -> Boolean = { true },
        onGranted: () -> Unit
    ) {
        val activity = if (owner is Fragment) owner.requireActivity() else owner as FragmentActivity
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        Toast.makeText(activity, tip, Toast.LENGTH_LONG).show()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "com.ahzy.permission.request${requestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = missing.filter { result[it] != true }
            if (denied.isEmpty()) {
                onGranted()
            } else {
                onDenied()
                val neverAsk = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                if (neverAsk && onNeverAsk()) {
                    Toast.makeText(activity, deniedTip, Toast.LENGTH_LONG).show()
                }
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
