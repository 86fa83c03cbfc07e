// Stands in for the app's logger (package log).
package log

import android.util.Log

object AppLogger {
    fun info(msg: String) {
        Log.i("AppLogger", msg)
    }
}
