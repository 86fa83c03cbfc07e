/*
 * Lets the user pick a photo or take one passed in, then crop, rotate, flip or filter it in a crop
 * view and save the result. onActivityCreated either asks for storage permission for a given path
 * or opens the album picker; both paths record the image in useImageBean and call loadImage. A
 * main menu tap sets mSelectItem, reloads the working image in crop or filter mode and slides in a
 * secondary menu; a tap there sets mSelectMenuItem and applyCropRatio previews the change.
 * applyCurrentEdit commits the preview by saving it and reloading the saved file, revertEdit drops
 * it, and saveImage writes the current crop to storage and opens the result screen.
 */
package com.ixlavo.retrobeautycamera.module.xiutu

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.ActivityNavigator
import com.ahzy.permission.PermissionManager
import com.peltazo.lib_ucrop.ucrop.callback.BitmapCropCallback
import com.peltazo.lib_ucrop.ucrop.callback.BitmapFilterCallback
import com.peltazo.lib_ucrop.ucrop.view.GestureCropImageView
import com.peltazo.lib_ucrop.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.peltazo.lib_ucrop.ucrop.view.UCropView
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.commd.AdManager
import com.ixlavo.retrobeautycamera.commd.AlbumPicker
import com.ixlavo.retrobeautycamera.commd.checkVip
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.data.bean.Menu
import com.ixlavo.retrobeautycamera.data.bean.MenuBean
import com.ixlavo.retrobeautycamera.data.bean.MenuItemBean
import com.ixlavo.retrobeautycamera.data.bean.UseImageBean
import com.ixlavo.retrobeautycamera.data.bean.XiuTuBean
import com.ixlavo.retrobeautycamera.data.bean.createFilterForType
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.FragmentXiutuBinding
import listener.ItemClickListener
import toast.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.io.File

/**
 * 修图
 */
@SuppressLint("UseCompatLoadingForDrawables")
class XiutuFragment : MYBaseFragment<FragmentXiutuBinding, XiuTuVm>() {

    companion object {

        /**
         * Extra key for the optional input path; launch puts inPath under it even when inPath is
         * null.
         */
        const val KEY_PATH = "ininin_path"

        /**
         * any is handed to ActivityNavigator.from unchanged, and the fragment is started through
         * it with the single path extra.
         */
        fun launch(any: Any, inPath: String? = null) {
            ActivityNavigator.from(any)
                .putExtra(KEY_PATH, inPath)
                .startFragment(XiutuFragment::class.java)
        }

    }


    /**
     * The fragment's arguments bundle is passed whole as the view model's parameter, so values put
     * there by launch can reach it.
     */
    override val viewModel: XiuTuVm by viewModel {
        parametersOf(arguments)
    }

    /**
     * Shown when storage or media permission is granted, in both requestPickImage and
     * requestStoragePermission.
     */
    override val adPosition = "ad_xiutu"

    /**
     * 当前选中的主菜单
     */
    lateinit var mSelectItem: XiuTuBean

    /**
     * 当前选中的二级菜单项
     */
    lateinit var mSelectMenuItem: MenuItemBean

    /**
     * Lazy, so binding must already exist on first access; every crop and overlay view access goes
     * through this.
     */
    private val mUCropView: UCropView by lazy {
        binding.ucrop
    }

    /**
     * 输入需要用到的图片
     */
    private val useImageBean by lazy {
        // Holds the working image state: the URI edits start from (originUri), afterUri,
        // filterUri, the stored GPU filter, and whether loadImage applies that filter; only
        // updateUseImage writes it.
        UseImageBean()
    }


    /**
     * 裁剪 view
     */
    private val gestureCropImageView : GestureCropImageView get() {
        // This getter runs on every read, so each access sets a new transform listener on the crop
        // image view before returning it; all four of its callbacks are empty.
        val cropImageView = mUCropView.cropImageView
        cropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
            }

            override fun onLoadFailure(e: Exception) {
            }

            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }
        })
        return cropImageView
    }

    /**
     * Overlay drawn over the image with the dimmed layer, crop frame and grid; set up in
     * configureCropView and given aspect ratios in applyCropRatio.
     */
    val overlayView: OverlayView get() = mUCropView.overlayView

    private val menuShowAnimator by lazy {
        // Slides menuContent from its measured height up to 0. The height is read once, when the
        // animator is first built, so the menu must be measured by then and later size changes are
        // not picked up.
        ObjectAnimator.ofFloat(
            binding.menuContent,
            "translationY",
            binding.menuContent.measuredHeight.toFloat(),
            0F
        ).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // menuShowing turns true as soon as the slide starts, while the hide animator
                    // clears it only when its slide ends, so it stays true through both motions.
                    viewModel.menuShowing.value = true
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }
    private val menuHideAnimator by lazy {
        // Reverse of menuShowAnimator over 300 ms, from 0 down to the same once-read measured
        // height.
        ObjectAnimator.ofFloat(
            binding.menuContent,
            "translationY",
            0F,
            binding.menuContent.measuredHeight.toFloat()
        ).apply {
            duration = 300;
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewModel.menuShowing.value = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * 创建输出的文件,保存用
     */
    private val mImageFile: File
        get() {
            // Working files go in an image folder under FileUtil's root, created on demand.
            val directory =
                File(FileUtil.getRootPath(requireContext()), "image")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Each read makes a new file named by the current millisecond, so two reads give two
            // different files; loaders read it once per load.
            val file = File(directory.path, "${System.currentTimeMillis()}.jpeg")
            if (!file.createNewFile()) {
                file.delete();
            }
            return file;
        }

    /**
     * 保存目录
     */
    private val saveDir: File
        get() {
            val directory =
                File(FileUtil.getRootPath(requireContext()), "save")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory;
        }


    /**
     * Opens the album picker asking for exactly one image; the picked path becomes the working
     * image, and a denial leaves the screen.
     */
    private fun requestPickImage() {
        with(AlbumPicker) {
            requireActivity().checkMediaPermission(maxCount = 1, minCount = 1, onGranted = { list ->
                viewModel.permissionGranted.value = true
                requireActivity().showAd(adPosition)
                viewModel.execute {
                    // minCount = 1 is passed, and only the first returned path is used.
                    val uri = list[0];
                    val inUri = FileUtil.pathToUri(this@XiutuFragment, uri);
                    val outFile = mImageFile
                    val outUri = FileUtil.pathToUri(this@XiutuFragment, outFile.path)
                    // originUri and afterUri both point at the picked image; loadFilter goes back
                    // to true by default, and the stored filter is kept because null is skipped.
                    updateUseImage(inUri, inUri)
                    // outUri is a fresh file, so a later crop writes somewhere new rather than
                    // over the input.
                    loadImage(inUri, false, outUri = outUri);
                }.onError {
                    // Any throw inside the execute block shows a toast and closes the screen.
                    ToastUtil.show(this@XiutuFragment, "出错啦")
                    goBack()
                }
            }, onRefused = {
            }, onDenied = {
                goBack()
            })
        }
    }

    /**
     * 把图片加载到裁剪视图，按需叠加滤镜
     */
    fun loadImage(inUri: Uri, cropInfoShow: Boolean = false, outUri: Uri = Uri.fromFile(mImageFile)) {
        // Configured before the image is set, so zoom limits and overlay settings are already in
        // place when it loads.
        configureCropView(cropInfoShow);
        // outUri goes with the input so the crop view has a target file for its saved output.
        gestureCropImageView.setImageUri(inUri, outUri)
        // With loadFilter false, as in crop or rotate mode, setImage(null) is passed, so the
        // preview shows no filter even when one is stored.
        if (useImageBean.loadFilter) {
            gestureCropImageView.setImage(useImageBean.gpuImageFilter)
        } else {
            gestureCropImageView.setImage(null)
        }
    }

    private fun showItemMenu(menuBean: MenuBean? = null, reset: Boolean) {
        // The adapter is attached on first use only. With reset = true the list is emptied and the
        // menu hidden; otherwise menuBean's items are shown.
        if (binding.recyclerItemMenu.adapter == null) {
            binding.recyclerItemMenu.adapter = mAdapterItemMenu;
        }
        // On reset an empty list is submitted; with reset false and a null menuBean, null is
        // submitted instead.
        mAdapterItemMenu.submitList(if (reset) {
            listOf()
        } else {
            menuBean?.list?.toList()
        })
        // On reset menuBean is null, so the secondary title is cleared.
        viewModel.secondaryMenuTitle.value = menuBean?.menuTitle
        if (reset) {
            menuHideAnimator.start();
        } else {
            menuShowAnimator.start();
        }
    }

    private fun showMainMenu() {
        // The list is submitted only when the adapter is first attached, so later changes to
        // viewModel.menuList are not shown.
        if (binding.recyclerMainMenu.adapter == null) {
            binding.recyclerMainMenu.adapter = mAdapterMainMenu;
            mAdapterMainMenu.submitList(viewModel.menuList);
        }
    }

    private val mAdapterMainMenu: MainMenuAdapter by lazy {
        // The click listener holds this fragment, so main menu taps call straight back into it.
        MainMenuAdapter(ListHelper.createItemCallback(), MainMenuClickListener(this))
    }

    private val mAdapterItemMenu: ItemMenuAdapter by lazy {
        // viewModel.selectedItem is passed under BR.selectedItem, so each row's binding can read
        // which item is chosen; ItemMenuClickListener sets that value.
        ItemMenuAdapter(
            ListHelper.createItemCallback(),
            mapOf(Pair(BR.selectedItem, viewModel.selectedItem))
        ,ItemMenuClickListener(this))
    }

    /**
     * 配置裁剪视图与遮罩，cropInfoShow 控制裁剪框与网格是否显示
     */
    private fun configureCropView(cropInfoShow: Boolean) {
        gestureCropImageView.setMaxBitmapSize(0)
        // Lets the image be zoomed up to ten times its minimum scale.
        gestureCropImageView.setMaxScaleMultiplier(10F)
        // Snapping the image back inside the crop bounds animates over 500 ms.
        gestureCropImageView.setImageToWrapCropBoundsAnimDuration(500)

        overlayView.setDimmedColor(requireActivity().getColor(R.color.gild_color))
        overlayView.setCropFrameColor(Color.WHITE);
        overlayView.setCropFrameStrokeWidth(2)
        overlayView.setCircleDimmedLayer(false)
        // The grid is two rows by two columns of white lines, shown only when cropInfoShow is
        // true.
        overlayView.setCropGridRowCount(2)
        overlayView.setCropGridColumnCount(2)
        overlayView.setCropGridColor(Color.WHITE);
        overlayView.setCropGridStrokeWidth(2)
        overlayView.setFreestyleCropMode(1);
        gestureCropImageView.apply {
            // Zoom out or in by cropInfoShow; gestures, scaling and rotation are always
            // enabled.
            if (cropInfoShow) {
                zoomOutImage(minScale);
            } else {
                zoomInImage(minScale);
            }
            setGestureEnabled(true);
            setScaleEnabled(true);
            setRotateEnabled(true)
        }

        // Frame, grid and freestyle resizing are switched on together in crop mode and all hidden
        // in filter mode.
        overlayView.apply {
            setShowCropFrame(cropInfoShow);
            setShowCropGrid(cropInfoShow)
            setFreestyleCropEnabled(cropInfoShow);
        }

    }

    /**
     * 应用当前的裁剪、旋转或滤镜
     */
    fun applyCurrentEdit(view: View) {
        // With no main menu item chosen yet, nothing is applied and the secondary menu stays as it
        // is.
        if (::mSelectItem.isInitialized) {
            when (mSelectItem.type) {
                // Crop and rotate both commit by cropping the current view to a quality-50 JPEG,
                // which becomes the new working image.
                Menu.MENU_CAT, Menu.MENU_ROTATE -> {
                    //拿到当前裁剪的小区域的图片，保存到工作区
                    gestureCropImageView.cropAndSaveImage(
                        Bitmap.CompressFormat.JPEG,
                        50,
                        object : BitmapCropCallback {
                            override fun onBitmapCropped(
                                targetUri: Uri,
                                offsetX: Int,
                                offsetY: Int,
                                imageWidth: Int,
                                imageHeight: Int,
                            ) {
                                // The view work is posted to the UI thread in this order: reset
                                // the crop view, record the cropped file as the new origin, then
                                // reload it with a fresh output file, so later edits start from
                                // the cropped result.
                                requireActivity().runOnUiThread {
                                    resetCropImageView()
                                    // Only originUri changes here; loadFilter goes back to true by
                                    // default, so a stored filter is shown again on reload.
                                    updateUseImage(originUri = targetUri)
                                    loadImage(targetUri, false, Uri.fromFile(mImageFile));
                                }
                            }

                            override fun onCropFailure(t: Throwable) {
                                ToastUtil.show(this@XiutuFragment, "裁剪出错，请保持旋转框在照片上")
                            }

                        });
                }
                // Filter mode commits by having the crop view save the image with its current
                // filter.
                Menu.MENU_FILER -> {
                    gestureCropImageView.filterAndSaveImage(object : BitmapFilterCallback {

                        override fun onFilterFailure(t: Throwable) {
                            ToastUtil.show(this@XiutuFragment, "滤镜合成失败")
                        }

                        override fun onFilterSaved(targetUri: Uri) {
                            resetCropImageView()
                            // The filter is rebuilt from the currently selected secondary item. With
                            // no filter item chosen (none yet, or a crop or rotate item) there is
                            // none, and the stored filter is kept.
                            val gpuImageFilter = runCatching { createFilterForType(mSelectMenuItem.type) }.getOrNull()
                            // filterUri and the rebuilt filter are recorded; originUri stays as it
                            // was.
                            updateUseImage(filterUri = targetUri, gpuImageFilter = gpuImageFilter)
                            loadImage(targetUri, false, Uri.fromFile(mImageFile));
                        }
                    })
                }
                else -> {
                }
            }
            // Runs right after the save is started, not from its callbacks, so the secondary menu
            // hides at once whether or not the save succeeds.
            showItemMenu(null, true);

        }
    }

    /**
     * Drops the current preview: the crop view returns to its no-frame, no-grid setup and the
     * secondary menu hides before the mode-specific undo.
     */
    fun revertEdit(view: View) {
        configureCropView(false)
        showItemMenu(null, true);
        if (::mSelectItem.isInitialized) {
            when (mSelectItem.type) {
                Menu.MENU_CAT, Menu.MENU_ROTATE -> {
                    // The image is reset and wrapped back into the crop bounds, then the stored
                    // filter, if there is one, is set again.
                    gestureCropImageView.resetImage();
                    gestureCropImageView.setImageToWrapCropBounds()
                    useImageBean.gpuImageFilter?.let { gestureCropImageView.setImage(it) };

                }
                Menu.MENU_FILER -> {
                    // The preview filter is replaced by the stored one; a null stored filter
                    // clears the filter.
                    gestureCropImageView.setImage(useImageBean.gpuImageFilter)
                    gestureCropImageView.setImageToWrapCropBounds()
                }
                else -> {
                }
            }
        }
    }

    /**
     * A non-null imagePath from the view model means an image was passed in, so only storage
     * permission is asked; otherwise the user picks one.
     */
    fun checkImageAndPick() {
        if (viewModel.imagePath.value != null) {
            requestStoragePermission()
        } else {
            requestPickImage();
        }
    }

    /**
     * A VIP secondary item blocks saving: checkVip runs and the method returns, so after a
     * successful purchase the user must tap save again.
     */
    fun saveImage(view: View) {
        if (::mSelectMenuItem.isInitialized && mSelectMenuItem.vip) {
            checkVip(requireActivity(), onSuccess = {
                ToastUtil.show(this@XiutuFragment,"开通成功，再次点击即可保存")
            }, onFailure = {
                ToastUtil.show(this@XiutuFragment,"开通失败，暂时无法保存")
                requireActivity().showAd("vip_back")
            })
            return
        }
        // Crops the current view to a quality-80 JPEG, then decodes that file and writes it
        // through FileUtil.saveBitmap inside viewModel.execute.
        gestureCropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            80,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    targetUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int,
                ) {
                    viewModel.execute {
                        val image =
                            BitmapFactory.decodeFile(
                               FileUtil.getRealPath(
                                    requireActivity(),
                                    targetUri
                                )
                            );
                        with(FileUtil) {
                            image.saveBitmap(
                                requireContext()
                            )
                        }
                    }.onSuccess {
                        // A null result from saveBitmap is shown as a failed save, and the result
                        // screen is not opened.
                        if (it != null) {
                            ImageResultFragment.launch(requireActivity(), it);
                            if (ToastUtil.show(this@XiutuFragment,  "保存到相册成功！") == null) {
                                ToastUtil.show(this@XiutuFragment, "保存到相册失败")
                            }
                        } else {
                            ToastUtil.show(this@XiutuFragment, "保存到相册失败")
                        }
                    }.onError {
                        ToastUtil.show(this@XiutuFragment, "保存失败！")
                    }

                }

                // Same message as in applyCurrentEdit; nothing is saved and the screen stays open.
                override fun onCropFailure(t: Throwable) {
                    ToastUtil.show(this@XiutuFragment, "裁剪出错，请保持旋转框在照片上")
                }

            });
    }

    /**
     * Binding fields are set before checkImageAndPick, because loading the image reads binding
     * views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this;
        binding.page = this;
        binding.vm = viewModel;
        AdManager.loadAd(requireActivity(), false)
        // Only a true value shows the main menu. The observer is bound to the activity's lifecycle,
        // not the fragment's.
        viewModel.permissionGranted.observe(requireActivity(), Observer {
            if (it != true) return@Observer
            showMainMenu();
        })
        checkImageAndPick()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUserState()
    }

    /**
     * 申请存储权限，通过后加载传入的图片
     */
    private fun requestStoragePermission() {
        // Asks for the storage permissions with a rationale and a denial text; denied and
        // never-ask both set permissionGranted to false and show the same toast, and onNeverAsk
        // returns true.
        PermissionManager.requestPermissions(
            this,
            AlbumPicker.storagePermissions().toList(),
            "权限说明：\n存储权限:获取该权限主要为了让你选择照片后识别内容",
            "拒绝后无法使用", onDenied = {
                viewModel.permissionGranted.value = false;
                ToastUtil.show(this, "权限已被拒绝请手动设置权限");
            }, onNeverAsk = {
                viewModel.permissionGranted.value = false;
                ToastUtil.show(this, "权限已被拒绝请手动设置权限");
                true
            }, onGranted = {
                requireActivity().showAd(adPosition)
                viewModel.permissionGranted.value = true;
                viewModel.execute {
                    val outFile = mImageFile
                    val outUri = FileUtil.pathToUri(this@XiutuFragment, outFile.path);
                    // Reached only through checkImageAndPick, which calls this when imagePath is
                    // non-null.
                    val imageUri = FileUtil.pathToUri(
                        this@XiutuFragment,
                        viewModel.imagePath.value.toString()
                    );
                    // As with a picked image, originUri and afterUri both start at the input
                    // image.
                    updateUseImage(imageUri, imageUri);
                    loadImage(imageUri, false, outUri = outUri)
                }.onError {
                    ToastUtil.show(this@XiutuFragment, "出错啦")
                    goBack()
                }
            })
    }

    private fun resetCropImageView() {
        mUCropView.resetCropImageView();
    }

    /**
     * Previews the chosen secondary item on the crop view; nothing is saved until
     * applyCurrentEdit.
     */
    private fun applyCropRatio() {
        if (!::mSelectMenuItem.isInitialized) {
            return;
        }
        when (mSelectMenuItem.type) {
            // Some ratios go to the image view, some only to the overlay, and 16:9 to both.
            Menu.CAT_11 -> {
                gestureCropImageView.setTargetAspectRatio(1F)
            }
            Menu.CAT_43 -> {
                overlayView.setTargetAspectRatio(4F / 3F)
            }
            Menu.CAT_32 -> {
                gestureCropImageView.setTargetAspectRatio(3F / 2F)
            }
            Menu.CAT_169 -> {
                gestureCropImageView.setTargetAspectRatio(16F / 9F)
                overlayView.setTargetAspectRatio(16F / 9F)
                // For 16:9 only, the wrap runs again 200 ms later, in addition to the call at the end.
                gestureCropImageView.postDelayed({
                    gestureCropImageView.setImageToWrapCropBounds();
                }, 200);
            }
            Menu.CAT_916 -> {
                overlayView.setTargetAspectRatio(9F / 16F)
            }
            Menu.CAT_23 -> {
                gestureCropImageView.setTargetAspectRatio(2F / 3F)
            }
            Menu.CAT_34 -> {
                gestureCropImageView.setTargetAspectRatio(3F / 4F)
            }
            // Rotations add to the current angle, so two left taps turn the image by -180 degrees.
            Menu.ROTATE_LEFT_90 -> {
                gestureCropImageView.postRotate(-90F)
            }
            Menu.ROTATE_RIGHT_90 -> {
                gestureCropImageView.postRotate(90F)
            }
            Menu.ROTATE_VERTICAL -> {
                gestureCropImageView.flipVertical()
            }
            Menu.ROTATE_HORIZONTAL -> {
                gestureCropImageView.flipHorizontal()
            }
            else -> {
                // 其余菜单项为滤镜，后台创建后应用
                viewModel.execute {
                    createFilterForType(mSelectMenuItem.type)
                }.onSuccess {
                    gestureCropImageView.setImage(it)
                }
            }
        }
        // Runs after every case to fit the image back inside the crop bounds after the change.
        gestureCropImageView.setImageToWrapCropBounds();
    }

    /**
     * Null arguments leave their field unchanged, so callers pass only what changed. loadFilter
     * has no such case and is written on every call, defaulting to true; for example,
     * updateUseImage(filterUri = u) keeps originUri and the stored filter but sets loadFilter to
     * true.
     */
    fun updateUseImage(
        originUri: Uri? = null,
        afterUri: Uri? = null,
        filterUri: Uri? = null,
        loadFilter: Boolean = true,
        gpuImageFilter: GPUImageFilter? = null

        ) {
        originUri?.let { useImageBean.originUri = it };
        afterUri?.let { useImageBean.afterUri = it };
        filterUri?.let { useImageBean.filterUri = it };
        gpuImageFilter?.let { useImageBean.gpuImageFilter = it };
        useImageBean.loadFilter = loadFilter;
    }

    class MainMenuAdapter(data: ItemCallbackWithData<XiuTuBean>, listener: MainMenuClickListener) :
        CommonAdapter<XiuTuBean>(
            data, BR.item, itemClickListener = listener
        ) {


        override fun getLayoutId(viewType: Int): Int = R.layout.item_xiutu;
    }

    /**
     * Besides the list data and click listener, the LiveData map is bound into each row under its
     * key.
     */
    class ItemMenuAdapter(
        data: ItemCallbackWithData<MenuItemBean>,
        liveData: Map<Int, MutableLiveData<out Any?>>,
        listener: ItemMenuClickListener
    ) :
        CommonAdapter<MenuItemBean>(data, BR.item, itemClickListener = listener, bindingClickListeners = liveData) {

        override fun getLayoutId(viewType: Int): Int = R.layout.item_menu;

    }

    /**
     * 第一个RecyclerView的回调
     */
    class MainMenuClickListener(private val fragment: XiutuFragment) :
        ItemClickListener<XiuTuBean> {
        override fun onItemClick(itemView: View, view: View, item: XiuTuBean, position: Int) {
            fragment.apply {
                // With no image loaded yet (the picker was cancelled), a tap opens the picker again.
                if (useImageBean.originUri == null) return requestPickImage()
                // Stored before loading, so applyCurrentEdit and revertEdit can tell which mode is
                // active.
                mSelectItem = item
                when (item.type) {
                    Menu.MENU_FILER -> {//滤镜模式 裁剪画面退出，道具集中消失、裁剪锁死
                        // loadFilter true makes loadImage reapply the stored filter on the working
                        // image.
                        updateUseImage(
                            loadFilter = true,
                        )
                        // Filter mode keeps the filter and hides the crop frame.
                        loadImage(useImageBean.originUri!!, cropInfoShow = false, Uri.fromFile(mImageFile));
                    }
                    Menu.MENU_CAT, Menu.MENU_ROTATE -> {
                        // Crop and rotate hide the filter preview and show the crop frame,
                        // reloading from originUri so unapplied changes are dropped.
                        updateUseImage(
                            loadFilter = false,
                        )
                        loadImage(
                            useImageBean.originUri!!,
                            cropInfoShow = true,
                            outUri = Uri.fromFile(
                                mImageFile
                            )
                        );
                    }
                    else -> {
                    }
                }
                // Every main item type, including ones not matched above, opens its secondary
                // menu.
                showItemMenu(item.menuBean, false);
            }
        }

    }

    /**
     * 二级菜单RecyclerView的回调
     */
    class ItemMenuClickListener(private val fragment: XiutuFragment) :
        ItemClickListener<MenuItemBean> {
        override fun onItemClick(itemView: View, view: View, item: MenuItemBean, position: Int) {
            // selectedItem drives the row binding, and mSelectMenuItem must be set before
            // applyCropRatio, which reads it.
            fragment.viewModel.selectedItem.value = item
            fragment.mSelectMenuItem = item;
            fragment.applyCropRatio()
            // VIP items still preview normally; only saveImage blocks them.
            if (fragment.mSelectMenuItem.vip) {
                ToastUtil.show(fragment, "当前滤镜会员功能，暂无法导出！")
            }
        }
    }

}
