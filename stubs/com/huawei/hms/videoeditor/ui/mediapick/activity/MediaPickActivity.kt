// Stands in for the HMS video editor's media picker screen: lists the device's images and videos (MediaStore); a tap
// adds that item's content Uri to the "select_result" list it was given and returns it with result code 200.
package com.huawei.hms.videoeditor.ui.mediapick.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.ListView

class MediaPickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = ArrayList<String>()
        val uris = ArrayList<Uri>()
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MEDIA_TYPE
            ),
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?,?)",
            arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                val base = if (c.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                uris.add(ContentUris.withAppendedId(base, c.getLong(0)))
                names.add(c.getString(1) ?: c.getLong(0).toString())
            }
        }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ ->
            val selection = intent.getParcelableArrayListExtra<Parcelable>("select_result") ?: ArrayList()
            selection.add(uris[position])
            setResult(200, Intent().putParcelableArrayListExtra("select_result", selection))
            finish()
        }
        setContentView(list)
    }
}
