// Stand-in for the list click listener of the com.ahzy base framework (package `listener`).
package listener

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
