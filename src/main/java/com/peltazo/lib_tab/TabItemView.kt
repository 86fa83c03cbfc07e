/*
 * Draws one tab as a FrameLayout around an inflated layout whose title, subtitle and four icon
 * slots are arranged by a TAB_MODE. Style comes from XML attributes read in the two-argument
 * constructor or from chainable setters. Most setters only store values, and applyTabMode turns
 * that stored state into visibility, orientation, layout params, text and background, so it must
 * run after mode, text, icons, colours or corners change. setSelect then toggles the selected
 * state of the tab, its title and the icon chosen for the current mode.
 */
package com.peltazo.lib_tab

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peltazo.lib_tab.TabConfig.TAB_MODE

class TabItemView : FrameLayout {
    private var contentLayout: LinearLayout? = null
    private var centerLayout: LinearLayout? = null
    private var currentIcon: ImageView? = null
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var leftIcon: ImageView? = null
    private var rightIcon: ImageView? = null
    private var topIcon: ImageView? = null
    private var bottomIcon: ImageView? = null
    private var iconNormal: Drawable? = null
    private var iconSelect: Drawable? = null
    private var arrowDrawable:Drawable? = null
    private var cornerTopLeftRadius: Float = 0f
    private var cornerTopRightRadius: Float = 0f
    private var cornerBottomLeftRadius: Float = 0f
    private var cornerBottomRightRadius: Float = 0f
    private var backgroundColor: Int = 0
    private var titleTextColor: Int = Color.BLACK
    private var titleSelectTextColor: Int = Color.BLACK
    private var subTitleTextColor: Int = Color.BLACK
    private var rippleColor: Int = Color.WHITE
    /**
     * setTitlePadding uses this as raw pixels: an XML value is already in pixels through
     * getDimension, while the 5f default is taken as 5 px.
     */
    var tabTextPadding: Float = 5f
        private set
    private var subTitlePadding: Int = 5
    /**
     * Stays in effect unless the XML or setTabMode chooses another mode, so the one-argument
     * constructor lays out the MINE style.
     */
    private var tabMode: TAB_MODE = TAB_MODE.MINE
    var tabText: String = "默认"
        private set
    private var subTitleText: String? = "默认"
    private var titleTextSize:Float = 15F
    private var subTitleTextSize: Float = 15f


    // 获取 iconNormal
    val tabIconNormal: Drawable
        get() = iconNormal!!

    // 获取 iconSelect
    val tabIconSelect: Drawable
        get() = iconSelect!!

    val subTextView: TextView?
        get() = subTitleView

    //页面类名
    var pageClassName: String = ""
        private set
    /**
     * Without attributes the tab is laid out from field defaults, and with no iconNormal set, MINE
     * mode shows no left icon.
     */
    constructor(context: Context) : super(context){
        inflateViews()
        applyTabMode()
    }
    /**
     * Views are inflated and attributes read first because applyTabMode needs both the child views
     * and the loaded values.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews()
        readAttributes(attrs)
        applyTabMode()
    }

    fun getTabMode(): TAB_MODE {
        return tabMode
    }

    private fun inflateViews(){
        LayoutInflater.from(context).inflate(R.layout.custom_mine_item,this,true).apply {
            contentLayout=findViewById(R.id.content_layout)
            centerLayout=findViewById(R.id.center_layout)
            titleView=findViewById(R.id.tv_title)
            subTitleView=findViewById(R.id.tv_sub_title)
            leftIcon=findViewById(R.id.left_icon)
            rightIcon=findViewById(R.id.right_icon)
            topIcon =findViewById(R.id.top_icon)
            bottomIcon=findViewById(R.id.bottom_icon)
        }
    }
    /**
     * MINE and any unlisted mode fall back to topIcon, which setupMineIcons leaves hidden, so
     * setSelect then marks that hidden view.
     */
    private fun updateCurrentIcon(){
        currentIcon = when (tabMode) {
            TAB_MODE.ICON_TOP -> topIcon
            TAB_MODE.ICON_BOTTOM ->bottomIcon
            TAB_MODE.ICON_LEFT -> leftIcon
            TAB_MODE.ICON_RIGHT -> rightIcon
            else -> topIcon
        }
    }
    private fun setTitleText(textGravity: Int = Gravity.CENTER) {
        titleView?.run {
            text=tabText
            gravity=textGravity
            textSize = titleTextSize
            setTextColor(TabConfig.createTextColor(titleTextColor,titleSelectTextColor))
        }

    }

    /**
     * 设置标题文字颜色
     */
    fun setTitleTextColor(normalTextColor: Int, selectTextColor:Int? = null): TabItemView {
        this.titleTextColor = normalTextColor
        // A null select colour gives both states the same colour, so setTitleTextColor(Color.RED)
        // makes the title red whether selected or not.
        this.titleSelectTextColor = selectTextColor?:normalTextColor
        return this
    }
    /**
     * 设置模式为mine 子标题的文字大小
     */
    fun setSubTitleTextSize(textSize: Float): TabItemView {
        // Writes to the view directly and does not store subTitleTextSize, so the next MINE
        // applyTabMode puts back the stored size in setupSubTitle.
        subTitleView?.apply {
            this.textSize = textSize
        }
        return this
    }

    /**
     * 设置Tab模式为topIcon，本文字
     */
    fun applyIconTop() {
        showIcon(LinearLayout.VERTICAL, topIcon, TabConfig.createIconSelector(iconNormal, iconSelect))
    }
    /**
     * Each branch first sets icon visibility and orientation, then title text, padding on the side
     * facing the icon, and layout params. The background and currentIcon are refreshed in every
     * mode.
     */
    internal fun applyTabMode(){
        when(tabMode){
            TAB_MODE.ICON_TOP -> {
                applyIconTop()
                setTitleText()
                setTitlePadding( paddingT = tabTextPadding)
                layoutTitle()
            }
            TAB_MODE.ICON_BOTTOM -> {
                applyIconBottom()
                setTitleText()
                setTitlePadding( paddingB = tabTextPadding)
                layoutTitle()
            }
            TAB_MODE.ICON_LEFT -> {
                applyIconLeft()
                setTitleText()
                setTitlePadding( paddingL = tabTextPadding)
                layoutTitle()
            }
            TAB_MODE.ICON_RIGHT ->{
                applyIconRight()
                setTitleText()
                setTitlePadding( paddingR = tabTextPadding)
                layoutTitle()
            }
            TAB_MODE.MINE ->{
                setupMineIcons()
                setTitleText(Gravity.CENTER_VERTICAL)
                // Must come after setupMineIcons, because the hideAllIcons call inside it also
                // hides the subtitle.
                setupSubTitle()
                setTitlePadding(tabTextPadding,tabTextPadding)
                applyMineLayout()
            }
            else ->{}
        }
        applyBackground()
        updateCurrentIcon()
    }

    private fun loadAttributes(typedArray: TypedArray?) {
        if (typedArray == null) return
        // A missing attribute gives an empty string.
        pageClassName = typedArray.getString(R.styleable.TabItemView_sk_tabPageClass).orEmpty()

        // A missing title keeps the current text, while a missing subtitle becomes null.
        tabText = typedArray.getString(R.styleable.TabItemView_sk_titleText) ?: tabText
        subTitleText = typedArray.getString(R.styleable.TabItemView_sk_subTitleText)
        tabTextPadding = typedArray.getDimension(R.styleable.TabItemView_sk_titleTextPadding, tabTextPadding)
        // The pixel dimension is truncated, so 7.8 px becomes 7.
        subTitlePadding = typedArray.getDimension(R.styleable.TabItemView_sk_subTitleTextPadding, subTitlePadding.toFloat()).toInt()
        titleTextColor = typedArray.getColor(R.styleable.TabItemView_sk_titleTextColor, titleTextColor)
        titleSelectTextColor = typedArray.getColor(R.styleable.TabItemView_sk_titleSelectTextColor, titleSelectTextColor)
        // Sizes are read in pixels and kept in sp, the unit TextView.textSize takes.
        titleTextSize = with(TabConfig) { typedArray.getDimension(R.styleable.TabItemView_sk_titleTextSize, titleTextSize.spToPx(context)).pxToSp(context) }
        iconNormal = typedArray.getDrawable(R.styleable.TabItemView_sk_iconDefaultDrawable)
        iconSelect = typedArray.getDrawable(R.styleable.TabItemView_sk_iconSelectDrawable)
        arrowDrawable = typedArray.getDrawable(R.styleable.TabItemView_sk_arrowDrawable)
        // Falls back to titleTextColor, already read above, so a subtitle without its own colour
        // follows the XML title colour.
        subTitleTextColor = typedArray.getColor(R.styleable.TabItemView_sk_subtitleTextColor, titleTextColor)
        subTitleTextSize = with(TabConfig) { typedArray.getDimension(R.styleable.TabItemView_sk_subTitleTextSize, subTitleTextSize.spToPx(context)).pxToSp(context) }
        // Corners with no attribute go to 0 and ignore any earlier value.
        cornerTopLeftRadius = typedArray.getDimension(R.styleable.TabItemView_sk_cornerTopLeftRadius, 0f)
        cornerTopRightRadius = typedArray.getDimension(R.styleable.TabItemView_sk_cornerTopRightRadius, 0f)
        cornerBottomLeftRadius = typedArray.getDimension(R.styleable.TabItemView_sk_cornerBottomLeftRadius, 0f)
        cornerBottomRightRadius = typedArray.getDimension(R.styleable.TabItemView_sk_cornerBottomRightRadius, 0f)
        backgroundColor = typedArray.getColor(R.styleable.TabItemView_sk_backgroundColor, backgroundColor)
        this.rippleColor = typedArray.getColor(R.styleable.TabItemView_sk_rippleColor,rippleColor)
    }

    /**
     * Also hides the subtitle, so every mode except MINE leaves it hidden.
     */
    internal fun hideAllIcons() {
        leftIcon?.visibility =GONE
        rightIcon?.visibility = GONE
        topIcon?.visibility = GONE
        bottomIcon?.visibility = GONE
        subTitleView?.visibility = GONE
    }
    @SuppressLint("MissingInflatedId")
    private fun readAttributes(attrs: AttributeSet?){
        attrs?:return
        context.theme.obtainStyledAttributes(attrs, R.styleable.TabItemView, 0, 0).apply {
            // The fallback is the current mode's ordinal plus one, passed to TabConfig.toTabMode.
            // The mode is set before loadAttributes and applyTabMode run.
            val showModeIndex =  getInt(R.styleable.TabItemView_sk_showMode,tabMode.ordinal + 1)
            tabMode=TabConfig.toTabMode(showModeIndex)
            loadAttributes(this)
            // Every value is copied out before this, and the TypedArray must not be read after it
            // is recycled.
            recycle()
        }
    }
    /**
     * 设置背景颜色与各角弧度
     */
    fun setBackgroundStyle(cornerBackgroundColor:Int,
                           cornerTopLeftRadius:Float = 0F,
                           cornerTopRightRadius: Float = 0F,
                           cornerBottomLeftRadius: Float = 0F,
                           cornerBottomRightRadius: Float = 0F
    ) : TabItemView{
        // Only stores the values; applyBackground or applyTabMode must run for the tab to redraw.
        this.backgroundColor = cornerBackgroundColor
        this.cornerTopLeftRadius = cornerTopLeftRadius
        this.cornerTopRightRadius = cornerTopRightRadius
        this.cornerBottomLeftRadius = cornerBottomLeftRadius
        this.cornerBottomRightRadius = cornerBottomRightRadius
        return this
    }

    fun applyIconBottom() {
        showIcon(LinearLayout.VERTICAL, bottomIcon, TabConfig.createIconSelector(iconNormal, iconSelect))
    }

    /**
     * 设置背景
     */
    fun applyBackground() {
        // Replaces whatever background was set before, using the stored colour and the four radii.
        background = TabConfig.createRippleBackground(backgroundColor,cornerTopLeftRadius,cornerTopRightRadius,cornerBottomLeftRadius,cornerBottomRightRadius)
    }

    /**
     * 设置默认与选中图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setIcons(normalIconDrawable: Drawable, selectIconDrawable: Drawable?=null):TabItemView{
        // The drawables go to TabConfig.createIconSelector only at the next applyTabMode. A null
        // select icon is passed on as it is.
        this.iconNormal = normalIconDrawable
        this.iconSelect = selectIconDrawable
        return this
    }

    internal fun layoutTitle(){
        contentLayout?.run {
            // The content fills the tab, and the title wraps its text, centred inside it.
            layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity= Gravity.CENTER
            }
        }
        titleView?.run {
            layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity=Gravity.CENTER
            }
        }
    }

    /**
     * 设置Tab模式为LeftIcon，左文字
     */
    fun applyIconLeft() {
        showIcon(LinearLayout.HORIZONTAL, leftIcon, TabConfig.createIconSelector(iconNormal, iconSelect))
    }
    /**
     * 设置Tab模式为Mine，左图标,中文字,右箭头
     */
    internal fun applyMineLayout(){
        contentLayout?.run {
            layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity=Gravity.CENTER
            }
        }
        centerLayout?.run {
            // Weight 1 lets the centre block take the width left over beside the icons in the
            // horizontal row.
            layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F).apply {
                gravity=Gravity.CENTER
            }
        }
        titleView?.run {
            layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F).apply {
                gravity=Gravity.CENTER
            }
        }
    }

    internal fun setupMineIcons() {
        contentLayout?.run {
            // The row has the normal icon on the left and arrowDrawable on the right, and each one
            // is shown only when it is set.
            orientation = LinearLayout.HORIZONTAL
        }
        hideAllIcons()
        iconNormal?.let {
            leftIcon?.run {
                visibility = VISIBLE
                setImageDrawable(it)
            }
        }
        arrowDrawable?.let {
            rightIcon?.run {
                visibility = VISIBLE
                setImageDrawable(it)
            }
        }
    }
    /**
     * 设置模式为mine 子标题的文字和颜色
     */
    internal fun setupSubTitle() {
        subTitleView?.run {
            // Made visible again because the hideAllIcons call in setupMineIcons hid it just
            // before.
            visibility = VISIBLE
            text = subTitleText
            gravity = Gravity.CENTER
            setTextColor(subTitleTextColor)
            setPadding(subTitlePadding, 0, subTitlePadding, 0)
            textSize = subTitleTextSize
        }
    }

    /**
     * 设置标题文字padding
     */
    fun setTitlePadding(paddingL: Float=0f,paddingR: Float=0f,paddingT: Float=0f,paddingB: Float=0f): TabItemView {
        // Float pixels are truncated, so 5.9f becomes 5.
        titleView?.setPadding(paddingL.toInt(), paddingT.toInt(), paddingR.toInt(), paddingB.toInt())
        return this
    }
    /**
     * 设置背景外层边缘弧度
     */
    fun setBackgroundRadius(cornerBackgroundColor:Int,radius:Float=0f): TabItemView {
        // Puts one radius on all four corners, so radius 8f sets every corner to 8f.
        this.backgroundColor = cornerBackgroundColor
        this.cornerTopLeftRadius = radius
        this.cornerTopRightRadius = radius
        this.cornerBottomLeftRadius = radius
        this.cornerBottomRightRadius = radius
        return this
    }

    /**
     * 设置为选中展示
     */
    fun setSelect(selected: Boolean){
        isSelected = selected
        // currentIcon is the slot picked by the last applyTabMode.
        currentIcon?.run { setSelected(selected) }
        titleView?.run { setSelected(selected) }
    }

    /**
     * 设置Tab模式为RightIcon，右文字
     */
    fun applyIconRight() {
        showIcon(LinearLayout.HORIZONTAL, rightIcon, TabConfig.createIconSelector(iconNormal, iconSelect))
    }
    /**
     * 设置Tab模式
     */
    fun setTabMode(mode: TAB_MODE):TabItemView{
        // Takes effect only at the next applyTabMode.
        this.tabMode=mode
        return this
    }
    fun setSubTitleText(text: String,padding: Float=0f):TabItemView {
        this.subTitleText=text
        // Padding defaults to 0f, so calling this with text alone also clears any earlier subtitle
        // padding.
        this.subTitlePadding=padding.toInt()
        return this
    }


    private fun showIcon(contentLayoutOrientation: Int, targetImageView: ImageView?, drawable: Drawable? = null) {
        // Vertical for the top and bottom icon slots, horizontal for the left and right ones.
        contentLayout?.orientation = contentLayoutOrientation
        hideAllIcons()
        targetImageView?.run {
            // The slot is shown only when a drawable is passed. With null it stays hidden and
            // empty.
            visibility = if (drawable != null) VISIBLE else GONE
            setImageDrawable(drawable)
        }
    }
    fun setTabText(text: String,padding: Float=0f):TabItemView{
        this.tabText = text
        // Padding defaults to 0f, so setTabText(text) alone also resets tabTextPadding to 0.
        this.tabTextPadding = padding
        return this
    }


}
