/*
 * Declares the typed binding for item_file_list, which holds one TakeResultBean and exposes no
 * named views. Its factories either inflate that layout or bind a view already inflated from it.
 * The subclass implements the setter and controls when the views refresh.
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

import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_file_list: one work of the history.
 */
public abstract class ItemFileListBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setItem; getItem returns the same reference that was set.
   */
  @Bindable
  protected TakeResultBean mItem;

  /**
   * Exposes no view fields, so all view access stays inside the subclass.
   */
  protected ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TakeResultBean item);

  @Nullable
  public TakeResultBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is unattached and gets no container layout parameters.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_file_list, since that layout id decides which binding is built.
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
