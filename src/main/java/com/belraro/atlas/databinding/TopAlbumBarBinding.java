/*
 * Declares the typed view fields and the albumModel variable for the top_album_bar data-binding
 * layout. Storing the model and binding its values are left to a subclass through the abstract
 * setAlbumModel. The static inflate and bind methods pass the top_album_bar layout id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. The
 * instance the library builds is returned as this abstract type, so callers only see the fields
 * and the model accessors.
 */
package com.belraro.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.atlas.R;
import com.belraro.atlas.ui.AlbumViewModel;

public abstract class TopAlbumBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fileSelector;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMoreSelect;

  @NonNull
  public final TextView tvMoreSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getAlbumModel and assigned by the subclass's setAlbumModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected AlbumViewModel mAlbumModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The view arguments
   * are the views it has already found in the inflated layout.
   */
  protected TopAlbumBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fileSelector, ImageView ivEdit, ImageView ivLeft, ImageView ivSelectAll,
      RelativeLayout rlEdit, RelativeLayout rlMoreSelect, TextView tvMoreSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSelector = fileSelector;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.ivSelectAll = ivSelectAll;
    this.rlEdit = rlEdit;
    this.rlMoreSelect = rlMoreSelect;
    this.tvMoreSelect = tvMoreSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the model and arrange for the views to be rebound from it.
   * Passing null is allowed.
   */
  public abstract void setAlbumModel(@Nullable AlbumViewModel albumModel);

  @Nullable
  public AlbumViewModel getAlbumModel() {
    return mAlbumModel;
  }

  @NonNull
  public static TopAlbumBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopAlbumBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is not attached to
    // any parent.
    return ViewDataBinding.<TopAlbumBarBinding>inflateInternal(inflater, R.layout.top_album_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TopAlbumBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopAlbumBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopAlbumBarBinding>inflateInternal(inflater, R.layout.top_album_bar, null, false, component);
  }

  @NonNull
  public static TopAlbumBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopAlbumBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a top_album_bar layout, because the result of
    // ViewDataBinding.bind is cast to this type.
    return (TopAlbumBarBinding)bind(component, view, R.layout.top_album_bar);
  }
}
