// Stands in for the app's toast helper (package toast). The target is a Fragment (a rainy dialog is one too) or a
// Context.
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtil {
    /** The shown toast, or null when the target has no context. */
    fun show(target: Any?, msg: String): Toast? = make(target, msg, Toast.LENGTH_SHORT)

    fun showLong(target: Any?, msg: String): Toast? = make(target, msg, Toast.LENGTH_LONG)

    private fun make(target: Any?, msg: String, duration: Int): Toast? {
        val context = when (target) {
            is Fragment -> target.context
            is Context -> target
            else -> null
        } ?: return null
        return Toast.makeText(context, msg, duration).apply { show() }
    }
}

fun Fragment.showToast(msg: String) {
    ToastUtil.show(this, msg)
}

fun Fragment.showTip(msg: String) {
    ToastUtil.show(this, msg)
}
