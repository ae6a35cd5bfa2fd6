/*
 * Gives typed access to the views of the activity_system_setting layout and holds one bindable
 * slot for the settings screen's view model. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. That call produces a concrete
 * subclass, which fills the final view fields through the protected constructor. The model can be
 * read back here, but storing it is abstract, so scheduling view updates when it changes belongs
 * to the implementing class.
 */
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
import com.valvolia.boya.main.activities.SettingSyStemActivityViewModel;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPravate;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final ImageView ivWifiShare;

  @NonNull
  public final LinearLayout rlExit;

  @NonNull
  public final RelativeLayout rlLanguageSetting;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlUserPost;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlWifiShare;

  @NonNull
  public final View topBarSystemSetting;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvIsUpdate;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvShowLangeuage;

  @NonNull
  public final TextView tvVersionNow;

  @Bindable
  protected SettingSyStemActivityViewModel mSettingSystemModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking. The view arguments are assigned positionally, so a subclass must pass them in
   * exactly this order or fields end up pointing at the wrong views.
   */
  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivHelp, ImageView ivLanguage, ImageView ivMine,
      ImageView ivPravate, ImageView ivRed, ImageView ivVersion, ImageView ivWifiShare,
      LinearLayout rlExit, RelativeLayout rlLanguageSetting, RelativeLayout rlMine,
      RelativeLayout rlPrivacy, RelativeLayout rlUserPost, RelativeLayout rlVersion,
      RelativeLayout rlWifiShare, View topBarSystemSetting, TextView tvExit, TextView tvIsUpdate,
      TextView tvMin, TextView tvShowLangeuage, TextView tvVersionNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivHelp = ivHelp;
    this.ivLanguage = ivLanguage;
    this.ivMine = ivMine;
    this.ivPravate = ivPravate;
    this.ivRed = ivRed;
    this.ivVersion = ivVersion;
    this.ivWifiShare = ivWifiShare;
    this.rlExit = rlExit;
    this.rlLanguageSetting = rlLanguageSetting;
    this.rlMine = rlMine;
    this.rlPrivacy = rlPrivacy;
    this.rlUserPost = rlUserPost;
    this.rlVersion = rlVersion;
    this.rlWifiShare = rlWifiShare;
    this.topBarSystemSetting = topBarSystemSetting;
    this.tvExit = tvExit;
    this.tvIsUpdate = tvIsUpdate;
    this.tvMin = tvMin;
    this.tvShowLangeuage = tvShowLangeuage;
    this.tvVersionNow = tvVersionNow;
  }

  /**
   * Implementations are expected to store the model, mark it dirty and request a rebind; null is
   * accepted and clears what the views show from it.
   */
  public abstract void setSettingSystemModel(@Nullable SettingSyStemActivityViewModel settingSystemModel);

  @Nullable
  public SettingSyStemActivityViewModel getSettingSystemModel() {
    return mSettingSystemModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater,
   * deciding whether the inflated tree joins the given parent.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that lets the caller choose the binding component; it passes the same layout id as
   * every other inflate overload.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere until the caller
   * adds it.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component, passing null as the parent and false for attaching.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must be the root of activity_system_setting for the
   * cast in the overload below to hold.
   */
  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the layout id to a binding instance, which is then narrowed to this
    // type.
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
