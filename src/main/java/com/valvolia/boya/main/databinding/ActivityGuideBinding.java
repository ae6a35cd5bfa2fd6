/*
 * Gives typed access to the ViewPager, the start image and the dot row of the activity_guide
 * layout; it has no data variables. The inflate overloads build the view tree from
 * R.layout.activity_guide and return its binding, and bind wraps an existing root view of that
 * layout. The subclass maps the three views and hands them to the protected constructor, which
 * keeps them in public final fields.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valvolia.boya.main.R;

/**
 * Binding for R.layout.activity_guide: the page ViewPager, the start button and the row that
 * GuideActivity fills with page dots. It declares no variable.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout guideLlPoint;

  @NonNull
  public final ViewPager guideVp;

  @NonNull
  public final ImageView ivGuideStart;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout guideLlPoint, ViewPager guideVp, ImageView ivGuideStart) {
    // _localFieldCount is the count of observable fields the subclass watches; the guide layout
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLlPoint = guideLlPoint;
    this.guideVp = guideVp;
    this.ivGuideStart = ivGuideStart;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_guide, attaching it to root only when attachToRoot is
    // true, and returns the binding for its root.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root view to its own
    // container.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_guide layout for this cast to hold.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
