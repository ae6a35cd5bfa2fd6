/*
 * Gives typed access to the views of the activity_file_manager layout and holds the
 * FileManageViewModel variable. Callers get an instance in one of two ways: an inflate overload
 * inflates R.layout.activity_file_manager and returns the binding made for its root, and bind
 * wraps a view already inflated from that layout. The concrete subclass maps the views into the
 * constructor and implements setFileModel. getFileModel returns the value last set, or null before
 * any set.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.FileManageViewModel;

/**
 * Binding for R.layout.activity_file_manager: the included top bar (top_bar_file) and the
 * fragment container main_container, plus the FileManageViewModel variable.
 */
public abstract class ActivityFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final View topBarFile;

  @Bindable
  protected FileManageViewModel mFileModel;

  protected ActivityFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer, View topBarFile) {
    // _localFieldCount is the number of observable fields the subclass watches; this layout passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.topBarFile = topBarFile;
  }

  public abstract void setFileModel(@Nullable FileManageViewModel fileModel);

  @Nullable
  public FileManageViewModel getFileModel() {
    return mFileModel;
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adding it to root when attachToRoot is true, and
    // returns the binding built for the layout's root view.
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, null, false, component);
  }

  public static ActivityFileManagerBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_file_manager layout for this cast to hold.
    return (ActivityFileManagerBinding)bind(component, view, R.layout.activity_file_manager);
  }
}
