/*
 * Gives the activity_about_boya layout a typed handle: seven view fields that the constructor
 * fills once, a bindable AboutBoyaViewModel field, and static inflate and bind factories. The
 * factories build the binding either from the layout resource or from a root view that is already
 * inflated. ActivityAboutBoyaBindingImpl passes the views in constructor order and implements
 * setAboutBoyaModel, which writes mAboutBoyaModel and schedules the view updates.
 * getAboutBoyaModel only returns what was last set, so it stays null until a model is given.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.AboutBoyaViewModel;

/**
 * Binding for R.layout.activity_about_boya: the toolbar back button, the about panel rows,
 * the version texts and the official-site WebView, plus the AboutBoyaViewModel variable.
 */
public abstract class ActivityAboutBoyaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlRecommendToFriends;

  @NonNull
  public final RelativeLayout rlToScore;

  @NonNull
  public final RelativeLayout rlToolbarBack;

  @NonNull
  public final TextView tvBoyaLastUpdate;

  @NonNull
  public final TextView tvBoyaVersion;

  @NonNull
  public final WebView wbOfficialWebsite;

  @Bindable
  protected AboutBoyaViewModel mAboutBoyaModel;

  /**
   * Views arrive by position, so a caller must pass them in exactly this parameter order.
   * _localFieldCount is the number of observable slots the subclass watches, which is 2 in
   * ActivityAboutBoyaBindingImpl.
   */
  protected ActivityAboutBoyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlOfficialWebsite, RelativeLayout rlRecommendToFriends,
      RelativeLayout rlToScore, RelativeLayout rlToolbarBack, TextView tvBoyaLastUpdate,
      TextView tvBoyaVersion, WebView wbOfficialWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlRecommendToFriends = rlRecommendToFriends;
    this.rlToScore = rlToScore;
    this.rlToolbarBack = rlToolbarBack;
    this.tvBoyaLastUpdate = tvBoyaLastUpdate;
    this.tvBoyaVersion = tvBoyaVersion;
    this.wbOfficialWebsite = wbOfficialWebsite;
  }

  /**
   * A null model is allowed. In ActivityAboutBoyaBindingImpl it hides both visibility-bound views
   * on the next binding pass.
   */
  public abstract void setAboutBoyaModel(@Nullable AboutBoyaViewModel aboutBoyaModel);

  @Nullable
  public AboutBoyaViewModel getAboutBoyaModel() {
    return mAboutBoyaModel;
  }

  @NonNull
  public static ActivityAboutBoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies the layout params, and with attachToRoot true the new
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBoyaBinding>inflateInternal(inflater, R.layout.activity_about_boya, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBoyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root gets no layout params from a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityAboutBoyaBinding>inflateInternal(inflater, R.layout.activity_about_boya, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_about_boya layout. The default binding
   * component is used.
   */
  public static ActivityAboutBoyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBoyaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about_boya layout for this cast to hold.
    return (ActivityAboutBoyaBinding)bind(component, view, R.layout.activity_about_boya);
  }
}
