/*
 * Holds the views and variables of the activity_result layout and the static ways to get a binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_result, and every bind overload ends in the library's bind with that same id,
 * so the layout id alone decides which concrete binding comes back. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The page and vm fields are only read here; subclasses
 * implement the setters that change them.
 */
package com.ixlavo.retrobeautycamerao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamera.module.take2.result.ResultActivity;
import com.ixlavo.retrobeautycamera.module.take2.result.ResultViewModel;
import com.ixlavo.retrobeautycamerao.R;

/**
 * Base binding for activity_result: the preview, the beauty items and the slider, and the page and vm
 * variables.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout beauty;

  @NonNull
  public final ImageView bigEye;

  @NonNull
  public final ImageButton btnComparison;

  @NonNull
  public final ImageView buffing;

  @NonNull
  public final ImageView lightEye;

  @NonNull
  public final ImageView resultIV;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final LinearLayout seekBarText;

  @NonNull
  public final ImageView thinFace;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView whitening;

  /**
   * Read by getPage; only a subclass's setPage writes it, so it stays null until that is called.
   */
  @Bindable
  protected ResultActivity mPage;

  @Bindable
  protected ResultViewModel mVm;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes to ViewDataBinding
   * unchanged and sizes its table of observed fields.
   */
  protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout beauty,
      ImageView bigEye,
      ImageButton btnComparison,
      ImageView buffing,
      ImageView lightEye,
      ImageView resultIV,
      SeekBar seekBar1,
      LinearLayout seekBarText,
      ImageView thinFace,
      VideoView videoView,
      ImageView whitening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beauty = beauty;
    this.bigEye = bigEye;
    this.btnComparison = btnComparison;
    this.buffing = buffing;
    this.lightEye = lightEye;
    this.resultIV = resultIV;
    this.seekBar1 = seekBar1;
    this.seekBarText = seekBarText;
    this.thinFace = thinFace;
    this.videoView = videoView;
    this.whitening = whitening;
  }

  /**
   * Abstract: how the value is stored and whether a rebind follows is up to the subclass.
   */
  public abstract void setPage(@Nullable ResultActivity page);

  @Nullable
  public ResultActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable ResultViewModel vm);

  @Nullable
  public ResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, so this
    // normally passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view gets no layout params from a container and comes back detached.
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
  }

  public static ActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_result; the layout id selects the binding
    // class that the cast expects.
    return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
  }
}
