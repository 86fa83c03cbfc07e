/*
 * A horizontal bar that turns the TabItemView children declared inside it into tab data, then
 * rebuilds them as equal-width tab views and keeps one of them selected. Setup runs in
 * onFinishInflate. XML attributes read in init seed the fields first. TabLayoutBuilder can later
 * overwrite those fields and rerun the same rebuild steps once. Every tab change goes through
 * selectTab, which shows the matching fragment, calls the listener and marks the selected child.
 * The bar registers itself in TabConfig's shared list when inflation finishes and removes itself
 * on detach. Its measured height is capped at 80dp.
 */
package com.peltazo.lib_tab

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner

class MainTabLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context, attrs
) {
    private var cornerBottomLeftRadius = 0f
    private var cornerBottomRightRadius = 0f
    private var cornerTopLeftRadius = 0f
    private var cornerTopRightRadius = 0f
    /**
     * Id of the fragment container view. While it is NO_ID, bindFragmentHelper creates no helper.
     * Only the builder's setLayoutId changes it.
     */
    private var layoutId = View.NO_ID
    /**
     * Stays -1 when no attributes are given. selectTab(-1) then marks no child as selected.
     */
    private var selectIndex = -1
    private var tabBackgroundColor = Color.WHITE
    private var tabTitleSelectTextColor = Color.RED
    private var tabTitleTextColor = Color.WHITE
    private var tabTitleTextSize = 14f

    /**
     * Public, so it can also be set from outside. addTabViews adds each tab's page to it, and
     * selectTab asks it to show a fragment by tab index.
     */
    var appFragmentHelper: SimpleFragmentHelper? = null
    private var tabMode = TabConfig.TAB_MODE.ICON_TOP
    /**
     * Lazy, so getBuilder hands back the same builder every time. That builder's applied flag
     * therefore makes the configuration one-shot for this view.
     */
    private val configBuilder by lazy { TabLayoutBuilder(this) }
    /**
     * List order is the tab index used by click listeners, the fragment helper and selectTab.
     */
    private val tabs = mutableListOf<TabData>()

    private var tabSelectListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Runs before the XML children are inflated, so the tab children are read later in
        // onFinishInflate.
        readAttributes(attrs)
    }


    /**
     * Order matters. collectTabsFromChildren reads the XML children and then removes them, so
     * addTabViews starts from an empty layout and child index equals tab index. The helper is
     * bound first so fragments can be added to it. Selection runs once the views exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(TabConfig) {
            register()
            bindFragmentHelper()
            collectTabsFromChildren()
            addTabViews()
            selectTab(selectIndex)

            setRoundBackground(
                tabBackgroundColor,
                cornerTopLeftRadius,
                cornerTopRightRadius,
                cornerBottomLeftRadius,
                cornerBottomRightRadius
            )
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        // 支持高度有设置
        val maxHeight = with(TabConfig) { 80f.dpToPx(context) }

        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)

        val resultHeight = when (specMode) {
            MeasureSpec.AT_MOST -> minOf(specSize, maxHeight)
            // 还是取specSize更好？
            MeasureSpec.UNSPECIFIED -> maxHeight
            MeasureSpec.EXACTLY -> minOf(specSize, maxHeight)
            else -> specSize
        }

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes this view from TabConfig.mainTabLayouts, matching register() in onFinishInflate.
        with(TabConfig) { unregister() }
    }

    /**
     * Appends one TabItemView per entry in tabs without clearing first. Callers remove all
     * children beforehand so each click index i matches the child index that selectTab checks.
     * Weight 1 shares the width evenly.
     */
    fun addTabViews() {
        tabs.forEachIndexed { i, tabData ->
            val tabItem = TabItemView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f
                )

                setTabMode(tabMode)

                setTabText(tabData.text, tabData.padding)
                setIcons(tabData.defaultIcon, tabData.selectIcon)
                setTitleTextColor(tabTitleTextColor, tabTitleSelectTextColor)
                setSubTitleTextSize(tabTitleTextSize)
                setBackgroundColor(Color.TRANSPARENT)
                this.applyTabMode()

                setOnClickListener {

                    selectTab(i)
                }
            }

            addView(tabItem)

            val pageClass = tabData.page

            if (pageClass != null) {
                // Tabs without a page class add nothing to the helper, and nothing happens at all
                // while no helper is bound.
                appFragmentHelper?.addFragment(pageClass)
            }
        }
    }

    /**
     * Appends to tabs rather than replacing them, and skips any child that is not a TabItemView.
     * Every child is then removed, including the skipped ones.
     */
    fun collectTabsFromChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TabItemView) {
                // 处理页面类
                var pageClass: Class<out Fragment>? = null
                // A blank or unknown class name, or a class that is not a Fragment, throws. The
                // catch turns that into a tab with no page.
                try {
                    pageClass =
                        Class.forName(child.pageClassName).asSubclass(Fragment::class.java)
                } catch (e: Exception) {
                    // 页面类无效时不关联页面
                }
                tabs.add(
                    TabData(
                        child.tabText,
                        child.tabTextPadding,
                        child.tabIconNormal,
                        child.tabIconSelect,
                        pageClass
                    )
                )
            }
        }
        removeAllViews()
    }

    /**
     * First checks the view tree's lifecycle owner. A Fragment owner yields its activity, which is
     * null while the fragment is detached. Otherwise it walks the ContextWrapper chain, at most 10
     * levels deep, and returns null if no FragmentActivity turns up.
     */
    fun findFragmentActivity(): FragmentActivity? {
        ViewTreeLifecycleOwner.get(this)?.let {
            when (it) {
                is FragmentActivity -> return it
                is Fragment -> return it.activity
            }
        }
        var context = this.context
        var depth = 0
        while (context is ContextWrapper && depth < 10) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
            depth++
        }
        return null
    }

    fun getBuilder() = configBuilder

    /**
     * With null attrs every field keeps its default. Corner radii are read as pixels.
     */
    fun readAttributes(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        attrs?.let { attributeSet ->
            val a = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.MainTabLayout, 0, 0
            )
            tabTitleTextColor = a.getColor(R.styleable.MainTabLayout_sk_tabTitleTextColor, tabTitleTextColor)
            tabTitleSelectTextColor = a.getColor(R.styleable.MainTabLayout_sk_tabTitleSelectTextColor, tabTitleSelectTextColor)
            // The field holds sp. The 14sp default becomes pixels as the fallback, and the
            // attribute comes back in pixels, so the result is converted back to sp. For example,
            // at scaledDensity 2 the fallback is 28px, which turns back into 14sp.
            tabTitleTextSize = with(TabConfig) { a.getDimension(R.styleable.MainTabLayout_sk_tabTitleTextSize, tabTitleTextSize.spToPx(context)).pxToSp(context) }
            cornerTopLeftRadius =
                a.getDimension(R.styleable.MainTabLayout_sk_tabCornerTopLeftRadius, 0f)
            cornerTopRightRadius =
                a.getDimension(R.styleable.MainTabLayout_sk_tabCornerTopRightRadius, 0f)
            cornerBottomLeftRadius =
                a.getDimension(R.styleable.MainTabLayout_sk_tabCornerBottomLeftRadius, 0f)
            cornerBottomRightRadius =
                a.getDimension(R.styleable.MainTabLayout_sk_tabCornerBottomRightRadius, 0f)
            tabBackgroundColor = a.getColor(R.styleable.MainTabLayout_sk_tabBackgroundColor, tabBackgroundColor)
            // A missing attribute gives 1, which toTabMode maps to ICON_TOP.
            tabMode = TabConfig.toTabMode(a.getInt(R.styleable.MainTabLayout_sk_tabShowModel, 1))
            selectIndex = a.getInt(R.styleable.MainTabLayout_sk_tabSelectIndex, 0)
            a.recycle()
        }
    }

    /**
     * Replaces the helper only when a container id is set and an activity is found. Otherwise any
     * earlier helper stays in place.
     */
    fun bindFragmentHelper() {
        if (layoutId != View.NO_ID) {
            findFragmentActivity()?.let {
                appFragmentHelper = SimpleFragmentHelper.fromActivity(it, layoutId)
            }
        }
    }

    /**
     * The index is not range-checked. An out-of-range value still reaches the helper and the
     * listener but leaves every child unselected. The listener also fires when the same tab is
     * picked again.
     */
    fun selectTab(index: Int) {
        selectIndex = index
        appFragmentHelper?.showFragment(index)
        tabSelectListener?.invoke(index)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TabItemView) {
                child.setSelect(i == selectIndex)
            }
        }
    }

    /**
     * Collects optional overrides in nullable fields. A null field leaves the view's current
     * value, whether it came from XML or a default.
     */
    class TabLayoutBuilder(private val view: MainTabLayout) {
        private var applied = false
        private var backgroundColor: Int? = null
        private var cornerRadius: Float? = null
        private var layoutId: Int? = null
        private var normalColor: Int? = null
        private var selectIndex: Int? = null
        private var selectedColor: Int? = null
        private var tabMode: TabConfig.TAB_MODE? = null
        private var tabSelectListener: ((Int) -> Unit)? = null
        private var textSize: Float? = null
        private val tabs = mutableListOf<TabData>()

        /**
         * 添加一个Tab。
         *
         * @param text Tab 显示的文字标签。
         * @param defaultIcon 默认状态下的icon资源ID
         * @param selectedIcon 选中状态下的icon资源ID
         * @param padding 文字与图标的间距。
         * @param page 该 Tab 对应切换的 FragmentPage Class (可选, 如果使用了自动跳转管理器的功能)。
         * @return Builder实例，便于链式调用。
         */
        fun addTab(
            text: String,
            defaultIcon: Int,
            selectedIcon: Int,
            padding: Float = 5f,
            page: Class<out Fragment>? = null
        ): TabLayoutBuilder {
            // Both icons are loaded right away. An unknown resource id makes getDrawable throw,
            // and a null drawable fails the !! check.
            tabs.add(
                TabData(
                    text,
                    padding,
                    view.context.getDrawable(defaultIcon)!!,
                    view.context.getDrawable(selectedIcon)!!,
                    page
                )
            )
            return this
        }

        /**
         * 应用配置并构建TabLayout。
         *
         * 此方法将清空现有的Tab布局，并根据配置重新构建，只在首次调用时生效。它可以为TabLayout设置各种属性，
         * 如颜色、大小、样式和TabData列表等。
         */
        fun apply() {
            // Only the first call has any effect; later calls do nothing. Builder tabs replace the
            // XML tabs only if at least one was added; otherwise the collected tabs are rebuilt.
            // Fields are copied before bindFragmentHelper and addTabViews so both see the new
            // layoutId and tab list.
            if (!applied) {
                normalColor?.let { view.tabTitleTextColor = it }
                selectedColor?.let { view.tabTitleSelectTextColor = it }
                textSize?.let { view.tabTitleTextSize = it }
                backgroundColor?.let { view.tabBackgroundColor = it }
                cornerRadius?.let {
                    view.cornerTopLeftRadius = it
                    view.cornerTopRightRadius = it
                    view.cornerBottomLeftRadius = it
                    view.cornerBottomRightRadius = it
                }
                tabMode?.let { view.tabMode = it }
                selectIndex?.let { view.selectIndex = it }
                layoutId?.let { view.layoutId = it }
                tabSelectListener?.let { view.tabSelectListener = it }
                if (tabs.isNotEmpty()) {
                    view.tabs.clear()
                    view.tabs.addAll(tabs)
                }
                view.removeAllViews()
                view.bindFragmentHelper()
                view.addTabViews()
                // The bar's own background is redrawn with the colour and corners set above.
                with(TabConfig) {
                    view.setRoundBackground(view.tabBackgroundColor, view.cornerTopLeftRadius, view.cornerTopRightRadius,
                        view.cornerBottomLeftRadius, view.cornerBottomRightRadius)
                }

                // Runs last so the new children get their selected state, and the listener, now
                // copied, fires for the first selection.
                view.selectTab(view.selectIndex)
                applied = true
            }

        }

        /**
         * Returns the live list, so changes made before apply() end up in the bar.
         */
        fun getTabs() = tabs

        /**
         * 设置Tab背景颜色和圆角半径。背景颜色将被设置为背景色，圆角半径将被设置为四个角的半径。
         *
         * @param color 背景颜色值，使用整数表示。
         * @param radius 圆角半径，默认为0，表示无圆角。
         * @return 返回TabBuilder实例，以便进行链式调用。
         */
        fun setBackground(color: Int, radius: Float = 0f): TabLayoutBuilder {
            backgroundColor = color
            // One radius is used for all four corners. The default 0 clears any corner radii set
            // in XML once apply() runs.
            cornerRadius = radius
            return this
        }

        /**
         * 设置选中的Tab索引。
         *
         * @param index 设置的Tab索引值。
         * @return 返回TabBuilder实例，便于链式调用。
         */
        fun setSelectIndex(index: Int): TabLayoutBuilder {
            this.selectIndex = index
            return this
        }

        /**
         * 设置Tab选择监听器。
         *
         * @param listener 选择监听器，当Tab被选择时执行。
         * @return 返回TabBuilder实例，便于链式调用。
         */
        fun setOnTabSelectListener(listener: (Int) -> Unit): TabLayoutBuilder {
            tabSelectListener = listener
            return this
        }

        fun setLayoutId(@IdRes layoutId: Int): TabLayoutBuilder {
            this.layoutId = layoutId
            return this
        }

        /**
         * 设置Tab的显示模式。
         *
         * @param mode Tab显示模式，用于控制Tab的显示方式。
         * @return 返回TabBuilder实例，便于链式调用。
         */
        fun setTabMode(mode: TabConfig.TAB_MODE): TabLayoutBuilder {
            this.tabMode = mode
            return this
        }

        /**
         * 为Tab文本设置颜色。
         *
         * @param normal Tab未被选中时的文本颜色值。
         * @param selected Tab被选中时的文本颜色值。
         * @return 返回TabBuilder实例，便于链式调用。
         */
        fun setTabTextColor(normal: Int, selected: Int): TabLayoutBuilder {
            this.normalColor = normal
            this.selectedColor = selected
            return this
        }

        /**
         * 设置Tab文本的大小。
         *
         * @param size Tab文本的大小尺寸值。
         * @return 返回TabBuilder实例，以便进行链式调用。
         */
        fun setTabTextSize(size: Float): TabLayoutBuilder {
            this.textSize = size
            return this
        }
    }

    // 数据模型类，存储Tab的相关信息
    data class TabData(
        val text: String,
        val padding: Float,
        val defaultIcon: Drawable,
        val selectIcon: Drawable,
        var page: Class<out Fragment>? = null
    )
}
