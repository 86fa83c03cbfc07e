// Stands in for com.huawei.hms.ui.SafeIntent (HMS): an Intent copy whose extra getters return null instead of
// throwing on bad extras.
package com.huawei.hms.ui

import android.content.Intent
import android.os.Parcelable

class SafeIntent(intent: Intent) : Intent(intent) {

    override fun <T : Parcelable?> getParcelableArrayListExtra(name: String?): ArrayList<T>? =
        try {
            super.getParcelableArrayListExtra(name)
        } catch (e: RuntimeException) {
            null
        }
}
