/*
 * Connects the fragment_show layout to a page object. The constructor maps three views, builds one
 * click callback and requests a full bind. executeBindings attaches that callback to the back
 * image only when the rebind-all bit 0x8 is set. The callback reads mPage when it fires, so it
 * always uses the current page.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

/**
 * Binds fragment_show. The only bound view is the back image, which calls the page's goBack.
 */
public class FragmentShowBindingImpl extends FragmentShowBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager is reached by id and fills slot 2 of the bindings array; slots 0 and 1
        // hold the root and the back image.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;

    public FragmentShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so this is what makes the back image
                // get its listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.show.ShowVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.show.ShowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.show.ShowVm Vm) {
        // Only stores the view model; no bit is set, and executeBindings reads neither the view
        // model nor the add listener.
        this.mVm = Vm;
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.show.ShowFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is not tested by executeBindings, so a page change binds nothing by itself;
            // the click callback still picks up the new page because it reads mPage when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock so that changes made during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.setOnClick(this.backImage, mCallbackBack, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page
        com.ixlavo.retrobeautycamera.module.show.ShowFragment page = mPage;
        // page != null
        boolean pagePJavaLangObjectNull = false;



        pagePJavaLangObjectNull = (page) != (null);
        if (pagePJavaLangObjectNull) {


            page.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): page
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
