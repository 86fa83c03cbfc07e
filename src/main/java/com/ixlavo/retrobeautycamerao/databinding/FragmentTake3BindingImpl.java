/*
 * Binds the fragment_take3 layout to a Take3Vm and a Take3Fragment: setters store the variable and
 * set a bit in mDirtyFlags, four LiveData slots (down time, permission, specification name, camera
 * open) set their own bits through onFieldChange, and executeBindings later reads and clears the
 * bits and refreshes only views whose masks match. Clicks on six views go through ClickCallback
 * objects carrying ids 1 to 6, which _internalCallbackOnClick maps to calls on the current page or
 * vm, while the gallery image gets a reusable PageClickListener. Reads and writes of mDirtyFlags
 * happen under the instance lock.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt;
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment;
import com.ixlavo.retrobeautycamera.module.take3.Take3Fragment;
import com.ixlavo.retrobeautycamera.module.take3.Take3Vm;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

/**
 * Implementing ClickCallback.ClickHandler lets this instance be passed as the handler of each
 * ClickCallback built in the constructor.
 */
public class FragmentTake3BindingImpl extends FragmentTake3Binding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the 16-entry array filled by mapBindings; none of these four
        // views is touched in executeBindings, they only reach the public fields passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 12);
        sViewsWithIds.put(R.id.center_layout, 13);
        sViewsWithIds.put(R.id.camera_view, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
    }
    /**
     * The digit after mboundView is the view's slot in the bindings array.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final QMUIRoundButton mboundView11;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final QMUIRadiusImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    /**
     * Each listener is created once in the constructor with a fixed id; the id, not the field
     * name, decides which case of _internalCallbackOnClick runs.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback56;
    /**
     * Created lazily in executeBindings and kept afterwards, so the gallery view keeps the same
     * listener object across page changes.
     */
    private PageClickListener pageClickListener;

    public FragmentTake3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 16 views, one per slot 0 to 15,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTake3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching ids 0 to 3 in updateLiveDataRegistration
        // and onFieldChange; slot 3 becomes specificationName although sViewsWithIds has no entry
        // for it.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[15]
            , (CameraView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (QMUIRoundButton) bindings[3]
            , (FrameLayout) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag used to locate each bound view is cleared once the view has been stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIRadiusImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.specificationName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view, for
        // example by bind.
        setRootTag(root);
        // listeners
        mCallback59 = new ClickCallback(this, 5);
        // Ids map as follows: 1 page.goBack, 2 vm.onTopIconClick, 3 page.showDialog, 4
        // page.checkPermissionsThenOpen, 5 vm.onBottomIconClick, 6 page.takePhoto; which view gets
        // which listener is decided in the 0x80 block of executeBindings.
        mCallback57 = new ClickCallback(this, 3);
        mCallback55 = new ClickCallback(this, 1);
        mCallback60 = new ClickCallback(this, 6);
        mCallback58 = new ClickCallback(this, 4);
        mCallback56 = new ClickCallback(this, 2);
        // Sets the full-refresh bit so the first executeBindings fills every view, including the
        // click listeners that are only assigned under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because every mask tested in executeBindings includes
                // 0x80; it also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including LiveData changes not yet processed, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known ids; a value of the wrong type for a known id
        // fails at the cast.
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (BR.vm == variableId) {
            setVm((Take3Vm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((Take3Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable Take3Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x91, 0x92, 0x94 and 0x98, so a new vm rereads and
            // re-registers all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable Take3Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x40 only feeds the 0xc0 block, so a new page just repoints the gallery
            // listener; the ClickCallback cases read mPage at click time and need no rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind, false leaves the bindings alone.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMDownTime((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmMTakeIsGranted((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSpecificationName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmMCameraIsOpen((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMDownTime(MutableLiveData<Integer> VmMDownTime, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, sets the bit; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTakeIsGranted(MutableLiveData<Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpecificationName(MutableLiveData<String> VmSpecificationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCameraIsOpen(MutableLiveData<Boolean> VmMCameraIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and page are read once so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        Take3Vm vm = mVm;
        Take3Fragment page = mPage;
        LiveData<Integer> vmMDownTime = null;
        int vmMDownTimeGetValue = 0;
        LiveData<String> vmSpecificationName = null;
        String vmSpecificationNameGetValue = null;
        LiveData<Boolean> vmMTakeIsGranted = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGranted = false;
        boolean vmMDownTimeGetValueInt0 = false;
        LiveData<Boolean> vmMCameraIsOpen = null;
        boolean vmMTakeIsGrantedGetValue = false;
        boolean androidxDatabindingViewDataBindingBoolean1cameraIsOpenAndroidXDatabindingViewDataBindingSafeUnboxVmMCameraIsOpen = false;
        Boolean vmMTakeIsGrantedGetValueBoxed = null;
        Integer vmMDownTimeGetValueBoxed = null;
        Boolean vmMCameraIsOpenGetValueBoxed = null;
        PageClickListener pageOnClickListener = null;

        // 0x9f is the union of the four LiveData bits, the vm bit and the full-refresh bit; only a
        // lone page change (0x40) skips every read below.
        if ((dirtyFlags & 0x9fL) != 0) {
            // Example: setVm sets 0x10 and 0x10 & 0x91 is nonzero, so the down time is reread;
            // with a null vm or a null value safeUnbox yields 0, the count-down receives 0 and the
            // greater-than-0 test is false.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.mDownTime
                        vmMDownTime = vm.getMDownTime();
                    }
                    // Called even when vm is null, so slot 0 stops following the previous LiveData
                    // and follows only the current vm's.
                    updateLiveDataRegistration(0, vmMDownTime);

                    if (vmMDownTime != null) {
                        // read vm.mDownTime.getValue()
                        vmMDownTimeGetValueBoxed = vmMDownTime.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mDownTime.getValue())
                    vmMDownTimeGetValue = ViewDataBinding.safeUnbox(vmMDownTimeGetValueBoxed);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mDownTime.getValue()) > 0
                    vmMDownTimeGetValueInt0 = (ViewDataBinding.safeUnbox(vmMDownTimeGetValue)) > (0);
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.mTakeIsGranted
                        vmMTakeIsGranted = vm.getPermissionGranted();
                    }
                    // Both the unboxed permission value and its negation are kept because two
                    // views below take them as opposite inputs.
                    updateLiveDataRegistration(1, vmMTakeIsGranted);

                    if (vmMTakeIsGranted != null) {
                        // read vm.mTakeIsGranted.getValue()
                        vmMTakeIsGrantedGetValueBoxed = vmMTakeIsGranted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mTakeIsGranted.getValue())
                    vmMTakeIsGrantedGetValue = ViewDataBinding.safeUnbox(vmMTakeIsGrantedGetValueBoxed);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mTakeIsGranted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGranted = ViewDataBinding.safeUnbox(!vmMTakeIsGrantedGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.getSpecificationName()
                        vmSpecificationName = vm.getSpecificationName();
                    }
                    // No unboxing for the name: a null vm or a null value reaches setText as null.
                    updateLiveDataRegistration(2, vmSpecificationName);

                    if (vmSpecificationName != null) {
                        // read vm.getSpecificationName().getValue()
                        vmSpecificationNameGetValue = vmSpecificationName.getValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.mCameraIsOpen
                        vmMCameraIsOpen = vm.getPreviewReady();
                    }
                    // Slot 3 follows the preview LiveData; a null value unboxes to false, so the
                    // negation passed on is true.
                    updateLiveDataRegistration(3, vmMCameraIsOpen);

                    if (vmMCameraIsOpen != null) {
                        // read vm.mCameraIsOpen.getValue()
                        vmMCameraIsOpenGetValueBoxed = vmMCameraIsOpen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mCameraIsOpen.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmMCameraIsOpenGetValue = ViewDataBinding.safeUnbox(vmMCameraIsOpenGetValueBoxed);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mCameraIsOpen.getValue())
                    androidxDatabindingViewDataBindingBoolean1cameraIsOpenAndroidXDatabindingViewDataBindingSafeUnboxVmMCameraIsOpen = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmMCameraIsOpenGetValue);
            }
        }
        // Skipped when page is null, leaving pageOnClickListener null so the gallery view is given
        // a null listener.
        if ((dirtyFlags & 0xc0L) != 0 && page != null) {
                // reuse one listener instance for the page
                if (pageClickListener == null) {
                    // Built on first use and then reused; setValue repoints it at the newest page.
                    pageClickListener = new PageClickListener();
                }
                // The same instance is reused, and setValue only swaps the page it points at.
                pageOnClickListener = pageClickListener.setValue(page);
        }

        // Only a full refresh assigns these listeners: they are fixed objects that read vm or page
        // when clicked, so variable changes need not reassign them.
        if ((dirtyFlags & 0x80L) != 0) {

                ViewBindingAdapters.setOnClick(this.mboundView1, this.mCallback55, null);
                ViewBindingAdapters.setOnClick(this.mboundView11, this.mCallback60, null);
                ViewBindingAdapters.setOnClick(this.mboundView2, this.mCallback56, null);
                ViewBindingAdapters.setOnClick(this.mboundView8, this.mCallback58, null);
                ViewBindingAdapters.setOnClick(this.mboundView9, this.mCallback59, null);
                ViewBindingAdapters.setOnClick(this.specificationName, this.mCallback57, null);
        }
        if ((dirtyFlags & 0x92L) != 0) {

                // Example: permission false passes true to mboundView10 and false to mboundView4;
                // permission true flips both.
                ViewBindingAdapters.setVisibleOrInvisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGranted, null, null, null);
                ViewBindingAdapters.setVisibleOrInvisible(this.mboundView4, vmMTakeIsGrantedGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                // Receives the unboxed down time on each change, 0 when absent, while visibility
                // follows whether it exceeds 0, e.g. 3 shows the view and 0 sets it gone.
                AppBindAdapterKt.startCountdownAnimation(this.mboundView5, vmMDownTimeGetValue);
                ViewBindingAdapters.setVisibleOrGone(this.mboundView5, vmMDownTimeGetValueInt0, null, null, null);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                // The negated camera-open flag is passed, so this view is asked to be visible
                // while the camera is not open or the value is unknown.
                ViewBindingAdapters.setVisibleOrGone(this.mboundView6, androidxDatabindingViewDataBindingBoolean1cameraIsOpenAndroidXDatabindingViewDataBindingSafeUnboxVmMCameraIsOpen, null, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // Mask 0xc0 covers a new page or a full refresh.
                ViewBindingAdapters.setOnClick(this.mboundView7, pageOnClickListener, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                TextViewBindingAdapter.setText(this.specificationName, vmSpecificationNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null page or vm turns the click into a no-op, and an id outside 1 to 6 matches no
        // case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                MYBaseFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page.goBack()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    // page is typed as MYBaseFragment here, so goBack is called through that base
                    // type.
                    page.goBack();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                Take3Vm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onBottomIconClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBottomIconClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page
                Take3Fragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page.showDialog()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.showDialog();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // page
                Take3Fragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page.takePhoto()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.takePhoto();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // page
                Take3Fragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page.checkPermissionsThenOpen()
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.checkPermissionsThenOpen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                Take3Vm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onTopIconClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTopIconClick();
                }
                break;
            }
        }
    }
    /**
     * Static, so it holds no reference to the binding, only to the page last passed to setValue.
     */
    public static class PageClickListener implements View.OnClickListener{
        public Take3Fragment page;

        public PageClickListener setValue(Take3Fragment page) {
            this.page = page;
            // Returning null for a null page lets the caller assign no listener; executeBindings
            // only calls it with a non-null page.
            return page == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click reaches the page first and is then reported to SensorsDataAutoTrackHelper
            // with the same view.
            this.page.pickFromGallery(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mDownTime.getValue()
        flag 1 (0x2L): vm.mTakeIsGranted.getValue()
        flag 2 (0x4L): vm.getSpecificationName()
        flag 3 (0x8L): vm.mCameraIsOpen.getValue()
        flag 4 (0x10L): vm
        flag 6 (0x40L): page
        flag 7 (0x80L): null
    flag mapping end*/
}
