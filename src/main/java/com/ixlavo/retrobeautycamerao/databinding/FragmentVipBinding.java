/*
 * Declares the abstract binding for the VIP screen layout: four views reached by id, a VipVm and a
 * VipFragment variable, and static entry points that inflate or bind R.layout.fragment_vip. The
 * implementing subclass supplies setVm and setPage, which store the value and schedule a rebind.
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

import com.ixlavo.retrobeautycamera.module.mine.VipFragment;
import com.ixlavo.retrobeautycamera.module.mine.VipVm;
import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView check;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewGoods;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView url;
    /**
     * Protected so that the subclass's setters can write it directly; getVm only reads it and
     * never starts a binding pass.
     */
    @Bindable
    protected VipVm mVm;
    @Bindable
    protected VipFragment mPage;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views are taken
     * from its binding slots.
     */
    public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView check
        , androidx.recyclerview.widget.RecyclerView recyclerviewGoods
        , android.widget.TextView text
        , android.widget.TextView url
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.recyclerviewGoods = recyclerviewGoods;
        this.text = text;
        this.url = url;
    }

    public abstract void setVm(@Nullable VipVm Vm);

    public abstract void setPage(@Nullable VipFragment Page);

    @Nullable
    public VipVm getVm() {
        return mVm;
    }

    @Nullable
    public VipFragment getPage() {
        return mPage;
    }

    /**
     * Every inflate overload ends in inflateInternal with the fragment_vip layout, and overloads
     * without a component use DataBindingUtil's default one.
     */
    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // This overload inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds a view that is already inflated; the cast assumes it came from fragment_vip.
     */
    public static FragmentVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVipBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentVipBinding)bind(_bindingComponent, view, R.layout.fragment_vip);
    }
}
