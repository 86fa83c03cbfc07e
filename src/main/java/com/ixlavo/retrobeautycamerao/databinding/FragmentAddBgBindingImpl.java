/*
 * Wires the fragment_add_bg views into FragmentAddBgBinding and routes two clicks to the page. The
 * constructor collects the views with mapBindings, creates two ClickCallback listeners that call
 * back into _internalCallbackOnClick with ids 1 and 2, and schedules a full rebind. That first
 * executeBindings is the only place the listeners are attached, because no other dirty bit is
 * checked there. Clicks read mPage at click time, so setPage may come before or after the first
 * bind.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Binds the background swap page: ClickCallback id 1 (back) calls page.goBack and id 2 (save)
 * calls page.onVipClick. The cut-out image is only looked up by id.
 */
public class FragmentAddBgBindingImpl extends FragmentAddBgBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image takes index 3, after the root and the two clickable views at 0 to 2.
        sViewsWithIds.put(R.id.img_head, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // bits: 0x1 page, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentAddBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the bindings array size, one slot for each index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Each listener carries its id so one handler method can tell the back and save views
        // apart.
        mCallback1 = new callback.ClickCallback(this, 1);
        mCallback2 = new callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Casts without a type check, so a value of the wrong type throws ClassCastException;
        // unknown ids return false.
        if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.ixlavo.retrobeautycamera.module.take3.result.AddBgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment Page) {
        // The clicks read mPage when they happen, so nothing is rebound.
        this.mPage = Page;
        synchronized (this) {
            // The page bit keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ixlavo.retrobeautycamera.module.take3.result.AddBgViewModel ViewModel) {
        // Only stored: the image is set by the page when the cut-out is ready.
        this.mViewModel = ViewModel;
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
            // Reads and clears under the lock, so a flag set while binding runs is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners; a page change alone skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, mCallback1, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView2, mCallback2, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment page = mPage;
        // A click before setPage, or after it is set to null, is ignored.
        if (page == null) {
            return;
        }
        // Ids other than 1 and 2 fall through and do nothing.
        switch (sourceId) {
            case 1: {
                page.goBack();
                break;
            }
            case 2: {
                page.onVipClick(callbackArg_0);
                break;
            }
        }
    }
}
