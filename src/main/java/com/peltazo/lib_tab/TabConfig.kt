/*
 * Shared helpers for the tab bar: an enum of icon placements with its int mapping, drawable and
 * colour-state builders keyed on state_selected, and dp/sp/px conversions. It also holds a
 * process-wide list of MainTabLayout instances. The Float, View and MainTabLayout extensions are
 * called from inside with(TabConfig) blocks. A layout is added to the list when inflation finishes
 * and removed when it detaches from the window.
 */
package com.peltazo.lib_tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View

object TabConfig {
    /**
     * The constructor value is not stored as a property. toTabMode maps ints to entries instead.
     */
    enum class TAB_MODE(value: Int) {
        ICON_TOP(1),        // 图标值置顶
        ICON_BOTTOM(2),     // 图标置底
        ICON_LEFT(3),       // 图标置左
        ICON_RIGHT(4),      // 图标置右
        MINE(5);
    }

    /**
     * Holds strong references from register until unregister. Calling register twice adds the same
     * layout twice.
     */
    val mainTabLayouts = mutableListOf<MainTabLayout>()


    /**
     * 创建图标选择器
     *
     * @param normalIconDrawable 正常状态下的图标图片
     * @param selectIconDrawable 选定状态下的图标图片
     * @return 一个状态列表适配器，根据是否选中状态选择显示不同的图标
     */
    fun createIconSelector(
        normalIconDrawable: Drawable?,
        selectIconDrawable: Drawable?,
    ): StateListDrawable {
        // A StateListDrawable uses the first state that matches, and the empty state matches
        // everything, so the selected entry has to come first.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectIconDrawable)
            addState(intArrayOf(), normalIconDrawable)
        }
    }

    /**
     * 根据选中的文字颜色和未选中的文字颜色生成一个ColorStateList对象。
     */
    fun createTextColor(normalTextColor: Int, selectTextColor: Int?): ColorStateList {
        // 创建颜色列表，用于定义文字的颜色状态
        val textColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),  // 选中状态
                intArrayOf()  // 默认状态（未选中）
            ),
            intArrayOf(
                selectTextColor ?: normalTextColor,  // 选中文字颜色
                normalTextColor  // 未选中文字颜色
            )
        )

        // Same first-match rule as the icon selector. A null selectTextColor falls back to the
        // normal colour, so both states look alike.
        return textColors

    }

    /** 将dp尺寸转换为像素尺寸。*/
    fun Float.dpToPx(context: Context): Int {
        // Truncates toward zero. For example, 80dp at density 2.75 gives 220px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        ).toInt()
    }

    /** 将整数值转换为Tab模式枚举值。*/
    fun toTabMode(mode: Int): TAB_MODE {
        // Any value outside 1 to 5 falls back to ICON_TOP.
        return when (mode) {
            1 -> TAB_MODE.ICON_TOP
            2 -> TAB_MODE.ICON_BOTTOM
            3 -> TAB_MODE.ICON_LEFT
            4 -> TAB_MODE.ICON_RIGHT
            5 -> TAB_MODE.MINE
            else -> TAB_MODE.ICON_TOP
        }
    }

    /** 将像素尺寸转换为dp尺寸。*/
    fun Float.pxToDp(context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Truncates, so 45px at density 2 gives 22.
        return (this / density).toInt()
    }

    /** 将像素尺寸转换为sp尺寸。*/
    fun Float.pxToSp(context: Context): Float {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // Inverse of spToPx, turning pixels back into sp for TabItemView text sizes.
        return this / scaledDensity
    }

    fun MainTabLayout.register() {
        mainTabLayouts.add(this)
    }

    /**
     * 设置视图的圆角背景。
     *
     * @receiver 需要设置背景的视图。
     * @param backgroundColor 背景颜色。
     * @param cornerTopLeftRadius 左上角圆角半径。如果未提供，则默认为0。
     * @param cornerTopRightRadius 右上角圆角半径。如果未提供，则默认为0。
     * @param cornerBottomLeftRadius 左下角圆角半径。如果未提供，则默认为0。
     * @param cornerBottomRightRadius 右下角圆角半径。如果未提供，则默认为0。
     */
    fun View.setRoundBackground(
        backgroundColor: Int,
        cornerTopLeftRadius: Float = 0f,
        cornerTopRightRadius: Float = 0f,
        cornerBottomLeftRadius: Float = 0f,
        cornerBottomRightRadius: Float = 0f,
    ) {
        // Each radius fills both the x and y slot of its corner pair, so the corners are circular
        // arcs.
        val bg = GradientDrawable().apply {
            // 顺序为左上、右上、右下、左下
            cornerRadii = floatArrayOf(
                cornerTopLeftRadius, cornerTopLeftRadius,
                cornerTopRightRadius, cornerTopRightRadius,
                cornerBottomRightRadius, cornerBottomRightRadius,
                cornerBottomLeftRadius, cornerBottomLeftRadius
            )
            setColor(backgroundColor)
        }
        // Replaces whatever background the view had.
        this.background = bg
    }

    fun createRippleBackground(
        color: Int,
        cornerTopLeftRadius: Float,
        cornerTopRightRadius: Float,
        cornerBottomLeftRadius: Float,
        cornerBottomRightRadius: Float
    ): RippleDrawable {
        val mask = GradientDrawable().apply {
            // 设置圆角位置和大小，顺序为左上、右上、右下、左下
            cornerRadii = floatArrayOf(
                cornerTopLeftRadius, cornerTopLeftRadius,
                cornerTopRightRadius, cornerTopRightRadius,
                cornerBottomRightRadius, cornerBottomRightRadius,
                cornerBottomLeftRadius, cornerBottomLeftRadius
            )
            setColor(color)

        }

        // With no mask layer, the ripple is clipped to the content drawable. Here that is the
        // rounded rectangle, which also paints the given colour.
        val rippleDrawable = RippleDrawable(
            ColorStateList.valueOf(Color.parseColor("#20000000")), // 点击时颜色，这里是黑色微透明
            mask,
            null    // 遮罩，这里不设置
        )
        return rippleDrawable
    }

    /** 将sp尺寸转换为像素尺寸。*/
    fun Float.spToPx(context: Context): Float {
        // This is the number of pixels in 1 sp, so the result scales linearly with the receiver.
        val scaledDensity = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 1f, context.resources.displayMetrics
        )
        return this * scaledDensity
    }

    fun MainTabLayout.unregister() {
        // Removes only the first matching entry, and does nothing if the layout was never
        // registered.
        mainTabLayouts.remove(this)
    }
}
