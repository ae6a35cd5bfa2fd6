/*
 * Gives typed access to the views of the fragment_audio_play layout and to an
 * AudioPlayFragmentViewModel variable, on the AndroidX ViewDataBinding base. Callers obtain it
 * through the static inflate or bind methods, which hand R.layout.fragment_audio_play to the
 * library. The library creates the concrete subclass, and that subclass passes each view to the
 * protected constructor in a fixed order to be stored in final fields. The model is kept in
 * mAudioPlayModel; setting it is abstract and left to the subclass, and getAudioPlayModel returns
 * the stored value.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel;
import com.valvolia.boya.subtitle.widget.SimpleSubtitleView;
import com.valvolia.boya.widgets.TimeRuler2View;

@SuppressWarnings("unchecked")
public abstract class FragmentAudioPlayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAsr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFastBack;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPausePlay;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStartPlay;

  /**
   * Typed as RelativeLayout despite the ll prefix, so its children take RelativeLayout layout
   * parameters.
   */
  @NonNull
  public final RelativeLayout llLongpress;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlAudioPlay;

  /**
   * A LinearLayout despite the rl prefix, so children are laid out in a single row or column.
   */
  @NonNull
  public final LinearLayout rlAudioSb;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final SeekBar sbPlayPosition;

  @NonNull
  public final TimeRuler2View trvTime2Ruler;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvItemFiletime;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMsec;

  @NonNull
  public final TextView tvPlayPosition;

  @NonNull
  public final TextView tvSec;

  /**
   * Named like a TextView but typed SimpleSubtitleView, so only that class's own API can be relied
   * on here.
   */
  @NonNull
  public final SimpleSubtitleView tvSrt;

  @Bindable
  protected AudioPlayFragmentViewModel mAudioPlayModel;

  /**
   * The arguments are positional and several share a type, so the subclass must keep this exact
   * order, or views land in the wrong fields without a compile error.
   */
  protected FragmentAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAsr, ImageView ivBack, ImageView ivCancle, ImageView ivDelete,
      ImageView ivFastBack, ImageView ivFastForward, ImageView ivMark, ImageView ivMenu,
      ImageView ivPausePlay, ImageView ivRename, ImageView ivShare, ImageView ivStartPlay,
      RelativeLayout llLongpress, LinearLayout llOperate, LinearLayout llTime,
      RelativeLayout rlAudioPlay, LinearLayout rlAudioSb, RelativeLayout rlBack,
      RelativeLayout rlMenu, SeekBar sbPlayPosition, TimeRuler2View trvTime2Ruler,
      TextView tvAudioName, TextView tvHour, TextView tvItemFiletime, TextView tvMin,
      TextView tvMsec, TextView tvPlayPosition, TextView tvSec, SimpleSubtitleView tvSrt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsr = ivAsr;
    this.ivBack = ivBack;
    this.ivCancle = ivCancle;
    this.ivDelete = ivDelete;
    this.ivFastBack = ivFastBack;
    this.ivFastForward = ivFastForward;
    this.ivMark = ivMark;
    this.ivMenu = ivMenu;
    this.ivPausePlay = ivPausePlay;
    this.ivRename = ivRename;
    this.ivShare = ivShare;
    this.ivStartPlay = ivStartPlay;
    this.llLongpress = llLongpress;
    this.llOperate = llOperate;
    this.llTime = llTime;
    this.rlAudioPlay = rlAudioPlay;
    this.rlAudioSb = rlAudioSb;
    this.rlBack = rlBack;
    this.rlMenu = rlMenu;
    this.sbPlayPosition = sbPlayPosition;
    this.trvTime2Ruler = trvTime2Ruler;
    this.tvAudioName = tvAudioName;
    this.tvHour = tvHour;
    this.tvItemFiletime = tvItemFiletime;
    this.tvMin = tvMin;
    this.tvMsec = tvMsec;
    this.tvPlayPosition = tvPlayPosition;
    this.tvSec = tvSec;
    this.tvSrt = tvSrt;
  }

  /**
   * The annotation permits null, so code reading the model back through the getter must handle it.
   */
  public abstract void setAudioPlayModel(@Nullable AudioPlayFragmentViewModel audioPlayModel);

  /**
   * Returns the stored reference without copying; null if nothing has been stored.
   */
  @Nullable
  public AudioPlayFragmentViewModel getAudioPlayModel() {
    return mAudioPlayModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether root becomes the parent
   * or only supplies layout parameters.
   */
  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_audio_play and returns the binding the library creates,
    // typed by the explicit argument.
    return ViewDataBinding.<FragmentAudioPlayBinding>inflateInternal(inflater, R.layout.fragment_audio_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentAudioPlayBinding>inflateInternal(inflater, R.layout.fragment_audio_play, null, false, component);
  }

  public static FragmentAudioPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast is correct only when the view was inflated from fragment_audio_play.
    return (FragmentAudioPlayBinding)bind(component, view, R.layout.fragment_audio_play);
  }
}
