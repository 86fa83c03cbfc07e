/*
 * Implements the item_file_list binding. setItem stores the bean, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then loads one picture into the first image view and sets the second
 * image view's visibility flag. The picture path falls back to the video path when the image path
 * is null, and the flag is true for any type other than 299. Apart from a full invalidation,
 * setting the item is the only trigger.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.BR;

/**
 * Binds one work of the history: its image (the video when there is no image) and, for
 * video and live works, the play mark.
 */
public class ItemFileListBindingImpl extends ItemFileListBinding {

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
    private final android.widget.ImageView mboundView2;
    // bits: 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views: 0 the root frame, 1 the picture, 2 the mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Overwrites the initial -1 flags with the full-rebind bit and schedules the first bind.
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
            // Any bit left set means executeBindings has not yet consumed the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only item is known here; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixlavo.retrobeautycamera.data.bean.TakeResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlavo.retrobeautycamera.data.bean.TakeResultBean Item) {
        this.mItem = Item;
        // Set under the same lock that executeBindings uses to take and clear the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taking and clearing together means a setItem arriving mid-bind marks a fresh bit and
            // is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlavo.retrobeautycamera.data.bean.TakeResultBean item = mItem;
        String itemImage = null;
        boolean itemIsVideo = false;
        // 0x3 covers both the item bit and the full rebind, so either cause rebinds both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // item.imagePath ?? item.videoPath
                itemImage = item.getImagePath() != null ? item.getImagePath() : item.getVideoPath();
                // A null type unboxes to 0, so an item with no type gets true; a null item leaves
                // the flag false.
                itemIsVideo = ViewDataBinding.safeUnbox(item.getType()) != 299;
            }
            // Also runs for a null item, passing a null path to loadImage.
            bindingadapter.ViewBindingAdapters.loadImage(this.mboundView1, itemImage);
            bindingadapter.ViewBindingAdapters.setVisibleOrGone(this.mboundView2, itemIsVideo, null, null, null);
        }
    }
}
