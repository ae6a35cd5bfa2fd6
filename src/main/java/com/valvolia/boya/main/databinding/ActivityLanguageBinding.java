/*
 * Gives typed access to the top bar, the two language rows and the OK button of the
 * activity_language layout, and holds the LanguageActivityViewModel variable that feeds the row
 * marks and the OK text. The inflate overloads inflate R.layout.activity_language and return its
 * binding, and bind wraps an existing root of that layout. The subclass fills the four view fields
 * through the constructor and implements setLanguageModel. getLanguageModel returns the stored
 * model, which is null until one is set.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.LanguageActivityViewModel;

/**
 * Binding for R.layout.activity_language: the included top bar, the Chinese and English rows
 * and the OK button, plus the LanguageActivityViewModel variable.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlChinese;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final View topBarLanguage;

  /**
   * Written by setLanguageModel in the subclass and read at the start of each executeBindings
   * pass.
   */
  @Bindable
  protected LanguageActivityViewModel mLanguageModel;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlChinese, RelativeLayout rlEnglish, RelativeLayout rlOk,
      View topBarLanguage) {
    // _localFieldCount is 3 here, one slot for each LiveData the subclass observes on the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChinese = rlChinese;
    this.rlEnglish = rlEnglish;
    this.rlOk = rlOk;
    this.topBarLanguage = topBarLanguage;
  }

  /**
   * The implementation stores the model, marks the views dirty and requests a rebind.
   */
  public abstract void setLanguageModel(@Nullable LanguageActivityViewModel languageModel);

  @Nullable
  public LanguageActivityViewModel getLanguageModel() {
    return mLanguageModel;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_language, attaching it to root only when attachToRoot is
    // true, and returns the binding for its root.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_language layout for this cast to hold.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
