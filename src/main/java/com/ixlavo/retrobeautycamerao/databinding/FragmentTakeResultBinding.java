/*
 * Declares the typed handle for the fragment_take_result layout: one public JzvdStd view, video,
 * fixed at construction, plus bindable click-listener, TakeResultFragment page and TakeResultVm
 * variables whose setters are left abstract for the concrete class. The inflate and bind overloads
 * supply DataBindingUtil's default component where none is given and end in ViewDataBinding calls
 * that take the layout id.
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

import cn.jzvd.JzvdStd;

import com.ixlavo.retrobeautycamera.module.take_result.TakeResultFragment;
import com.ixlavo.retrobeautycamera.module.take_result.TakeResultVm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentTakeResultBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected TakeResultFragment mPage;

  @Bindable
  protected TakeResultVm mVm;

  @NonNull
  public final JzvdStd video;

  /**
   * _localFieldCount goes straight to ViewDataBinding; video is the only view exposed and is
   * stored as given.
   */
  public FragmentTakeResultBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull JzvdStd video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
  }

  /**
   * Abstract so the implementation decides what storing the listener also triggers; the matching
   * getter returns the stored field, null until set.
   */
  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  public abstract void setPage(@Nullable TakeResultFragment page);

  public abstract void setVm(@Nullable TakeResultVm vm);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  @Nullable
  public TakeResultFragment getPage() {
    return mPage;
  }

  @Nullable
  public TakeResultVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTakeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeResultBinding>inflateInternal(inflater, R.layout.fragment_take_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTakeResultBinding>inflateInternal(inflater, R.layout.fragment_take_result, null, false, component);
  }

  @Deprecated
  public static FragmentTakeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_take_result, whose layout id is passed
    // along.
    return (FragmentTakeResultBinding)bind(component, view, R.layout.fragment_take_result);
  }
}
