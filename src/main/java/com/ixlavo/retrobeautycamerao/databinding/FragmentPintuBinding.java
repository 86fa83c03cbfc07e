/*
 * Declares the binding type for the fragment_pintu layout. It holds two view references and three
 * bindable variables, a click listener, a PinTuFragment and a PinTuVm, whose setters a subclass
 * must implement. Its static inflate and bind methods obtain an instance through ViewDataBinding
 * using the default DataBindingComponent.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavo.retrobeautycamera.module.pintu.PinTuFragment;
import com.ixlavo.retrobeautycamera.module.pintu.PinTuVm;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Subclasses supply the abstract setters, which store a value and trigger a rebind.
 */
public abstract class FragmentPintuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected PinTuFragment mPage;

  @Bindable
  protected PinTuVm mVm;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public FragmentPintuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collageContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageContainer = collageContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * Each getter only returns the protected field that the matching setter writes.
   */
  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable PinTuFragment page);

  @Nullable
  public PinTuFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PinTuVm vm);

  @Nullable
  public PinTuVm getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; attachToParent decides whether the inflated root is
   * added to parent.
   */
  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that was already inflated from fragment_pintu.
   */
  public static FragmentPintuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pintu and returns its binding, typed as
    // FragmentPintuBinding.
    return ViewDataBinding.<FragmentPintuBinding>inflateInternal(inflater, R.layout.fragment_pintu, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPintuBinding>inflateInternal(inflater, R.layout.fragment_pintu, null, false, component);
  }

  @Deprecated
  public static FragmentPintuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_pintu.
    return (FragmentPintuBinding)bind(component, view, R.layout.fragment_pintu);
  }
}
