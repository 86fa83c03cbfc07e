/*
 * Fills one camera filter row and recolors its name whenever the shared selection changes. setItem
 * and setSelectedFilter store their inputs, set dirty bits and request a rebind. setSelectedFilter
 * also makes the LiveData observed local field 0, whose changes come back through onFieldChange as
 * bit 0x1. executeBindings writes the icon, name and VIP flag only when the item changed or a full
 * rebind is pending. It writes the name color on any pending bit.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;

/**
 * Binds one filter of the camera page: icon, name and VIP mark. The name turns blue while
 * the item equals selectedFilter's value (local field 0).
 */
public class ItemTakeFilterBindingImpl extends ItemTakeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // bits: 0x1 local 0, 0x2 item, 0x4 selectedFilter, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemTakeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the mapped array: root LinearLayout, icon, name and VIP view at
        // indexes 0 to 3, which is the order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTakeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.ixlavo.retrobeautycamera.data.bean.CameraFilter) variable);
        } else if (BR.selectedFilter == variableId) {
            setSelectedFilter((androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.CameraFilter>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlavo.retrobeautycamera.data.bean.CameraFilter Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelectedFilter(@Nullable androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.CameraFilter> SelectedFilter) {
        // Moves the observer from the old LiveData to the new one before storing it. Passing null
        // stops observation. Values are delivered only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, SelectedFilter);
        this.mSelectedFilter = SelectedFilter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedFilter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData reports changes with field id 0, meaning all properties. Returning true asks
        // the base class to rebind.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing the bits inside the lock keeps any setter call that races this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.ixlavo.retrobeautycamera.data.bean.CameraFilter item = mItem;
        androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.CameraFilter> selectedFilter = mSelectedFilter;
        String itemName = null;
        boolean itemVip = false;
        int nameColor = 0;
        // 0xa means item or full rebind. A selection change alone skips this block and the adapter
        // call below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemVip = item.getVip();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: rows A and B share one LiveData whose value goes from A to B. Each row gets
            // only bit 0x1, so the icon and name stay, while A returns to the default color and B
            // takes the highlight.
            com.ixlavo.retrobeautycamera.data.bean.CameraFilter selected = selectedFilter != null ? selectedFilter.getValue() : null;
            boolean isSelected = item != null && item.equals(selected);
            nameColor = android.graphics.Color.parseColor(isSelected ? "#4791FF" : "#777777");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The raw item goes to setFilterImage even when it is null. With a null item, the name
            // is written as null and the VIP flag as false.
            com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt.setFilterImage(this.mboundView1, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            bindingadapter.ViewBindingAdapters.setVisibleOrGone(this.mboundView3, itemVip, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setTextColor(nameColor);
        }
    }
}
