/*
 * Declares the typed handle for the item_menu layout: two bindable inputs, a menu bean and a
 * LiveData that holds the current selection, with their getters and static factories that inflate
 * or attach the layout. The setters are abstract. The concrete binding writes the protected
 * fields, marks them dirty and schedules the view update. The getters only read those fields, so
 * they return null until the matching setter runs.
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

import com.ixlavo.retrobeautycamera.data.bean.MenuItemBean;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_menu: one second-level menu item of the photo editor, highlighted while
 * selected.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @Bindable
  protected MenuItemBean mItem;

  /**
   * Holding the LiveData rather than its value lets every row follow one shared selection without
   * each row being set again.
   */
  @Bindable
  protected LiveData<MenuItemBean> mSelectedItem;

  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MenuItemBean item);

  @Nullable
  public MenuItemBean getItem() {
    return mItem;
  }

  public abstract void setSelectedItem(@Nullable LiveData<MenuItemBean> selectedItem);

  @Nullable
  public LiveData<MenuItemBean> getSelectedItem() {
    return mSelectedItem;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. This form lets a list item be inflated against its
    // parent, for layout params, without being attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
