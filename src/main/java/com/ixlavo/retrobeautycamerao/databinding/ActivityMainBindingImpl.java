/*
 * Concrete binding for activity_main. The constructor maps six views, keeps the root and the image
 * as private fields, creates one click callback and marks everything dirty, and the first
 * executeBindings then attaches that callback to the image. Dirty bits record pending work, and
 * every read or write of them is synchronized on this binding.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Binds the main activity: the take-photo button calls page.onTakePhoto through ClickCallback id 1.
 * The tab container and the tab bar are only looked up by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values are slots in the array that mapBindings fills: the views with ids go to slots
        // 2 to 5, while slots 0 and 1 hold the root and the image, which the constructor below
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.tab1, 4);
        sViewsWithIds.put(R.id.tab2, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bits: 0x1 page, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, one for each entry from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick; with only one callback, that id
        // is never checked.
        mCallback1 = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers the page bit too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including after setPage, even though executeBindings acts
            // only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.main.MainActivity) variable);
        } else if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.main.MainVm) variable);
        } else {
            // Any other id, such as viewModel or item, is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.main.MainActivity Page) {
        // The click reads mPage when it happens, so nothing is rebound.
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.main.MainVm Vm) {
        // Only stored: the layout reads nothing from vm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked: the constructor passed 0 as the local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock lets a change made during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit reinstalls the click listener, so it is attached on the first
        // pass and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, mCallback1, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.ixlavo.retrobeautycamera.module.main.MainActivity page = mPage;
        // A click before setPage, or after setPage(null), does nothing.
        if (page != null) {
            page.onTakePhoto(callbackArg_0);
        }
    }
}
