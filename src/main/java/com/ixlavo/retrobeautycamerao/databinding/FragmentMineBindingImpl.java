/*
 * Binds the mine screen layout to a MineVm and a MineFragment. It caches the layout's views,
 * records what needs redrawing as bits in mDirtyFlags, and applies those changes in
 * executeBindings. Setting vm or page, or a change in either observed LiveData (the user and the
 * take-result list), ORs a bit into the mask and requests a rebind. executeBindings then takes and
 * clears the mask, derives texts, a drawable and visibility from the user state, and wires click
 * listeners that forward to the page. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 are set by the other
 * methods; bits 0x20 and above are set only inside executeBindings to record which branch a value
 * took.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.ahzy.common.data.bean.User;
import com.ahzy.common.util.CommonConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean;
import com.ixlavo.retrobeautycamera.module.mine.MineFragment;
import com.ixlavo.retrobeautycamera.module.mine.MineVm;
import com.ixlavo.retrobeautycamerao.R;

import java.util.List;

import bindingadapter.ViewBindingAdapters;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression: recyclerview fills slot 16 and
        // ad_view fills slot 17 of the array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Gets the privacy-list click listener.
     */
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView10;
    /**
     * Gets the contact click listener.
     */
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView11;
    /**
     * Gets the feedback click listener.
     */
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView12;
    // variables
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.LoginClickListener mPageOnClickLoginAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a page, and later binds reuse it,
     * changing only its target through setValue.
     */
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.PrivacyListClickListener mPageOnClickPrivacyListAndroidViewViewOnClickListener;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.ContactClickListener mPageOnClickContactAndroidViewViewOnClickListener;
    /**
     * Shown or hidden by CommonConfig.isVipEnabled on a full rebind.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView14;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.FeedbackClickListener mPageOnClickFeedbackAndroidViewViewOnClickListener;
    /**
     * Gets the account-setting click listener.
     */
    @NonNull
    private final com.peltazo.lib_tab.TabItemView mboundView15;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.AccountSettingClickListener mPageOnClickAccountSettingAndroidViewViewOnClickListener;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.HisClickListener mPageOnClickHisAndroidViewViewOnClickListener;
    /**
     * Shows the version text chosen by member status, and is shown only when VIP is enabled.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the VIP badge drawable chosen by member status.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows the expiry text for members and a fixed text for everyone else.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Opens the history through onFileListClick, and is visible only while the take list is
     * non-empty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.UpdateClickListener mPageOnClickUpdateAndroidViewViewOnClickListener;
    private com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl.VipClickListener mPageOnClickVipAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 18 view slots, indexed by binding tag or by
     * sViewsWithIds.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the local field count: slot 0 observes the user LiveData and slot 1 the take-list
     * LiveData, matching updateLiveDataRegistration and onFieldChange.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.peltazo.lib_tab.TabItemView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the binding tag that each bound view carries from inflation.
        this.iamge.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.peltazo.lib_tab.TabItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.peltazo.lib_tab.TabItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.peltazo.lib_tab.TabItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.peltazo.lib_tab.TabItemView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        this.tvAppVersion.setTag(null);
        this.vipLayout.setTag(null);
        // Links the root view to this binding so that a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings includes 0x10, so the
                // next pass recomputes every view. 0x10 is also the only bit that applies the
                // CommonConfig visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a branch bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids that this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.mine.MineVm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both the user mask 0x15 and the take-list mask 0x16, so a new vm re-reads and
     * re-registers both LiveData objects.
     */
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.mine.MineVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is only in mask 0x18, so a new page rebuilds only the click listeners.
     */
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the user and 1 is the
        // take list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOUser((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User>) object, fieldId);
            case 1 :
                return onChangeVmMTakeList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlavo.retrobeautycamera.data.bean.TakeResultBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOUser(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User> vmOUser, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTakeList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlavo.retrobeautycamera.data.bean.TakeResultBean>> vmMTakeList, int fieldId) {
        // This is the same rule for slot 1; bit 0x2 selects only the take-list work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during this pass
        // sets bits for a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineVm vm = mVm;
        MineFragment page = mPage;
        LiveData<User> vmOUser = null;
        User vmOUserGetValue = null;
        boolean vmOUserIsNull = false;
        String vmOUserAvatarUrl = null;
        boolean vmOUserStatus = false;
        Drawable vipTextDrawable = null;
        String versionText = null;
        boolean hasTakes = false;

        // 0x17 covers a user change, a take-list change, a new vm and a full invalidate.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers a user change, a new vm or a full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.oUser
                    vmOUser = vm.getOUser();
                }
                // Observes the user LiveData in slot 0. With a null vm this passes null, which
                // drops any earlier observation.
                updateLiveDataRegistration(0, vmOUser);

                if (vmOUser != null) {
                    vmOUserGetValue = vmOUser.getValue();
                }

                // A null user sets 0x1000 and a present user sets 0x800. Only 0x800 is read later,
                // where it gates the nickname lookup.
                vmOUserIsNull = vmOUserGetValue == null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmOUserIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // With no user, the avatar URL stays null and the status stays false, so a missing
                // user is treated as a non-member.
                if (vmOUserGetValue != null) {
                    vmOUserAvatarUrl = vmOUserGetValue.getAvatarUrl();
                    vmOUserStatus = vmOUserGetValue.getMStatus();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // Of these branch bits, only 0x40 (member) is read below, where it builds the
                    // expiry text.
                    if (vmOUserStatus) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // Picks one of two badge drawables by status, resolved against the ImageView's
                // context.
                vipTextDrawable = AppCompatResources.getDrawable(this.mboundView7.getContext(), vmOUserStatus ? R.drawable.mine_vip_text_s : R.drawable.mine_vip_text_n);
                // Picks one of two fixed texts by member status.
                versionText = vmOUserStatus ? "\u5f53\u524d\u4e3a\u4f1a\u5458\u5c0a\u4eab\u7248" : "\u5f53\u524d\u4e3a\u57fa\u7840\u7248,\u5347\u7ea7\u5230\u5c0a\u4eab\u7248";
            }
            // 0x16 covers a take-list change, a new vm or a full invalidate.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<List<TakeResultBean>> vmMTakeList = null;
                if (vm != null) {
                    // read vm.mTakeList
                    vmMTakeList = vm.getTakeResults();
                }
                updateLiveDataRegistration(1, vmMTakeList);

                // A null LiveData or a null value counts as size 0, so hasTakes is false; a list
                // of 3 results gives true.
                List<TakeResultBean> vmMTakeListGetValue = (vmMTakeList != null) ? vmMTakeList.getValue() : null;

                // read vm.mTakeList.getValue() != null && vm.mTakeList.getValue().size() > 0
                hasTakes = ((vmMTakeListGetValue != null) ? vmMTakeListGetValue.size() : 0) > 0;
            }
        }

        LoginClickListener pageOnClickLogin = null;
        PrivacyListClickListener pageOnClickPrivacyList = null;
        ContactClickListener pageOnClickContact = null;
        FeedbackClickListener pageOnClickFeedback = null;
        AccountSettingClickListener pageOnClickAccountSetting = null;
        HisClickListener pageOnClickHis = null;
        UpdateClickListener pageOnClickUpdate = null;
        VipClickListener pageOnClickVip = null;
        // 0x18 covers a new page or a full invalidate. With a null page every listener stays null,
        // so the views below receive no handler.
        if ((dirtyFlags & 0x18L) != 0) {
                if (page != null) {
                    // setValue stores the page and returns the listener, or null when the page is
                    // null.
                    pageOnClickPrivacyList = (mPageOnClickPrivacyListAndroidViewViewOnClickListener == null ? (mPageOnClickPrivacyListAndroidViewViewOnClickListener = new PrivacyListClickListener()) : mPageOnClickPrivacyListAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickVip = (mPageOnClickVipAndroidViewViewOnClickListener == null ? (mPageOnClickVipAndroidViewViewOnClickListener = new VipClickListener()) : mPageOnClickVipAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickLogin = (mPageOnClickLoginAndroidViewViewOnClickListener == null ? (mPageOnClickLoginAndroidViewViewOnClickListener = new LoginClickListener()) : mPageOnClickLoginAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickContact = (mPageOnClickContactAndroidViewViewOnClickListener == null ? (mPageOnClickContactAndroidViewViewOnClickListener = new ContactClickListener()) : mPageOnClickContactAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickAccountSetting = (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null ? (mPageOnClickAccountSettingAndroidViewViewOnClickListener = new AccountSettingClickListener()) : mPageOnClickAccountSettingAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickFeedback = (mPageOnClickFeedbackAndroidViewViewOnClickListener == null ? (mPageOnClickFeedbackAndroidViewViewOnClickListener = new FeedbackClickListener()) : mPageOnClickFeedbackAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickHis = (mPageOnClickHisAndroidViewViewOnClickListener == null ? (mPageOnClickHisAndroidViewViewOnClickListener = new HisClickListener()) : mPageOnClickHisAndroidViewViewOnClickListener).setValue(page);
                    pageOnClickUpdate = (mPageOnClickUpdateAndroidViewViewOnClickListener == null ? (mPageOnClickUpdateAndroidViewViewOnClickListener = new UpdateClickListener()) : mPageOnClickUpdateAndroidViewViewOnClickListener).setValue(page);
                }
        }

        String expireText = null;
        String vmOUserNickName = null;
        boolean vmOUserNickNameIsNull = false;
        // This block is reached only when the first block set 0x40 (member) or 0x800 (user
        // present). It reads the user LiveData again and re-registers slot 0 before using its
        // value.
        if ((dirtyFlags & 0x840L) != 0) {
                if (vm != null) {
                    vmOUser = vm.getOUser();
                }
                updateLiveDataRegistration(0, vmOUser);
                if (vmOUser != null) {
                    vmOUserGetValue = vmOUser.getValue();
                }
            if ((dirtyFlags & 0x40L) != 0) {
                // substring(0, 10) needs an expire time of at least 10 characters.
                String vmOUserExpireTime = (vmOUserGetValue != null) ? vmOUserGetValue.getExpireTime() : null;
                // first 10 characters of the expire time: the date part
                String expireDate = (vmOUserExpireTime != null) ? vmOUserExpireTime.substring(0, 10) : null;
                // Wraps the date in fixed prefix and suffix text. A null expire time puts the text
                // "null" between them.
                expireText = "\u4f1a\u5458\u5230\u671f\u65f6\u95f4:" + expireDate + "\u5230\u671f";
            }
            if ((dirtyFlags & 0x800L) != 0) {
                vmOUserNickName = (vmOUserGetValue != null) ? vmOUserGetValue.getNickName() : null;
                vmOUserNickNameIsNull = vmOUserNickName == null;
                if ((dirtyFlags & 0x800L) != 0) {
                    // A null nickname sets 0x4000, which makes the name fall back to the username
                    // below.
                    if (vmOUserNickNameIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }

        // A non-member's expiry text is replaced with a fixed text; a member keeps the text built
        // above.
        if ((dirtyFlags & 0x15L) != 0) {
            if (!vmOUserStatus) {
                expireText = "\u591a\u79cd\u62cd\u7167\u7279\u6548\u7b49\u4f60\u4f53\u9a8c";
            }
        } else {
            // Nothing reads this null, because the text views are updated only under mask 0x15.
            expireText = null;
        }
        // nick name if present, else user name
        String displayName = ((dirtyFlags & 0x4000L) != 0 && vmOUserGetValue != null) ? vmOUserGetValue.getUsername() : null;
        // Example: nickname "Ann" sets 0x2000, so the name is "Ann". A null nickname sets 0x4000,
        // so the username is kept. A null user never sets 0x800, so the name is null.
        if ((dirtyFlags & 0x800L) != 0) {
            if (!vmOUserNickNameIsNull) {
                displayName = vmOUserNickName;
            }
        } else {
            displayName = null;
        }
        // A null user shows a fixed login prompt in the title; otherwise the title shows the
        // resolved name.
        String titleText = ((dirtyFlags & 0x15L) != 0) ? (vmOUserIsNull ? "\u7acb\u5373\u767b\u5f55" : displayName) : null;

        if ((dirtyFlags & 0x15L) != 0) {
            // Loads the avatar URL into iamge and supplies the logo drawable to the adapter.
            ViewBindingAdapters.loadImage(this.iamge, vmOUserAvatarUrl, AppCompatResources.getDrawable(this.iamge.getContext(), R.drawable.logo), null);
            TextViewBindingAdapter.setText(this.mboundView5, versionText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vipTextDrawable);
            TextViewBindingAdapter.setText(this.mboundView8, expireText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The login listener is attached both to the avatar and to the title layout.
            ViewBindingAdapters.setOnClick(this.iamge, pageOnClickLogin, null);
            ViewBindingAdapters.setOnClick(this.mboundView10, pageOnClickPrivacyList, null);
            ViewBindingAdapters.setOnClick(this.mboundView11, pageOnClickContact, null);
            ViewBindingAdapters.setOnClick(this.mboundView12, pageOnClickFeedback, null);
            ViewBindingAdapters.setOnClick(this.mboundView15, pageOnClickAccountSetting, null);
            ViewBindingAdapters.setOnClick(this.mboundView9, pageOnClickHis, null);
            ViewBindingAdapters.setOnClick(this.titleLayout, pageOnClickLogin, null);
            ViewBindingAdapters.setOnClick(this.tvAppVersion, pageOnClickUpdate, null);
            ViewBindingAdapters.setOnClick(this.vipLayout, pageOnClickVip, null);
        }
        // Only a full invalidate applies these visibilities, so CommonConfig is read only at that
        // moment.
        if ((dirtyFlags & 0x10L) != 0) {
            CommonConfig commonConfig = CommonConfig.INSTANCE;
            ViewBindingAdapters.setVisibleOrGone(this.mboundView1, commonConfig.isVipEnabled(), null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView14, commonConfig.isVipEnabled(), null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView5, commonConfig.isVipEnabled(), null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The history entry is hidden (gone) when there are no take results.
            ViewBindingAdapters.setVisibleOrGone(this.mboundView9, hasTakes, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class VipClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        /**
         * A null page yields a null listener, so ViewBindingAdapters.setOnClick is given no
         * handler.
         */
        public VipClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickVip(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickContact, with the same setValue and tracking pattern as the
     * other listeners.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public ContactClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickContact(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickPrivacyList and is attached to mboundView10.
     */
    public static class PrivacyListClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public PrivacyListClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickPrivacyList(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickLogin, used by both iamge and titleLayout.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public LoginClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickLogin(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickUpdate and is attached to tvAppVersion.
     */
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public UpdateClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickUpdate(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickFeedback and is attached to mboundView12.
     */
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public FeedbackClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickFeedback(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onClickAccountSetting and is attached to mboundView15.
     */
    public static class AccountSettingClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public AccountSettingClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onClickAccountSetting(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
    /**
     * Listener that forwards to onFileListClick and is attached to mboundView9.
     */
    public static class HisClickListener implements android.view.View.OnClickListener{
        public MineFragment value;
        public HisClickListener setValue(MineFragment value)  {
            this.value = value; 
            return value == null ? null : this; 
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View ViewV) { 
            value.onFileListClick(ViewV); 
            SensorsDataAutoTrackHelper.trackViewOnClick(ViewV);
        }
    }
}
