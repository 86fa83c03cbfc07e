/*
 * Wires the photo editor layout into FragmentXiutuBinding: four click listeners routed to the
 * page, and three LiveData values of vm shown in the views. Setting vm raises bit 0x8, a LiveData
 * change raises its own bit through onFieldChange, and both lead to a rebind. executeBindings then
 * takes the flags, re-reads only the values whose mask matches, re-registers their LiveData under
 * local fields 0 to 2, and writes the views. LiveData updates reach onFieldChange only while the
 * binding has a lifecycle owner.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;

/**
 * Binds the photo editor. ClickCallback ids: 1 back (page.goBack), 2 save (page.saveImage),
 * 3 revert (page.revertEdit), 4 apply (page.applyCurrentEdit). The second-level menu shows
 * vm.secondaryMenuTitle and is visible while vm.menuShowing; the progress bar follows vm.loading.
 */
public class FragmentXiutuBindingImpl extends FragmentXiutuBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views found by id take the last indices, 8 to 10, after the root and the bound
        // views at 0 to 7.
        sViewsWithIds.put(R.id.ucrop, 8);
        sViewsWithIds.put(R.id.recycler_main_menu, 9);
        sViewsWithIds.put(R.id.recycler_item_menu, 10);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // bits: 0x1 vm.secondaryMenuTitle, 0x2 vm.loading, 0x4 vm.menuShowing, 0x8 vm, 0x10 page,
    // 0x20 full rebind
    private long mDirtyFlags = -1L;

    public FragmentXiutuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the bindings array size, one slot for each index 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentXiutuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 secondaryMenuTitle, 1 loading, 2 menuShowing.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.peltazo.lib_ucrop.ucrop.view.UCropView) bindings[8]
        );
        // menuContent is bound by an expression, so its mapBindings tag is cleared like the other
        // bound views.
        this.menuContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 are the cases _internalCallbackOnClick switches on; changing one means
        // changing both.
        mCallback1 = new callback.ClickCallback(this, 1);
        mCallback2 = new callback.ClickCallback(this, 2);
        mCallback3 = new callback.ClickCallback(this, 3);
        mCallback4 = new callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The start value of -1 sets every bit; this replaces it with the full-rebind bit
            // alone, which every mask in executeBindings includes.
            mDirtyFlags = 0x20L;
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
        if (BR.page == variableId) {
            // Casts without a type check, so a value of the wrong type throws ClassCastException;
            // unknown ids return false.
            setPage((com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment) variable);
        } else if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.xiutu.XiuTuVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment Page) {
        // The clicks read mPage when they happen, so nothing is rebound.
        this.mPage = Page;
        synchronized (this) {
            // Bit 0x10 is in no mask, so it only keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.xiutu.XiuTuVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x8 is in all three value masks, so a new vm, or null, re-reads and re-registers
            // every LiveData; with null each registration is dropped and the views get null, false
            // and false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field id of 0 means the whole value changed, which is how LiveData updates arrive; any
        // other id is rejected.
        if (fieldId != 0) {
            return false;
        }
        // Local field ids follow the updateLiveDataRegistration calls below and map 0, 1, 2 to
        // bits 0x1, 0x2, 0x4.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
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
        com.ixlavo.retrobeautycamera.module.xiutu.XiuTuVm vm = mVm;
        String vmSecondaryMenuTitleValue = null;
        boolean vmLoadingValue = false;
        boolean vmMenuShowingValue = false;

        // 0x29 is full, vm or title; 0x2a full, vm or loading; 0x2c full, vm or menuShowing.
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: after setVm alone dirtyFlags is 0x8, and 0x8 & 0x29 is nonzero, so the
            // title is read again even if it did not change.
            LiveData<String> vmSecondaryMenuTitle = vm != null ? vm.getSecondaryMenuTitle() : null;
            // Passing null drops the old observer for field 0; passing a LiveData moves the
            // observer onto it.
            updateLiveDataRegistration(0, vmSecondaryMenuTitle);
            vmSecondaryMenuTitleValue = vmSecondaryMenuTitle != null ? vmSecondaryMenuTitle.getValue() : null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            LiveData<Boolean> vmLoading = vm != null ? vm.getLoading() : null;
            updateLiveDataRegistration(1, vmLoading);
            // safeUnbox turns a null value, or a missing LiveData, into false.
            vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            LiveData<Boolean> vmMenuShowing = vm != null ? vm.getMenuShowing() : null;
            updateLiveDataRegistration(2, vmMenuShowing);
            vmMenuShowingValue = ViewDataBinding.safeUnbox(vmMenuShowing != null ? vmMenuShowing.getValue() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind and never change after that.
            ViewBindingAdapters.setOnClick(this.mboundView1, mCallback1, null);
            ViewBindingAdapters.setOnClick(this.mboundView2, mCallback2, null);
            ViewBindingAdapters.setOnClick(this.mboundView4, mCallback3, null);
            ViewBindingAdapters.setOnClick(this.mboundView6, mCallback4, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Shares the 0x29 mask with the read above, so the null default is never written
            // unless the title was actually read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSecondaryMenuTitleValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.mboundView7, vmLoadingValue, null, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Invisible rather than gone, so the slide animation can read the measured height.
            ViewBindingAdapters.setVisibleOrInvisible(this.menuContent, vmMenuShowingValue, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local so the whole switch uses one value even if setPage runs
        // meanwhile.
        com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment page = mPage;
        // A click before setPage, or after it is set to null, is ignored; unknown ids also do
        // nothing.
        if (page == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                page.goBack();
                break;
            }
            case 2: {
                page.saveImage(callbackArg_0);
                break;
            }
            case 3: {
                page.revertEdit(callbackArg_0);
                break;
            }
            case 4: {
                page.applyCurrentEdit(callbackArg_0);
                break;
            }
        }
    }
}
