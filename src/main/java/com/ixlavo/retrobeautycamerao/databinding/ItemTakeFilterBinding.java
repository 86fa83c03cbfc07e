/*
 * Declares the typed handle for the item_take_filter layout: a CameraFilter and a LiveData holding
 * the chosen filter, with their getters and static factories that inflate or attach the layout.
 * The concrete binding implements the abstract setters: it writes these protected fields, marks
 * them dirty and schedules the update. The getters return whatever was last set, and null before
 * that.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlavo.retrobeautycamera.data.bean.CameraFilter;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_take_filter: one filter of the camera page, highlighted while selected.
 */
public abstract class ItemTakeFilterBinding extends ViewDataBinding {
  @Bindable
  protected CameraFilter mItem;

  /**
   * Kept as LiveData so every row can watch one shared selection and restyle itself when it
   * changes, without its setter being called again.
   */
  @Bindable
  protected LiveData<CameraFilter> mSelectedFilter;

  protected ItemTakeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CameraFilter item);

  @Nullable
  public CameraFilter getItem() {
    return mItem;
  }

  public abstract void setSelectedFilter(@Nullable LiveData<CameraFilter> selectedFilter);

  @Nullable
  public LiveData<CameraFilter> getSelectedFilter() {
    return mSelectedFilter;
  }

  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_take_filter and returns the binding attached to it.
    // With attachToRoot true, the root is added to the parent at once.
    return ViewDataBinding.<ItemTakeFilterBinding>inflateInternal(inflater, R.layout.item_take_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<ItemTakeFilterBinding>inflateInternal(inflater, R.layout.item_take_filter, null, false, component);
  }

  public static ItemTakeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTakeFilterBinding)bind(component, view, R.layout.item_take_filter);
  }
}
