/*
 * Declares the typed handle for the item_pintu layout: one bindable PinTuBean, its getter, and
 * static factories that inflate or attach the layout. Unlike the other item bindings, it exposes
 * its ImageView as a public field. Holder code can therefore reach the image directly while the
 * concrete binding fills it from the bean.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamera.data.bean.PinTuBean;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_pintu: one collage template.
 */
public abstract class ItemPintuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same ImageView for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView image;

  @Bindable
  protected PinTuBean mItem;

  protected ItemPintuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable PinTuBean item);

  @Nullable
  public PinTuBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The deprecated overloads take an explicit component. These forms pass DataBindingUtil's
    // default component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPintuBinding>inflateInternal(inflater, R.layout.item_pintu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPintuBinding>inflateInternal(inflater, R.layout.item_pintu, null, false, component);
  }

  /**
   * The view must be the root of an item_pintu inflation, because the layout id decides which
   * binding class is built.
   */
  public static ItemPintuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPintuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPintuBinding)bind(component, view, R.layout.item_pintu);
  }
}
