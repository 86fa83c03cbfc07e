/*
 * Binds a camera screen layout to a Take1Vm and a Take1Fragment. It caches 35 mapped views,
 * observes up to 17 LiveData values from the vm, and pushes their values into icons, texts,
 * colours and visibility. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the values whose bits are set, and updates only the views that depend on them. Clicks go
 * the other way: sixteen ClickCallback listeners with ids 1 to 16 are routed by
 * _internalCallbackOnClick to vm or page methods, and a PageClickListener forwards imagePreview
 * clicks to the page.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt;
import com.ixlavo.retrobeautycamera.data.bean.CameraFilter;
import com.ixlavo.retrobeautycamera.module.take1.Take1Fragment;
import com.ixlavo.retrobeautycamera.module.take1.Take1Vm;
import com.ixlavo.retrobeautycamerao.BR;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;

import callback.ClickCallback;

import com.otaliastudios.cameraview.size.SizeSelector;

/**
 * Implements ClickCallback.ClickHandler so that each ClickCallback created in the constructor
 * calls back into _internalCallbackOnClick with its own numeric id.
 */
public class FragmentTake1BindingImpl extends FragmentTake1Binding implements ClickCallback.ClickHandler {

    /**
     * Null tells mapBindings that there are no included layouts to resolve, so every slot in the
     * bindings array is a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 29 to 34 of the bindings array, so those six views are found by id.
     * The constructor passes all six of these slots, plus slots 11 and 28, to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 29);
        sViewsWithIds.put(R.id.center_layout, 30);
        sViewsWithIds.put(R.id.camera_view, 31);
        sViewsWithIds.put(R.id.zoom_layout, 32);
        sViewsWithIds.put(R.id.bottom_layout, 33);
        sViewsWithIds.put(R.id.recycler_filter_menu, 34);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 1. Its only binding is backClick, which is attached on a full rebind and calls goBack
     * on the page.
     */
    @NonNull
    private final ImageView backIcon;
    /**
     * Slot 10. Shows its selected drawable only while the zoom value equals 0.2F exactly.
     */
    @NonNull
    private final ImageView zoom3xIcon;
    /**
     * Slot 12. Receives the countdown animation on each countdown change and is visible only while
     * the countdown is above zero.
     */
    @NonNull
    private final TextView countdownText;
    /**
     * Slot 13. It is bound to the negated isCameraOpen value, so it shows while the camera is not
     * open. This includes a null vm or a null value, because null unboxes to false.
     */
    @NonNull
    private final FrameLayout controlsLayout;
    /**
     * Its visibility comes from isVideoVisible. Its text colour and background come from whether
     * the capture type equals 999.
     */
    @NonNull
    private final TextView videoModeText;
    @NonNull
    private final TextView photoModeText;
    @NonNull
    private final LinearLayout panelLayout;
    /**
     * Clicking it calls cycleCameraScale rather than changing the capture type. takeScaleIcon is
     * bound separately to getCameraScale.
     */
    @NonNull
    private final LinearLayout captureModeButton;
    @NonNull
    private final ImageView takeScaleIcon;
    @NonNull
    private final LinearLayout resetButton;
    @NonNull
    private final TextView videoTimeText;
    /**
     * Its text is a three-way choice made from the countdown value, computed near the end of
     * executeBindings.
     */
    @NonNull
    private final TextView countdownLabel;
    /**
     * Loads the image at getImagePath. Its click goes to PageClickListener, not to a
     * ClickCallback, so it is rebound when the page changes.
     */
    @NonNull
    private final QMUIRadiusImageView imagePreview;
    @NonNull
    private final ImageView shutterButton;
    @NonNull
    private final ImageView panelButton;
    /**
     * Its visibility follows getShowFilterControl.
     */
    @NonNull
    private final FrameLayout countingUpLayout;
    /**
     * A click here and a click on filterImage both call toggleFilterControl.
     */
    @NonNull
    private final TextView countingUpLabel;
    /**
     * Receives the negated permission flag, the opposite of filterPanel, through the invisible
     * variant of the visibility adapter.
     */
    @NonNull
    private final LinearLayout filterControlLayout;
    @NonNull
    private final QMUIRoundButton albumButton;
    @NonNull
    private final TextView liveHintText;
    @NonNull
    private final ImageView flashIcon;
    @NonNull
    private final ImageView liveIcon;
    @NonNull
    private final ImageView beautyIcon;
    /**
     * Receives the granted permission flag itself, paired with filterControlLayout, which gets the
     * negation.
     */
    @NonNull
    private final LinearLayout filterPanel;
    @NonNull
    private final ImageView zoom1xIcon;
    @NonNull
    private final ImageView zoom2xIcon;
    // variables
    private PageClickListener mPageClickListener;
    /**
     * Each listener field holds a ClickCallback built once in the constructor. The number passed
     * there is the source id that _internalCallbackOnClick switches on; for example, backClick
     * uses 1 and is routed to goBack.
     */
    @Nullable
    private final android.view.View.OnClickListener backClick;
    @Nullable
    private final android.view.View.OnClickListener flashClick;
    @Nullable
    private final android.view.View.OnClickListener liveClick;
    @Nullable
    private final android.view.View.OnClickListener beautyClick;
    @Nullable
    private final android.view.View.OnClickListener zoom1xClick;
    @Nullable
    private final android.view.View.OnClickListener zoom2xClick;
    @Nullable
    private final android.view.View.OnClickListener zoom3xClick;
    @Nullable
    private final android.view.View.OnClickListener filterClick;
    @Nullable
    private final android.view.View.OnClickListener videoModeClick;
    @Nullable
    private final android.view.View.OnClickListener photoModeClick;
    @Nullable
    private final android.view.View.OnClickListener captureModeClick;
    @Nullable
    private final android.view.View.OnClickListener resetClick;
    @Nullable
    private final android.view.View.OnClickListener shutterClick;
    @Nullable
    private final android.view.View.OnClickListener panelClick;
    @Nullable
    private final android.view.View.OnClickListener countingUpClick;
    @Nullable
    private final android.view.View.OnClickListener albumClick;

    // Bits 0-16 track the observed LiveData fields, 0x20000 the vm, 0x40000 the page,
    // 0x100000 a full rebind; the higher bits record the branches taken.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 35-slot array. The private constructor
     * then unpacks that array into typed fields.
     */
    public FragmentTake1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 17 to the superclass as the number of LiveData slots it can observe. This matches the
     * local field ids 0 to 16 used by onFieldChange and updateLiveDataRegistration, so all three
     * places must change together.
     */
    private FragmentTake1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (FrameLayout) bindings[33]
            , (CameraView) bindings[31]
            , (ConstraintLayout) bindings[30]
            , (ImageView) bindings[11]
            , (View) bindings[28]
            , (RecyclerView) bindings[34]
            , (FrameLayout) bindings[29]
            , (LinearLayout) bindings[32]
            );
        // The tags only served to locate views during mapBindings. Clearing them leaves each bound
        // view with a null tag.
        this.filterImage.setTag(null);
        this.flashLint.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.zoom3xIcon = (ImageView) bindings[10];
        this.zoom3xIcon.setTag(null);
        this.countdownText = (TextView) bindings[12];
        this.countdownText.setTag(null);
        this.controlsLayout = (FrameLayout) bindings[13];
        this.controlsLayout.setTag(null);
        this.videoModeText = (TextView) bindings[14];
        this.videoModeText.setTag(null);
        this.photoModeText = (TextView) bindings[15];
        this.photoModeText.setTag(null);
        this.panelLayout = (LinearLayout) bindings[16];
        this.panelLayout.setTag(null);
        this.captureModeButton = (LinearLayout) bindings[17];
        this.captureModeButton.setTag(null);
        this.takeScaleIcon = (ImageView) bindings[18];
        this.takeScaleIcon.setTag(null);
        this.resetButton = (LinearLayout) bindings[19];
        this.resetButton.setTag(null);
        this.videoTimeText = (TextView) bindings[2];
        this.videoTimeText.setTag(null);
        this.countdownLabel = (TextView) bindings[20];
        this.countdownLabel.setTag(null);
        this.imagePreview = (QMUIRadiusImageView) bindings[21];
        this.imagePreview.setTag(null);
        this.shutterButton = (ImageView) bindings[22];
        this.shutterButton.setTag(null);
        this.panelButton = (ImageView) bindings[23];
        this.panelButton.setTag(null);
        this.countingUpLayout = (FrameLayout) bindings[24];
        this.countingUpLayout.setTag(null);
        this.countingUpLabel = (TextView) bindings[25];
        this.countingUpLabel.setTag(null);
        this.filterControlLayout = (LinearLayout) bindings[26];
        this.filterControlLayout.setTag(null);
        this.albumButton = (QMUIRoundButton) bindings[27];
        this.albumButton.setTag(null);
        this.liveHintText = (TextView) bindings[3];
        this.liveHintText.setTag(null);
        this.flashIcon = (ImageView) bindings[4];
        this.flashIcon.setTag(null);
        this.liveIcon = (ImageView) bindings[5];
        this.liveIcon.setTag(null);
        this.beautyIcon = (ImageView) bindings[6];
        this.beautyIcon.setTag(null);
        this.filterPanel = (LinearLayout) bindings[7];
        this.filterPanel.setTag(null);
        this.zoom1xIcon = (ImageView) bindings[8];
        this.zoom1xIcon.setTag(null);
        this.zoom2xIcon = (ImageView) bindings[9];
        this.zoom2xIcon.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.resetClick = new ClickCallback(this, 12);
        this.shutterClick = new ClickCallback(this, 13);
        this.zoom2xClick = new ClickCallback(this, 6);
        this.photoModeClick = new ClickCallback(this, 10);
        this.zoom1xClick = new ClickCallback(this, 5);
        this.captureModeClick = new ClickCallback(this, 11);
        this.beautyClick = new ClickCallback(this, 4);
        this.filterClick = new ClickCallback(this, 8);
        this.albumClick = new ClickCallback(this, 16);
        this.liveClick = new ClickCallback(this, 3);
        this.videoModeClick = new ClickCallback(this, 9);
        this.flashClick = new ClickCallback(this, 2);
        this.panelClick = new ClickCallback(this, 14);
        this.backClick = new ClickCallback(this, 1);
        this.zoom3xClick = new ClickCallback(this, 7);
        this.countingUpClick = new ClickCallback(this, 15);
        // Replaces the all-ones initial flags with the full-rebind bit. The first pass therefore
        // recomputes every value, and it is the only pass that attaches the sixteen ClickCallback
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending field or variable bits are dropped. This
                // loses nothing, because 0x100000 is part of every read and apply mask in
                // executeBindings.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit. In this class only
            // executeBindings puts the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm, page and onclickAdd returns false, meaning this binding does not
        // handle it.
        if (BR.vm == variableId) {
            setVm((Take1Vm) variable);
        }
        else if (BR.page == variableId) {
            setPage((Take1Fragment) variable);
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
    public void setVm(@Nullable Take1Vm Vm) {
        // mVm is written outside the lock. The 0x20000 bit then makes every vm-derived block
        // re-read its value and re-register its LiveData on the new vm, because every such mask
        // includes 0x20000.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding's own BR.vm property about the change, separately from
        // scheduling the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable Take1Fragment Page) {
        // Only the imagePreview click listener depends on the page bit 0x40000. The ClickCallback
        // cases read mPage when the click happens, so they need no rebinding.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        // Only stores the listener: it sets no dirty bit and requests no rebind.
        this.mOnclickAdd = OnclickAdd;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case maps slot n to a handler that sets bit 1 << n; for example, slot 12 (countdown)
        // sets 0x1000. Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCameraZoom((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeVmShowFilterControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMLampOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMVideoShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmMPhotoShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmMTakeIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmMIsStartDing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmMTakeFileImagePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMVideoIndexTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmIsCameraOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmMIsVideoOrPhoneAndLive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmShowLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmMDownTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmShowFlash((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmCameraScale((androidx.lifecycle.MutableLiveData<SizeSelector>) object, fieldId);
            case 15 :
                return onChangeVmMSelectFilter((androidx.lifecycle.MutableLiveData<com.ixlavo.retrobeautycamera.data.bean.CameraFilter>) object, fieldId);
            case 16 :
                return onChangeVmShowCameraControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCameraZoom(androidx.lifecycle.MutableLiveData<java.lang.Float> VmMCameraZoom, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed. Returning true tells the
        // superclass that a rebind is needed. Every handler below follows this pattern with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFilterControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowFilterControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLampOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMLampOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMVideoShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMVideoShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPhotoShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMPhotoShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The granted bit 0x20 is tested by the blocks for the beauty, live, flash and filter
     * visibilities, not just by one view.
     */
    private boolean onChangeVmMTakeIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsStartDing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsStartDing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTakeFileImagePath(androidx.lifecycle.MutableLiveData<java.lang.String> VmMTakeFileImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMVideoIndexTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMVideoIndexTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCameraOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCameraOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The capture type bit 0x400 reaches both the styling of the mode texts and the combined
     * elapsed-time block.
     */
    private boolean onChangeVmMIsVideoOrPhoneAndLive(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMIsVideoOrPhoneAndLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The countdown bit 0x1000 drives countdownText's animation and visibility as well as
     * countdownLabel's text.
     */
    private boolean onChangeVmMDownTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMDownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFlash(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowFlash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraScale(androidx.lifecycle.MutableLiveData<SizeSelector> VmCameraScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectFilter(androidx.lifecycle.MutableLiveData<com.ixlavo.retrobeautycamera.data.bean.CameraFilter> VmMSelectFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCameraControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowCameraControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm and mPage are read once, so the whole pass uses one pair even if a setter runs
        // meanwhile.
        Take1Vm vm = mVm;
        Take1Fragment page = mPage;
        CameraFilter selectFilter;
        String takeFileImagePath;
        Integer videoIndexTime;
        boolean videoTimeVisible;
        boolean cameraClosed;
        Drawable liveDrawable;
        boolean takeIsGranted;
        SizeSelector cameraScale;
        boolean lightVisible;
        int photoModeColor;
        boolean showFilterControl;
        Drawable zoom2xDrawable;
        boolean downTimeIsNull;
        int downTime;
        boolean photoShow;
        Drawable zoom3xDrawable;
        boolean flashLintVisible;
        Drawable flashDrawable;
        boolean notGranted;
        boolean beautyVisible;
        boolean liveVisible;
        boolean liveHintVisible;
        int videoModeColor;
        Drawable zoom1xDrawable;
        boolean downTimeVisible;
        boolean videoShow;
        Drawable videoModeBackground;
        Drawable photoModeBackground;
        boolean showCameraControl;
        // 0x13ffff covers all 17 field bits plus the vm and full bits. When none of them is set,
        // as after setPage alone, the else branch fills in defaults and at most the page listener
        // is touched.
        if ((dirtyFlags & 0x13ffffL) != 0) {
            // Each block tests its field bit together with 0x20000 and 0x100000. A new vm or a
            // full rebind must re-read the value and move the observer onto the vm's current
            // LiveData.
            long zoomFlags = dirtyFlags & 0x120001L;
            if (zoomFlags != 0) {
                // read mVm.getZoom()
                LiveData<Float> cameraZoom = vm != null ? vm.getZoom() : null;
                // Registering slot 0 makes later changes to this LiveData arrive in onFieldChange
                // as localFieldId 0.
                updateLiveDataRegistration(0, cameraZoom);
                // safeUnbox turns a missing vm or a null value into 0.0F. With no vm, the 1x icon
                // therefore shows as selected.
                float zoom = ViewDataBinding.safeUnbox(cameraZoom != null ? cameraZoom.getValue() : null);
                // Uses exact float equality, so only the literals 0.2F, 0.1F and 0.0F sent by the
                // zoom clicks select an icon. For example, 0.1F gives icon_take_2x_s with the _n
                // forms for 1x and 3x, while 0.15F selects none.
                boolean isZoom3x = zoom == 0.2F;
                boolean isZoom2x = zoom == 0.1F;
                boolean isZoom1x = zoom == 0.0F;
                if (zoomFlags != 0) {
                    dirtyFlags |= isZoom3x ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x120001L) != 0) {
                    dirtyFlags |= isZoom2x ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x120001L) != 0) {
                    dirtyFlags |= isZoom1x ? 0x10000000000L : 0x8000000000L;
                }
                zoom3xDrawable = AppCompatResources.getDrawable(zoom3xIcon.getContext(),
                        isZoom3x ? R.drawable.icon_take_3x_s : R.drawable.icon_take_3x_n);
                zoom2xDrawable = AppCompatResources.getDrawable(zoom2xIcon.getContext(),
                        isZoom2x ? R.drawable.icon_take_2x_s : R.drawable.icon_take_2x_n);
                zoom1xDrawable = AppCompatResources.getDrawable(zoom1xIcon.getContext(),
                        isZoom1x ? R.drawable.icon_take_1x_s : R.drawable.icon_take_1x_n);
            } else {
                // These are placeholders. The zoom drawables are applied only under mask 0x120001,
                // the same condition as the block above.
                zoom3xDrawable = null;
                zoom2xDrawable = null;
                zoom1xDrawable = null;
            }
            if ((dirtyFlags & 0x120002L) != 0) {
                // read mVm.getShowFilterControl()
                LiveData<Boolean> showFilterControlData = vm != null ? vm.getShowFilterControl() : null;
                updateLiveDataRegistration(1, showFilterControlData);
                showFilterControl = ViewDataBinding.safeUnbox(showFilterControlData != null ? showFilterControlData.getValue() : null);
            } else {
                showFilterControl = false;
            }
            boolean lampOpen;
            // The mask also holds the recording bit 0x40, because flashLintVisible below needs
            // lampOpen whenever recording changes, even if the flash value did not.
            if ((dirtyFlags & 0x120044L) != 0) {
                // read mVm.isFlashOn()
                LiveData<Boolean> lampOpenData = vm != null ? vm.isFlashOn() : null;
                updateLiveDataRegistration(2, lampOpenData);
                lampOpen = ViewDataBinding.safeUnbox(lampOpenData != null ? lampOpenData.getValue() : null);
                if ((dirtyFlags & 0x120004L) != 0) {
                    dirtyFlags |= lampOpen ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x120004L) != 0) {
                    // The icon depends on lampOpen alone, so it is rebuilt only for the flash, vm
                    // or full bits, not for recording changes.
                    flashDrawable = AppCompatResources.getDrawable(flashIcon.getContext(),
                            lampOpen ? R.drawable.icon_fash_s : R.drawable.icon_fash_n);
                } else {
                    flashDrawable = null;
                }
            } else {
                lampOpen = false;
                flashDrawable = null;
            }
            if ((dirtyFlags & 0x120008L) != 0) {
                // read mVm.isVideoVisible()
                LiveData<Boolean> videoShowData = vm != null ? vm.isVideoVisible() : null;
                updateLiveDataRegistration(3, videoShowData);
                videoShow = ViewDataBinding.safeUnbox(videoShowData != null ? videoShowData.getValue() : null);
            } else {
                videoShow = false;
            }
            if ((dirtyFlags & 0x120010L) != 0) {
                // read mVm.isPhotoVisible()
                LiveData<Boolean> photoShowData = vm != null ? vm.isPhotoVisible() : null;
                updateLiveDataRegistration(4, photoShowData);
                photoShow = ViewDataBinding.safeUnbox(photoShowData != null ? photoShowData.getValue() : null);
            } else {
                photoShow = false;
            }
            // Read when granted (0x20), showLive (0x800) or showFlash (0x2000) changes, since
            // liveVisible, lightVisible and beautyVisible all AND with it. This block must run
            // before those blocks.
            if ((dirtyFlags & 0x122860L) != 0) {
                // read mVm.getPermissionsGranted()
                LiveData<Boolean> takeIsGrantedData = vm != null ? vm.getPermissionsGranted() : null;
                // The enclosing mask also includes the recording bit 0x40, because beautyVisible
                // needs takeIsGranted whenever recording changes.
                updateLiveDataRegistration(5, takeIsGrantedData);
                takeIsGranted = ViewDataBinding.safeUnbox(takeIsGrantedData != null ? takeIsGrantedData.getValue() : null);
                if ((dirtyFlags & 0x120020L) != 0) {
                    // notGranted feeds only filterControlLayout, whose apply step tests 0x120020,
                    // so it is computed under that same narrower mask.
                    notGranted = !takeIsGranted;
                } else {
                    notGranted = false;
                }
            } else {
                takeIsGranted = false;
                notGranted = false;
            }
            if ((dirtyFlags & 0x120064L) != 0) {
                // read mVm.isRecording()
                LiveData<Boolean> isStartDingData = vm != null ? vm.isRecording() : null;
                // The mask adds the flash bit 0x4 and the granted bit 0x20, because
                // flashLintVisible and beautyVisible combine recording with those values.
                updateLiveDataRegistration(6, isStartDingData);
                boolean isStartDing = ViewDataBinding.safeUnbox(isStartDingData != null ? isStartDingData.getValue() : null);
                if ((dirtyFlags & 0x120044L) != 0) {
                    // Example: with the flash on while recording, flashLintVisible is true. When
                    // recording stops, flashLint hides, while the flash icon keeps the drawable
                    // chosen by lampOpen.
                    flashLintVisible = lampOpen & isStartDing;
                } else {
                    flashLintVisible = false;
                }
                if ((dirtyFlags & 0x120060L) != 0) {
                    // The beauty icon shows only when not recording and permission is granted. For
                    // example, recording with permission hides it, and idle without permission
                    // also hides it.
                    beautyVisible = !isStartDing & takeIsGranted;
                } else {
                    beautyVisible = false;
                }
            } else {
                beautyVisible = false;
                flashLintVisible = false;
            }
            if ((dirtyFlags & 0x120080L) != 0) {
                // read mVm.getImagePath()
                LiveData<String> takeFileImagePathData = vm != null ? vm.getImagePath() : null;
                updateLiveDataRegistration(7, takeFileImagePathData);
                // Left as a possibly null String and handed to loadImage unchanged.
                takeFileImagePath = takeFileImagePathData != null ? takeFileImagePathData.getValue() : null;
            } else {
                takeFileImagePath = null;
            }
            if ((dirtyFlags & 0x120500L) != 0) {
                // read mVm.getElapsedSeconds() and mVm.getCaptureType()
                LiveData<Integer> videoIndexTimeData;
                LiveData<Integer> captureModeData;
                // Slots 8 and 10 are read together because the video-time and live-hint
                // visibilities each need both the elapsed seconds and the capture type.
                if (vm != null) {
                    videoIndexTimeData = vm.getElapsedSeconds();
                    captureModeData = vm.getCaptureType();
                } else {
                    captureModeData = null;
                    videoIndexTimeData = null;
                }
                updateLiveDataRegistration(8, videoIndexTimeData);
                updateLiveDataRegistration(10, captureModeData);
                // Kept as an Integer so setVideoTextTime can receive null. The unboxed copy treats
                // null as 0, which counts as not recording.
                videoIndexTime = videoIndexTimeData != null ? videoIndexTimeData.getValue() : null;
                Integer captureModeValue = captureModeData != null ? captureModeData.getValue() : null;
                int videoIndexSeconds = ViewDataBinding.safeUnbox(videoIndexTime);
                int captureMode = ViewDataBinding.safeUnbox(captureModeValue);
                // Any positive elapsed count means recording; null, zero and negative values do
                // not.
                boolean isRecording = videoIndexSeconds > 0;
                // 999 and 299 are the values the videoModeText and photoModeText clicks pass to
                // changeCaptureType. No click here sends 899.
                boolean isVideoMode = captureMode == 999;
                boolean isLiveMode = captureMode == 899;
                if ((dirtyFlags & 0x120400L) != 0) {
                    if (isVideoMode) {
                        dirtyFlags |= 0x40000000L | 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x20000000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x120400L) != 0) {
                    dirtyFlags |= isLiveMode ? 0x400000L : 0x200000L;
                }
                // Example: elapsed 5 with type 999 shows videoTimeText and hides liveHintText.
                // Elapsed 5 with 899 does the reverse, and elapsed 0 hides both.
                videoTimeVisible = isRecording & isVideoMode;
                liveHintVisible = isRecording & isLiveMode;
                // The mode texts and live icon are styled by capture type alone. They are rebuilt
                // under 0x120400, not when only the elapsed seconds tick.
                long captureModeFlags = dirtyFlags & 0x120400L;
                if (captureModeFlags != 0) {
                    // The first colour string marks the selected mode and the second the
                    // unselected one. photoModeText uses the same pair.
                    videoModeColor = Color.parseColor(isVideoMode ? "#4791FF" : "#777777");
                    if (isVideoMode) {
                        videoModeBackground = AppCompatResources.getDrawable(videoModeText.getContext(),
                                R.drawable.shape_take_select1);
                    } else {
                        // A null background clears the selection shape when the type moves away
                        // from 999.
                        videoModeBackground = null;
                    }
                    // The live icon uses its _s drawable only for type 899. Any other value,
                    // including null read as 0, gives _n.
                    liveDrawable = AppCompatResources.getDrawable(liveIcon.getContext(),
                            isLiveMode ? R.drawable.icon_live_s : R.drawable.icon_live_n);
                } else {
                    // These defaults are never applied, because the apply step tests the same
                    // 0x120400 mask that is zero here.
                    videoModeBackground = null;
                    liveDrawable = null;
                    videoModeColor = 0;
                }
                if (captureModeFlags != 0) {
                    // Colour and background rules here mirror the video ones, but keyed on mode
                    // 299.
                    boolean isPhotoMode = captureMode == 299;
                    if (captureModeFlags != 0) {
                        if (isPhotoMode) {
                            dirtyFlags |= 0x4000000L | 0x10000000L;
                        } else {
                            dirtyFlags |= 0x2000000L | 0x8000000L;
                        }
                    }
                    photoModeColor = Color.parseColor(isPhotoMode ? "#4791FF" : "#777777");
                    if (isPhotoMode) {
                        photoModeBackground = AppCompatResources.getDrawable(photoModeText.getContext(),
                                R.drawable.shape_take_select1);
                    } else {
                        photoModeBackground = null;
                    }
                } else {
                    photoModeBackground = null;
                    photoModeColor = 0;
                }
            } else {
                // Placeholders for a pass where neither elapsed seconds nor capture type is dirty.
                // Their apply steps use masks this pass lacks.
                photoModeBackground = null;
                videoModeBackground = null;
                liveDrawable = null;
                photoModeColor = 0;
                liveHintVisible = false;
                videoIndexTime = null;
                videoTimeVisible = false;
                videoModeColor = 0;
            }
            if ((dirtyFlags & 0x120200L) != 0) {
                // read mVm.isCameraOpen()
                LiveData<Boolean> isCameraOpenData = vm != null ? vm.isCameraOpen() : null;
                updateLiveDataRegistration(9, isCameraOpenData);
                // Negated, so controlsLayout shows while the camera is not open. A missing vm or
                // value also counts as closed.
                cameraClosed = !ViewDataBinding.safeUnbox(isCameraOpenData != null ? isCameraOpenData.getValue() : null);
            } else {
                cameraClosed = false;
            }
            if ((dirtyFlags & 0x120820L) != 0) {
                // read mVm.getShowLive()
                LiveData<Boolean> showLiveData = vm != null ? vm.getShowLive() : null;
                updateLiveDataRegistration(11, showLiveData);
                // The live icon needs both showLive and permission.
                liveVisible = ViewDataBinding.safeUnbox(showLiveData != null ? showLiveData.getValue() : null) & takeIsGranted;
            } else {
                liveVisible = false;
            }
            // Kept in a local so the branch-bit check below uses exactly this block's mask.
            long downTimeFlags = dirtyFlags & 0x121000L;
            if (downTimeFlags != 0) {
                // read mVm.getCountdownSeconds()
                LiveData<Integer> downTimeData = vm != null ? vm.getCountdownSeconds() : null;
                updateLiveDataRegistration(12, downTimeData);
                Integer downTimeValue = downTimeData != null ? downTimeData.getValue() : null;
                downTime = ViewDataBinding.safeUnbox(downTimeValue);
                // Null is told apart from 0 here because the label text differs between the two
                // cases, while downTime itself unboxes null to 0.
                downTimeIsNull = downTimeValue == null;
                if (downTimeFlags != 0) {
                    if (downTimeIsNull) {
                        // These bits stay in the local dirtyFlags and steer the label choice after
                        // this block. 0x20000000000 means a value was present, so the zero or
                        // non-zero text must still be picked.
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // Only a positive countdown makes countdownText visible; zero and null hide it.
                downTimeVisible = downTime > 0;
            } else {
                downTimeIsNull = false;
                downTimeVisible = false;
                downTime = 0;
            }
            if ((dirtyFlags & 0x122020L) != 0) {
                // read mVm.getShowFlash()
                LiveData<Boolean> showFlashData = vm != null ? vm.getShowFlash() : null;
                updateLiveDataRegistration(13, showFlashData);
                // Flash icon visibility needs showFlash and permission. Its drawable follows
                // lampOpen in a separate block.
                lightVisible = ViewDataBinding.safeUnbox(showFlashData != null ? showFlashData.getValue() : null) & takeIsGranted;
            } else {
                lightVisible = false;
            }
            if ((dirtyFlags & 0x124000L) != 0) {
                // read mVm.getCameraScale()
                LiveData<SizeSelector> cameraScaleData = vm != null ? vm.getCameraScale() : null;
                updateLiveDataRegistration(14, cameraScaleData);
                // Passed to setTakeScaleIcon as is, including null.
                cameraScale = cameraScaleData != null ? cameraScaleData.getValue() : null;
            } else {
                cameraScale = null;
            }
            if ((dirtyFlags & 0x128000L) != 0) {
                // read mVm.getSelectedFilter()
                LiveData<CameraFilter> selectFilterData = vm != null ? vm.getSelectedFilter() : null;
                updateLiveDataRegistration(15, selectFilterData);
                // Passed to setFilterImage as is, including null when no filter is selected or no
                // vm is set.
                selectFilter = selectFilterData != null ? selectFilterData.getValue() : null;
            } else {
                selectFilter = null;
            }
            if ((dirtyFlags & 0x130000L) != 0) {
                // read mVm.getShowCameraControl()
                LiveData<Boolean> showCameraControlData = vm != null ? vm.getShowCameraControl() : null;
                updateLiveDataRegistration(16, showCameraControlData);
                // One flag drives both the slide call and the visibility of panelLayout.
                showCameraControl = ViewDataBinding.safeUnbox(showCameraControlData != null ? showCameraControlData.getValue() : null);
            } else {
                showCameraControl = false;
            }
        } else {
            // Reached when no observed value, no vm and no full rebind is pending. Each value here
            // is a placeholder, because every apply step that would use it tests a mask this pass
            // does not contain.
            zoom1xDrawable = null;
            selectFilter = null;
            downTimeIsNull = false;
            cameraClosed = false;
            zoom3xDrawable = null;
            zoom2xDrawable = null;
            photoModeBackground = null;
            videoModeBackground = null;
            downTimeVisible = false;
            downTime = 0;
            flashLintVisible = false;
            videoModeColor = 0;
            beautyVisible = false;
            liveVisible = false;
            lightVisible = false;
            flashDrawable = null;
            takeIsGranted = false;
            notGranted = false;
            showFilterControl = false;
            liveHintVisible = false;
            showCameraControl = false;
            photoShow = false;
            videoShow = false;
            photoModeColor = 0;
            liveDrawable = null;
            cameraScale = null;
            videoIndexTime = null;
            takeFileImagePath = null;
            videoTimeVisible = false;
        }
        PageClickListener pageClickListener;
        // 0x140000 is the page bit plus the full bit. One PageClickListener is created lazily and
        // reused; only its target page is swapped.
        if ((dirtyFlags & 0x140000L) != 0 && page != null) {
            // read mPage::openFileList
            if (mPageClickListener == null) {
                mPageClickListener = new PageClickListener();
            }
            // setValue returns null for a null page. Because of the guard above, imagePreview is
            // also handed null whenever page is null.
            pageClickListener = mPageClickListener.setValue(page);
        } else {
            pageClickListener = null;
        }
        // Set only when this pass read a non-null countdown, through the branch bit above.
        long switchTextFlags = dirtyFlags & 0x20000000000L;
        String switchText;
        if (switchTextFlags != 0) {
            // Example: a countdown of 0 picks the first string and a countdown of 3 picks the
            // second.
            boolean downTimeZero = downTime == 0;
            if (switchTextFlags != 0) {
                dirtyFlags |= downTimeZero ? 0x1000000L : 0x800000L;
            }
            switchText = downTimeZero ? "\u6253\u5f00" : "\u5173\u95ed";
        } else {
            switchText = null;
        }
        long downTimeFlags = dirtyFlags & 0x121000L;
        // Three-way label. A null countdown gives the fixed text; otherwise switchText is used.
        // The value is null when the countdown was not read, but then the text is not applied.
        String countdownLabelText = downTimeFlags != 0 ? (downTimeIsNull ? "\u5012\u8ba1\u65f6" : switchText) : null;
        // batch finished
        if ((dirtyFlags & 0x128000L) != 0) {
            // The apply steps below mirror the read masks above, so a view is touched only when
            // one of its inputs was marked dirty or a full rebind runs.
            AppBindAdapterKt.setFilterImage(this.filterImage, selectFilter);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // The listeners never change after construction and read mVm or mPage at click time,
            // so they are attached only on a full rebind.
            ViewBindingAdapters.setOnClick(this.filterImage, filterClick, null);
            ViewBindingAdapters.setOnClick(this.backIcon, backClick, null);
            ViewBindingAdapters.setOnClick(this.zoom3xIcon, zoom3xClick, null);
            ViewBindingAdapters.setOnClick(this.videoModeText, videoModeClick, null);
            ViewBindingAdapters.setOnClick(this.photoModeText, photoModeClick, null);
            ViewBindingAdapters.setOnClick(this.captureModeButton, captureModeClick, null);
            ViewBindingAdapters.setOnClick(this.resetButton, resetClick, null);
            ViewBindingAdapters.setOnClick(this.shutterButton, shutterClick, null);
            ViewBindingAdapters.setOnClick(this.panelButton, panelClick, null);
            ViewBindingAdapters.setOnClick(this.countingUpLabel, countingUpClick, null);
            ViewBindingAdapters.setOnClick(this.albumButton, albumClick, null);
            ViewBindingAdapters.setOnClick(this.flashIcon, flashClick, null);
            ViewBindingAdapters.setOnClick(this.liveIcon, liveClick, null);
            ViewBindingAdapters.setOnClick(this.beautyIcon, beautyClick, null);
            ViewBindingAdapters.setOnClick(this.zoom1xIcon, zoom1xClick, null);
            ViewBindingAdapters.setOnClick(this.zoom2xIcon, zoom2xClick, null);
        }
        if ((dirtyFlags & 0x120044L) != 0) {
            // Applied under the same mask as flashLintVisible's computation, so a flash or
            // recording change reaches it.
            ViewBindingAdapters.setVisibleOrGone(this.flashLint, flashLintVisible, null, null, null);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.zoom3xIcon, zoom3xDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.zoom1xIcon, zoom1xDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.zoom2xIcon, zoom2xDrawable);
        }
        if (downTimeFlags != 0) {
            // The animation call runs on every countdown change, before visibility is set. With
            // downTime 0, the text is then hidden.
            AppBindAdapterKt.startCountdownAnimation(this.countdownText, downTime);
            ViewBindingAdapters.setVisibleOrGone(this.countdownText, downTimeVisible, null, null, null);
            TextViewBindingAdapter.setText(this.countdownLabel, countdownLabelText);
        }
        if ((dirtyFlags & 0x120200L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.controlsLayout, cameraClosed, null, null, null);
        }
        if ((dirtyFlags & 0x120400L) != 0) {
            ViewBindingAdapter.setBackground(this.videoModeText, videoModeBackground);
            // Receives the parsed colour int. It is 0 only on paths where this step does not run.
            this.videoModeText.setTextColor(videoModeColor);
            ViewBindingAdapter.setBackground(this.photoModeText, photoModeBackground);
            this.photoModeText.setTextColor(photoModeColor);
            ImageViewBindingAdapter.setImageDrawable(this.liveIcon, liveDrawable);
        }
        if ((dirtyFlags & 0x120008L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.videoModeText, videoShow, null, null, null);
        }
        if ((dirtyFlags & 0x120010L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.photoModeText, photoShow, null, null, null);
        }
        if ((dirtyFlags & 0x130000L) != 0) {
            AppBindAdapterKt.slideCameraView(this.panelLayout, showCameraControl);
            ViewBindingAdapters.setVisibleOrGone(this.panelLayout, showCameraControl, null, null, null);
        }
        if ((dirtyFlags & 0x124000L) != 0) {
            AppBindAdapterKt.setTakeScaleIcon(this.takeScaleIcon, cameraScale);
        }
        if ((dirtyFlags & 0x120100L) != 0) {
            // The text updates on each elapsed change. The visibility below also reacts to capture
            // type changes.
            AppBindAdapterKt.setVideoTextTime(this.videoTimeText, videoIndexTime);
        }
        if ((dirtyFlags & 0x120500L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.videoTimeText, videoTimeVisible, null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.liveHintText, liveHintVisible, null, null, null);
        }
        if ((dirtyFlags & 0x120080L) != 0) {
            ViewBindingAdapters.loadImage(this.imagePreview, takeFileImagePath);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            // Runs only on page or full rebinds, passing null when no page is set.
            ViewBindingAdapters.setOnClick(this.imagePreview, pageClickListener, null);
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.countingUpLayout, showFilterControl, null, null, null);
        }
        if ((dirtyFlags & 0x120020L) != 0) {
            // The two layouts receive opposite permission flags, both through the invisible
            // variant.
            ViewBindingAdapters.setVisibleOrInvisible(this.filterControlLayout, notGranted, null, null, null);
            ViewBindingAdapters.setVisibleOrInvisible(this.filterPanel, takeIsGranted, null, null, null);
        }
        if ((dirtyFlags & 0x120004L) != 0) {
            // The flash icon's drawable and its visibility use different masks: the drawable
            // follows lampOpen, and the visibility follows showFlash and permission.
            ImageViewBindingAdapter.setImageDrawable(this.flashIcon, flashDrawable);
        }
        if ((dirtyFlags & 0x122020L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.flashIcon, lightVisible, null, null, null);
        }
        if ((dirtyFlags & 0x120820L) != 0) {
            // The live icon's visibility needs showLive and permission, while its drawable is set
            // by the capture type step above.
            ViewBindingAdapters.setVisibleOrGone(this.liveIcon, liveVisible, null, null, null);
        }
        if ((dirtyFlags & 0x120060L) != 0) {
            // Runs on recording or permission changes, matching the mask under which beautyVisible
            // was computed.
            ViewBindingAdapters.setVisibleOrGone(this.beautyIcon, beautyVisible, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mVm or mPage when the click happens, and drops the click if that target is null.
        // Ids 8 and 15 both call toggleFilterControl, so filterImage and countingUpLabel act
        // alike. Ids 5, 6 and 7 send the exact zoom literals that executeBindings compares against.
        switch(sourceId) {
            // The reset button, id 12, clears the countdown through the vm.
            case 12: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.resetCountdown();
                }
                break;
            }
            // The shutter, id 13, is handled by the page rather than the vm, so it needs mPage to
            // be set.
            case 13: {
                boolean mPageNotNull = (mPage) != (null);
                if (mPageNotNull) {
                    mPage.takePicture();
                }
                break;
            }
            case 6: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.updateZoom(0.1F);
                }
                break;
            }
            case 10: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    // photoModeText, id 10. Its styling tests for this same 299 value.
                    mVm.changeCaptureType(299);
                }
                break;
            }
            case 5: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.updateZoom(0.0F);
                }
                break;
            }
            case 11: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    // captureModeButton, id 11, changes the camera scale. takeScaleIcon is bound
                    // to getCameraScale.
                    mVm.cycleCameraScale();
                }
                break;
            }
            case 4: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.toggleBeauty();
                }
                break;
            }
            case 3: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    // liveIcon, id 3, toggles the capture type. Its drawable is keyed to type 899.
                    mVm.toggleCaptureType();
                }
                break;
            }
            case 2: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.toggleFlash();
                }
                break;
            }
            case 16: {
                boolean mPageNotNull = (mPage) != (null);
                if (mPageNotNull) {
                    // albumButton, id 16, goes to the page.
                    mPage.requestPermissionsAndOpen();
                }
                break;
            }
            case 1: {
                boolean mPageNotNull = (mPage) != (null);
                if (mPageNotNull) {
                    // backIcon, id 1, goes to the page.
                    mPage.goBack();
                }
                break;
            }
            case 9: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.changeCaptureType(999);
                }
                break;
            }
            case 8: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.toggleFilterControl();
                }
                break;
            }
            case 14: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    // panelButton, id 14, switches the camera through the vm.
                    mVm.switchCamera();
                }
                break;
            }
            case 15: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.toggleFilterControl();
                }
                break;
            }
            case 7: {
                boolean mVmNotNull = (mVm) != (null);
                if (mVmNotNull) {
                    mVm.updateZoom(0.2F);
                }
                break;
            }
        }
        }
    // Listener Stub Implementations
    public static class PageClickListener implements android.view.View.OnClickListener{
        /**
         * Set only through setValue, which executeBindings calls with a non-null page. value is
         * therefore non-null whenever this listener is attached.
         */
        public Take1Fragment value;
        /**
         * Returns this for a non-null page and null otherwise, so the caller can pass the result
         * straight to setOnClick.
         */
        public PageClickListener setValue(Take1Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The page is called before the click is reported to SensorsDataAutoTrackHelper. If
            // openFileList throws, the report is skipped.
            this.value.openFileList(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
