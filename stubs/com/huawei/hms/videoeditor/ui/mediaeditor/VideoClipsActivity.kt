// Stands in for the HMS video editor's editing screen: shows the clips it was given ("select_result") and the
// chosen menu entries ("meunu_first_index"/"meunu_second_index"); back closes it.
package com.huawei.hms.videoeditor.ui.mediaeditor

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

class VideoClipsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clips = intent.getParcelableArrayListExtra<Parcelable>("select_result").orEmpty()
        val text = TextView(this)
        text.text = buildString {
            append("menu ${intent.getIntExtra("meunu_first_index", -1)}")
            append(" / ${intent.getIntExtra("meunu_second_index", -1)}\n")
            clips.forEach { append(it).append('\n') }
        }
        setContentView(text)
    }
}
