/*
 * Binds the image-result screen: it shows an image from the view model's path, sets one button's
 * label from a view-model boolean, and wires two image views and two buttons to actions on the
 * page. The view model's two LiveData values are observed in registration slots 0 and 1. A change
 * to either lands in onFieldChange, which sets a dirty bit, and executeBindings then refreshes
 * only the views whose mask includes a set bit. Setting vm or page sets that setter's own bit and
 * schedules a pass, while the constructor's invalidateAll forces the first full pass.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.ixlavo.retrobeautycamerao.BR;

/**
 * The two ClickCallback instances call back into this object, while the two buttons use the nested
 * listener classes, which call the page directly.
 */
public class FragmentImageResultBindingImpl extends FragmentImageResultBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all six slots come from layout tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    /**
     * Both are created once in the constructor: mCallback62 carries id 1 and is set on
     * mboundView1, and mCallback63 carries id 2 and is set on mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Created lazily on the first pass that has a page and reused afterwards; later passes replace
     * only their page reference.
     */
    private Button1ClickListener mPageOnClickButton1AndroidViewViewOnClickListener;
    private Button2ClickListener mPageOnClickButton2AndroidViewViewOnClickListener;
    // bits: 0x1 image path, 0x2 pin-tu flag, 0x4 vm, 0x10 page, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public FragmentImageResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of binding slots, one for each of views 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentImageResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two LiveData registration slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback63 = new callback.ClickCallback(this, 2);
        mCallback62 = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x20, which every mask in executeBindings includes, so each
            // view is refreshed.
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
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm) variable);
        } else if (BR.onclickAdd == variableId) {
            setOnclickAdd((View.OnClickListener) variable);
        } else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnclickAdd(@Nullable View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMImageResultPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMIsPinTuOrXiuTu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMImageResultPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmMImageResultPath, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts; any other id returns false and
        // leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsPinTuOrXiuTu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsPinTuOrXiuTu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // vm
        com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm vm = mVm;
        // page
        com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment page = mPage;
        // vm.imagePath.getValue()
        String vmImagePathValue = null;
        // vm.isPinTuOrXiuTu ? "去修图" : "再修一张"
        String vmIsPinTuOrXiuTuJavaLangStringStringXiuTuStringZaiXiuYiZhang = null;
        Button1ClickListener pageOnClickButton1AndroidViewViewOnClickListener = null;
        Button2ClickListener pageOnClickButton2AndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                // vm != null ? vm.getImagePath() : null
                LiveData vmGetImagePathVmMImageResultPath = null;
                if (vm != null) {
                    vmGetImagePathVmMImageResultPath = vm.getImagePath();
                }
                // The registration runs even when the LiveData is null, which drops any observer
                // that slot 0 held from an earlier view model.
                updateLiveDataRegistration(0, vmGetImagePathVmMImageResultPath);
                if (vmGetImagePathVmMImageResultPath != null) {
                    vmImagePathValue = (String) vmGetImagePathVmMImageResultPath.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // vm != null ? vm.getVisible() : null
                LiveData vmMIsPinTuOrXiuTu = null;
                if (vm != null) {
                    vmMIsPinTuOrXiuTu = vm.getVisible();
                }
                updateLiveDataRegistration(1, vmMIsPinTuOrXiuTu);
                // safe unbox vm.isPinTuOrXiuTu
                boolean vmIsPinTuOrXiuTuUnboxVmIsPinTuOrXiuTu = ViewDataBinding.safeUnbox(vmMIsPinTuOrXiuTu != null ? (Boolean) vmMIsPinTuOrXiuTu.getValue() : null);
                dirtyFlags |= vmIsPinTuOrXiuTuUnboxVmIsPinTuOrXiuTu ? 0x80L : 0x40L;
                vmIsPinTuOrXiuTuJavaLangStringStringXiuTuStringZaiXiuYiZhang = ((vmIsPinTuOrXiuTuUnboxVmIsPinTuOrXiuTu) ? ("去修图") : ("再修一张"));
            }
        }
        // With a null page the two locals stay null, so the 0x30 block below clears both button
        // listeners instead of leaving the old page attached.
        if ((dirtyFlags & 0x30L) != 0 && page != null) {
            if (mPageOnClickButton1AndroidViewViewOnClickListener == null) {
                mPageOnClickButton1AndroidViewViewOnClickListener = new Button1ClickListener();
            }
            pageOnClickButton1AndroidViewViewOnClickListener = mPageOnClickButton1AndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickButton2AndroidViewViewOnClickListener == null) {
                mPageOnClickButton2AndroidViewViewOnClickListener = new Button2ClickListener();
            }
            pageOnClickButton2AndroidViewViewOnClickListener = mPageOnClickButton2AndroidViewViewOnClickListener.setValue(page);
        }
        // Only a full rebind sets the two image-view clicks, because their callbacks never change.
        if ((dirtyFlags & 0x20L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, mCallback62, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView2, mCallback63, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // vmImagePathValue is null when vm, its LiveData or its value is null, and loadImage
            // receives that null unchanged.
            bindingadapter.ViewBindingAdapters.loadImage(this.mboundView3, vmImagePathValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmIsPinTuOrXiuTuJavaLangStringStringXiuTuStringZaiXiuYiZhang);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView4, (android.view.View.OnClickListener)pageOnClickButton1AndroidViewViewOnClickListener, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView5, (android.view.View.OnClickListener)pageOnClickButton2AndroidViewViewOnClickListener, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // page != null
        boolean pageJavaLangObjectNull = false;
        // The page is read at click time, so the click reaches whichever page was set most
        // recently.
        com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment page = mPage;
        // page.closeEditPages()
        boolean pageCallCloseEditPages = false;

        switch(sourceId) {
            // Id 1 comes from mboundView1 and calls goBack. Id 2 comes from mboundView2 and
            // calls closeEditPages. With no page set, nothing happens.
            case 1: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.goBack();
                }
                break;
            }
            case 2: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // page.closeEditPages()
                    pageCallCloseEditPages = true;
                }
                if (pageCallCloseEditPages) {
                    page.closeEditPages();
                }
                break;
            }
        }
    }

    /**
     * Holds the page so that the same listener object can stay attached across passes; a click
     * calls openRetouch on that page and then reports the click to the analytics auto-track
     * helper.
     */
    public static class Button1ClickListener implements View.OnClickListener{
            public com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment value;
            /**
             * Stores the page either way, but returns this only for a non-null page, so a caller
             * attaching the result attaches nothing when there is no page.
             */
            public Button1ClickListener setValue(com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment value) {
            this.value = value;
                return value == null ? null : this;
            } @Override
            @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
            public void onClick(android.view.View arg0) {
                // executeBindings calls setValue only with a non-null page, so value is set before
                // this listener is attached to a view.
                this.value.openRetouch(arg0); 

                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        }
    /**
     * Follows the same pattern as Button1ClickListener, but for the second button, and calls
     * openPinTu.
     */
    public static class Button2ClickListener implements View.OnClickListener{
            public com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment value;
            public Button2ClickListener setValue(com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment value) {
            this.value = value;
                return value == null ? null : this;
            } @Override
            @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
            public void onClick(android.view.View arg0) {
                this.value.openPinTu(arg0); 

                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        }
}
