/*
 * Fills one menu row from a MenuItemBean and recolors its title whenever a shared LiveData
 * selection changes. setItem and setSelectedItem store their inputs, set their dirty bits and
 * request a rebind. setSelectedItem also registers the LiveData as observed local field 0, so a
 * new value arrives through onFieldChange and sets bit 0x1. executeBindings splits the work by
 * mask: it rewrites the icon, title and VIP flag only when the item changed or a full rebind is
 * pending, and it recomputes the title color on any pending bit, because the color depends on both
 * inputs.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;

/**
 * Binds one second-level menu item of the photo editor: the drawable named item.resId, the
 * title and the VIP mark. The title turns blue while the item equals selectedItem's value (local
 * field 0).
 */
public class ItemMenuBindingImpl extends ItemMenuBinding {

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
    // bits: 0x1 local 0, 0x2 item, 0x4 selectedItem, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root LinearLayout, the icon, the title and the VIP view, in the
        // index order the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the selection LiveData.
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
            setItem((com.ixlavo.retrobeautycamera.data.bean.MenuItemBean) variable);
        } else if (BR.selectedItem == variableId) {
            setSelectedItem((androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.MenuItemBean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlavo.retrobeautycamera.data.bean.MenuItemBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.MenuItemBean> SelectedItem) {
        // Registering before the field is stored moves the observer from the previous LiveData to
        // this one. Passing null leaves nothing observed. LiveData changes reach this binding only
        // while a lifecycle owner is set on it.
        updateLiveDataRegistration(0, SelectedItem);
        this.mSelectedItem = SelectedItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change is reported with field id 0, meaning all properties. Other ids are
        // ignored.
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
            mDirtyFlags = 0;
        }
        com.ixlavo.retrobeautycamera.data.bean.MenuItemBean item = mItem;
        androidx.lifecycle.LiveData<com.ixlavo.retrobeautycamera.data.bean.MenuItemBean> selectedItem = mSelectedItem;
        int itemIcon = 0;
        String itemTitle = null;
        boolean itemVip = false;
        int titleColor = 0;
        // 0xa means item (0x2) or full rebind (0x8). A change of the selection alone skips the
        // name lookup below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // context.getResources().getIdentifier(item.resId, "drawable", context.getPackageName())
                android.content.Context context = getRoot().getContext();
                // getIdentifier resolves the drawable by name at run time and returns 0 when no
                // name matches. The value also stays 0 when the item is null, and
                // setImageResource(0) leaves the icon empty.
                itemIcon = context.getResources().getIdentifier(item.getResId(), "drawable", context.getPackageName());
                itemTitle = item.getType().getTitle();
                itemVip = item.getVip();
            }
        }
        // 0xf covers every bit, so the color is recomputed on any pass. Example: the selection's
        // value changes, so only 0x1 is dirty. 0x1 & 0xa is 0, so the icon and text stay, while
        // 0x1 & 0xf is 1, so the color is redone.
        if ((dirtyFlags & 0xfL) != 0) {
            com.ixlavo.retrobeautycamera.data.bean.MenuItemBean selected = selectedItem != null ? selectedItem.getValue() : null;
            // The match uses equals. A null item, a null LiveData or a LiveData with no value all
            // give the unselected color.
            boolean isSelected = item != null && item.equals(selected);
            titleColor = android.graphics.Color.parseColor(isSelected ? "#4791FF" : "#FFFFFF");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setImageResource(itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            bindingadapter.ViewBindingAdapters.setVisibleOrGone(this.mboundView3, itemVip, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setTextColor(titleColor);
        }
    }
}
