/*
 * Binds the home screen layout: it maps twenty view slots from the inflated root, keeps the tagged
 * views as fields, and on a full rebind wires eleven views, ten as click targets and one as an
 * image. Each click target gets a ClickCallback that carries a fixed source id. A click comes back
 * into _internalCallbackOnClick, which reads the current page and calls openFeature with the index
 * tied to that id. mDirtyFlags is the shared state: setters and invalidateAll set its bits under
 * the object lock, and executeBindings takes and clears them in one locked step before it touches
 * any view.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Implements ClickHandler so that every ClickCallback built in the constructor calls back into
 * this object with its own id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements callback.ClickCallback.ClickHandler {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id fill slots 12 to 19, and slots 0 to 11 come from the layout's binding
        // tags, which makes up the 20-slot array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motionLayout, 12);
        sViewsWithIds.put(R.id.content1, 13);
        sViewsWithIds.put(R.id.content2, 14);
        sViewsWithIds.put(R.id.content3, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
        sViewsWithIds.put(R.id.content4_bg, 18);
        sViewsWithIds.put(R.id.content4, 19);
    }

    /**
     * These are views with bindings that the base class does not expose; they are kept only so
     * executeBindings can attach listeners and the image to them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView5;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView6;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView7;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView8;
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView9;
    /**
     * There is one listener per clickable view, each built once in the constructor with a fixed id
     * from 1 to 10; the number in a field's name is not that id (mCallback21 carries id 1,
     * mCallback30 carries id 10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // bits: 0x2 page changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 20-element array indexed by slot, which the private
     * constructor then casts view by view.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the base class exposes; the 0 is the local field count, so no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[15]
                , (android.view.View) bindings[19]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.bgImage.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.peltazo.lib_tab.TabItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (com.peltazo.lib_tab.TabItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.peltazo.lib_tab.TabItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.peltazo.lib_tab.TabItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.peltazo.lib_tab.TabItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.peltazo.lib_tab.TabItemView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so that a later lookup from the root returns this
        // object.
        setRootTag(root);
        // The id given to each ClickCallback is the sourceId that _internalCallbackOnClick later
        // sees: ids 1 to 4 go to bgImage and image1 to image3, ids 5 to 9 go to mboundView5 to
        // mboundView9, and id 10 goes to mboundView10, as wired in executeBindings.
        mCallback27 = new callback.ClickCallback(this, 7);
        mCallback25 = new callback.ClickCallback(this, 5);
        mCallback23 = new callback.ClickCallback(this, 3);
        mCallback21 = new callback.ClickCallback(this, 1);
        mCallback29 = new callback.ClickCallback(this, 9);
        mCallback30 = new callback.ClickCallback(this, 10);
        mCallback28 = new callback.ClickCallback(this, 8);
        mCallback26 = new callback.ClickCallback(this, 6);
        mCallback24 = new callback.ClickCallback(this, 4);
        mCallback22 = new callback.ClickCallback(this, 2);
        // Must run after the callbacks exist, because it sets the full-rebind bit and schedules
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The casts below are unchecked, so a value of the wrong type for vm or page throws
        // ClassCastException.
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this binding does not know the variable.
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.home.HomeVm) variable);
        } else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.home.HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.home.HomeVm Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.home.HomeFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners and the image are only bound on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.bgImage, mCallback21, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.image1, mCallback22, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.image2, mCallback23, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.image3, mCallback24, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView10, mCallback30, null);
            // The image source is read once per full rebind, so if the value from getImage changes
            // later, this view shows it only after invalidateAll.
            bindingadapter.ViewBindingAdapters.loadImage(this.mboundView11, com.ahzy.common.util.CommonUtil.INSTANCE.getImage(), null, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView5, mCallback25, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView6, mCallback26, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView7, mCallback27, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView8, mCallback28, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView9, mCallback29, null);
        }
    }

    /**
     * Reads mPage once per click, so a null page turns every click into a no-op. Ids 1 to 4 all
     * pass 0 to openFeature, and from id 5 onward id n passes n − 4. For example, id 7
     * (mboundView7) calls openFeature(3), and id 10 calls openFeature(6).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // page
        com.ixlavo.retrobeautycamera.module.home.HomeFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page.openFeature(0)
        boolean pageCallOpenFeature0 = false;
        // page.openFeature(1)
        boolean pageCallOpenFeature1 = false;
        // page.openFeature(2)
        boolean pageCallOpenFeature2 = false;
        // page.openFeature(3)
        boolean pageCallOpenFeature3 = false;
        // page.openFeature(4)
        boolean pageCallOpenFeature4 = false;
        // page.openFeature(5)
        boolean pageCallOpenFeature5 = false;
        // page.openFeature(6)
        boolean pageCallOpenFeature6 = false;


        // An id outside 1 to 10 matches no case and is ignored.
        switch(sourceId) {
            // Ids 1 to 4 (bgImage, image1, image2, image3) all lead to the same action.
            case 1: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(0)
                    pageCallOpenFeature0 = true;
                }
                if (pageCallOpenFeature0) {
                    page.openFeature(0);
                }
                break;
            }
            case 2: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(0)
                    pageCallOpenFeature0 = true;
                }
                if (pageCallOpenFeature0) {
                    page.openFeature(0);
                }
                break;
            }
            case 3: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(0)
                    pageCallOpenFeature0 = true;
                }
                if (pageCallOpenFeature0) {
                    page.openFeature(0);
                }
                break;
            }
            case 4: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(0)
                    pageCallOpenFeature0 = true;
                }
                if (pageCallOpenFeature0) {
                    page.openFeature(0);
                }
                break;
            }
            // From id 5 onward, each tab view opens a different feature index.
            case 5: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(1)
                    pageCallOpenFeature1 = true;
                }
                if (pageCallOpenFeature1) {
                    page.openFeature(1);
                }
                break;
            }
            case 6: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(2)
                    pageCallOpenFeature2 = true;
                }
                if (pageCallOpenFeature2) {
                    page.openFeature(2);
                }
                break;
            }
            case 7: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(3)
                    pageCallOpenFeature3 = true;
                }
                if (pageCallOpenFeature3) {
                    page.openFeature(3);
                }
                break;
            }
            case 8: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(4)
                    pageCallOpenFeature4 = true;
                }
                if (pageCallOpenFeature4) {
                    page.openFeature(4);
                }
                break;
            }
            case 9: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(5)
                    pageCallOpenFeature5 = true;
                }
                if (pageCallOpenFeature5) {
                    page.openFeature(5);
                }
                break;
            }
            case 10: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.openFeature(6)
                    pageCallOpenFeature6 = true;
                }
                if (pageCallOpenFeature6) {
                    page.openFeature(6);
                }
                break;
            }
        }
    }
}
