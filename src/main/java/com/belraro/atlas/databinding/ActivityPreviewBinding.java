/*
 * Abstract base binding for the activity_preview layout, which exposes only its ViewPager2 and
 * declares no bindable variables. As with the album binding, the inflate and bind entry points go
 * through ViewDataBinding, which builds the concrete subclass for this layout id.
 */
package com.belraro.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpPreview;

  /**
   * Zero local fields are passed by the subclass because the layout observes nothing.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPreview = vpPreview;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and leaves the view detached for the caller to attach.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, com.belraro.atlas.R.layout.activity_preview, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root supplies layout params from the parent; attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, com.belraro.atlas.R.layout.activity_preview, root, attachToRoot, bindingComponent);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityPreviewBinding)bind(bindingComponent, view, com.belraro.atlas.R.layout.activity_preview);
  }
}
