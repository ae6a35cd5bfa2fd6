/*
 * Declares the typed handle for the activity_setting layout: two view references, a
 * SettingActivityViewModel slot and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_setting, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil's default component.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.SettingActivityViewModel;

/**
 * Binding for R.layout.activity_setting: the blurred background image and the fragment
 * container, plus the SettingActivityViewModel variable.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The background image, set once by the constructor from the mapped views and never reassigned;
   * ActivitySettingBindingImpl sets its visibility from the model.
   */
  @NonNull
  public final ImageView ivBgMohu;

  /**
   * Container with an id but no binding expression; this class only stores it.
   */
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Whatever setSettingModel last stored, read back by getSettingModel; null until a model is set.
   */
  @Bindable
  protected SettingActivityViewModel mSettingModel;

  /**
   * _localFieldCount sizes the table of observed objects; ActivitySettingBindingImpl passes 1, for
   * the iv_bg_mohu LiveData.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgMohu, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgMohu = ivBgMohu;
    this.mainContainer = mainContainer;
  }

  public abstract void setSettingModel(@Nullable SettingActivityViewModel settingModel);

  @Nullable
  public SettingActivityViewModel getSettingModel() {
    return mSettingModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated views, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_setting layout for this cast to hold.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
