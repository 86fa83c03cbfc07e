/*
 * Abstract binding for activity_main that holds the views with ids, the page and vm variables, and
 * the static inflate and bind entry points. ActivityMainBindingImpl supplies the setters and the
 * click wiring. Every entry point ends in the data-binding runtime, which picks the implementation
 * through DataBinderMapperImpl.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamera.module.main.MainActivity;
import com.ixlavo.retrobeautycamera.module.main.MainVm;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for activity_main: the tab container and the tab bar, and the page and vm variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The four views with ids arrive from the subclass constructor, which takes them from slots 2 to
   * 5 of its mapped bindings.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  /**
   * These are written only by the subclass setters; getPage and getVm read them back and return
   * null until they are set.
   */
  @Bindable
  protected MainActivity mPage;

  @Bindable
  protected MainVm mVm;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout,
      RadioGroup radioGroup,
      RadioButton tab1,
      RadioButton tab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  public abstract void setPage(@Nullable MainActivity page);

  @Nullable
  public MainActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable MainVm vm);

  @Nullable
  public MainVm getVm() {
    return mVm;
  }

  /**
   * Every inflate overload passes R.layout.activity_main to inflateInternal; the overloads without
   * a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root is inflated detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag layout/activity_main_0, or DataBinderMapperImpl throws
    // IllegalArgumentException; a view with no tag raises a RuntimeException instead.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
