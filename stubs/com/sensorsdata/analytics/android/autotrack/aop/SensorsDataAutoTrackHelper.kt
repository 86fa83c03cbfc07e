// Stands in for com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper (analytics SDK): no
// analytics here, clicks are not recorded.
package com.sensorsdata.analytics.android.autotrack.aop

import android.view.View

/**
 * trackViewOnClick records nothing here, unlike the Sensors Analytics SDK, which reports a click
 * event for the view.
 */
object SensorsDataAutoTrackHelper {
    @JvmStatic
    fun trackViewOnClick(view: View?) {
    }
}
