/*
 * Binds a camera screen layout of 28 views to a Take2Vm view model and a Take2Fragment page.
 * Setters and LiveData observers set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the LiveData values whose bits
 * are set, and pushes visibility, colours, backgrounds, text and click listeners to the cached
 * views. Fifteen ClickCallback listeners are attached on each full invalidation and route taps
 * through _internalCallbackOnClick, which reads mVm or mPage at tap time and calls into them. The
 * album view instead gets a reusable PageClickListener tied to the current page.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt;
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment;
import com.ixlavo.retrobeautycamera.module.take2.Take2Fragment;
import com.ixlavo.retrobeautycamera.module.take2.Take2Vm;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;

/**
 * Acts as the ClickHandler handed to every ClickCallback built in the constructor; the ids given
 * to those callbacks, 1 to 15, are exactly the cases _internalCallbackOnClick handles.
 */
public class FragmentTake2BindingImpl extends FragmentTake2Binding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has plain views to resolve.
        sIncludes = null;
        // Views that have an android id but no bound expression go to slots 24 to 27 of the
        // bindings array; the private constructor passes those four slots to the superclass as the
        // bottom, camera, center and top views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 24);
        sViewsWithIds.put(R.id.center_layout, 25);
        sViewsWithIds.put(R.id.camera_view, 26);
        sViewsWithIds.put(R.id.bottom_layout, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Cached across rebinds so that a page change only swaps the target fragment instead of
     * allocating a new listener each time.
     */
    private PageClickListener mPageOnClickSelectAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work: 0x1 to 0x20 mark the six LiveData fields (local ids 0 to 5), 0x40
     * the vm, 0x80 the page and 0x200 a full rebind. It starts as all ones, so hasPendingBindings
     * is true even before the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView23;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree into a 28-slot array, indexes 0 to 27, which the
     * private constructor then unpacks into typed fields.
     */
    public FragmentTake2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTake2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, matching ids 0 to 5 used by
        // updateLiveDataRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[27]
            , (com.otaliastudios.cameraview.CameraView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view; every bound view below
        // gets the same treatment after its cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view itself.
        setRootTag(root);
        // listeners
        mCallback39 = new callback.ClickCallback(this, 7);
        // Each listener gets one fixed source id. For example, mCallback43 carries 11, so a tap on
        // mboundView16 (wired in executeBindings) reaches case 11 and calls vm.setCountdown(10).
        mCallback43 = new callback.ClickCallback(this, 11);
        mCallback42 = new callback.ClickCallback(this, 10);
        mCallback44 = new callback.ClickCallback(this, 12);
        mCallback37 = new callback.ClickCallback(this, 5);
        mCallback40 = new callback.ClickCallback(this, 8);
        mCallback38 = new callback.ClickCallback(this, 6);
        mCallback41 = new callback.ClickCallback(this, 9);
        mCallback47 = new callback.ClickCallback(this, 15);
        mCallback35 = new callback.ClickCallback(this, 3);
        mCallback36 = new callback.ClickCallback(this, 4);
        mCallback45 = new callback.ClickCallback(this, 13);
        mCallback33 = new callback.ClickCallback(this, 1);
        mCallback34 = new callback.ClickCallback(this, 2);
        mCallback46 = new callback.ClickCallback(this, 14);
        // Must come after every callback field is assigned, because the first executeBindings it
        // schedules attaches all of them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x200 is part of every mask tested in
                // executeBindings, so it alone forces every section to run and older bits add
                // nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and field-change handlers use, and reports only
        // this binding's own flags.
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
        // An unknown id returns false, so the caller knows the variable was not taken.
        if (BR.vm == variableId) {
            // A variable of the wrong type fails this cast with ClassCastException instead of
            // making the method return false.
            setVm((com.ixlavo.retrobeautycamera.module.take2.Take2Vm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.take2.Take2Fragment) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.take2.Take2Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every vm mask in executeBindings, so a new vm causes all six LiveData
            // values to be read again and their observer registrations to move to the new objects.
            mDirtyFlags |= 0x40L;
        }
        // Tells anything observing this binding's own properties that vm changed; the rebind
        // itself is requested separately on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.take2.Take2Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x80 only feeds the album click listener (mask 0x280). The other tap handlers read
            // mPage at tap time, so they need no rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so these
        // cases must stay in step with those calls: 0 selectUse, 1 the takeMode LiveData, 2 the
        // permission LiveData, 3 video index time, 4 the camera-opened LiveData, 5 down time.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSelectUse((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMIsVideoOrPhone((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMTakeIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMVideoIndexTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMCameraIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmMDownTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids report no change, so nothing is scheduled.
        return false;
    }
    private boolean onChangeVmMSelectUse(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMSelectUse, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true makes the base class schedule
        // a rebind, and bit 0x1 limits that pass to the selectUse views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsVideoOrPhone(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMIsVideoOrPhone, int fieldId) {
        // Same pattern with bit 0x2, which repaints both mode labels and the camera-switch view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTakeIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMVideoIndexTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMVideoIndexTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCameraIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCameraIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMDownTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMDownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change landing while views are being updated sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and page are read once, so the whole pass uses one consistent pair even if a setter
        // runs meanwhile.
        Take2Vm vm = mVm;
        Take2Fragment page = mPage;
        // These defaults apply when vm or a LiveData is null: integers 0, booleans false,
        // drawables null.
        boolean vmMSelectUseIsTwo = false;
        boolean vmMSelectUseIsOne = false;
        java.lang.Integer vmMVideoIndexTimeValue = null;
        int mboundView19TextColor = 0;
        int mboundView18TextColor = 0;
        Drawable mboundView19Background = null;
        Drawable mboundView18Background = null;
        boolean videoIndexTimeVisible = false;
        boolean cameraNotOpen = false;
        boolean vmMIsVideoOrPhoneNot999 = false;
        boolean takeIsGranted = false;
        boolean takeNotGranted = false;
        int downTime = 0;
        boolean downTimeVisible = false;

        // 0x27f covers the six LiveData bits, the vm bit and the full-rebind bit, so a page-only
        // change skips every LiveData read.
        if ((dirtyFlags & 0x27fL) != 0) {

            if ((dirtyFlags & 0x241L) != 0) {
                LiveData<java.lang.Integer> vmMSelectUse = null;
                if (vm != null) {
                    // read vm.mSelectUse
                    vmMSelectUse = vm.getMSelectUse();
                }
                // Registering even a null LiveData keeps local id 0 in step, dropping the observer
                // left on a previous vm's LiveData when the new vm is null.
                updateLiveDataRegistration(0, vmMSelectUse);
                // safeUnbox turns a null value into 0. An unset selectUse therefore hides both
                // mboundView8 and mboundView12.
                int selectUse = ViewDataBinding.safeUnbox(vmMSelectUse != null ? vmMSelectUse.getValue() : null);
                vmMSelectUseIsTwo = selectUse == 2;
                vmMSelectUseIsOne = selectUse == 1;
            }

            if ((dirtyFlags & 0x24aL) != 0) {
                LiveData<java.lang.Integer> vmMIsVideoOrPhone = null;
                LiveData<java.lang.Integer> vmMVideoIndexTime = null;
                if (vm != null) {
                    // read vm.mIsVideoOrPhone
                    vmMIsVideoOrPhone = vm.takeMode();
                    // read vm.mVideoIndexTime
                    vmMVideoIndexTime = vm.getMVideoIndexTime();
                }
                // Ids 1 and 3 must match cases 1 and 3 of onFieldChange. Both are read together
                // because mboundView2's visibility needs the mode and the time.
                updateLiveDataRegistration(1, vmMIsVideoOrPhone);
                updateLiveDataRegistration(3, vmMVideoIndexTime);
                java.lang.Integer vmMIsVideoOrPhoneValue = vmMIsVideoOrPhone != null ? vmMIsVideoOrPhone.getValue() : null;
                if (vmMVideoIndexTime != null) {
                    vmMVideoIndexTimeValue = vmMVideoIndexTime.getValue();
                }
                int isVideoOrPhone = ViewDataBinding.safeUnbox(vmMIsVideoOrPhoneValue);
                int videoIndexTime = ViewDataBinding.safeUnbox(vmMVideoIndexTimeValue);

                // Mode colours and backgrounds are rebuilt only when the mode LiveData, the vm or
                // everything changed; a video-time change alone (bit 0x8) skips them.
                if ((dirtyFlags & 0x242L) != 0) {
                    vmMIsVideoOrPhoneNot999 = isVideoOrPhone != 999;
                    boolean isVideoOrPhone299 = isVideoOrPhone == 299;
                    if (isVideoOrPhone299) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    // read vm.mIsVideoOrPhone == 299 ? white : gray
                    mboundView19TextColor = Color.parseColor(isVideoOrPhone299 ? "#FFFFFF" : "#777777");
                    // Example: mode 299 gives mboundView19 white text and the selected background.
                    // Any other value gives #777777 and a null drawable, which clears the
                    // background when applied.
                    if (isVideoOrPhone299) {
                        mboundView19Background = AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.shape_take_select2);
                    }
                }

                // Computed outside the 0x242 block because the visibility at the end of this
                // section also needs it when only the video time changed.
                boolean isVideoOrPhone999 = isVideoOrPhone == 999;
                boolean hasVideoIndexTime = videoIndexTime > 0;
                if ((dirtyFlags & 0x242L) != 0) {
                    if (isVideoOrPhone999) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                    // read vm.mIsVideoOrPhone == 999 ? white : gray
                    mboundView18TextColor = Color.parseColor(isVideoOrPhone999 ? "#FFFFFF" : "#777777");
                    // Mirror of mboundView19, keyed on 999. Any value other than 299 or 999 leaves
                    // both labels gray with no background.
                    if (isVideoOrPhone999) {
                        mboundView18Background = AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.shape_take_select2);
                    }
                }
                // Example: index time 12 with mode 999 shows mboundView2. The same time with mode
                // 299, or time 0 with any mode, hides it.
                videoIndexTimeVisible = hasVideoIndexTime & isVideoOrPhone999;
            }

            if ((dirtyFlags & 0x244L) != 0) {
                LiveData<java.lang.Boolean> vmMTakeIsGranted = null;
                if (vm != null) {
                    // read vm.mTakeIsGranted
                    vmMTakeIsGranted = vm.hasPermission();
                }
                updateLiveDataRegistration(2, vmMTakeIsGranted);
                // A null LiveData or value unboxes to false, so mboundView6 becomes invisible and
                // mboundView22 visible.
                takeIsGranted = ViewDataBinding.safeUnbox(vmMTakeIsGranted != null ? vmMTakeIsGranted.getValue() : null);
                takeNotGranted = ViewDataBinding.safeUnbox(Boolean.valueOf(!takeIsGranted));
            }

            if ((dirtyFlags & 0x250L) != 0) {
                LiveData<java.lang.Boolean> vmMCameraIsOpen = null;
                if (vm != null) {
                    // read vm.mCameraIsOpen
                    vmMCameraIsOpen = vm.cameraOpened();
                }
                updateLiveDataRegistration(4, vmMCameraIsOpen);
                // Negated: mboundView17 is shown while the camera is not open, and also when the
                // LiveData or its value is null.
                cameraNotOpen = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(vmMCameraIsOpen != null
                        ? vmMCameraIsOpen.getValue() : null)));
            }

            if ((dirtyFlags & 0x260L) != 0) {
                LiveData<java.lang.Integer> vmMDownTime = null;
                if (vm != null) {
                    // read vm.mDownTime
                    vmMDownTime = vm.getMDownTime();
                }
                updateLiveDataRegistration(5, vmMDownTime);
                downTime = ViewDataBinding.safeUnbox(vmMDownTime != null ? vmMDownTime.getValue() : null);
                // Only a strictly positive count shows mboundView7; 0, a negative value or null
                // hides it.
                downTimeVisible = downTime > 0;
            }
        }

        // 0x280 is the page bit plus the full-rebind bit.
        long pageDirtyFlags = dirtyFlags & 0x280L;
        PageClickListener pageOnClickSelectAndroidViewViewOnClickListener = null;
        // With a null page the listener stays null, and the setOnClick below receives null for
        // mboundView20.
        if (pageDirtyFlags != 0 && page != null) {
            // read page::onClickSelect
            PageClickListener listener = mPageOnClickSelectAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new PageClickListener();
                mPageOnClickSelectAndroidViewViewOnClickListener = listener;
            }
            // setValue returns the listener itself because page is non-null here; the same
            // instance is reused for every later page.
            pageOnClickSelectAndroidViewViewOnClickListener = listener.setValue(page);
        }

        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
                // Only on a full rebind: these callbacks never change and look up mVm or mPage
                // when tapped, so vm or page changes need no re-attach.
                ViewBindingAdapters.setOnClick(this.mboundView1, mCallback33, null);
                ViewBindingAdapters.setOnClick(this.mboundView10, mCallback38, null);
                ViewBindingAdapters.setOnClick(this.mboundView11, mCallback39, null);
                ViewBindingAdapters.setOnClick(this.mboundView13, mCallback40, null);
                ViewBindingAdapters.setOnClick(this.mboundView14, mCallback41, null);
                ViewBindingAdapters.setOnClick(this.mboundView15, mCallback42, null);
                ViewBindingAdapters.setOnClick(this.mboundView16, mCallback43, null);
                ViewBindingAdapters.setOnClick(this.mboundView18, mCallback44, null);
                ViewBindingAdapters.setOnClick(this.mboundView19, mCallback45, null);
                ViewBindingAdapters.setOnClick(this.mboundView21, mCallback46, null);
                ViewBindingAdapters.setOnClick(this.mboundView23, mCallback47, null);
                ViewBindingAdapters.setOnClick(this.mboundView3, mCallback34, null);
                ViewBindingAdapters.setOnClick(this.mboundView4, mCallback35, null);
                ViewBindingAdapters.setOnClick(this.mboundView5, mCallback36, null);
                ViewBindingAdapters.setOnClick(this.mboundView9, mCallback37, null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                // selectUse 1 shows mboundView8 and 2 shows mboundView12; any other value hides
                // both.
                ViewBindingAdapters.setVisibleOrGone(this.mboundView12, vmMSelectUseIsTwo, null, null, null);
                ViewBindingAdapters.setVisibleOrGone(this.mboundView8, vmMSelectUseIsOne, null, null, null);
        }
        if ((dirtyFlags & 0x250L) != 0) {
                ViewBindingAdapters.setVisibleOrGone(this.mboundView17, cameraNotOpen, null, null, null);
        }
        if ((dirtyFlags & 0x242L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView18, mboundView18Background);
                this.mboundView18.setTextColor(mboundView18TextColor);
                ViewBindingAdapter.setBackground(this.mboundView19, mboundView19Background);
                this.mboundView19.setTextColor(mboundView19TextColor);
                // The camera-switch view mboundView5 (tap id 4) is gone while the mode is 999.
                ViewBindingAdapters.setVisibleOrGone(this.mboundView5, vmMIsVideoOrPhoneNot999, null, null, null);
        }
        if ((dirtyFlags & 0x248L) != 0) {
                // Runs on a time change even without a mode change, so the text updates while
                // visibility is handled separately; the value passed may be null.
                AppBindAdapterKt.setVideoTextTime(this.mboundView2, vmMVideoIndexTimeValue);
        }
        if ((dirtyFlags & 0x24aL) != 0) {
                ViewBindingAdapters.setVisibleOrGone(this.mboundView2, videoIndexTimeVisible, null, null, null);
        }
        if (pageDirtyFlags != 0) {
                ViewBindingAdapters.setOnClick(this.mboundView20, pageOnClickSelectAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x244L) != 0) {
                // Invisible rather than gone, so the hidden one of these two views keeps its space
                // in the layout.
                ViewBindingAdapters.setVisibleOrInvisible(this.mboundView22, takeNotGranted, null, null, null);
                ViewBindingAdapters.setVisibleOrInvisible(this.mboundView6, takeIsGranted, null, null, null);
        }
        if ((dirtyFlags & 0x260L) != 0) {
                // The animation is started with every downTime value, including 0, before
                // visibility is applied.
                AppBindAdapterKt.startCountdownAnimation(this.mboundView7, downTime);
                ViewBindingAdapters.setVisibleOrGone(this.mboundView7, downTimeVisible, null, null, null);
        }
    }
    // callback bindings
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field to a local once and does nothing when it is null, so taps
        // before setVm or setPage are ignored.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    // Ids 5, 6 and 7 pass 1, 2 and 3 here. Ids 8, 9, 10 and 11 pass 0, 3, 5 and 10
                    // to setCountdown.
                    vm.setMVideoMinutes(3);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setCountdown(10);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setCountdown(5);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    // Writing the mode LiveData directly notifies its observers; this binding's
                    // registration at local id 1 then repaints mboundView18 and mboundView19 and
                    // hides mboundView5.
                    vm.takeMode().setValue(999);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setMVideoMinutes(1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setCountdown(0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setMVideoMinutes(2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.setCountdown(3);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.ixlavo.retrobeautycamera.module.take2.Take2Fragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                // page != null
                if (pageJavaLangObjectNull) {



                    // Id 15 is the tap on mboundView23.
                    page.requestCameraPermissions();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    // Example: a tap on mboundView19 sets 299, which through onFieldChange case 1
                    // and bit 0x2 turns mboundView19 white and selected and mboundView18 gray.
                    vm.takeMode().setValue(299);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                MYBaseFragment page = mPage;



                // Held as MYBaseFragment because only goBack is called on it.
                pageJavaLangObjectNull = (page) != (null);
                // page != null
                if (pageJavaLangObjectNull) {



                    // Id 1 is the tap on mboundView1.
                    page.goBack();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.ixlavo.retrobeautycamera.module.take2.Take2Fragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                // page != null
                if (pageJavaLangObjectNull) {



                    // Id 14 is the tap on mboundView21.
                    page.onCaptureClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    // Id 3 comes from mboundView4; id 2, from mboundView3, passes 1 instead.
                    vm.switchCameraMode(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    vm.switchCameraMode(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixlavo.retrobeautycamera.module.take2.Take2Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {



                    // Id 4 comes from mboundView5, which is only visible while the mode is not
                    // 999.
                    vm.switchCamera();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class PageClickListener implements android.view.View.OnClickListener{
        /**
         * Set only through setValue. onClick uses it without a check, which holds because setValue
         * hands out the listener only for a non-null page.
         */
        public com.ixlavo.retrobeautycamera.module.take2.Take2Fragment value;
        public PageClickListener setValue(com.ixlavo.retrobeautycamera.module.take2.Take2Fragment value) {
            this.value = value;
            // Returning null for a null page lets the caller clear the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The fragment call runs first, then the analytics helper records the click on the
            // same view.
            this.value.chooseAlbumImage(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
