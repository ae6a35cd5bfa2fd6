package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel;

/**
 * View holder for R.layout.fragment_parameter_adjust. Each public field is a view of that layout,
 * found once at inflate or bind time. The state comes from the ParameterAdjustFragmentViewModel
 * given to setParameterAdjustModel.
 */
public abstract class FragmentParameterAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAutomatic;

  @NonNull
  public final ImageView ivGoBackToEquipment;

  @NonNull
  public final RelativeLayout rlAutomatic;

  @NonNull
  public final SeekBar seekBarMicGain;

  @NonNull
  public final SeekBar seekBarMonitoring;

  @NonNull
  public final Switch switchExternalMic;

  @NonNull
  public final Switch switchMic;

  @NonNull
  public final Switch switchPhoneMic;

  @NonNull
  public final TextView tvAutomatic;

  @NonNull
  public final TextView tvDoubleTrack;

  @NonNull
  public final TextView tvSingleTrack;

  /**
   * getParameterAdjustModel reads this field. Only the concrete binding's setter assigns it, and
   * that setter also schedules a rebind.
   */
  @Bindable
  protected ParameterAdjustFragmentViewModel mParameterAdjustModel;

  /**
   * _localFieldCount is the number of observable values the concrete binding watches.
   */
  protected FragmentParameterAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAutomatic, ImageView ivGoBackToEquipment,
      RelativeLayout rlAutomatic, SeekBar seekBarMicGain, SeekBar seekBarMonitoring,
      Switch switchExternalMic, Switch switchMic, Switch switchPhoneMic, TextView tvAutomatic,
      TextView tvDoubleTrack, TextView tvSingleTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAutomatic = ivAutomatic;
    this.ivGoBackToEquipment = ivGoBackToEquipment;
    this.rlAutomatic = rlAutomatic;
    this.seekBarMicGain = seekBarMicGain;
    this.seekBarMonitoring = seekBarMonitoring;
    this.switchExternalMic = switchExternalMic;
    this.switchMic = switchMic;
    this.switchPhoneMic = switchPhoneMic;
    this.tvAutomatic = tvAutomatic;
    this.tvDoubleTrack = tvDoubleTrack;
    this.tvSingleTrack = tvSingleTrack;
  }

  /**
   * Null is accepted. Bound views then show what they show for a missing model.
   */
  public abstract void setParameterAdjustModel(
      @Nullable ParameterAdjustFragmentViewModel parameterAdjustModel);

  @Nullable
  public ParameterAdjustFragmentViewModel getParameterAdjustModel() {
    return mParameterAdjustModel;
  }

  /**
   * With attachToRoot false, root still supplies layout params for the inflated view, but the view
   * is not added to it.
   */
  @NonNull
  public static FragmentParameterAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Everything will work as intend with
   * correct type since it is passed from either {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * or {@link #bind(View)} which pass in {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentParameterAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParameterAdjustBinding>inflateInternal(inflater, R.layout.fragment_parameter_adjust, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static FragmentParameterAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Everything will work as intend with
   * correct type since it is passed from either {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * or {@link #bind(View)} which pass in {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentParameterAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParameterAdjustBinding>inflateInternal(inflater, R.layout.fragment_parameter_adjust, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_parameter_adjust layout, because the binding
   * is resolved by that layout id.
   */
  @NonNull
  public static FragmentParameterAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Everything will work as intend with
   * correct type since it is passed from either {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * or {@link #bind(View)} which pass in {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static FragmentParameterAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentParameterAdjustBinding)bind(component, view, R.layout.fragment_parameter_adjust);
  }
}
