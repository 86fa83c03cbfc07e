/*
 * Declares the typed handle for the item_xiutu layout: one bindable XiuTuBean, its getter, and
 * static factories that inflate or attach the layout. The concrete binding implements setItem: it
 * writes the protected field, marks it dirty and schedules the view update. getItem therefore
 * returns null until setItem runs.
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

import com.ixlavo.retrobeautycamera.data.bean.XiuTuBean;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for item_xiutu: one first-level menu of the photo editor.
 */
public abstract class ItemXiutuBinding extends ViewDataBinding {
  @Bindable
  protected XiuTuBean mItem;

  protected ItemXiutuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable XiuTuBean item);

  @Nullable
  public XiuTuBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // These forms use DataBindingUtil's default component. The deprecated overloads accept one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXiutuBinding>inflateInternal(inflater, R.layout.item_xiutu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXiutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<ItemXiutuBinding>inflateInternal(inflater, R.layout.item_xiutu, null, false, component);
  }

  public static ItemXiutuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXiutuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_xiutu inflation, because the layout id picks the
    // binding class that is built.
    return (ItemXiutuBinding)bind(component, view, R.layout.item_xiutu);
  }
}
