/*
 * Shows one first-level menu entry: an icon found by drawable name and a title taken from the
 * bean's type. setItem stores the bean, sets bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the bits under the instance lock. When the item bit or the full-rebind bit is
 * set, it resolves the icon and writes both views. Several setItem calls before that pass become
 * one write of the latest bean.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;

/**
 * Binds one first-level menu of the photo editor: the drawable named item.resId and the
 * menu title.
 */
public class ItemXiutuBindingImpl extends ItemXiutuBinding {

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
    // bits: 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemXiutuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root LinearLayout, the icon and the title at indexes 0 to 2,
        // which is the order the casts rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemXiutuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass writes the views even if no item
        // is set. In that case they get icon 0 and a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setItem((com.ixlavo.retrobeautycamera.data.bean.XiuTuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlavo.retrobeautycamera.data.bean.XiuTuBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlavo.retrobeautycamera.data.bean.XiuTuBean item = mItem;
        int itemIcon = 0;
        String itemTitle = null;
        // 0x3 means item (0x1) or full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // context.getResources().getIdentifier(item.resId, "drawable", context.getPackageName())
                android.content.Context context = getRoot().getContext();
                // The drawable is looked up by name in this package at run time. getIdentifier
                // gives 0 when no drawable has that name, and setImageResource(0) leaves the icon
                // empty.
                itemIcon = context.getResources().getIdentifier(item.getResId(), "drawable", context.getPackageName());
                itemTitle = item.getType().getTitle();
            }
            this.mboundView1.setImageResource(itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }
}
