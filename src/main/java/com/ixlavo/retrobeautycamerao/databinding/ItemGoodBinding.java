/*
 * Declares the typed binding for item_good, which holds one GoodInfo and exposes no named views.
 * Its factories either inflate that layout or bind an existing view of it. The subclass implements
 * setItem and controls when the views refresh.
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

import com.ahzy.common.data.bean.GoodInfo;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_good: one VIP goods entry.
 */
public abstract class ItemGoodBinding extends ViewDataBinding {
  /**
   * The subclass setItem writes it; getItem returns that same reference.
   */
  @Bindable
  protected GoodInfo mItem;

  /**
   * Exposes no view fields, so the subclass keeps its views private.
   */
  protected ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GoodInfo item);

  @Nullable
  public GoodInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component for callers without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is returned unattached and without container layout parameters.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_good, since that layout id selects the binding
    // class.
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
