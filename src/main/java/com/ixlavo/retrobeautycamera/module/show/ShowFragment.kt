/*
 * Shows the saved capture results as pages in a view pager and lets each page delete its result or
 * save it to the device album. The view model's take list is observed. Each change rebuilds the
 * pager through updateList, or leaves the screen when the list is null or empty. Deleting and GIF
 * conversion run through viewModel.execute and report through its success, error and finally
 * callbacks. Saving first asks for storage permission. The list is reloaded on every resume, so
 * coming back to the screen re-reads the store.
 */
package com.ixlavo.retrobeautycamera.module.show

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentShowBinding
import gif.GifConverter
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastUtil

@SuppressLint("UseCompatLoadingForDrawables")
//展示页
class ShowFragment : MYBaseFragment<FragmentShowBinding, ShowVm>() {
    /**
     * The fragment's arguments, which start fills with ARG_INDEX, are passed into ShowVm's
     * construction as a Koin parameter.
     */
    override val viewModel: ShowVm by viewModel { parametersOf(arguments) }

    override val adPosition: String? get() {
        return "ad_show"
    }

    companion object {
        const val ARG_INDEX = "INDEX"

        /**
         * The index travels as the ARG_INDEX extra of the fragment launch started from any.
         */
        fun start(any: Any, index: Int) {
            ActivityNavigator.from(any).putExtra(ARG_INDEX, index).startFragment(ShowFragment::class.java)
        }
    }

    fun deleteItem(item: TakeResultBean) {
        // 删除文件
        // The store entry is removed first. The image and video files are deleted only if that
        // succeeds, so a failed delete keeps the files the entry points to.
        viewModel.execute {
            with(TakeResultStore) { item.deleteItem() }
        }.onSuccess {
            //删除本地
            FileUtil.deleteFile(item.imagePath)
            FileUtil.deleteFile(item.videoPath)
            ToastUtil.show(this@ShowFragment, "成功")
        }.onError {
            ToastUtil.show(this@ShowFragment, "失败")
        }.onFinally {
            // This runs after success and after failure, so the pager always re-reads the store.
            // If the last entry was removed, the observer gets an empty list and goBack runs.
            viewModel.reloadTakeList()
        }
    }

    /**
     * The lazy delegate makes one adapter that updateList reuses on every reload. Clicks are told
     * apart by the id of the tapped child view.
     */
    private val mAdapterVp: ShowAdapter by lazy {
        ShowAdapter(
            ListHelper.createItemCallback(),
            object : ItemClickListener<TakeResultBean> {
                override fun onItemClick(
                    itemView: View,
                    view: View,
                    item: TakeResultBean,
                    position: Int
                ) {
                    // Only the delete and down views act; a click on any other view is ignored.
                    when (view.id) {
                        R.id.delete -> {
                            deleteItem(item)
                        }

                        R.id.down -> {
                            requestPermissionAndSave(item)
                        }
                    }
                }
            }
        )
    }


    override fun onResume() {
        super.onResume()
        viewModel.reloadTakeList()
    }

    /**
     * Binds each TakeResultBean into item_add_view through the item and listener binding
     * variables.
     */
    class ShowAdapter(
        data: ItemCallbackWithData<TakeResultBean>,
        listener: ItemClickListener<TakeResultBean>
    ) :
        CommonAdapter<TakeResultBean>(data, BR.item, BR.listener, itemClickListener = listener) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_add_view
        }
    }

    /**
     * Denial and never-ask show the same toast, and onNeverAsk returns true. When permission is
     * granted, photos save imagePath, videos save videoPath, and any other type is converted from
     * videoPath to a GIF.
     */
    fun requestPermissionAndSave(item: TakeResultBean) {
        PermissionManager.requestPermissions(
            this,
            AlbumPicker.storagePermissions().toList(),
            tip = "权限说明：\n存储权限:获取该权限主要为了让你选择照片后识别内容",
            deniedTip = "拒绝后无法使用",
            onDenied = {
                ToastUtil.show(this, "权限已被拒绝请手动设置权限")
            },
            onNeverAsk = {
                ToastUtil.show(this, "权限已被拒绝请手动设置权限")
                true
            },
            onGranted = {

                when (item.type) {
                    MainDataVm.PHOTO_TYPE -> {
                        // 直接调用保存图片方法
                        if (FileUtil.saveImageToAlbum(
                                requireActivity(),
                                item.imagePath.toString()
                            )
                        ) {
                            ToastUtil.show(this, "保存到相册成功")
                        } else {
                            ToastUtil.show(this, "保存到相册失败")
                        }
                    }

                    // The video save counts as failed only when it returns null, while the image
                    // save above reports a Boolean.
                    MainDataVm.VIDEO_TYPE -> {
                        // 直接调用保存视频方法
                        if (FileUtil.saveVideoToAlbum(
                                requireActivity(),
                                item.videoPath.toString()
                            ) != null
                        ) {
                            ToastUtil.show(this, "保存到相册成功")
                        } else {
                            ToastUtil.show(this, "保存到相册失败")
                        }
                    }

                    else -> {
                        // 其他类型转成gif保存
                        val gifName = "${FileUtil.getSaveDir()}/${System.currentTimeMillis()}.gif"
                        // The GIF is named from the current time in milliseconds inside the save
                        // directory, so each conversion writes a new file.
                        viewModel.execute {
                            ToastUtil.show(this@ShowFragment, "正在处理成gif，请稍等...")
                            return@execute GifConverter.convert(item.videoPath, gifName, 4F)
                        }.onSuccess {
                            // The path is shown only when the result is exactly true; false or
                            // null reports failure.
                            ToastUtil.show(
                                this@ShowFragment,
                                if (it == true) "保存成功$gifName" else "保存失败"
                            )
                        }.onError {
                            ToastUtil.show(this@ShowFragment, "失败")
                        }
                    }
                }
            }
        )
    }

    fun updateList(list: List<TakeResultBean>) {
        // The adapter is attached on the first non-empty list and reused after that.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = mAdapterVp
        }
        // A copy is submitted, so the adapter gets a new list instance even if the caller passes
        // the same one again.
        mAdapterVp.submitList(list.toList())
        // Jumps without animation to the view model's index, or to page 0 when it is null. This
        // runs on every update, so after a delete the pager returns to that index.
        binding.viewPager.setCurrentItem(
            viewModel.getIndex().value ?: 0,
            false
        )
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //绑定数据
        binding.setLifecycleOwner(this)
        //绑定流转
        binding.setPage(this)
        //绑定vm
        binding.setVm(viewModel)
        // 数据监听
        viewModel.takeResultList.observe(requireActivity()) { list ->
            if (list.isNullOrEmpty()) {
                // For example, deleting the only remaining result gives an empty list and closes
                // this screen.
                goBack()
            } else {
                updateList(list)
            }
        }
    }


}
