/*
 * Binds the result screen's layout to a ResultViewModel and a ResultActivity. It finds the
 * screen's views once, watches four LiveData values on the view model, and pushes their values
 * into icons, label colours, a text and view visibility. setVm, setPage and onFieldChange only set
 * bits in mDirtyFlags and ask for a rebind; executeBindings later copies and clears those bits and
 * refreshes just the views whose inputs changed. Bits 0x1 to 0x8 stand for the four LiveData
 * values, 0x10 for the view model, 0x20 for the page and 0x40 for a full refresh. Clicks take two
 * routes: four small listener classes forward to page methods, and five numbered callbacks come
 * back through _internalCallbackOnClick to pick a beauty type.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamerao.BR;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity;
import com.ixlavo.retrobeautycamera.module.take2.result.ResultViewModel;
import com.ixlavo.retrobeautycamerao.R;

import bindingadapter.ViewBindingAdapters;

/**
 * Implements ClickHandler so that the numbered ClickCallback objects built in the constructor can
 * call _internalCallbackOnClick with their source id.
 */
public class ActivityResultBindingImpl extends ActivityResultBinding  implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 27 to 30 of the
        // 31-slot bindings array, after the slots of the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.beauty, 30);
        sViewsWithIds.put(R.id.btn_comparison, 29);
        sViewsWithIds.put(R.id.seekBar1, 28);
        sViewsWithIds.put(R.id.seekBarText, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView10, 13, 16, 19 and 22 are the five clickable beauty-type rows, and TextViews 12,
     * 15, 18, 21 and 24 are their labels, which are recoloured when the selected type changes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private BeautyClickListener mPageOnClickBeautyAndroidViewViewOnClickListener;
    /**
     * Each of these listener fields is created on first use in executeBindings and then reused,
     * with only its target page swapped.
     */
    private ResetClickListener mPageResetEffectsAndroidViewViewOnClickListener;
    private BackClickListener mPageOnClickBackAndroidViewViewOnClickListener;
    private SaveClickListener mPageOnClickSaveAndroidViewViewOnClickListener;
    // click callbacks of the beauty type items
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * The numbers in these names do not match the source ids: the constructor gives mCallback64 id
     * 1 and mCallback68 id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * mapBindings walks root and fills a 31-slot array with its views, and the private constructor
     * then unpacks that array.
     */
    public ActivityResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registration ids 0 to 3 used in
        // executeBindings. The views passed here become fields of the base class.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the tag of each bound view once mapBindings has located it.
        this.bigEye.setTag(null);
        this.buffing.setTag(null);
        this.lightEye.setTag(null);
        // Slot 0 is the root FrameLayout. The mboundView fields are held only in this class, not
        // in the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.resultIV.setTag(null);
        this.thinFace.setTag(null);
        this.videoView.setTag(null);
        this.whitening.setTag(null);
        // Links this binding to root so that it can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mCallback67 = new callback.ClickCallback(this, 4);
        mCallback68 = new callback.ClickCallback(this, 5);
        mCallback65 = new callback.ClickCallback(this, 2);
        mCallback64 = new callback.ClickCallback(this, 1);
        mCallback66 = new callback.ClickCallback(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 alone, so the first pass
        // runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x40 by itself is enough, because every mask tested
        // in executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until the next executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A generic setter keyed by BR ids. It returns false for any other id, and a value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixlavo.retrobeautycamera.module.take2.result.ResultViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlavo.retrobeautycamera.module.take2.result.ResultViewModel Vm) {
        this.mVm = Vm;
        // Bit 0x10 makes the next executeBindings re-read all four LiveData from the new view
        // model and move the observers onto them.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity Page) {
        this.mPage = Page;
        // Bit 0x20 reruns only the page block: the four listeners and the visibility of
        // mboundView7. The row callbacks read mPage at click time, so they need no rebind.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 bar text, 1 beauty type, 2 is-video, 3 beauty panel. Returning
     * true marks the binding dirty so the base class schedules a rebind; any other slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOBarText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmOBeautyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmOUriIsVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsShowBeauty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1. Any other field id is ignored and
     * returns false.
     */
    private boolean onChangeVmOBarText(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOBarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1. Bit 0x2 drives the icons and label colours of all five beauty rows.
     */
    private boolean onChangeVmOBeautyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOBeautyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Bit 0x4 decides which of resultIV and videoView is visible.
     */
    private boolean onChangeVmOUriIsVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOUriIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Bit 0x8 switches between mboundView4 and the beauty panel mboundView8.
     */
    private boolean onChangeVmIsShowBeauty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowBeauty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. The first computes each value whose inputs are dirty, reading LiveData
     * through the view model. The second writes to the views under the same masks, so an unchanged
     * input touches no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that lands while this runs sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so a setVm or setPage during this pass cannot swap the object halfway
        // through.
        ResultViewModel vm = mVm;
        ResultActivity page = mPage;
        String vmOBarTextString = null;
        Drawable bigEyeDrawable = null;
        int bigEyeTextColor = 0;
        Drawable lightEyeDrawable = null;
        int lightEyeTextColor = 0;
        Drawable buffingDrawable = null;
        int buffingTextColor = 0;
        Drawable whiteningDrawable = null;
        int whiteningTextColor = 0;
        Drawable thinFaceDrawable = null;
        int thinFaceTextColor = 0;
        boolean vmOUriIsVideo = false;
        boolean vmOUriIsNotVideo = false;
        boolean vmIsShowBeauty = false;
        boolean vmIsNotShowBeauty = false;

        // 0x5f is bits 0x1 to 0x10 plus 0x40, the inputs that come from the view model.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x51 matches a bar-text change, a new view model or a full refresh.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<Integer> vmOBarText = null;
                if (vm != null) {
                    // read vm.OBarText
                    vmOBarText = vm.getProgress();
                }
                // Registering slot 0 moves the observer onto the current LiveData, or drops it
                // when vm is null, so later value changes return through onFieldChange. With no
                // view model or no value yet, String.valueOf gets a null Integer and the label
                // reads null.
                updateLiveDataRegistration(0, vmOBarText);
                // read ("") + (vm.OBarText.getValue())
                vmOBarTextString = "" + String.valueOf(vmOBarText != null ? vmOBarText.getValue() : null);
            }

            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Integer> vmOBeautyType = null;
                if (vm != null) {
                    // read vm.OBeautyType
                    vmOBeautyType = vm.getBeautyType();
                }
                updateLiveDataRegistration(1, vmOBeautyType);
                // safeUnbox turns a missing value into 0, so with no vm or an unset type the
                // buffing row (type 0) shows as selected. The types are 0 buffing, 1 whitening, 2
                // thin face, 3 big eye and 4 light eye; any other number leaves all five rows
                // grey.
                int beautyType = ViewDataBinding.safeUnbox(vmOBeautyType != null ? vmOBeautyType.getValue() : null);
                boolean isBigEye = beautyType == 3;
                boolean isLightEye = beautyType == 4;
                boolean isBuffing = beautyType == 0;
                boolean isWhitening = beautyType == 1;
                boolean isThinFace = beautyType == 2;

                if ((dirtyFlags & 0x52L) != 0) {
                    if (isBigEye) {
                        dirtyFlags |= 0x10000L | 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (isLightEye) {
                        dirtyFlags |= 0x100L | 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (isBuffing) {
                        dirtyFlags |= 0x1000L | 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x800L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (isWhitening) {
                        dirtyFlags |= 0x400L | 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (isThinFace) {
                        dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L | 0x2000000L;
                    }
                }

                // selected item is blue, the others grey
                bigEyeTextColor = Color.parseColor(isBigEye ? "#4791FF" : "#969696");
                // Each row picks its s or n icon by the same test. For example, beautyType 3 gives
                // bigEye icon_meiyan4s and the other four rows their n icons.
                bigEyeDrawable = AppCompatResources.getDrawable(this.bigEye.getContext(),
                        isBigEye ? R.drawable.icon_meiyan4s : R.drawable.icon_meiyan4n);
                lightEyeDrawable = AppCompatResources.getDrawable(this.lightEye.getContext(),
                        isLightEye ? R.drawable.icon_meiyan5s : R.drawable.icon_meiyan5n);
                lightEyeTextColor = Color.parseColor(isLightEye ? "#4791FF" : "#969696");
                buffingDrawable = AppCompatResources.getDrawable(this.buffing.getContext(),
                        isBuffing ? R.drawable.icon_meiyan1s : R.drawable.icon_meiyan1n);
                buffingTextColor = Color.parseColor(isBuffing ? "#4791FF" : "#969696");
                whiteningTextColor = Color.parseColor(isWhitening ? "#4791FF" : "#969696");
                whiteningDrawable = AppCompatResources.getDrawable(this.whitening.getContext(),
                        isWhitening ? R.drawable.icon_meiyan2s : R.drawable.icon_meiyan2n);
                thinFaceTextColor = Color.parseColor(isThinFace ? "#4791FF" : "#969696");
                thinFaceDrawable = AppCompatResources.getDrawable(this.thinFace.getContext(),
                        isThinFace ? R.drawable.icon_meiyan3s : R.drawable.icon_meiyan3n);
            }

            // 0x54 matches an is-video change, a new view model or a full refresh.
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<Boolean> vmOUriIsVideoData = null;
                if (vm != null) {
                    // read vm.OUriIsVideo
                    vmOUriIsVideoData = vm.isVideo();
                }
                updateLiveDataRegistration(2, vmOUriIsVideoData);
                vmOUriIsVideo = ViewDataBinding.safeUnbox(vmOUriIsVideoData != null ? vmOUriIsVideoData.getValue() : null);
                // Both booleans come from one value, so resultIV and videoView are always shown
                // opposite each other. A null value counts as false, so the still image shows.
                vmOUriIsNotVideo = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmOUriIsVideo));
            }

            // 0x58 covers the panel flag. A null value counts as false, which shows mboundView4
            // and hides the panel mboundView8.
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Boolean> vmIsShowBeautyData = null;
                if (vm != null) {
                    // read vm.IsShowBeauty
                    vmIsShowBeautyData = vm.getShowBeautyPanel();
                }
                updateLiveDataRegistration(3, vmIsShowBeautyData);
                vmIsShowBeauty = ViewDataBinding.safeUnbox(vmIsShowBeautyData != null ? vmIsShowBeautyData.getValue() : null);
                vmIsNotShowBeauty = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmIsShowBeauty));
            }
        }

        // These stay null when page is null, and the setOnClick calls below then clear the click
        // listeners.
        BeautyClickListener pageOnClickBeautyAndroidViewViewOnClickListenerValue = null;
        ResetClickListener pageResetEffectsAndroidViewViewOnClickListenerValue = null;
        BackClickListener pageOnClickBackAndroidViewViewOnClickListenerValue = null;
        SaveClickListener pageOnClickSaveAndroidViewViewOnClickListenerValue = null;
        boolean pageIsNotVideo = false;

        // 0x60 matches a new page or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {
                boolean pageIsVideo = false;
                // Each listener is created once and reused on later passes; setValue points it at
                // the current page.
                if (page != null) {
                    // read page::onClickBeauty
                    pageOnClickBeautyAndroidViewViewOnClickListenerValue = (((mPageOnClickBeautyAndroidViewViewOnClickListener == null) ? (mPageOnClickBeautyAndroidViewViewOnClickListener = new BeautyClickListener()) : mPageOnClickBeautyAndroidViewViewOnClickListener).setValue(page));
                    // read page::resetEffects
                    pageResetEffectsAndroidViewViewOnClickListenerValue = (((mPageResetEffectsAndroidViewViewOnClickListener == null) ? (mPageResetEffectsAndroidViewViewOnClickListener = new ResetClickListener()) : mPageResetEffectsAndroidViewViewOnClickListener).setValue(page));
                    // read page::goBack
                    pageOnClickBackAndroidViewViewOnClickListenerValue = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new BackClickListener()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickSave
                    pageOnClickSaveAndroidViewViewOnClickListenerValue = (((mPageOnClickSaveAndroidViewViewOnClickListener == null) ? (mPageOnClickSaveAndroidViewViewOnClickListener = new SaveClickListener()) : mPageOnClickSaveAndroidViewViewOnClickListener).setValue(page));
                    // read page.isVideo()
                    pageIsVideo = page.isVideo();
                }
                // read !page.isVideo()
                pageIsNotVideo = !pageIsVideo;
        }

        // Writes use the same masks as the reads, so a value is pushed only when it was just
        // computed.
        if ((dirtyFlags & 0x52L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.bigEye, bigEyeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.buffing, buffingDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.lightEye, lightEyeDrawable);
            this.mboundView12.setTextColor(buffingTextColor);
            this.mboundView15.setTextColor(whiteningTextColor);
            this.mboundView18.setTextColor(thinFaceTextColor);
            this.mboundView21.setTextColor(bigEyeTextColor);
            this.mboundView24.setTextColor(lightEyeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.thinFace, thinFaceDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.whitening, whiteningDrawable);
        }
        // Back is wired to both mboundView1 and mboundView5, and beauty to both mboundView26 and
        // mboundView7. mboundView7 visibility comes from page.isVideo(), read only when the page
        // block runs, not from the view model's is-video LiveData.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView1, pageOnClickBackAndroidViewViewOnClickListenerValue, null);
            ViewBindingAdapters.setOnClick(this.mboundView25, pageResetEffectsAndroidViewViewOnClickListenerValue, null);
            ViewBindingAdapters.setOnClick(this.mboundView26, pageOnClickBeautyAndroidViewViewOnClickListenerValue, null);
            ViewBindingAdapters.setOnClick(this.mboundView5, pageOnClickBackAndroidViewViewOnClickListenerValue, null);
            ViewBindingAdapters.setOnClick(this.mboundView6, pageOnClickSaveAndroidViewViewOnClickListenerValue, null);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView7, pageIsNotVideo, null, null, null);
            ViewBindingAdapters.setOnClick(this.mboundView7, pageOnClickBeautyAndroidViewViewOnClickListenerValue, null);
        }
        // Only on a full refresh. These callbacks never change, because they look up mPage when
        // clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView10, mCallback64, null);
            ViewBindingAdapters.setOnClick(this.mboundView13, mCallback65, null);
            ViewBindingAdapters.setOnClick(this.mboundView16, mCallback66, null);
            ViewBindingAdapters.setOnClick(this.mboundView19, mCallback67, null);
            ViewBindingAdapters.setOnClick(this.mboundView22, mCallback68, null);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.mboundView4, vmIsNotShowBeauty, null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView8, vmIsShowBeauty, null, null, null);
        }
        // The bar-text label shows the string built in the first pass.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmOBarTextString);
        }
        // Runs whenever the is-video value was re-read, keeping the two media views in step.
        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.resultIV, vmOUriIsNotVideo, null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.videoView, vmOUriIsVideo, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class BeautyClickListener implements android.view.View.OnClickListener{
        public ResultActivity value;
        /**
         * Returns null for a null page, so the view gets no listener rather than one that would
         * call through a null page.
         */
        public BeautyClickListener setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to the page, then reports the view to the analytics auto-track
            // helper.
            value.onClickBeauty(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same shape as BeautyClickListener, forwarding to resetEffects.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        public ResultActivity value;
        public ResetClickListener setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            value.resetEffects(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same shape; goBack takes no argument, but the view is still passed to the tracker.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public ResultActivity value;
        public BackClickListener setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            value.goBack(); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same shape, forwarding to onClickSave.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        public ResultActivity value;
        public SaveClickListener setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            value.onClickSave(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // Callback Implementation
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mPage is read at click time, so a page set after the rows were wired is still reached.
        // With no page the click does nothing.
        final com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity pageSyncSeekBarWithTypeJavaLangObjectNullInt4 = mPage;
        boolean pageJavaLangObjectNull = (pageSyncSeekBarWithTypeJavaLangObjectNullInt4) != (null);

        // source ids 1..5 select beauty types 0..4
        switch(sourceId) {
            // For example, tapping mboundView22 fires mCallback68 with id 5, which selects type 4,
            // the light-eye row.
            case 5: {
                if(pageJavaLangObjectNull) {
                    pageSyncSeekBarWithTypeJavaLangObjectNullInt4.syncSeekBarWithType(((int)(4)));
                }
                break;
            }
            case 4: {
                if(pageJavaLangObjectNull) {
                    pageSyncSeekBarWithTypeJavaLangObjectNullInt4.syncSeekBarWithType(((int)(3)));
                }
                break;
            }
            case 3: {
                if(pageJavaLangObjectNull) {
                    pageSyncSeekBarWithTypeJavaLangObjectNullInt4.syncSeekBarWithType(((int)(2)));
                }
                break;
            }
            case 2: {
                if(pageJavaLangObjectNull) {
                    pageSyncSeekBarWithTypeJavaLangObjectNullInt4.syncSeekBarWithType(((int)(1)));
                }
                break;
            }
            // Id 1 comes from mboundView10 and selects type 0, buffing. An id outside 1 to 5
            // matches no case and is ignored.
            case 1: {
                if(pageJavaLangObjectNull) {
                    pageSyncSeekBarWithTypeJavaLangObjectNullInt4.syncSeekBarWithType(((int)(0)));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
