/*
 * Declares the binding contract for the fragment_take1 layout. It exposes eight view references,
 * among them a CameraView, a filter RecyclerView and a zoom layout, all set once by the
 * constructor. It also holds three bindable variables (a click listener, a Take1Fragment page and
 * a Take1Vm) with getters; their setters are abstract for a subclass to implement. The static
 * inflate overloads go through inflateInternal with R.layout.fragment_take1, and the bind
 * overloads go through the base bind with the same layout.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.ixlavo.retrobeautycamera.module.take1.Take1Fragment;
import com.ixlavo.retrobeautycamera.module.take1.Take1Vm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentTake1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final View flashLint;

  @NonNull
  public final RecyclerView recyclerFilterMenu;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final LinearLayout zoomLayout;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected Take1Fragment mPage;

  @Bindable
  protected Take1Vm mVm;

  /**
   * A subclass passes in the views it looked up from the layout, and _localFieldCount sets how
   * many observable slots the base class tracks; the references are final, so they stay fixed for
   * the binding's life.
   */
  public FragmentTake1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, CameraView cameraView, ConstraintLayout centerLayout,
      ImageView filterImage, View flashLint, RecyclerView recyclerFilterMenu,
      FrameLayout topLayout, LinearLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.filterImage = filterImage;
    this.flashLint = flashLint;
    this.recyclerFilterMenu = recyclerFilterMenu;
    this.topLayout = topLayout;
    this.zoomLayout = zoomLayout;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable Take1Fragment page);

  @Nullable
  public Take1Fragment getPage() {
    return mPage;
  }

  /**
   * The getter returns only what the subclass setter stored in mVm, or null before any call.
   */
  public abstract void setVm(@Nullable Take1Vm vm);

  @Nullable
  public Take1Vm getVm() {
    return mVm;
  }

  @Deprecated
  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_take1 with an explicit component; the other inflate overloads end here or
    // in the parentless variant.
    return ViewDataBinding.<FragmentTake1Binding>inflateInternal(inflater, R.layout.fragment_take1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the delegate passes on as a null root with attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTake1Binding>inflateInternal(inflater, R.layout.fragment_take1, null, false, component);
  }

  public static FragmentTake1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTake1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated fragment_take1 view and casts it to this type.
    return (FragmentTake1Binding)bind(component, view, R.layout.fragment_take1);
  }
}
