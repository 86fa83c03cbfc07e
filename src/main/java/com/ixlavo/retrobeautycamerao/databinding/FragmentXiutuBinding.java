/*
 * Declares the crop view, the two menu lists and the second-level menu container of
 * fragment_xiutu, the page and vm variables, and the static ways to get its binding. The inflate
 * overloads pass R.layout.fragment_xiutu to ViewDataBinding.inflateInternal, the bind overloads
 * pass it to the library's bind, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement the setters and decide what each
 * change rebinds.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavo.retrobeautycamera.module.xiutu.XiuTuVm;
import com.ixlavo.retrobeautycamera.module.xiutu.XiutuFragment;
import com.ixlavo.retrobeautycamerao.R;
import com.peltazo.lib_ucrop.ucrop.view.UCropView;

/**
 * Base binding for fragment_xiutu: the crop view, the two menu lists and the sliding second-level
 * menu, and the page and vm variables.
 */
public abstract class FragmentXiutuBinding extends ViewDataBinding {
  /**
   * FragmentXiutuBindingImpl switches this between visible and invisible from vm.menuShowing on
   * each rebind.
   */
  @NonNull
  public final LinearLayout menuContent;

  @NonNull
  public final RecyclerView recyclerItemMenu;

  @NonNull
  public final RecyclerView recyclerMainMenu;

  @NonNull
  public final UCropView ucrop;

  @Bindable
  protected XiutuFragment mPage;

  @Bindable
  protected XiuTuVm mVm;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; FragmentXiutuBindingImpl
   * passes 3, one per LiveData it watches.
   */
  protected FragmentXiutuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuContent,
      RecyclerView recyclerItemMenu,
      RecyclerView recyclerMainMenu,
      UCropView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContent = menuContent;
    this.recyclerItemMenu = recyclerItemMenu;
    this.recyclerMainMenu = recyclerMainMenu;
    this.ucrop = ucrop;
  }

  public abstract void setPage(@Nullable XiutuFragment page);

  @Nullable
  public XiutuFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable XiuTuVm vm);

  @Nullable
  public XiuTuVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentXiutuBinding>inflateInternal(inflater, R.layout.fragment_xiutu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXiutuBinding>inflateInternal(inflater, R.layout.fragment_xiutu, null, false, component);
  }

  public static FragmentXiutuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiutuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_xiutu, since that id picks the binding class being
    // cast.
    return (FragmentXiutuBinding)bind(component, view, R.layout.fragment_xiutu);
  }
}
