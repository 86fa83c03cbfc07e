/*
 * Shows a captured photo or video, whose path and kind arrive as intent extras, and lets the user
 * adjust five beauty values with a single seek bar before saving the result to the album. initView
 * binds the page and view model and calls loadImage, which decodes the file and passes the bitmap
 * to showResultBitmap. That method stores the bitmap and initializes the beauty engine. When the
 * engine is ready, applyBackgroundColor draws the image over white and feeds it to the engine, and
 * the engine's callback stores and displays beautifiedBitmap. Seek bar positions 0–100 map to
 * values 0.0–1.0, and releasing the bar pushes all five values to the engine at once.
 */
package com.ixlavo.retrobeautycamera.module.take2.result

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.ahzy.base.util.ActivityNavigator
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import com.ixlavo.retrobeautycamera.commd.checkVip
import com.ixlavo.retrobeautycamera.commd.showAd
import com.ixlavo.retrobeautycamera.module.base.FileUtil
import com.ixlavo.retrobeautycamera.module.base.MYBaseActivity
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.util.HveAiImageBeauty
import com.ixlavo.retrobeautycamerao.databinding.ActivityResultBinding
import toast.ToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts both the photo and video result flows, chosen by isVideo once in initView.
 */
class ResultActivity : MYBaseActivity<ActivityResultBinding, ResultViewModel>() {

    /**
     * Read lazily from the launch intent and reused for image loading, video playback and video
     * saving.
     */
    private val savePath by lazy {
        intent.getStringExtra(EXTRA_PATH) ?: ""
    }

    val isVideo by lazy {
        intent.getBooleanExtra(EXTRA_IS_VIDEO, false)
    }

    // 原始Bitmap
    private var originalBitmap: Bitmap? = null
    // 美化后的Bitmap
    private var beautifiedBitmap: Bitmap? = null
    /**
     * Assigned in showResultBitmap and again in applyBackgroundColor to the white-backed
     * composite.
     */
    private var processedBitmap: Bitmap? = null


    /**
     * Resolved through Koin with an empty bundle as its construction parameter.
     */
    override val viewModel: ResultViewModel by viewModel<ResultViewModel> {
        parametersOf(bundleOf())
    }
    /**
     * Created on first use in showResultBitmap and released in onDestroy, so its engine lives as
     * long as the screen.
     */
    val beautyHelper by lazy { HveAiImageBeauty() }



    //换颜色方法
  fun applyBackgroundColor(color: Int) {
      viewModel.execute {

          // Needs originalBitmap to be set by showResultBitmap first, or the non-null assertions
          // throw; the copy keeps the original's size and config.
          val newBitmap = Bitmap.createBitmap(
              originalBitmap!!.width,
              originalBitmap!!.height,
              originalBitmap!!.config!!
          )

          val canvas = Canvas(newBitmap)
          // The fill must come before drawing the image; transparent pixels of the original then
          // show the colour, while the reverse order would cover the image entirely.
          canvas.drawColor(color)
          canvas.drawBitmap(originalBitmap!!, 0f, 0f, null)

          viewModel.execute {
              processedBitmap = newBitmap
              beautyHelper.beauty(newBitmap)
          }

      }
    }


    /**
     * Points the shared seek bar at one of five values (0 blur, 1 whitening, 2 thin face, 3 big
     * eye, 4 bright eye) by scaling the stored value by 100; for example, a blurDegree of 0.35
     * sets progress to 35. Any other type changes nothing.
     */
    fun syncSeekBarWithType(type: Int) {
        when (type) {
            0 -> {
                viewModel.beautyType.value = 0
                // Each branch assumes its LiveData already holds a non-null value.
                viewModel.progress.value = (viewModel.blurDegree.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.blurDegree.value!! * 100).toInt()

            }
            1 -> {
                viewModel.beautyType.value = 1
                viewModel.progress.value = (viewModel.whiteDegree.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.whiteDegree.value!! * 100).toInt()


            }
            2 -> {
                viewModel.beautyType.value = 2
                viewModel.progress.value = (viewModel.thinFace.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.thinFace.value!! * 100).toInt()


            }
            3 -> {
                viewModel.beautyType.value = 3
                viewModel.progress.value = (viewModel.bigEye.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.bigEye.value!! * 100).toInt()


            }
            4 -> {
                viewModel.beautyType.value = 4
                viewModel.progress.value = (viewModel.brightEye.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.brightEye.value!! * 100).toInt()


            }
        }
    }

    /**
     * Glide shows the file immediately; the beauty path starts only if loadBitmap returns a
     * bitmap, otherwise the engine is never initialized.
     */
    fun loadImage() {
        Glide
            .with(this)
            .load(savePath)
            .into(binding.resultIV)

        viewModel.loadBitmap(savePath)?.let {
            showResultBitmap(it)
        }
    }

    fun onClickBeauty(view: View) {
        // Toggles the panel and assumes the LiveData is non-null.
        viewModel.showBeautyPanel.value = !viewModel.showBeautyPanel.value!!
    }

    /**
     * The first lambda holds the save logic, and the second shows the "vip_back" ad and a failure
     * toast.
     */
    fun onClickSave(view: View) {
        checkVip(this, {
            if (isVideo) {
                val saveUri = FileUtil.saveVideoToAlbum(this, savePath)
                if (saveUri != null) {
                    ToastUtil.show(this, "保存成功请到相册查看")
                    viewModel.saveHis(saveUri, MainDataVm.VIDEO_TYPE, MainDataVm.CAMERA_TYPE_589)
                } else {
                    ToastUtil.show(this, "保存失败")
                }
            } else {
                // Saves the current beautified image, which equals the loaded original until the
                // engine's first callback; when it is null nothing happens and no toast appears.
                if (beautifiedBitmap != null) {
                    val filePath =
                        with(FileUtil) { beautifiedBitmap!!.saveBitmap(this@ResultActivity) }

                    // A null or empty path counts as a failed save.
                    if (filePath != null && filePath.isNotEmpty()) {
                        ToastUtil.show(this, "保存成功请到相册查看")
                        viewModel.saveHis(filePath, MainDataVm.PHOTO_TYPE, MainDataVm.CAMERA_TYPE_589)

                    } else {
                        ToastUtil.show(this, "保存失败")
                    }
                }
            }
        }, {
            showAd("vip_back")
            ToastUtil.show(this, "开通失败")
        })

    }



    /**
     * Releases the beauty engine after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        beautyHelper.release()

    }

    /**
     * 美颜初始化
     */
     fun showResultBitmap(bitmap: Bitmap) {
        // All three references start at the same bitmap so comparison and saving work before the
        // engine produces any result.
        originalBitmap = bitmap
        beautifiedBitmap = bitmap
        processedBitmap = bitmap

        // 初始化HVE美颜，设置成功回调和错误回调
        beautyHelper.init(
            activity = this,
            outputWidth = bitmap.width,
            outputHeight = bitmap.height,
            beautyImageCallback = { resultBitmap ->

                viewModel.execute {
                    // 美颜后的Bitmap

                    beautifiedBitmap = resultBitmap
                    // 设置美颜后的图片
                    binding.resultIV.setImageBitmap(resultBitmap)
                }
            },
            hVEAIInitialCallback = object : HVEAIInitialCallback {
                override fun onProgress(p0: Int) {

                }

                // Once the engine is ready, starts the first beauty pass on a white-backed copy;
                // its output comes back through beautyImageCallback.
                override fun onSuccess() {
                    // 一键背景颜色
                    applyBackgroundColor(Color.WHITE)
                }

                // Hides the loading indicator and logs the message; the displayed and saved image
                // stay the original.
                override fun onError(p0: Int, p1: String?) {
                    ToastUtil.show(this@ResultActivity,"美颜引擎初始化失败!")
                    hideLoading()
                    Log.e(logTag(), "onError: $p1")
                }


            }
        )
    }

    /**
     * 批量重置所有美颜效果为初始值
     */
    fun resetEffects(view: View) {
        // 1. 重置所有 ViewModel 中的数值为默认值 0f
        viewModel.blurDegree.value = 0f
        viewModel.whiteDegree.value = 0f
        viewModel.thinFace.value = 0f
        viewModel.bigEye.value = 0f
        viewModel.brightEye.value = 0f

        // 2. 重置 SeekBar 的 UI 进度
        binding.seekBar1.progress = 0
        viewModel.progress.value = 0

        // 3. 隐藏美颜面板
        viewModel.showBeautyPanel.value = false

        // 4. 将重置后的美颜参数一次性应用到底层引擎
        val options = HVEAIBeautyOptions.Builder()
            .setBlurDegree(viewModel.blurDegree.value!!)
            .setWhiteDegree(viewModel.whiteDegree.value!!)
            .setThinFace(viewModel.thinFace.value!!)
            .setBigEye(viewModel.bigEye.value!!)
            .setBrightEye(viewModel.brightEye.value!!)
            .build()

        // Applies the just-zeroed values in one call, the same way the seek bar release does.
        beautyHelper.updateOption(options, true)
    }

    /**
     * Stops any current playback before switching the URI, so repeated calls restart with the new
     * file.
     */
    fun playVideo(url: String) {
        // 设置播放的视频文件
        if (binding.videoView.isPlaying) {
            binding.videoView.stopPlayback()
        }

        binding.videoView.setVideoURI(Uri.parse(url))
        // 开始播放
        binding.videoView.start()
    }

@SuppressLint("ClickableViewAccessibility")
override fun initView(savedInstanceState: Bundle?) {


        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The lifecycle owner lets LiveData-backed bindings refresh the layout.
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.setVm(this.viewModel)

        // Copied into the view model so the layout bindings can switch between video and image
        // views.
        viewModel.isVideo.value = isVideo
        viewModel.resultPath.value = savePath
        showAd("ad_take_result")




        // Runs for both photos and videos, before the seek bar listener is attached.
        loadImage()

        // 美颜控制
        binding.seekBar1.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Records every change, including programmatic ones from syncSeekBarWithType and
            // resetEffects, but the engine is only updated on release.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.progress.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Commits progress divided by 100 to the active type, so 60 becomes 0.6. All five
            // values are then rebuilt, keeping the others unchanged.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                when (viewModel.beautyType.value) {
                    0 -> {
                        viewModel.blurDegree.value = viewModel.progress.value!!.toFloat() / 100
                    }
                    1 -> {
                        viewModel.whiteDegree.value = viewModel.progress.value!!.toFloat() / 100
                    }
                    2 -> {
                        viewModel.thinFace.value = viewModel.progress.value!!.toFloat() / 100
                    }
                    3 -> {
                        viewModel.bigEye.value = viewModel.progress.value!!.toFloat() / 100
                    }
                    4 -> {
                        viewModel.brightEye.value = viewModel.progress.value!!.toFloat() / 100
                    }
                }

                    // Builds the full option set each time because updateOption is given every
                    // value rather than a single changed one.
                    viewModel.execute {
                        // 更新美颜
                        val options = HVEAIBeautyOptions.Builder()
                            .setBlurDegree(viewModel.blurDegree.value!!)
                            .setWhiteDegree(viewModel.whiteDegree.value!!)
                            .setThinFace(viewModel.thinFace.value!!)
                            .setBigEye(viewModel.bigEye.value!!)
                            .setBrightEye(viewModel.brightEye.value!!)
                            .build()
                        beautyHelper.updateOption(options, true)

                    }


            }
        })

        // 根据视频或图片进行设置
        if (viewModel.isVideo.value == true) {
            // 设置播放视频
            playVideo(savePath)
           // Makes the layout show the video view instead of the image.
           viewModel.showVideo.value = true
        } else {
            // 预览模块：按下显示原图，抬起显示美颜后的图片
            binding.btnComparison.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {

                    // Pressing shows the untouched original and releasing shows the beautified
                    // image. Returning false leaves the event for the view's own handling.
                    binding.resultIV.setImageBitmap(originalBitmap)
                } else if (event.action == MotionEvent.ACTION_UP) {

                    binding.resultIV.setImageBitmap(beautifiedBitmap)
                }
                // 返回false，不消耗事件
                false

            }

        }
    }


    companion object {

        const val EXTRA_PATH = "path"

        const val EXTRA_IS_VIDEO = "isVideo"


        /**
         * With CLEAR_TOP and SINGLE_TOP, an existing instance in the task clears the activities
         * above it and receives the intent through onNewIntent instead of being recreated.
         */
        fun start(any: Any, resultPath: String, isVideo: Boolean) {
            ActivityNavigator.from(any)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_PATH, resultPath)
                .putExtra(EXTRA_IS_VIDEO, isVideo)
                .startActivity(ResultActivity::class.java)
        }
    }




}
