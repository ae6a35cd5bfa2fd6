/*
 * Holds typed references to the views of the activity_audio_record layout plus an
 * AudioRecorderViewModel variable, using AndroidX data binding. The static inflate overloads build
 * the view tree from that layout, and bind wraps a view tree already inflated from it. Every path
 * passes R.layout.activity_audio_record to ViewDataBinding, so the layout and this type have to
 * stay matched. The concrete subclass implements setAudioModel, while getAudioModel only reads the
 * protected field.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.AudioRecorderViewModel;
import com.valvolia.boya.widgets.BgChangeAVView;
import com.valvolia.boya.widgets.RecordingView2;
import com.valvolia.boya.widgets.TimeRuler2View;

/**
 * Each view field is final and filled once by the constructor, so callers reach the views without
 * calling findViewById.
 */
public abstract class ActivityAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final BgChangeAVView bgAv;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPauseRecord;

  @NonNull
  public final ImageView ivReadyPlay;

  @NonNull
  public final ImageView ivReadyRecord;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final LinearLayout llAudioRecorder;

  @NonNull
  public final RelativeLayout llMainContainer;

  @NonNull
  public final LinearLayout llReadyRecord;

  @NonNull
  public final RecordingView2 rvAnimation;

  @NonNull
  public final TimeRuler2View trvTime2Ruler;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMsec;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final FrameLayout vBar;

  @Bindable
  protected AudioRecorderViewModel mAudioModel;

  protected ActivityAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BgChangeAVView bgAv, ImageView ivMark, ImageView ivPauseRecord, ImageView ivReadyPlay,
      ImageView ivReadyRecord, ImageView ivRefresh, ImageView ivSave, ImageView ivStartRecord,
      LinearLayout llAudioRecorder, RelativeLayout llMainContainer, LinearLayout llReadyRecord,
      RecordingView2 rvAnimation, TimeRuler2View trvTime2Ruler, TextView tvAsr,
      TextView tvHardware, TextView tvHour, TextView tvMin, TextView tvMsec, TextView tvSec,
      FrameLayout vBar) {
    // _localFieldCount goes to ViewDataBinding unchanged; after that this constructor only stores
    // the views in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAv = bgAv;
    this.ivMark = ivMark;
    this.ivPauseRecord = ivPauseRecord;
    this.ivReadyPlay = ivReadyPlay;
    this.ivReadyRecord = ivReadyRecord;
    this.ivRefresh = ivRefresh;
    this.ivSave = ivSave;
    this.ivStartRecord = ivStartRecord;
    this.llAudioRecorder = llAudioRecorder;
    this.llMainContainer = llMainContainer;
    this.llReadyRecord = llReadyRecord;
    this.rvAnimation = rvAnimation;
    this.trvTime2Ruler = trvTime2Ruler;
    this.tvAsr = tvAsr;
    this.tvHardware = tvHardware;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvMsec = tvMsec;
    this.tvSec = tvSec;
    this.vBar = vBar;
  }

  /**
   * Accepts null, as its annotation allows; the body lives in the concrete subclass.
   */
  public abstract void setAudioModel(@Nullable AudioRecorderViewModel audioModel);

  @Nullable
  public AudioRecorderViewModel getAudioModel() {
    return mAudioModel;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app installs one.
   */
  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params, and the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and without layout
    // params taken from a parent.
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, null, false, component);
  }

  public static ActivityAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from activity_audio_record.
    return (ActivityAudioRecordBinding)bind(component, view, R.layout.activity_audio_record);
  }
}
