/*
 * Gives typed access to the views of the activity_video_record layout and to a VideoViewModel
 * variable, built on the AndroidX ViewDataBinding base. Each static inflate or bind overload ends
 * in a library call keyed to R.layout.activity_video_record. The library creates the concrete
 * subclass, which hands every view to the protected constructor in one fixed order. The
 * constructor stores them in final fields, so each view is looked up once and callers then just
 * read fields. The model sits in mVideoModel; setVideoModel is abstract, so storing a new model is
 * left to the subclass, and getVideoModel returns whatever was last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.VideoViewModel;
import com.valvolia.boya.widgets.BgChangeAVView;
import com.valvolia.boya.widgets.GridCameraView;
import com.valvolia.boya.widgets.RecordingView2;
import com.valvolia.boya.widgets.VerticalSeekBar;
import com.valvolia.opensdk.opengl.CameraView2;
import com.valvolia.opensdk.views.FocusRectView;

@SuppressWarnings("unchecked")
public abstract class ActivityVideoRecordBinding extends ViewDataBinding {

  @NonNull
  public final BgChangeAVView bgVv;

  @NonNull
  public final VerticalSeekBar brightBar;

  @NonNull
  public final CameraView2 camera2view;

  /**
   * Typed as plain View, so any widget-specific call needs a cast that matches what the layout
   * actually puts there.
   */
  @NonNull
  public final View controlStub;

  @NonNull
  public final FocusRectView faceView;

  @NonNull
  public final FrameLayout flBgv;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flCamera2view;

  @NonNull
  public final FrameLayout flCountdown;

  @NonNull
  public final FrameLayout flFov;

  @NonNull
  public final FrameLayout flHitchcock;

  @NonNull
  public final FrameLayout flTi;

  /**
   * Despite the fl prefix this is an ImageView, not a FrameLayout; the field type, not the name,
   * decides which methods and layout parameters apply.
   */
  @NonNull
  public final ImageView flVideoRecordStop;

  @NonNull
  public final FrameLayout flWg;

  @NonNull
  public final ImageView frameControll;

  @NonNull
  public final GridCameraView gcvGrid;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivDecade;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFov;

  @NonNull
  public final ImageView ivHitchcock;

  /**
   * A Material ShapeableImageView, so besides ImageView calls it also accepts shape appearance
   * changes.
   */
  @NonNull
  public final ShapeableImageView ivPhotoAlbum;

  @NonNull
  public final ImageView ivRedShow;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTi;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final ImageView ivVideoFlash;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView ivWg;

  @NonNull
  public final LinearLayout llCaptureType;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final LinearLayout llHitchcock;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llVideoBottom;

  @NonNull
  public final LinearLayout llVideoControl;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final RelativeLayout rlAllFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterBeauty;

  @NonNull
  public final RelativeLayout rlFilterF;

  /**
   * An ImageView despite the rl prefix, as is rlHideFilter below, so neither can hold child views.
   */
  @NonNull
  public final ImageView rlGotoAlbum;

  @NonNull
  public final ImageView rlHideFilter;

  @NonNull
  public final RelativeLayout rlNestFl;

  @NonNull
  public final RelativeLayout rlReady;

  @NonNull
  public final RelativeLayout rlReadyVideo;

  @NonNull
  public final RelativeLayout rlSeekbarBeauty;

  /**
   * A FrameLayout, not a RelativeLayout, so its children take FrameLayout layout parameters and
   * RelativeLayout rules do not apply.
   */
  @NonNull
  public final FrameLayout rlVideoFlash;

  @NonNull
  public final RelativeLayout rlVideoRecordTime;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final RecordingView2 rvAnimation;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SeekBar seekbarFilterSharpen;

  @NonNull
  public final SeekBar seekbarFilterWhite;

  @NonNull
  public final SeekBar seekbarHitchcock;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAsrLeft;

  @NonNull
  public final TextView tvAsrRight;

  @NonNull
  public final TextView tvBeautyValue;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHitchcock;

  @NonNull
  public final TextView tvHitchcockShow;

  @NonNull
  public final TextView tvVideoRecordTime;

  @NonNull
  public final ImageView vfIvRedShowLeft;

  @NonNull
  public final ImageView vfIvRedShowRight;

  @NonNull
  public final RelativeLayout vfRlVideoRecordTimeLeft;

  @NonNull
  public final RelativeLayout vfRlVideoRecordTimeRight;

  @NonNull
  public final TextView vfTvVideoRecordTimeLeft;

  @NonNull
  public final TextView vfTvVideoRecordTimeRight;

  /**
   * Like controlStub, these four fields are typed only as View, so widget-specific behaviour needs
   * a cast.
   */
  @NonNull
  public final View viewDecorated;

  @NonNull
  public final View viewDecoratedBeauty;

  @NonNull
  public final View viewFilterType;

  @NonNull
  public final View viewVideo;

  @Bindable
  protected VideoViewModel mVideoModel;

  /**
   * The view arguments are positional and many share a type (ImageView, RelativeLayout,
   * FrameLayout, TextView), so a subclass that swaps two same-typed arguments still compiles but
   * wires views into the wrong fields.
   */
  protected ActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BgChangeAVView bgVv, VerticalSeekBar brightBar, CameraView2 camera2view, View controlStub,
      FocusRectView faceView, FrameLayout flBgv, FrameLayout flCamera, FrameLayout flCamera2view,
      FrameLayout flCountdown, FrameLayout flFov, FrameLayout flHitchcock, FrameLayout flTi,
      ImageView flVideoRecordStop, FrameLayout flWg, ImageView frameControll, GridCameraView gcvGrid,
      ImageView ivChangeCamera, ImageView ivCountdown, ImageView ivDecade, ImageView ivFilter,
      ImageView ivFov, ImageView ivHitchcock, ShapeableImageView ivPhotoAlbum, ImageView ivRedShow,
      ImageView ivTakePhoto, ImageView ivTi, ImageView ivUnit, ImageView ivVideoFlash,
      ImageView ivVideoRecord, ImageView ivWg, LinearLayout llCaptureType, LinearLayout llFilterType,
      LinearLayout llHitchcock, LinearLayout llNumber, LinearLayout llVideoBottom,
      LinearLayout llVideoControl, RelativeLayout rlActive, RelativeLayout rlAllFilter,
      RelativeLayout rlFilter, RelativeLayout rlFilterBeauty, RelativeLayout rlFilterF,
      ImageView rlGotoAlbum, ImageView rlHideFilter, RelativeLayout rlNestFl, RelativeLayout rlReady,
      RelativeLayout rlReadyVideo, RelativeLayout rlSeekbarBeauty, FrameLayout rlVideoFlash,
      RelativeLayout rlVideoRecordTime, RelativeLayout rootview, RecordingView2 rvAnimation,
      RecyclerView rvFilter, SeekBar seekbarFilterSharpen, SeekBar seekbarFilterWhite,
      SeekBar seekbarHitchcock, TextView tvAsr, TextView tvAsrLeft, TextView tvAsrRight,
      TextView tvBeautyValue, TextView tvCountDown, TextView tvHardware, TextView tvHitchcock,
      TextView tvHitchcockShow, TextView tvVideoRecordTime, ImageView vfIvRedShowLeft,
      ImageView vfIvRedShowRight, RelativeLayout vfRlVideoRecordTimeLeft,
      RelativeLayout vfRlVideoRecordTimeRight, TextView vfTvVideoRecordTimeLeft,
      TextView vfTvVideoRecordTimeRight, View viewDecorated, View viewDecoratedBeauty,
      View viewFilterType, View viewVideo) {
    // _bindingComponent and _root go to the base unchanged, and _localFieldCount sizes the base's
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Holding these references keeps every view reachable for as long as this binding is, even
    // after it leaves the screen.
    this.bgVv = bgVv;
    this.brightBar = brightBar;
    this.camera2view = camera2view;
    this.controlStub = controlStub;
    this.faceView = faceView;
    this.flBgv = flBgv;
    this.flCamera = flCamera;
    this.flCamera2view = flCamera2view;
    this.flCountdown = flCountdown;
    this.flFov = flFov;
    this.flHitchcock = flHitchcock;
    this.flTi = flTi;
    this.flVideoRecordStop = flVideoRecordStop;
    this.flWg = flWg;
    this.frameControll = frameControll;
    this.gcvGrid = gcvGrid;
    this.ivChangeCamera = ivChangeCamera;
    this.ivCountdown = ivCountdown;
    this.ivDecade = ivDecade;
    this.ivFilter = ivFilter;
    this.ivFov = ivFov;
    this.ivHitchcock = ivHitchcock;
    this.ivPhotoAlbum = ivPhotoAlbum;
    this.ivRedShow = ivRedShow;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTi = ivTi;
    this.ivUnit = ivUnit;
    this.ivVideoFlash = ivVideoFlash;
    this.ivVideoRecord = ivVideoRecord;
    this.ivWg = ivWg;
    this.llCaptureType = llCaptureType;
    this.llFilterType = llFilterType;
    this.llHitchcock = llHitchcock;
    this.llNumber = llNumber;
    this.llVideoBottom = llVideoBottom;
    this.llVideoControl = llVideoControl;
    this.rlActive = rlActive;
    this.rlAllFilter = rlAllFilter;
    this.rlFilter = rlFilter;
    this.rlFilterBeauty = rlFilterBeauty;
    this.rlFilterF = rlFilterF;
    this.rlGotoAlbum = rlGotoAlbum;
    this.rlHideFilter = rlHideFilter;
    this.rlNestFl = rlNestFl;
    this.rlReady = rlReady;
    this.rlReadyVideo = rlReadyVideo;
    this.rlSeekbarBeauty = rlSeekbarBeauty;
    this.rlVideoFlash = rlVideoFlash;
    this.rlVideoRecordTime = rlVideoRecordTime;
    this.rootview = rootview;
    this.rvAnimation = rvAnimation;
    this.rvFilter = rvFilter;
    this.seekbarFilterSharpen = seekbarFilterSharpen;
    this.seekbarFilterWhite = seekbarFilterWhite;
    this.seekbarHitchcock = seekbarHitchcock;
    this.tvAsr = tvAsr;
    this.tvAsrLeft = tvAsrLeft;
    this.tvAsrRight = tvAsrRight;
    this.tvBeautyValue = tvBeautyValue;
    this.tvCountDown = tvCountDown;
    this.tvHardware = tvHardware;
    this.tvHitchcock = tvHitchcock;
    this.tvHitchcockShow = tvHitchcockShow;
    this.tvVideoRecordTime = tvVideoRecordTime;
    this.vfIvRedShowLeft = vfIvRedShowLeft;
    this.vfIvRedShowRight = vfIvRedShowRight;
    this.vfRlVideoRecordTimeLeft = vfRlVideoRecordTimeLeft;
    this.vfRlVideoRecordTimeRight = vfRlVideoRecordTimeRight;
    this.vfTvVideoRecordTimeLeft = vfTvVideoRecordTimeLeft;
    this.vfTvVideoRecordTimeRight = vfTvVideoRecordTimeRight;
    this.viewDecorated = viewDecorated;
    this.viewDecoratedBeauty = viewDecoratedBeauty;
    this.viewFilterType = viewFilterType;
    this.viewVideo = viewVideo;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is kept; the annotation allows null,
   * so readers of the model must handle it.
   */
  public abstract void setVideoModel(@Nullable VideoViewModel videoModel);

  /**
   * Returns the stored reference as is, with no copy; null if nothing has been stored.
   */
  @Nullable
  public VideoViewModel getVideoModel() {
    return mVideoModel;
  }

  /**
   * Non-deprecated entry point that takes the app-wide default component from DataBindingUtil.
   * With attachToRoot true the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_record through the given inflater and returns the
    // binding the library creates for it; the explicit type argument lets it be returned without a
    // cast.
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the hierarchy detached; the caller must add
    // getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example through setContentView; the default
   * component is used.
   */
  public static ActivityVideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so this cast depends on the view having come
    // from activity_video_record.
    return (ActivityVideoRecordBinding)bind(component, view, R.layout.activity_video_record);
  }
}
