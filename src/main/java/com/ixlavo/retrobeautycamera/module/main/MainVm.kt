/*
 * Adds nothing to MainDataVm and is the view model MainActivity requests.
 */
package com.ixlavo.retrobeautycamera.module.main

import android.app.Application

class MainVm(app: Application) : MainDataVm(app) {
}
