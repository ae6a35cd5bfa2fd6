package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valvolia.boya.main.fragments.ListFragmentViewModel;
import com.valvolia.boya.main.widgets.FileTitleButton;
import com.valvolia.boya.widgets.TouchRecyclerView;

/**
 * View holder for R.layout.fragment_list. Each public field is a view of that layout, found once
 * at inflate or bind time. The screen state comes from the ListFragmentViewModel passed to
 * setListModel.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fileSelector;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final FileTitleButton ivMissAudio;

  @NonNull
  public final FileTitleButton ivMissVideo;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMoreSelect;

  @NonNull
  public final TouchRecyclerView slFileItemRv;

  @NonNull
  public final FileTitleButton tvMediaLook;

  @NonNull
  public final TextView tvMoreSelect;

  /**
   * getListModel reads this field. Only setListModel in the concrete binding assigns it, and that
   * setter also schedules a rebind.
   */
  @Bindable
  protected ListFragmentViewModel mListModel;

  /**
   * _localFieldCount is the number of observable values the concrete binding watches.
   * FragmentListBindingImpl passes six.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fileSelector, ImageView ivCancle, ImageView ivDelete, ImageView ivDownload,
      ImageView ivEdit, FileTitleButton ivMissAudio, FileTitleButton ivMissVideo,
      ImageView ivRename, ImageView ivSelectAll, ImageView ivShare, LinearLayout llDownload,
      LinearLayout llOperate, LinearLayout llTopBar, RelativeLayout rlEdit,
      RelativeLayout rlMoreSelect, TouchRecyclerView slFileItemRv, FileTitleButton tvMediaLook,
      TextView tvMoreSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSelector = fileSelector;
    this.ivCancle = ivCancle;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivMissAudio = ivMissAudio;
    this.ivMissVideo = ivMissVideo;
    this.ivRename = ivRename;
    this.ivSelectAll = ivSelectAll;
    this.ivShare = ivShare;
    this.llDownload = llDownload;
    this.llOperate = llOperate;
    this.llTopBar = llTopBar;
    this.rlEdit = rlEdit;
    this.rlMoreSelect = rlMoreSelect;
    this.slFileItemRv = slFileItemRv;
    this.tvMediaLook = tvMediaLook;
    this.tvMoreSelect = tvMoreSelect;
  }

  /**
   * Null is accepted. Bound views then show what they show for a missing value: hidden panels,
   * empty text.
   */
  public abstract void setListModel(@Nullable ListFragmentViewModel listModel);

  @Nullable
  public ListFragmentViewModel getListModel() {
    return mListModel;
  }

  /**
   * With attachToRoot false, root still supplies layout params for the inflated view, but the view
   * is not added to it.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_list layout, because the binding is resolved
   * by that layout id.
   */
  @NonNull
  public static FragmentListBinding bind(@NonNull View view) {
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
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
