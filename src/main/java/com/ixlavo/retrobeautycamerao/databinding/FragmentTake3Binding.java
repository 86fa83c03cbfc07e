/*
 * Declares the typed handle for the fragment_take3 layout: five public view fields fixed at
 * construction, three bindable variables (a Take3Vm, a Take3Fragment page and a click listener)
 * whose setters are left abstract, and static inflate and bind entry points. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which hand the
 * layout id to ViewDataBinding so the concrete binding for that layout is built.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixlavo.retrobeautycamera.module.take3.Take3Fragment;
import com.ixlavo.retrobeautycamera.module.take3.Take3Vm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentTake3Binding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass can write it in setVm; getVm just returns whatever was last
   * stored, null until set.
   */
  @Bindable
  protected Take3Vm mVm;

  @Bindable
  protected Take3Fragment mPage;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final QMUIRoundButton specificationName;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored as given in final fields.
   */
  public FragmentTake3Binding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout bottomLayout, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout centerLayout, @NonNull QMUIRoundButton specificationName,
      @NonNull FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.specificationName = specificationName;
    this.topLayout = topLayout;
  }

  /**
   * Abstract so the subclass can pair storing the value with marking its views for rebinding.
   */
  public abstract void setVm(@Nullable Take3Vm vm);

  public abstract void setPage(@Nullable Take3Fragment page);

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public Take3Vm getVm() {
    return mVm;
  }

  @Nullable
  public Take3Fragment getPage() {
    return mPage;
  }

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTake3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTake3Binding>inflateInternal(inflater, R.layout.fragment_take3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters are
    // left to whoever adds it.
    return ViewDataBinding.<FragmentTake3Binding>inflateInternal(inflater, R.layout.fragment_take3, null, false, component);
  }

  @Deprecated
  public static FragmentTake3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_take3; the layout id selects
    // the matching binding class.
    return (FragmentTake3Binding)bind(component, view, R.layout.fragment_take3);
  }
}
