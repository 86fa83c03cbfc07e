/*
 * Data-binding adapters that the generated binding code calls whenever a bound expression changes;
 * JvmName fixes the Java class name those calls use. They slide the camera control panel in or
 * out, set the filter and aspect-ratio icons, fill the collage template list from PinTuVm, run the
 * countdown pulse and format durations. Nothing is kept between calls: each adapter works only
 * from its view and the value it is given.
 */
@file:JvmName("AppBindAdapterKt")

package com.ixlavo.retrobeautycamera.data.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixlavo.retrobeautycamera.R
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter
import com.ixlavo.retrobeautycamera.data.bean.PinTuBean
import com.ixlavo.retrobeautycamera.module.main.MainDataVm
import com.ixlavo.retrobeautycamera.module.pintu.PinTuVm
import com.ixlavo.retrobeautycamerao.BR
import com.ixlavo.retrobeautycamerao.databinding.ItemPintuBinding
import listener.ItemClickListener
import java.util.Locale
import com.otaliastudios.cameraview.size.SizeSelector

/**
 * Each call builds its own pair of lazy animators, so only the one chosen below is ever created,
 * and nothing is reused between calls.
 */
@BindingAdapter("bindCameraViewControl")
fun LinearLayout.slideCameraView(show: Boolean) {

    //展示动画
    val showAnimator: Lazy<ObjectAnimator> = lazy {
        // Slides up from one full measured height below; before the first layout pass that height
        // is 0, so the view does not move.
        ObjectAnimator.ofFloat(
            this,
            "translationY",
            measuredHeight.toFloat(),
            0f
        ).also {
            it.addListener(ShowAnimatorListener(it))
            it.duration = 300
        }
    }

    //隐藏动画
    val hideAnimator: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat(
            this,
            "translationY",
            0f,
            measuredHeight.toFloat()
        ).also {
            it.addListener(HideAnimatorListener(it))
            it.duration = 300
        }
    }

    // Hiding slides down by one measured height, so a panel hidden before its first layout also
    // stays in place, because that height is 0.
    if (show) showAnimator.value.start()
    else hideAnimator.value.start()

}

@BindingAdapter("bindImageRs")
fun ImageView.setFilterImage(filter: CameraFilter?){
    // The binding passes null until a vm is set.
    if (filter == null) return
    this.setImageResource(filter.icon)
}

@BindingAdapter("bindTakeScale")
fun ImageView.setTakeScaleIcon(scale: SizeSelector? ){

    // A null scale leaves the current icon unchanged, and so does any scale other than the three
    // listed below.
    if (scale== null)return

    // Each selector kept on MainDataVm has its own icon: square gives icon_take_11, tall gives
    // icon_take_169 and four-three gives icon_take_34.
    if (scale == MainDataVm.squareSizeFilter){
        this.setImageResource(R.drawable.icon_take_11)
    }else if (scale == MainDataVm.tallSizeFilter){
        this.setImageResource(R.drawable.icon_take_169)
    }else if (scale == MainDataVm.fourThreeSizeFilter){
        this.setImageResource(R.drawable.icon_take_34)
    }

}

/**
 * Both attributes must be set on the view, because the adapter takes both values in one call.
 */
@BindingAdapter("bindTempAdapter","bindTempItemClick")
fun RecyclerView.setTempAdapter(vm:PinTuVm,itemClickListener: ItemClickListener<PinTuBean>){

    // A new adapter is built and attached on every binding call, replacing any earlier one.
    val tempAdapter= lazy {
        // Items bind to the layout's item variable through BR.item, and taps go to the
        // itemClickListener passed from the layout.
        object : CommonAdapter<PinTuBean>(
            ListHelper.createItemCallback(),
            BR.item,
            itemClickListener = itemClickListener
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_pintu

            /**
             * super binds the item first; the image is then set straight from the bean's resId.
             */
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val binding: ItemPintuBinding = holder.binding as ItemPintuBinding
                // Rows are read by position from vm.pinTuBeans rather than from the submitted list, so
                // both must keep the same order.
                val bean = vm.pinTuBeans[position]
                binding.image.setImageResource(bean.resId)
            }
        }
    }

    // The lazy is read at once, so it is built on every call just as a plain value would be.
    this.adapter = tempAdapter.value

    // A fresh adapter has no earlier list to diff against, so every row of vm.pinTuBeans is bound.
    tempAdapter.value.submitList(vm.pinTuBeans)

}

@BindingAdapter("bindTextDownTime")
fun TextView.startCountdownAnimation(num: Int) {
    // Stops the previous number's animation first; a value of 0 or less only stops it and leaves
    // the old text in place.
    this.clearAnimation()
    if (num > 0) {
        this.text = num.toString()
        // With true the set shares one interpolator, and the single duration set below is pushed
        // to both child animations.
        val animationSet = AnimationSet(true)
        // 放大动画
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.5f, // X轴，开始大小和结束大小
            1.0f, 1.5f, // Y轴，开始大小和结束大小
            Animation.RELATIVE_TO_SELF, 0.5f, // X坐标，轴Pivot点
            Animation.RELATIVE_TO_SELF, 0.5f  // Y坐标，轴Pivot点
        )

        // 透明度动画，模拟淡出效果
        val alphaAnimation = AlphaAnimation(1.0f, 0.2f)

        // 添加动画到动画集中
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)

        // 设置动画持续时间
        animationSet.duration = 1000

        // 设置动画后保持最后状态
        animationSet.fillAfter = true

        // 开始动画
        this.startAnimation(animationSet)
    }
}

/**
 * Takes whole seconds, while bindVideoTime takes milliseconds.
 */
@BindingAdapter("bindVideTextTime")
fun TextView.setVideoTextTime(num: Int?){
    try {
        // A null returns inside the try and leaves the text untouched. Any exception thrown while
        // formatting falls back to 00:00.
        if (num==null) return
        // Whole seconds split into minutes and seconds, for example 125 gives "02:05"; minutes are
        // not capped at 59.
        val minute=num/60
        val second=num%60
        val textTime="%02d:%02d".format(minute,second)
        this.text=textTime
    }catch (e:Throwable){
        this.text="00:00"
    }

}

@BindingAdapter("bindVideoPath")
fun JzvdStd.setVideoPath(path:String?){
    // Nothing starts until the binding supplies a path; each new path sets the player up again and
    // starts it, with no tap needed.
    if (path==null)return

    // The player gets an empty title. Looping is set on jzDataSource only after setUp has given
    // the player its source.
    this.setUp(path,"")
    this.jzDataSource.looping= true;
    // 隐藏播放器上的控件
    this.fullscreenButton.visibility = View.GONE;
    this.bottomProgressBar.visibility = View.GONE;
    this.startVideo()

}

/**
 * Takes milliseconds, so any value under 1000 shows 00:00.
 */
@BindingAdapter("bindVideoTime")
fun TextView.setVideoTime(time:Long?){
    if (time==null)return

    // Milliseconds are truncated to whole seconds: 3725000 gives "01:02:05" and 65000 gives
    // "01:05"; hours appear only when nonzero.
    val totalSeconds = time / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    val text=if (hours>0){
        // 如果有小时，显示为 HH:MM:SS
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }else{
        // 否则显示为 MM:SS
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
    this.text=text
}
