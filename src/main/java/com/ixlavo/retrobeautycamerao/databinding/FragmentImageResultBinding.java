/*
 * Declares the image-result screen's binding: three bindable slots (a click listener, the page and
 * the view model) with getters, abstract setters for a subclass to implement, and static factories
 * that inflate or bind the fragment_image_result layout. The overloads without a component fall
 * back to DataBindingUtil's default component and delegate to the deprecated overloads, which do
 * the actual inflate or bind through ViewDataBinding.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.R;

public abstract class FragmentImageResultBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnclickAdd;

    @Bindable
    protected com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment mPage;

    @Bindable
    protected com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm mVm;

    /**
     * _localFieldCount is how many observable fields the subclass tracks through onFieldChange.
     */
    public FragmentImageResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnclickAdd(@Nullable View.OnClickListener OnclickAdd);

    @Nullable
    public View.OnClickListener getOnclickAdd() {
        return mOnclickAdd;
    }

    public abstract void setPage(@Nullable com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment Page);

    @Nullable
    public com.ixlavo.retrobeautycamera.module.image_result.ImageResultFragment getPage() {
        return mPage;
    }

    public abstract void setVm(@Nullable com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm Vm);

    @Nullable
    public com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static FragmentImageResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentImageResultBinding>inflateInternal(inflater, R.layout.fragment_image_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches the view: root is null and attachToRoot is false, so the caller must add
        // the returned root view itself.
        return ViewDataBinding.<FragmentImageResultBinding>inflateInternal(inflater, R.layout.fragment_image_result, null, false, component);
    }

    @Deprecated
    public static FragmentImageResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentImageResultBinding)bind(component, view, R.layout.fragment_image_result);
    }
}
