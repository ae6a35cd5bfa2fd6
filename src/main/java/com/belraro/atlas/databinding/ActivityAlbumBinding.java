/*
 * Abstract base binding for the activity_album layout: it keeps final, non-null references to the
 * layout's 19 views and the bindable AlbumViewModel. Callers create it with inflate or bind, and
 * both paths end in ViewDataBinding, which builds the concrete subclass for this layout. The
 * subclass implements setAlbumModel, stores the model in mAlbumModel and observes its LiveData
 * fields. Activity code reaches the views through the public fields and reads the model back with
 * getAlbumModel.
 */
package com.belraro.atlas.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.atlas.ui.AlbumViewModel;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fileSelector;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEmptyTip;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMoreSelect;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final TextView tvMoreSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the concrete setAlbumModel and read by its binding pass; null until a model is set.
   */
  @Bindable
  protected AlbumViewModel mAlbumModel;

  /**
   * Takes the views in the order the subclass pulls them out of its bindings array;
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fileSelector, FrameLayout flTitle, ImageView ivCancle, ImageView ivDelete,
      ImageView ivDownload, ImageView ivEdit, ImageView ivLeft, ImageView ivSelectAll,
      ImageView ivShare, LinearLayout llAlbum, LinearLayout llDownload, LinearLayout llEmptyTip,
      LinearLayout llOperate, RelativeLayout rlEdit, RelativeLayout rlMoreSelect,
      RelativeLayout rlPreview, RecyclerView rvListView, TextView tvMoreSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSelector = fileSelector;
    this.flTitle = flTitle;
    this.ivCancle = ivCancle;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.ivSelectAll = ivSelectAll;
    this.ivShare = ivShare;
    this.llAlbum = llAlbum;
    this.llDownload = llDownload;
    this.llEmptyTip = llEmptyTip;
    this.llOperate = llOperate;
    this.rlEdit = rlEdit;
    this.rlMoreSelect = rlMoreSelect;
    this.rlPreview = rlPreview;
    this.rvListView = rvListView;
    this.tvMoreSelect = tvMoreSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in the subclass, which stores the model, marks it dirty and schedules a rebind;
   * null is accepted.
   */
  public abstract void setAlbumModel(@Nullable AlbumViewModel albumModel);

  @Nullable
  public AlbumViewModel getAlbumModel() {
    return mAlbumModel;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise works the same as the two-argument
   * overload.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view stays detached and the caller
    // attaches it, as an activity's setContentView does.
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, com.belraro.atlas.R.layout.activity_album, null, false, bindingComponent);
  }

  /**
   * Passing root lets the inflated view get layout params from that parent, while attachToRoot
   * decides whether it is also added to the parent.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, com.belraro.atlas.R.layout.activity_album, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from activity_album.
   */
  public static ActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (ActivityAlbumBinding)bind(bindingComponent, view, com.belraro.atlas.R.layout.activity_album);
  }
}
