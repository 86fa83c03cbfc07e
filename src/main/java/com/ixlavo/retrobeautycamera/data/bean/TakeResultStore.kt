/*
 * Keeps the capture history in memory and mirrors it to the "his_list" preference as Moshi JSON.
 * loadList must run first, because it stores the application and merges the saved list. Until then
 * the extension functions still change the list but save nothing, since application is null.
 */
package com.ixlavo.retrobeautycamera.data.bean

import android.annotation.SuppressLint
import com.ixlavo.retrobeautycamera.MyApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import org.koin.core.context.GlobalContext
import kotlin.reflect.typeOf
import prefs.getPrefString
import prefs.putPrefString

object TakeResultStore {
    var mTakeList: MutableList<TakeResultBean> = ArrayList()

    @SuppressLint("StaticFieldLeak")
    var application: MyApplication? = null

    // Moshi instance comes from the injection container's root scope
    @OptIn(ExperimentalStdlibApi::class)
    private val mTakeListAdapter: JsonAdapter<List<TakeResultBean>> by lazy {
        GlobalContext.get().get<Moshi>()
            .adapter<List<TakeResultBean>>(typeOf<MutableList<TakeResultBean>>())
    }

    fun TakeResultBean.addToHis() {
        mTakeList.add(this)
        // Each change rewrites the whole list, not just the changed item.
        val result = mTakeListAdapter.toJson(mTakeList)
        application?.putPrefString("his_list", result)?.apply()
    }

    fun TakeResultBean.deleteItem() {
        // Data class equality applies here, so this removes the first entry whose fields all
        // match.
        mTakeList.remove(this)
        val result = mTakeListAdapter.toJson(mTakeList)
        application?.putPrefString("his_list", result)?.apply()
    }

    fun loadList(app: MyApplication) {
        this.application = app
        val list: List<TakeResultBean>? =
            app.getPrefString("his_list")?.let { mTakeListAdapter.fromJson(it) }
        // Appends rather than replaces, so a second call duplicates the saved entries.
        mTakeList.addAll(list ?: ArrayList())
    }
}
