/*
 * Declares the cut-out image view of fragment_add_bg, the page and viewModel variables, and the
 * static ways to get its binding. The inflate overloads pass R.layout.fragment_add_bg to
 * ViewDataBinding.inflateInternal, the bind overloads pass it to the library's bind, and overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The getters only read the fields;
 * subclasses implement the setters.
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

import com.ixlavo.retrobeautycamera.module.take3.result.AddBgFragment;
import com.ixlavo.retrobeautycamera.module.take3.result.AddBgViewModel;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for fragment_add_bg: the cut-out image, and the page and viewModel variables.
 */
public abstract class FragmentAddBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  /**
   * Stays null until a subclass's setPage stores a fragment; getPage returns it as is.
   */
  @Bindable
  protected AddBgFragment mPage;

  @Bindable
  protected AddBgViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields.
   */
  protected FragmentAddBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
  }

  public abstract void setPage(@Nullable AddBgFragment page);

  @Nullable
  public AddBgFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AddBgViewModel viewModel);

  @Nullable
  public AddBgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentAddBgBinding>inflateInternal(inflater, R.layout.fragment_add_bg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBgBinding>inflateInternal(inflater, R.layout.fragment_add_bg, null, false, component);
  }

  public static FragmentAddBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_add_bg, since that id picks the binding class being
    // cast.
    return (FragmentAddBgBinding)bind(component, view, R.layout.fragment_add_bg);
  }
}
