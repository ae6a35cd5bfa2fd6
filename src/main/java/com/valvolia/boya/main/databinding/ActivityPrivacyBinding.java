/*
 * Gives typed access to the included top bar and the WebView of the activity_privacy layout, and
 * holds the WebPrivacyActivityViewModel variable. The inflate overloads inflate
 * R.layout.activity_privacy and return its binding, and bind wraps a root view already inflated
 * from that layout. The subclass maps the two views into the constructor and implements
 * setWebPrivacyModel. getWebPrivacyModel returns the last model set, or null before any.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.WebPrivacyActivityViewModel;

/**
 * Binding for R.layout.activity_privacy: the included top bar and the WebView that shows the
 * policy, plus the WebPrivacyActivityViewModel variable (its BR name is WebPrivacyModel).
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final View topBarWebPrivacy;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebPrivacyActivityViewModel mWebPrivacyModel;

  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBarWebPrivacy, WebView webview) {
    // _localFieldCount is the count of observable fields the subclass watches; this layout passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarWebPrivacy = topBarWebPrivacy;
    this.webview = webview;
  }

  public abstract void setWebPrivacyModel(@Nullable WebPrivacyActivityViewModel WebPrivacyModel);

  @Nullable
  public WebPrivacyActivityViewModel getWebPrivacyModel() {
    return mWebPrivacyModel;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_privacy, adding it to root only when attachToRoot is true,
    // and returns the binding for its root.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_privacy layout for this cast to hold.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
