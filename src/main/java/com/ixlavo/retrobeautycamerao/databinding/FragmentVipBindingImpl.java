/*
 * Binds the VIP purchase screen to a VipVm and a VipFragment. Two observed sources feed it. The
 * vm's current pay-channel LiveData picks selected or normal icons and backgrounds for the two
 * channel rows, and its enabled-channel list drives the rows' selected state. Setters and
 * observers only raise bits in mDirtyFlags and request a rebind, and executeBindings then applies
 * the affected groups. Tapping a channel row calls the vm's pay with that channel, while the back
 * image and the round button call into the page through reusable listener objects.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.ahzy.common.data.bean.PayChannel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

public class FragmentVipBindingImpl extends FragmentVipBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression take slots 7 to 10, after the bound
        // views, so mapBindings can collect them for the public fields.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.recyclerview_goods, 8);
        sViewsWithIds.put(R.id.url, 9);
        sViewsWithIds.put(R.id.check, 10);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback31;
    private FragmentVipBindingImpl.BackClickListener mPageOnClickBackAndroidViewViewOnClickListener;
    private FragmentVipBindingImpl.PayClickListener mPageOnClickPayAndroidViewViewOnClickListener;

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 are the bound views and 7 to 10 the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the pay-channel LiveData and slot 1 the enabled-channel
        // list. The views are passed out of slot order: check is 10, recyclerviewGoods 8, text 7
        // and url 9.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new ClickCallback(this, 2);
        // The callback with id 1 is attached to the WEPAY row (mboundView2) and id 2 to the ALIPAY
        // row (mboundView4); _internalCallbackOnClick matches these ids.
        mCallback31 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Bits used here are 0x1 for a pay-channel change, 0x2 for an enabled-list change, 0x4 for a
     * replaced vm, 0x8 for a replaced page and 0x10 for everything. Each mask tested in
     * executeBindings includes 0x10, so this single bit refreshes every view.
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
     * Only vm and page are accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.mine.VipVm) variable);
        } else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.mine.VipFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marking 0x4 re-reads both observed sources, because 0x4 is part of both masks 0x15 and 0x16.
     */
    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.mine.VipVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.mine.VipFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    /**
     * Slot 0 holds the pay-channel LiveData and slot 1 the ObservableArrayList; these casts rely
     * on executeBindings having registered them in those slots.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmOPayChannel((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.PayChannel>) object, fieldId);
            case 1:
                return onChangeVmOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.ahzy.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmOPayChannel(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.PayChannel> oPayChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 raises 0x2, which re-runs the contains checks and the rows' selected state.
     */
    private boolean onChangeVmOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.ahzy.common.data.bean.PayChannel> oPayChannelEnableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, computes values for each source, then
     * applies them to views in groups keyed by masks 0x18, 0x15, 0x16 and 0x10.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PayChannel> vmOPayChannel = null;
        PayChannel vmOPayChannelGetValue = null;
        boolean vmOPayChannelPayChannelALIPAY = false;
        boolean vmOPayChannelPayChannelWEPAY = false;
        ObservableArrayList<PayChannel> vmOPayChannelEnableList = null;
        boolean vmOPayChannelEnableListContainsALIPAY = false;
        boolean vmOPayChannelEnableListContainsWEPAY = false;
        Drawable aliIcon = null;
        Drawable aliBackground = null;
        Drawable wxIcon = null;
        Drawable wxBackground = null;
        com.ahzy.common.module.mine.vip.AhzyVipViewModel vm = mVm;
        com.ixlavo.retrobeautycamera.module.mine.VipFragment page = mPage;
        FragmentVipBindingImpl.PayClickListener pageOnClickPayAndroidViewViewOnClickListener = null;
        FragmentVipBindingImpl.BackClickListener pageOnClickBackAndroidViewViewOnClickListener = null;

        // 0x17 is the union of the two source masks, so this block runs when either source, the vm
        // or everything changed.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 stands for a LiveData change, a vm change or a full refresh.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.oPayChannel
                    vmOPayChannel = vm.getOPayChannel();
                }
                // Re-registering slot 0 on each pass keeps observation on the LiveData of the
                // current vm.
                updateLiveDataRegistration(0, vmOPayChannel);


                // A null vm or a null value is unequal to both channels, so both rows fall back to
                // the normal drawables.
                if (vmOPayChannel != null) {
                    // read vm.oPayChannel.getValue()
                    vmOPayChannelGetValue = vmOPayChannel.getValue();
                }
                // read vm.oPayChannel.getValue() == com.ahzy.common.data.bean.PayChannel.ALIPAY
                vmOPayChannelPayChannelALIPAY = (vmOPayChannelGetValue) == (PayChannel.ALIPAY);
                // read vm.oPayChannel.getValue() == com.ahzy.common.data.bean.PayChannel.WEPAY
                vmOPayChannelPayChannelWEPAY = (vmOPayChannelGetValue) == (PayChannel.WEPAY);
                // Branch bits above 0x10 are written to the local copy only and never reach
                // mDirtyFlags.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmOPayChannelPayChannelALIPAY) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmOPayChannelPayChannelWEPAY) {
                        dirtyFlags |= 0x40L | 0x400L;
                    } else {
                        dirtyFlags |= 0x20L | 0x200L;
                    }
                }

                // Example: a value of WEPAY gives icon_wx_s and shape_wx_s to the WEPAY row and
                // icon_ali_n and shape_ali_n to the ALIPAY row, so at most one row has the
                // selected look.
                aliIcon = AppCompatResources.getDrawable(this.mboundView5.getContext(),
                        vmOPayChannelPayChannelALIPAY ? R.drawable.icon_ali_s : R.drawable.icon_ali_n);
                aliBackground = AppCompatResources.getDrawable(this.mboundView4.getContext(),
                        vmOPayChannelPayChannelALIPAY ? R.drawable.shape_ali_s : R.drawable.shape_ali_n);
                wxIcon = AppCompatResources.getDrawable(this.mboundView3.getContext(),
                        vmOPayChannelPayChannelWEPAY ? R.drawable.icon_wx_s : R.drawable.icon_wx_n);
                wxBackground = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                        vmOPayChannelPayChannelWEPAY ? R.drawable.shape_wx_s : R.drawable.shape_wx_n);
            }
            // 0x16 stands for a list change, a vm change or a full refresh; a null list leaves
            // both contains results false.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.oPayChannelEnableList
                    vmOPayChannelEnableList = vm.getOPayChannelEnableList();
                }
                // Slot 1 is registered as an observable rather than as LiveData; changes it
                // reports reach onFieldChange as local field 1.
                updateRegistration(1, vmOPayChannelEnableList);


                if (vmOPayChannelEnableList != null) {
                    // read vm.oPayChannelEnableList.contains(com.ahzy.common.data.bean.PayChannel.ALIPAY)
                    vmOPayChannelEnableListContainsALIPAY = vmOPayChannelEnableList.contains(PayChannel.ALIPAY);
                    // read vm.oPayChannelEnableList.contains(com.ahzy.common.data.bean.PayChannel.WEPAY)
                    vmOPayChannelEnableListContainsWEPAY = vmOPayChannelEnableList.contains(PayChannel.WEPAY);
                }
            }
        }

        // One listener object is kept for each action and pointed at the current page; a null page
        // leaves both local listeners null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (page != null) {
                if (this.mPageOnClickPayAndroidViewViewOnClickListener == null) {
                    this.mPageOnClickPayAndroidViewViewOnClickListener = new FragmentVipBindingImpl.PayClickListener();
                }
                pageOnClickPayAndroidViewViewOnClickListener = this.mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
                if (this.mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    this.mPageOnClickBackAndroidViewViewOnClickListener = new FragmentVipBindingImpl.BackClickListener();
                }
                pageOnClickBackAndroidViewViewOnClickListener = this.mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The back image and the round button are wired together because both depend only on
            // the page.
            ViewBindingAdapters.setOnClick(this.mboundView1, pageOnClickBackAndroidViewViewOnClickListener, null);
            ViewBindingAdapters.setOnClick(this.mboundView6, pageOnClickPayAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Drawables are applied only under the pay-channel mask, so a change to the enabled
            // list alone leaves the icons as they are.
            ViewBindingAdapter.setBackground(this.mboundView2, wxBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, wxIcon);
            ViewBindingAdapter.setBackground(this.mboundView4, aliBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, aliIcon);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The selected state follows membership in the enabled list, whichever channel is
            // currently chosen.
            ViewBindingAdapters.setSelected(this.mboundView2, vmOPayChannelEnableListContainsWEPAY, null, null, null);
            ViewBindingAdapters.setSelected(this.mboundView4, vmOPayChannelEnableListContainsALIPAY, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The row callbacks never change, so they are attached only on a full refresh.
            ViewBindingAdapters.setOnClick(this.mboundView2, mCallback31, null);
            ViewBindingAdapters.setOnClick(this.mboundView4, mCallback32, null);
        }
    }

    /**
     * The vm is read at click time, so with no vm a tap does nothing, and a sourceId other than 1
     * or 2 passes through the switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        com.ahzy.common.module.mine.vip.AhzyVipViewModel vm = mVm;
        boolean vmJavaLangObjectNull1 = false;
        com.ahzy.common.module.mine.vip.AhzyVipViewModel vm1 = mVm;



        switch(sourceId) {

            case 1: {

                vmJavaLangObjectNull = (vm) != (null);


                if (vmJavaLangObjectNull) {



                    vm.pay(PayChannel.WEPAY);
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull1 = (vm1) != (null);


                if (vmJavaLangObjectNull1) {



                    vm1.pay(PayChannel.ALIPAY);
                }
                break;
            }
        }
    }

    /**
     * setValue swaps the page and returns null for a null page, so the click adapter then receives
     * no listener.
     */
    public static class BackClickListener implements android.view.View.OnClickListener {
        public com.ixlavo.retrobeautycamera.module.mine.VipFragment value;

        public BackClickListener setValue(com.ixlavo.retrobeautycamera.module.mine.VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Calls the page's onBackClick, then reports the click to the analytics helper.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Same pattern as BackClickListener, but forwarding to onPayClick.
     */
    public static class PayClickListener implements android.view.View.OnClickListener {
        public com.ixlavo.retrobeautycamera.module.mine.VipFragment value;

        public PayClickListener setValue(com.ixlavo.retrobeautycamera.module.mine.VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.onPayClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
