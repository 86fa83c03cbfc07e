/*
 * Declares the binding contract for the fragment_take2 layout. It exposes four view references (a
 * CameraView plus top, center and bottom containers), set once by the constructor. It holds three
 * bindable variables (a click listener, a Take2Fragment page and a Take2Vm) whose setters are left
 * abstract. Each inflate or bind helper resolves to inflateInternal or the base bind with
 * R.layout.fragment_take2.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.ixlavo.retrobeautycamera.module.take2.Take2Fragment;
import com.ixlavo.retrobeautycamera.module.take2.Take2Vm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentTake2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final FrameLayout topLayout;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected Take2Fragment mPage;

  @Bindable
  protected Take2Vm mVm;

  /**
   * A subclass supplies the looked-up views and the count of observable slots for the base class;
   * the view fields are final and never change afterwards.
   */
  public FragmentTake2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, CameraView cameraView, ConstraintLayout centerLayout,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.topLayout = topLayout;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable Take2Fragment page);

  @Nullable
  public Take2Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable Take2Vm vm);

  @Nullable
  public Take2Vm getVm() {
    return mVm;
  }

  @Deprecated
  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with an explicit component; the non-deprecated overloads reach this one or the
    // parentless variant with the default component.
    return ViewDataBinding.<FragmentTake2Binding>inflateInternal(inflater, R.layout.fragment_take2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller gets a detached view tree.
    return ViewDataBinding.<FragmentTake2Binding>inflateInternal(inflater, R.layout.fragment_take2, null, false, component);
  }

  public static FragmentTake2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTake2Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing fragment_take2 view and casts it to this type.
    return (FragmentTake2Binding)bind(component, view, R.layout.fragment_take2);
  }
}
