/*
 * Binds the fragment_setting_video layout to typed view references and to one
 * SettingVideoFragmentViewModel variable. The static inflate and bind methods load that layout or
 * attach to an existing tree through ViewDataBinding, which returns an instance of a concrete
 * subclass of this abstract type. That subclass passes the views to the protected constructor,
 * which stores each one once in a final field. The model reaches the layout only through the
 * abstract setSettingVideoModel, and getSettingVideoModel reads back the protected field behind
 * it. Use inflate when a new view tree is needed, and bind when the layout's root view already
 * exists.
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
import com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel;
import com.valvolia.boya.main.widgets.PointProcessBar;

public abstract class FragmentSettingVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llSoundEffects;

  @NonNull
  public final LinearLayout llVideoAudioParameter;

  @NonNull
  public final LinearLayout llVideoParameter;

  /**
   * Three PointProcessBar widgets; this class only stores references to them and sets no ranges,
   * values or listeners on them.
   */
  @NonNull
  public final PointProcessBar ppbJiangzao;

  @NonNull
  public final PointProcessBar ppbLowcut;

  @NonNull
  public final PointProcessBar ppbRensheng;

  @NonNull
  public final RelativeLayout rlAntiShake;

  @NonNull
  public final RelativeLayout rlAsr;

  @NonNull
  public final RelativeLayout rlHitchcock;

  @NonNull
  public final RelativeLayout rlInputMonitoring;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * The four Switch fields share suffixes with four of the RelativeLayout fields above (AntiShake,
   * Asr, Hitchcock, InputMonitoring), but this class keeps them as separate references and does
   * not connect them to each other or to the model.
   */
  @NonNull
  public final Switch switchAntiShake;

  @NonNull
  public final Switch switchAsr;

  @NonNull
  public final Switch switchHitchcock;

  @NonNull
  public final Switch switchInputMonitoring;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAudioSource;

  @NonNull
  public final TextView tvBackFrontCamera;

  @NonNull
  public final TextView tvBleMic;

  @NonNull
  public final TextView tvChannel;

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
  public final TextView tvCodeRateHigh;

  @NonNull
  public final TextView tvCodeRateLow;

  @NonNull
  public final TextView tvCodeRateMid;

  @NonNull
  public final TextView tvEyerMic;

  @NonNull
  public final TextView tvFileFormat;

  @NonNull
  public final TextView tvFileTypeAAC;

  @NonNull
  public final TextView tvFileTypeWAV;

  /**
   * Numbered option views such as tvFrameRate25 to tvFrameRate60, or tvSampleRate16 to
   * tvSampleRate48, are each separate fields, so adding an option with an id to the layout means
   * adding a field and a constructor parameter here as well.
   */
  @NonNull
  public final TextView tvFrameRate;

  @NonNull
  public final TextView tvFrameRate25;

  @NonNull
  public final TextView tvFrameRate30;

  @NonNull
  public final TextView tvFrameRate50;

  @NonNull
  public final TextView tvFrameRate60;

  @NonNull
  public final TextView tvPhoneMic;

  @NonNull
  public final TextView tvPictureScale11;

  @NonNull
  public final TextView tvPictureScale169;

  @NonNull
  public final TextView tvPictureScale43;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResolutionRatio1080;

  @NonNull
  public final TextView tvResolutionRatio4000;

  @NonNull
  public final TextView tvResolutionRatio720;

  @NonNull
  public final TextView tvSampleRate16;

  @NonNull
  public final TextView tvSampleRate441;

  @NonNull
  public final TextView tvSampleRate48;

  @NonNull
  public final TextView tvScreenSetting;

  @NonNull
  public final TextView tvScreenSettingHl;

  @NonNull
  public final TextView tvScreenSettingPip;

  @NonNull
  public final TextView tvSimpleRate;

  @NonNull
  public final TextView tvSoundEffects;

  @NonNull
  public final TextView tvUsbMic;

  @NonNull
  public final TextView tvVideoAudioParameter;

  @NonNull
  public final TextView tvVideoParameter;

  @NonNull
  public final TextView tvViewRatio;

  @NonNull
  public final LinearLayout videoSettingTitle;

  @Bindable
  protected SettingVideoFragmentViewModel mSettingVideoModel;

  /**
   * Parameters are positional and many share the TextView type, so swapping two of them still
   * compiles but wires the wrong view to a field; keep callers and the assignments below in the
   * same alphabetical order of view names.
   */
  protected FragmentSettingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llCamera, LinearLayout llSoundEffects,
      LinearLayout llVideoAudioParameter, LinearLayout llVideoParameter, PointProcessBar ppbJiangzao,
      PointProcessBar ppbLowcut, PointProcessBar ppbRensheng, RelativeLayout rlAntiShake,
      RelativeLayout rlAsr, RelativeLayout rlHitchcock, RelativeLayout rlInputMonitoring,
      RelativeLayout rlTab, Switch switchAntiShake, Switch switchAsr, Switch switchHitchcock,
      Switch switchInputMonitoring, TextView tvAsr, TextView tvAudioSource, TextView tvBackFrontCamera,
      TextView tvBleMic, TextView tvChannel, TextView tvChannelAuto, TextView tvChannelLeft,
      TextView tvChannelMono, TextView tvChannelRight, TextView tvChannelStereo,
      TextView tvCodeRateHigh, TextView tvCodeRateLow, TextView tvCodeRateMid, TextView tvEyerMic,
      TextView tvFileFormat, TextView tvFileTypeAAC, TextView tvFileTypeWAV, TextView tvFrameRate,
      TextView tvFrameRate25, TextView tvFrameRate30, TextView tvFrameRate50, TextView tvFrameRate60,
      TextView tvPhoneMic, TextView tvPictureScale11, TextView tvPictureScale169,
      TextView tvPictureScale43, TextView tvRate, TextView tvResolution, TextView tvResolutionRatio1080,
      TextView tvResolutionRatio4000, TextView tvResolutionRatio720, TextView tvSampleRate16,
      TextView tvSampleRate441, TextView tvSampleRate48, TextView tvScreenSetting,
      TextView tvScreenSettingHl, TextView tvScreenSettingPip, TextView tvSimpleRate,
      TextView tvSoundEffects, TextView tvUsbMic, TextView tvVideoAudioParameter,
      TextView tvVideoParameter, TextView tvViewRatio, LinearLayout videoSettingTitle) {
    // The superclass receives the binding component, the root view and _localFieldCount, the
    // number of observable local fields the binding tracks; Java requires this call before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llCamera = llCamera;
    this.llSoundEffects = llSoundEffects;
    this.llVideoAudioParameter = llVideoAudioParameter;
    this.llVideoParameter = llVideoParameter;
    this.ppbJiangzao = ppbJiangzao;
    this.ppbLowcut = ppbLowcut;
    this.ppbRensheng = ppbRensheng;
    this.rlAntiShake = rlAntiShake;
    this.rlAsr = rlAsr;
    this.rlHitchcock = rlHitchcock;
    this.rlInputMonitoring = rlInputMonitoring;
    this.rlTab = rlTab;
    this.switchAntiShake = switchAntiShake;
    this.switchAsr = switchAsr;
    this.switchHitchcock = switchHitchcock;
    this.switchInputMonitoring = switchInputMonitoring;
    this.tvAsr = tvAsr;
    this.tvAudioSource = tvAudioSource;
    this.tvBackFrontCamera = tvBackFrontCamera;
    this.tvBleMic = tvBleMic;
    this.tvChannel = tvChannel;
    this.tvChannelAuto = tvChannelAuto;
    this.tvChannelLeft = tvChannelLeft;
    this.tvChannelMono = tvChannelMono;
    this.tvChannelRight = tvChannelRight;
    this.tvChannelStereo = tvChannelStereo;
    this.tvCodeRateHigh = tvCodeRateHigh;
    this.tvCodeRateLow = tvCodeRateLow;
    this.tvCodeRateMid = tvCodeRateMid;
    this.tvEyerMic = tvEyerMic;
    this.tvFileFormat = tvFileFormat;
    this.tvFileTypeAAC = tvFileTypeAAC;
    this.tvFileTypeWAV = tvFileTypeWAV;
    this.tvFrameRate = tvFrameRate;
    this.tvFrameRate25 = tvFrameRate25;
    this.tvFrameRate30 = tvFrameRate30;
    this.tvFrameRate50 = tvFrameRate50;
    this.tvFrameRate60 = tvFrameRate60;
    this.tvPhoneMic = tvPhoneMic;
    this.tvPictureScale11 = tvPictureScale11;
    this.tvPictureScale169 = tvPictureScale169;
    this.tvPictureScale43 = tvPictureScale43;
    this.tvRate = tvRate;
    this.tvResolution = tvResolution;
    this.tvResolutionRatio1080 = tvResolutionRatio1080;
    this.tvResolutionRatio4000 = tvResolutionRatio4000;
    this.tvResolutionRatio720 = tvResolutionRatio720;
    this.tvSampleRate16 = tvSampleRate16;
    this.tvSampleRate441 = tvSampleRate441;
    this.tvSampleRate48 = tvSampleRate48;
    this.tvScreenSetting = tvScreenSetting;
    this.tvScreenSettingHl = tvScreenSettingHl;
    this.tvScreenSettingPip = tvScreenSettingPip;
    this.tvSimpleRate = tvSimpleRate;
    this.tvSoundEffects = tvSoundEffects;
    this.tvUsbMic = tvUsbMic;
    this.tvVideoAudioParameter = tvVideoAudioParameter;
    this.tvVideoParameter = tvVideoParameter;
    this.tvViewRatio = tvViewRatio;
    this.videoSettingTitle = videoSettingTitle;
  }

  /**
   * Abstract so the concrete binding decides how the model is stored and pushed into the views;
   * callers should go through this setter rather than writing the field that the getter returns.
   */
  public abstract void setSettingVideoModel(@Nullable SettingVideoFragmentViewModel settingVideoModel);

  @Nullable
  public SettingVideoFragmentViewModel getSettingVideoModel() {
    return mSettingVideoModel;
  }

  @NonNull
  public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, so this overload differs from the
    // four-argument one only in that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting_video against root; with attachToRoot false the tree is
    // built using root for layout parameters but is not added to it.
    return ViewDataBinding.<FragmentSettingVideoBinding>inflateInternal(inflater, R.layout.fragment_setting_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned binding's root view has no
    // parent and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSettingVideoBinding>inflateInternal(inflater, R.layout.fragment_setting_video, null, false, component);
  }

  public static FragmentSettingVideoBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one inflated elsewhere; supplies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id and its result is cast, so the view passed in must
    // come from fragment_setting_video.
    return (FragmentSettingVideoBinding)bind(component, view, R.layout.fragment_setting_video);
  }
}
