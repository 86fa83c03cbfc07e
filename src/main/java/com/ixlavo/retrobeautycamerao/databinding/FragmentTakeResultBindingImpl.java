/*
 * Binds the take-result screen's views to a TakeResultVm and a TakeResultFragment. Setters and the
 * LiveData observer only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the view groups whose inputs changed. The result
 * bean in the vm's LiveData supplies an image path, a video path and a type, and the type decides
 * whether the image view or the video view is shown. Clicks on the first image view go to
 * _internalCallbackOnClick through a numbered ClickCallback, while the round button gets a
 * reusable ButtonClickListener bound to the page.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean;
import com.ixlavo.retrobeautycamera.module.base.MYBaseFragment;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

public class FragmentTakeResultBindingImpl extends FragmentTakeResultBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @Nullable
    private final View.OnClickListener mCallback61;
    private FragmentTakeResultBindingImpl.ButtonClickListener mPageOnClickButtonAndroidViewViewOnClickListener;

    public FragmentTakeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots are collected, indices 0 to 4, and slot 3 is handed to the superclass
        // as the video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTakeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0 is the result LiveData, watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
                , (cn.jzvd.JzvdStd) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new ClickCallback(this, 1);
        // Forces the first pass to bind everything, including the fixed click callback, which is
        // attached only when bit 0x10 is present.
        invalidateAll();
    }

    /**
     * Bits used here are 0x1 for a change to the result LiveData, 0x2 for a replaced vm, 0x8 for a
     * replaced page and 0x10 for everything. Setting only 0x10 still refreshes every view, because
     * each mask tested in executeBindings (0x13, 0x18, 0x10) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; a wrongly typed object makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.take_result.TakeResultVm) variable);
        } else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        } else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marking 0x2 makes the next pass call getResult() again and re-register the observer on
     * whatever LiveData it returns.
     */
    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.take_result.TakeResultVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }

    /**
     * Marking 0x8 makes the next pass retarget the round button's listener at the new page.
     */
    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmMTakeResult((androidx.lifecycle.MutableLiveData<com.ixlavo.retrobeautycamera.data.bean.TakeResultBean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData's value changed; raising 0x1 re-runs the image, video and
     * visibility bindings, and returning true asks for a rebind.
     */
    private boolean onChangeVmMTakeResult(androidx.lifecycle.MutableLiveData<com.ixlavo.retrobeautycamera.data.bean.TakeResultBean> MTakeResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives during this
     * pass sets fresh bits for a later pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<TakeResultBean> vmMTakeResult = null;
        java.lang.Integer typeGet = null;
        TakeResultBean vmMTakeResultGetValue = null;
        java.lang.String imagePath = null;
        java.lang.String videoPath = null;
        com.ixlavo.retrobeautycamera.module.take_result.TakeResultVm vm = mVm;
        com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment page = mPage;
        FragmentTakeResultBindingImpl.ButtonClickListener pageOnClickButtonAndroidViewViewOnClickListener = null;
        boolean typeGetJavaLangInteger299 = false;
        boolean typeGetNotJavaLangInteger299 = false;
        int vmMTakeResultGetValueTypeGetValue = 0;

        if ((dirtyFlags & 0x13L) != 0) {


            if (vm != null) {
                // read vm.mTakeResult
                vmMTakeResult = vm.getResult();
            }
            // Registering on every pass keeps observation slot 0 tied to the LiveData of the
            // current vm; this is how later value changes reach onFieldChange.
            updateLiveDataRegistration(0, vmMTakeResult);


            if (vmMTakeResult != null) {
                // read vm.mTakeResult.getValue()
                vmMTakeResultGetValue = vmMTakeResult.getValue();
            }


            // With no vm, no value or a null type, typeGet stays null and safeUnbox gives 0. The
            // == 299 test is then false and the != 299 test true, so the image view is hidden and
            // the video view shown. A bean of type 299 gives the reverse.
            if (vmMTakeResultGetValue != null) {
                // read vm.mTakeResult.getValue().getVideoPath()
                videoPath = vmMTakeResultGetValue.getVideoPath();
                // read vm.mTakeResult.getValue().getImagePath()
                imagePath = vmMTakeResultGetValue.getImagePath();
                // read vm.mTakeResult.getValue().getType()
                typeGet = vmMTakeResultGetValue.getType();
            }


            // read safeUnbox(vm.mTakeResult.getValue().getType())
            vmMTakeResultGetValueTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(typeGet);
            // read safeUnbox(vm.mTakeResult.getValue().getType()) == 299
            typeGetJavaLangInteger299 = (vmMTakeResultGetValueTypeGetValue) == (299);
            // read safeUnbox(vm.mTakeResult.getValue().getType()) != 299
            typeGetNotJavaLangInteger299 = (vmMTakeResultGetValueTypeGetValue) != (299);
        }

        // One listener instance is kept and pointed at the current page; for a null page setValue
        // returns null, so no listener is passed on.
        if ((dirtyFlags & 0x18L) != 0) {
            if (page != null) {
                if (this.mPageOnClickButtonAndroidViewViewOnClickListener == null) {
                    this.mPageOnClickButtonAndroidViewViewOnClickListener = new FragmentTakeResultBindingImpl.ButtonClickListener();
                }
                pageOnClickButtonAndroidViewViewOnClickListener = this.mPageOnClickButtonAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // The image view's callback is fixed for the life of the binding, so it is attached only
        // on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView1, mCallback61, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both views receive their paths even when hidden, and only one of the two visibility
            // flags is true.
            ViewBindingAdapters.loadImage(this.mboundView2, imagePath);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView2, typeGetJavaLangInteger299, null, null, null);
            com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt.setVideoPath(this.video, videoPath);
            ViewBindingAdapters.setVisibleOrGone(this.video, typeGetNotJavaLangInteger299, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView4, pageOnClickButtonAndroidViewViewOnClickListener, null);
        }
    }

    /**
     * sourceId is not checked, so every callback of this binding ends in the page's goBack. The
     * page is read at click time, so a page set after binding is still used, and with no page the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // page != null
        boolean pageJavaLangObjectNull = false;
        MYBaseFragment page = mPage;


        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {


            page.goBack();
        }
    }

    /**
     * The page sits in a mutable field, so one instance can be retargeted on each page change.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener {
        public com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment value;

        /**
         * Returns this for a non-null page and null otherwise, so the caller can hand the result
         * straight to the click adapter.
         */
        public ButtonClickListener setValue(com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the click to the page's onSaveOrVip, then reports it to the analytics helper.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.onSaveOrVip(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
