/*
 * Declares the view fields and factory methods for the fragment_setting_audio layout. Each public
 * final field holds one view of that layout. A single bindable SettingAudioFragmentViewModel is
 * left for a subclass to store and bind through setSettingAudioModel. Instances come from inflate,
 * which builds the layout, or from bind, which wraps an existing root view. Both go through the
 * androidx data binding library, which creates the concrete binding for that layout id.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel;
import com.valvolia.boya.main.widgets.PointProcessBar;

public abstract class FragmentSettingAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioSettingTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAudioOperation;

  @NonNull
  public final LinearLayout llAudioParameter;

  @NonNull
  public final LinearLayout llSoundEffects;

  @NonNull
  public final PointProcessBar ppbJiangzao;

  @NonNull
  public final PointProcessBar ppbLowcut;

  @NonNull
  public final PointProcessBar ppbRensheng;

  @NonNull
  public final RelativeLayout rlAsr;

  @NonNull
  public final RelativeLayout rlInputMonitoring;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final Switch switchAsr;

  @NonNull
  public final Switch switchInputMonitoring;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAudioOperation;

  @NonNull
  public final TextView tvAudioParameter;

  @NonNull
  public final TextView tvBleMic;

  @NonNull
  public final TextView tvChannelAuto;

  @NonNull
  public final TextView tvChannelLeft;

  @NonNull
  public final TextView tvChannelMono;

  @NonNull
  public final TextView tvChannelRight;

  @NonNull
  public final TextView tvChannelStereo;

  @NonNull
  public final TextView tvEyerMic;

  @NonNull
  public final TextView tvFileTypeAAC;

  @NonNull
  public final TextView tvFileTypeMP3;

  @NonNull
  public final TextView tvFileTypeWAV;

  @NonNull
  public final TextView tvFormat16;

  @NonNull
  public final TextView tvFormat24;

  @NonNull
  public final TextView tvFormat32;

  @NonNull
  public final TextView tvInputChannel;

  @NonNull
  public final TextView tvInputSource;

  @NonNull
  public final TextView tvPhoneMic;

  @NonNull
  public final TextView tvSampleRate16;

  @NonNull
  public final TextView tvSampleRate441;

  @NonNull
  public final TextView tvSampleRate48;

  @NonNull
  public final TextView tvSampleRate96;

  @NonNull
  public final TextView tvSoundEffects;

  @NonNull
  public final TextView tvUsbMic;

  /**
   * Null until setSettingAudioModel runs; subclasses write it and getSettingAudioModel reads it
   * back.
   */
  @Bindable
  protected SettingAudioFragmentViewModel mSettingAudioModel;

  protected FragmentSettingAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioSettingTitle, ImageView ivClose, LinearLayout llAudioOperation,
      LinearLayout llAudioParameter, LinearLayout llSoundEffects, PointProcessBar ppbJiangzao,
      PointProcessBar ppbLowcut, PointProcessBar ppbRensheng, RelativeLayout rlAsr,
      RelativeLayout rlInputMonitoring, RelativeLayout rlTab, Switch switchAsr,
      Switch switchInputMonitoring, TextView tvAsr, TextView tvAudioOperation,
      TextView tvAudioParameter, TextView tvBleMic, TextView tvChannelAuto, TextView tvChannelLeft,
      TextView tvChannelMono, TextView tvChannelRight, TextView tvChannelStereo, TextView tvEyerMic,
      TextView tvFileTypeAAC, TextView tvFileTypeMP3, TextView tvFileTypeWAV, TextView tvFormat16,
      TextView tvFormat24, TextView tvFormat32, TextView tvInputChannel, TextView tvInputSource,
      TextView tvPhoneMic, TextView tvSampleRate16, TextView tvSampleRate441,
      TextView tvSampleRate48, TextView tvSampleRate96, TextView tvSoundEffects,
      TextView tvUsbMic) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    // The view arguments below are stored exactly as given, with no null checks despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSettingTitle = audioSettingTitle;
    this.ivClose = ivClose;
    this.llAudioOperation = llAudioOperation;
    this.llAudioParameter = llAudioParameter;
    this.llSoundEffects = llSoundEffects;
    this.ppbJiangzao = ppbJiangzao;
    this.ppbLowcut = ppbLowcut;
    this.ppbRensheng = ppbRensheng;
    this.rlAsr = rlAsr;
    this.rlInputMonitoring = rlInputMonitoring;
    this.rlTab = rlTab;
    this.switchAsr = switchAsr;
    this.switchInputMonitoring = switchInputMonitoring;
    this.tvAsr = tvAsr;
    this.tvAudioOperation = tvAudioOperation;
    this.tvAudioParameter = tvAudioParameter;
    this.tvBleMic = tvBleMic;
    this.tvChannelAuto = tvChannelAuto;
    this.tvChannelLeft = tvChannelLeft;
    this.tvChannelMono = tvChannelMono;
    this.tvChannelRight = tvChannelRight;
    this.tvChannelStereo = tvChannelStereo;
    this.tvEyerMic = tvEyerMic;
    this.tvFileTypeAAC = tvFileTypeAAC;
    this.tvFileTypeMP3 = tvFileTypeMP3;
    this.tvFileTypeWAV = tvFileTypeWAV;
    this.tvFormat16 = tvFormat16;
    this.tvFormat24 = tvFormat24;
    this.tvFormat32 = tvFormat32;
    this.tvInputChannel = tvInputChannel;
    this.tvInputSource = tvInputSource;
    this.tvPhoneMic = tvPhoneMic;
    this.tvSampleRate16 = tvSampleRate16;
    this.tvSampleRate441 = tvSampleRate441;
    this.tvSampleRate48 = tvSampleRate48;
    this.tvSampleRate96 = tvSampleRate96;
    this.tvSoundEffects = tvSoundEffects;
    this.tvUsbMic = tvUsbMic;
  }

  /**
   * Implementations store the model and schedule a rebind of the views; null is allowed.
   */
  public abstract void setSettingAudioModel(@Nullable SettingAudioFragmentViewModel settingAudioModel);

  @Nullable
  public SettingAudioFragmentViewModel getSettingAudioModel() {
    // Returns whatever was last set, possibly null.
    return mSettingAudioModel;
  }

  @NonNull
  public static FragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. With attachToRoot false, root still
    // supplies layout params but the inflated layout is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the Object-component variant below, always with the
    // fragment_setting_audio layout id.
    return ViewDataBinding.<FragmentSettingAudioBinding>inflateInternal(inflater, R.layout.fragment_setting_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, matching the one-argument form above.
    return ViewDataBinding.<FragmentSettingAudioBinding>inflateInternal(inflater, R.layout.fragment_setting_audio, null, false, component);
  }

  public static FragmentSettingAudioBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_setting_audio layout, since that layout id is what
    // selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSettingAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(view) delegates here with the default component; the result is cast to this abstract
    // type.
    return (FragmentSettingAudioBinding)bind(component, view, R.layout.fragment_setting_audio);
  }
}
