/*
 * Declares the view references and the bindable video-play model for the activity_video_play
 * layout, with static factories that either inflate that layout or bind to a view already inflated
 * from it. Each factory ends in a library call keyed by R.layout.activity_video_play and returns
 * the result as this type. Because the class is abstract, a subclass supplies the views through
 * the constructor and implements setVideoPlayModel.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.valvolia.boya.main.activities.PlayVideoActivityViewModel;
import com.valvolia.boya.subtitle.widget.SimpleSubtitleView;
import com.valvolia.opensdk.opengl.videoplay.GLSurfacePlayView;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideoPlay;

  @NonNull
  public final GLSurfacePlayView glBigVideoPlay;

  @NonNull
  public final ImageView ivAsr;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFastBack;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVideoMenu;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RelativeLayout llVideoPlaySb;

  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  @NonNull
  public final SeekBar sbVideoPlay;

  @NonNull
  public final SimpleSubtitleView tvSrt;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoPlayDuration;

  @NonNull
  public final TextView tvVideoPlayPosition;

  @Bindable
  protected PlayVideoActivityViewModel mVideoPlayModel;

  /**
   * _localFieldCount goes to the base class as the number of observable local fields to track. The
   * views are stored unchanged, so each argument must be the matching view of the layout.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideoPlay, GLSurfacePlayView glBigVideoPlay, ImageView ivAsr, ImageView ivCancle,
      ImageView ivDelete, ImageView ivDownload, ImageView ivFastBack, ImageView ivFastForward,
      ImageView ivRename, ImageView ivShare, ImageView ivVideoBack, ImageView ivVideoMenu,
      ImageView ivVideoPlay, LinearLayout llDownload, LinearLayout llOperate,
      RelativeLayout llVideoPlaySb, RelativeLayout rlController, RelativeLayout rlVideoPlay,
      SeekBar sbVideoPlay, SimpleSubtitleView tvSrt, TextView tvVideoName,
      TextView tvVideoPlayDuration, TextView tvVideoPlayPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideoPlay = flVideoPlay;
    this.glBigVideoPlay = glBigVideoPlay;
    this.ivAsr = ivAsr;
    this.ivCancle = ivCancle;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivFastBack = ivFastBack;
    this.ivFastForward = ivFastForward;
    this.ivRename = ivRename;
    this.ivShare = ivShare;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoMenu = ivVideoMenu;
    this.ivVideoPlay = ivVideoPlay;
    this.llDownload = llDownload;
    this.llOperate = llOperate;
    this.llVideoPlaySb = llVideoPlaySb;
    this.rlController = rlController;
    this.rlVideoPlay = rlVideoPlay;
    this.sbVideoPlay = sbVideoPlay;
    this.tvSrt = tvSrt;
    this.tvVideoName = tvVideoName;
    this.tvVideoPlayDuration = tvVideoPlayDuration;
    this.tvVideoPlayPosition = tvVideoPlayPosition;
  }

  public abstract void setVideoPlayModel(@Nullable PlayVideoActivityViewModel videoPlayModel);

  /**
   * Returns the protected field as it stands, which may be null.
   */
  @Nullable
  public PlayVideoActivityViewModel getVideoPlayModel() {
    return mVideoPlayModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_video_play, using the default component. The
   * library resolves the binding for that layout id, and the result is cast to this type.
   */
  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
