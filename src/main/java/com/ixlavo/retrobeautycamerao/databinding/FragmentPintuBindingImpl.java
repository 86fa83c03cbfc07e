/*
 * Connects a photo-collage screen's layout to a view model and a page object. Each setter ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under a lock and refreshes only the views whose bits are set. A permission LiveData on the view
 * model drives the visibility of a button and two panels. The page object supplies the first
 * button's listener, and the back and permission clicks are routed through
 * _internalCallbackOnClick.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

/**
 * ClickCallback instances built with ids 1 and 2 call back into _internalCallbackOnClick, which
 * switches on that id.
 */
public class FragmentPintuBindingImpl extends FragmentPintuBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are reached by id rather than by binding expressions: the collage container
        // fills slot 6 of the bindings array and the recycler view fills slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collage_container, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton firstButton;
    @NonNull
    private final android.widget.LinearLayout firstPanel;
    @NonNull
    private final android.widget.LinearLayout secondPanel;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton secondButton;
    // listeners
    private PageClickListener mPageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPermission;

    public FragmentPintuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7: six bound views plus the two
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPintuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; executeBindings registers the permission
        // LiveData as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.firstButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.firstButton.setTag(null);
        this.firstPanel = (android.widget.LinearLayout) bindings[3];
        this.firstPanel.setTag(null);
        this.secondPanel = (android.widget.LinearLayout) bindings[4];
        this.secondPanel.setTag(null);
        this.secondButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.secondButton.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallbackBack = new ClickCallback(this, 1);
        mCallbackPermission = new ClickCallback(this, 2);
        // Runs last so that the first executeBindings sees the rebind-all bit and binds every
        // group, including the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every group test in executeBindings includes
                // 0x10, so this single bit already covers all groups.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.pintu.PinTuVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.pintu.PinTuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of the 0x13 mask, so a new view model makes the next bind re-read
            // and re-observe its permission LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        // Only stores the listener; no bit is set and no rebind is requested.
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 is part of the 0x18 mask, so only the first button's listener is rebound for
            // a page change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateLiveDataRegistration, so it is the permission
        // LiveData; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPinTuIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPinTuIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMPinTuIsGranted, int fieldId) {
        // Returning true marks bit 0x1 and tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean VmMPinTuIsGrantedBoolean = false;
        boolean VmMPinTuIsGrantedBooleanNot = false;
        com.ixlavo.retrobeautycamera.module.pintu.PinTuVm Vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> VmMPinTuIsGranted = null;
        java.lang.Boolean VmMPinTuIsGrantedBoxed = null;
        com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment page = mPage;
        PageClickListener pageJavaLangObjectNull = null;

        // The mask 0x13 is 0x1 | 0x2 | 0x10, so this group runs when the LiveData changed, the
        // view model changed, or on a full rebind; a lone setPage (0x8) skips it.
        if ((dirtyFlags & 0x13L) != 0) {



            if (Vm != null) {
                // read Vm.mPinTuIsGranted
                VmMPinTuIsGranted = Vm.getPermissionGranted();
            }
            // Called even when the LiveData is null, so slot 0 always follows the current view
            // model.
            updateLiveDataRegistration(0, VmMPinTuIsGranted);


            if (VmMPinTuIsGranted != null) {
                // read Vm.mPinTuIsGranted.getValue()
                VmMPinTuIsGrantedBoxed = VmMPinTuIsGranted.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.mPinTuIsGranted.getValue())
            VmMPinTuIsGrantedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(VmMPinTuIsGrantedBoxed);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(Vm.mPinTuIsGranted.getValue()))
            VmMPinTuIsGrantedBooleanNot = !(androidx.databinding.ViewDataBinding.safeUnbox(VmMPinTuIsGrantedBoolean));
        }
        // The mask 0x18 is 0x8 | 0x10, so this group runs for a page change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {



                if (page != null) {
                    // reuse the cached listener or create it once
                    pageJavaLangObjectNull = (mPageClickListener) != null ? (mPageClickListener) : (mPageClickListener = new PageClickListener());
                    // bind the page to the listener
                    pageJavaLangObjectNull = pageJavaLangObjectNull.setValue(page);
                }
        }
        // The back and permission callbacks never change, so they are bound only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.setOnClick(this.backImage, mCallbackBack, null);
            ViewBindingAdapters.setOnClick(this.secondButton, mCallbackPermission, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The first button and first panel receive the granted value and the second panel
            // receives its negation, so the two panels always get opposite flags; when granted is
            // true the second panel gets false.
            ViewBindingAdapters.setVisibleOrGone(this.firstButton, VmMPinTuIsGrantedBoolean, null, null, null);
            ViewBindingAdapters.setVisibleOrInvisible(this.firstPanel, VmMPinTuIsGrantedBoolean, null, null, null);
            ViewBindingAdapters.setVisibleOrInvisible(this.secondPanel, VmMPinTuIsGrantedBooleanNot, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the page is null the local stays null, so the first button gets a null
            // listener.
            ViewBindingAdapters.setOnClick(this.firstButton, (android.view.View.OnClickListener)pageJavaLangObjectNull, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallbackBack on the back image and id 2 from mCallbackPermission on the
        // second button.
        switch(sourceId) {
            case 1: {
                // page
                com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment page = mPage;
                // page != null
                boolean pagePJavaLangObjectNull = false;

                pagePJavaLangObjectNull = (page) != (null);
                if (pagePJavaLangObjectNull) {

                    page.goBack();
                }
                break;
            }
            case 2: {
                // page
                com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment page = mPage;
                // page != null
                boolean pagePJavaLangObjectNull = false;

                pagePJavaLangObjectNull = (page) != (null);
                if (pagePJavaLangObjectNull) {

                    page.checkPermissionAndLoad();
                }
                break;
            }
        }
    }
    // Listeners
    public static class PageClickListener implements android.view.View.OnClickListener{
        /**
         * onClick dereferences value, so it must be set through setValue before the listener is
         * installed.
         */
        public com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment value;
        public PageClickListener setValue(com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment value) {
            this.value = value;
            // Returning null for a null page lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to saveCollage, then reports the click to the SensorsData
            // tracking helper.
            this.value.saveCollage(arg0); SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
            ;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mPinTuIsGranted
        flag 1 (0x2L): vm
        flag 3 (0x8L): page
        flag 4 (0x10L): rebind all
    flag mapping end*/
}
