/*
 * Implements the item_add_view binding. A setter stores the bean or listener, marks a dirty bit
 * and requests a rebind; executeBindings later pushes those values into the views. For the bean,
 * the image view and the JzvdStd player get opposite visibility flags depending on whether the
 * type equals 299, and each receives its path. The listener goes to both buttons. Separate dirty
 * bits let a listener-only change skip the media views.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;

/**
 * Binds one page of the works pager: a photo (type 299) shows its image, any other work plays
 * its video. The delete and down buttons hand their clicks to listener.
 */
public class ItemAddViewBindingImpl extends ItemAddViewBinding {

    /**
     * Null tells mapBindings there are no included layouts and no extra views to locate by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final cn.jzvd.JzvdStd mboundView2;
    // bits: 0x1 item, 0x2 listener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemAddViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five tagged views: 0 the root frame, 1 the image, 2 the player, 3 delete, 4
        // down, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags removes the markers used while mapping views, leaving each view's tag
        // free.
        this.delete.setTag(null);
        this.down.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.jzvd.JzvdStd) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Replaces the initial -1 flags and schedules the first full bind, so the views are filled
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit; both masks in executeBindings include
            // 0x4, so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables generically can tell this layout
        // lacks them.
        if (BR.item == variableId) {
            setItem((com.ixlavo.retrobeautycamera.data.bean.TakeResultBean) variable);
        } else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlavo.retrobeautycamera.data.bean.TakeResultBean Item) {
        this.mItem = Item;
        // The bit is set under the lock executeBindings uses to read and clear, so a change made
        // during a bind survives for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only notifies observers; the views themselves change on the rebind requested next.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear: a setter running after this point sets its bit anew and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlavo.retrobeautycamera.data.bean.TakeResultBean item = mItem;
        android.view.View.OnClickListener listener = mListener;
        String itemImagePath = null;
        String itemVideoPath = null;
        boolean itemIsPhoto = false;
        // Example: if only setListener ran since the last bind, the flags are 0x2, and 0x2 & 0x5
        // is 0, so the media views keep their state.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item both paths stay null and itemIsPhoto stays false, so the player
            // branch is taken.
            if (item != null) {
                itemImagePath = item.getImagePath();
                itemVideoPath = item.getVideoPath();
                // safeUnbox turns a null type into 0, which is not 299, so such items also take
                // the player branch.
                itemIsPhoto = ViewDataBinding.safeUnbox(item.getType()) == 299;
            }
            // The two visibility flags are complements, so exactly one of the image view and the
            // player receives true.
            bindingadapter.ViewBindingAdapters.setVisibleOrGone(this.mboundView1, itemIsPhoto, null, null, null);
            // Both paths are bound whatever the type, so the hidden view still receives its path,
            // possibly null.
            bindingadapter.ViewBindingAdapters.loadImage(this.mboundView1, itemImagePath);
            bindingadapter.ViewBindingAdapters.setVisibleOrGone(this.mboundView2, !itemIsPhoto, null, null, null);
            com.ixlavo.retrobeautycamera.data.adapter.AppBindAdapterKt.setVideoPath(this.mboundView2, itemVideoPath);
        }
        // 0x6 covers the listener bit and the full rebind; an item-only change (0x1) skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener goes to both buttons; onClick receives the clicked view, which is
            // how it can tell delete from down.
            bindingadapter.ViewBindingAdapters.setOnClick(this.delete, listener, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.down, listener, null);
        }
    }
}
