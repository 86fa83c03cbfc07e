/*
 * The home screen. It binds the layout to the fragment and HomeVm, loads a banner ad and fills a
 * list of camera filters, where tapping a filter opens Take1Fragment with that filter. It also
 * drives a MotionLayout reveal that fades one content panel and squares the top corners of
 * another, and it routes feature taps to other screens; each tap except type 0 first passes
 * through showAd. The video-edit path runs in a fixed order: selectFilter stores menu indices, the
 * storage permission is requested, MediaPickActivity is started for result, and onActivityResult
 * forwards the picks plus those indices to VideoClipsActivity.
 */
package com.ixlavo.retrobeautycamera.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.permission.PermissionManager
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.commd.loadBanner
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment
import com.ixlavo.retrobeautycamera.module.take1.Take1Fragment
import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity
import com.ixlavo.retrobeautycamera.module.take3.Take3Fragment
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentHomeBinding
import listener.ItemClickListener
import log.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.showTip
import toast.showToast

/**
 * Screen-level fragment; firstIndex and secondIndex are the only state carried between calls,
 * spanning the media pick round trip.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeVm>() {
    /**
     * Koin resolves the view model lazily, scoped to this fragment.
     */
    override val viewModel: HomeVm by viewModel()

    /**
     * The adapter is built on first access and reused after that, so setupRecyclerView and later
     * submissions share one instance.
     */
    private val mAdapterList by lazy {
        object : CommonAdapter<CameraFilter>(
            listDataComparator = ListHelper.createItemCallback(),
            variableId = BR.item,
            itemClickListener = object : ItemClickListener<CameraFilter> {
                override fun onItemClick(itemView: View, view: View, item: CameraFilter, position: Int) {
                    // The filter screen opens only from inside the showAd callback, with the
                    // tapped CameraFilter passed on.
                    requireActivity().showAd("ad_select") {
                        Take1Fragment.start(requireActivity(), item)
                    }
                }
            },
        ) {
            // Every view type inflates the same row layout.
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_filter
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner must be set so observable values in the binding update the views;
        // page and vm expose this fragment and the view model to layout expressions.
        binding.setLifecycleOwner(this)
        binding.page = this
        binding.vm = viewModel

        loadBanner("mess", binding.adView)

        // The motion listener and the hidden start state must be set before any transition can
        // fire.
        setupMotionLayout()

        setupRecyclerView()
    }



    //----------------------------------------------------------------
    fun openFeature(type: Int) {
        // 启动相应功能的处理逻辑
        when (type) {
            // This is the only branch that opens its screen without going through showAd, and it
            // passes no filter.
            0 -> {  // Feature 1
                // 打开相机录制界面
                Take1Fragment.start(this, null)
            }
            // Requests exactly one picked image (min and max both 1), resolves the first URI to a
            // file path through FileUtil and opens ResultActivity with it.
            1 -> {  // Feature 2
                requireActivity().showAd("ad_select") {
                    with(AlbumPicker) {
                        requireActivity().checkMediaPermission(
                            minCount = 1,
                            maxCount = 1,
                            onGranted = {
                                val imagePath =
                                    FileUtil.getRealPath(requireActivity(), it.first().toString())
                                ResultActivity.start(
                                    requireActivity(), imagePath, false
                                )
                            },
                            onDenied = {
                                showToast("出错啦")
                            },
                            onRefused = {
                                showToast("暂时没有选择相片")
                            })
                    }
                }
            }
            2 -> {  // Feature 3
                requireActivity().showAd("ad_select") {
                    PinTuFragment.start(requireActivity())
                }
            }
            3 -> {  // Feature 4
                requireActivity().showAd("ad_select") {
                    XiutuFragment.launch(requireActivity())
                }
            }
            4 -> {  // Feature 5

                requireActivity().showAd("ad_select") {
                    Take3Fragment.start(requireActivity())
                }
            }
            // Types 5 and 6 both start the video-edit flow and differ only in the menuItems index
            // (0 or 2); any type not listed in this when does nothing.
            5 -> {  // Feature 6
                requireActivity().showAd("ad_select") {
                    selectFilter(0)
                }
            }
            6->{
                requireActivity().showAd("ad_select") {
                    selectFilter(2)
                }
            }
        }
    }





    /**
     * Set by selectFilter, read when the pick result arrives and then reset to -1, so these must
     * be written before requestMediaPick runs.
     */
    private var firstIndex: Int? = -1   // 将其定义为类的成员
    private var secondIndex: Int? = -1  // 同上
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is ignored, and the indices then keep their last values.
        if (data != null) {
            val intent = SafeIntent(data)
            // 1001 为 requestMediaPick 中选择媒体的请求码
            if (requestCode == 1001 && resultCode == 200) {
                // Uses the same "select_result" key that requestMediaPick filled with an empty
                // list.
                val filePaths = intent.getParcelableArrayListExtra<Parcelable>("select_result")!!

                AppLogger.info("firstIndex:" + firstIndex)
                AppLogger.info("secondIndex:" + secondIndex)

                val infoIntent = Intent()
                infoIntent.putParcelableArrayListExtra("select_result", filePaths)
                infoIntent.setClass(requireActivity(), VideoClipsActivity::class.java)
                infoIntent.putExtra("clipsViewType", 1)
                infoIntent.putExtra("extra_from_self_mode", true)
                // The keys are passed exactly as written, so the receiving screen must read them
                // under these names.
                infoIntent.putExtra("meunu_first_index", firstIndex)
                infoIntent.putExtra("meunu_second_index", secondIndex)
                startActivity(infoIntent)

                // Resetting here means a later pick that does not come through selectFilter
                // forwards -1 for both indices.
                firstIndex = -1
                secondIndex = -1
            }

        }


    }

    private fun selectFilter(index: Int) {

        // Type 5 maps to index 0 and type 6 to index 2; the second and third values of that entry
        // become the first and second menu indices.
        val menuItem = viewModel.menuItems[index]

        firstIndex = menuItem.second  // 更新成员变量
        secondIndex = menuItem.third  // 更新成员变量


        requestVideoEditPermission()
    }

    /**
     * Asks for AlbumPicker's storage permissions with an explanatory tip; only the granted
     * callback continues to the media picker, and a denial just shows a tip.
     */
    fun requestVideoEditPermission() {
        with(PermissionManager) {
            PermissionManager.requestPermissions(this@HomeFragment,
                permissions = AlbumPicker.storagePermissions().toList(),
                tip = "使用编辑视频功能，需要访问此设备上的音频，照片和视频，请授予相关权限保证应用正常使用",
                deniedTip = "拒绝权限后，将无法使用相关功能",
                onDenied = {
                    showTip("拒绝后将无法使用该功能~")
                }
            ) {
                requestMediaPick()
            }
        }
    }

    private fun requestMediaPick() {
        // Starts the picker with an empty preselection and action type 1002; request code 1001 is
        // the one onActivityResult checks.
        val intent = Intent(requireActivity(), MediaPickActivity::class.java)
        intent.putParcelableArrayListExtra("select_result", ArrayList())
        intent.putExtra("action_type", 1002)
        startActivityForResult(intent, 1001)
    }

    ///////////////////////////MotionLayout////////////////////////////////////////////////////
    private fun setupMotionLayout() {
        // Begins in the hidden state, which matches transition progress 0 in onTransitionChange.
        setContentVisible(false)
        binding.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress:  Float
            ){
                // Alpha and corner radius follow progress linearly; for example, at progress 0.4
                // the alpha is 0.4 and both top radii are 25 × 0.6 = 15.
                binding.content4.alpha = progress
                // The top corners shrink with progress, from 25px when hidden to square when shown.
                binding.content3.applyCornerBackground(
                    Color.WHITE,
                    25f * (1 - progress),
                    25f * (1 - progress)
                )
            }

            // At the end of each transition the views snap to one exact end state: shown only when
            // the layout rests at R.id.end, hidden otherwise.
            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int
            ) {
                // 在状态变化完成时调用
                setContentVisible(currentId == R.id.end)
            }
            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })
    }
    /**
     * These two states are the endpoints of the interpolation in onTransitionChange: alpha 1 with
     * square corners, or alpha 0 with 25px top corners.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.content4.alpha = 1f
            binding.content3.applyCornerBackground(Color.WHITE)
        } else {
            binding.content4.alpha = 0f
            binding.content3.applyCornerBackground(
                Color.WHITE,
                25f,
                25f
            )
        }
    }

    /**
     * A new GradientDrawable replaces the view's background on every call, which happens once per
     * animation frame during a transition. Each corner's value is used for both its x and y
     * radius, and omitted corners stay square.
     */
    fun  View.applyCornerBackground(
        @ColorInt backgroundColor: Int,
        topLeft: Float = 0f, topRight: Float = 0f,
        bottomLeft: Float = 0f, bottomRight: Float = 0f
    ) {
        val shape = GradientDrawable()
        val radii = floatArrayOf(
            topLeft, topLeft,       // 圆角 左上
            topRight, topRight,      // 圆角 右上
            bottomLeft, bottomLeft,   // 圆角 左下
            bottomRight, bottomRight  // 圆角 右下
        )
        shape.cornerRadii = radii
        shape.setColor(backgroundColor)
        this.background = shape
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = mAdapterList
        // toList hands the adapter a separate list of the view model's filters, so the adapter's
        // diffing works on that list.
        mAdapterList.submitList(viewModel.cameraFilters.toList())
    }
}
