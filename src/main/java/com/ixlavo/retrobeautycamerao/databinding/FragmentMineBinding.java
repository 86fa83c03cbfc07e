/*
 * Data binding for the fragment_mine layout. It holds non-null references to seven of that
 * layout's views and two bindable variables: a MineFragment page and a MineVm view model. Every
 * static inflate or bind entry point ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_mine and a binding component. The setters are abstract, so a concrete subclass
 * stores the variables that the getters read back.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.peltazo.lib_tab.TabItemView;
import com.ixlavo.retrobeautycamera.module.mine.MineFragment;
import com.ixlavo.retrobeautycamera.module.mine.MineVm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final QMUIRadiusImageView iamge;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TabItemView tvAppVersion;

  @NonNull
  public final LinearLayout vipLayout;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineVm mVm;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, QMUIRadiusImageView iamge, RecyclerView recyclerview, TextView title,
      LinearLayout titleLayout, TabItemView tvAppVersion, LinearLayout vipLayout) {
    // The base class must be set up with the root view and the count of observed local fields
    // before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.iamge = iamge;
    this.recyclerview = recyclerview;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvAppVersion = tvAppVersion;
    this.vipLayout = vipLayout;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    // Returns the stored field as is, so it is null until a subclass's setPage has stored a page.
    return mPage;
  }

  public abstract void setVm(@Nullable MineVm vm);

  @Nullable
  public MineVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view is not attached and has no
    // parent to size its layout params from.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_mine rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this layout's
    // binding.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
