/*
 * Runs the collage screen. After media permission returns three or four images, their paths go
 * into the view model, and a one-shot layout listener waits for the container to be measured. A
 * CollageViewFactory sized to that container then builds the collage view shown inside it.
 * Choosing a list item swaps the layout, tapping a cell replaces that cell's image, and saving
 * shows a rewarded ad before the bitmap is written and the result screen opens. The lateinit
 * factory and view exist only after the container has a height.
 */
package com.ixlavo.retrobeautycamera.module.pintu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.util.ActivityNavigator
import com.zalvenor.collageview.CollageViewFactory
import com.zalvenor.collageview.views.AbstractCollageView
import com.ortiz.touchview.TouchImageView
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.commd.showRewarded
import com.ixlavo.retrobeautycamera.data.bean.PinTuBean
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment
import com.ixlavo.retrobeautycamerao.databinding.FragmentPintuBinding
import listener.ItemClickListener
import toast.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("UseCompatLoadingForDrawables")
class PinTuFragment :
    MYBaseFragment<FragmentPintuBinding, PinTuVm>(),
    ItemClickListener<PinTuBean>, AbstractCollageView.OnImageClickListener {

    override val viewModel by viewModel<PinTuVm>()
    override val adPosition: String? get() = "ad_pintu"

    /**
     * The fragment is both the click listener and the owner of the view model list that the
     * adapter reads rows from.
     */
    private val adapter by lazy { PinTuAdapter(ListHelper.createItemCallback(), this) }
    private val collageContainer: FrameLayout by lazy { binding.collageContainer }
    private lateinit var collageViewFactory: CollageViewFactory

    /**
     * Replaced on each layout switch; reading it before the first layout pass throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var collageView: AbstractCollageView

    companion object {

        fun start(context: Any) {
            ActivityNavigator.from(context)
                .startFragment(PinTuFragment::class.java)
        }

    }

    override fun onPositionClick(
        imageView: TouchImageView,
        position: Int
    ) {
        // Exactly one image is requested. The factory is rebuilt from the updated paths so later
        // layout switches include the new image, while the current view only gets setImage for
        // that cell.
        with(AlbumPicker) {
            requireActivity().checkMediaPermission(
                maxCount = 1,
                minCount = 1,
                onGranted = { imagePaths ->
                    viewModel.imagePaths[position] = imagePaths.first()
                    createCollageFactory()
                    collageView.setImage(position, imagePaths.first())
                },
                onDenied = {
                    loadData()
                },
                onRefused = {
                    loadData()
                }
            )
        }
    }

    private fun initAdapter() {
        // The null check attaches the adapter and submits the list once, even if permission is
        // granted again.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            adapter.submitList(viewModel.pinTuBeans.toList())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        AdManager.loadAd(requireActivity(), false)
        // The permission flow is re-run only when the view model already records an earlier grant.
        if (viewModel.permissionGranted.value == true)
            checkPermissionAndLoad()
    }

    private fun createCollageFactory() {
        // Width and height are read at call time, so this must run after the container has been
        // measured; the paths are spread as varargs.
        collageViewFactory =
            CollageViewFactory(
                binding.root.context,
                collageContainer.width,
                collageContainer.height,
                false,
                *viewModel.imagePaths.toTypedArray()
            )
    }

    private fun setupLayoutListener() {

        with(collageContainer.viewTreeObserver) {
            addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 等容器量出尺寸后再创建拼图
                    if (collageContainer.height > 0) {
                        createCollageFactory()
                        updateCollageLayout()
                        // 移除监听器
                        removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * With three paths the default is THREE_IMAGE_0; with four (or any other count) it is
     * FOUR_IMAGE_0.
     */
    private fun updateCollageLayout(
        collageLayoutType: CollageViewFactory.CollageLayoutType = if (viewModel.imagePaths.size == 3) {
            CollageViewFactory.CollageLayoutType.THREE_IMAGE_0
        } else {
            CollageViewFactory.CollageLayoutType.FOUR_IMAGE_0
        }
    ) {
        collageView = collageViewFactory.getCollageView(collageLayoutType)

        // Each new view from the factory needs the listener again, or cell taps stop reaching
        // onPositionClick.
        collageView.setImageClickListener(this)

        // Clearing the container first keeps only one collage in it.
        collageContainer.removeAllViews()
        collageContainer.addView(collageView)
    }

    override fun onItemClick(
        itemView: View,
        view: View,
        item: PinTuBean,
        position: Int
    ) {
        updateCollageLayout(item.type)
    }


    fun checkPermissionAndLoad() {
        with(AlbumPicker) {
            // Three to four images are required. A grant stores them and installs the layout
            // listener, a denial records false, and a refusal falls back to loadData.
            requireActivity().checkMediaPermission(
                maxCount = 4,
                minCount = 3,
                onGranted = { uriList ->
                    viewModel.permissionGranted.value = true
                    requireActivity().showAd("ad_pintu")
                    viewModel.imagePaths = uriList.toMutableList()
                    setupLayoutListener()
                    initAdapter()
                },
                onDenied = { viewModel.permissionGranted.value = false },
                onRefused = { loadData() }
            )
        }
    }

    fun saveCollage(view: View) {
        // The save runs only after the rewarded ad finishes. A null bitmap gives a null path and
        // the failure toast, and an exception gives the error toast.
        showRewarded(
            requireActivity(), done = {
                collageView.getBitmap { bitmap ->
                    viewModel.execute {
                        bitmap?.let {
                            with(FileUtil) {
                                it.saveBitmap(requireActivity())
                            }
                        }
                    }.onSuccess { path ->
                        if (path != null) {
                            ToastUtil.show(this@PinTuFragment, "保存到相册成功！")
                            ImageResultFragment.launch(requireActivity(), path)
                        } else {
                            ToastUtil.show(this@PinTuFragment, "保存到相册失败！")
                        }
                    }.onError {
                        ToastUtil.show(this@PinTuFragment, "出错啦！")
                    }
                }
            },
            doneNoAd = {
                ToastUtil.show(this@PinTuFragment, "开通失败，暂时无法保存")
                requireActivity().showAd("vip_back")
            }
        )
    }
}
