/*
 * Declares the typed binding for the item_add_view layout. It holds the delete and down buttons,
 * the current TakeResultBean and one click listener. Its factory methods either inflate the layout
 * or attach to a view already built from it. The subclass implements both setters. Every factory
 * resolves through R.layout.item_add_view, so the object returned is the binding registered for
 * that layout id.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamera.data.bean.TakeResultBean;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_add_view: one page of the works pager, with its delete and save buttons.
 */
public abstract class ItemAddViewBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed; the subclass passes it in from its mapped view array.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView down;

  /**
   * Written only by the subclass setItem; getItem returns that same reference, null included.
   */
  @Bindable
  protected TakeResultBean mItem;

  /**
   * One listener shared by both buttons; null is accepted and stored as given.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected ItemAddViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete,
      TextView down) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.down = down;
  }

  public abstract void setItem(@Nullable TakeResultBean item);

  @Nullable
  public TakeResultBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot false the parent only lends layout
    // parameters.
    return ViewDataBinding.<ItemAddViewBinding>inflateInternal(inflater, R.layout.item_add_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view comes back detached and without container layout parameters.
    return ViewDataBinding.<ItemAddViewBinding>inflateInternal(inflater, R.layout.item_add_view, null, false, component);
  }

  public static ItemAddViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_add_view, because the layout id decides which binding is built for
    // it.
    return (ItemAddViewBinding)bind(component, view, R.layout.item_add_view);
  }
}
