/*
 * Exposes typed references to the views of the activity_user_post layout, including three
 * UnCheckedBox widgets, three EditText inputs and a GridView. It also holds one bindable slot for
 * UserPostActivityViewModel. All static inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.activity_user_post, and the concrete instance fills the final fields via the
 * protected constructor. Storing the model is abstract, so whatever view updates follow from it
 * are decided by the implementing class.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.UserPostActivityViewModel;
import com.valvolia.boya.widgets.UnCheckedBox;

public abstract class ActivityUserPostBinding extends ViewDataBinding {
  @NonNull
  public final UnCheckedBox cbError;

  @NonNull
  public final UnCheckedBox cbOther;

  @NonNull
  public final UnCheckedBox cbProduce;

  @NonNull
  public final EditText editCall;

  @NonNull
  public final EditText editDetailes;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final GridView gvPicList;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlProduce;

  @NonNull
  public final RelativeLayout rlSen;

  @NonNull
  public final View topBarUserPost;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected UserPostActivityViewModel mUserPostModel;

  /**
   * View arguments are assigned by position, so callers must supply them in this exact order;
   * _localFieldCount sizes the base class's observable slots.
   */
  protected ActivityUserPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnCheckedBox cbError, UnCheckedBox cbOther, UnCheckedBox cbProduce, EditText editCall,
      EditText editDetailes, EditText editEmail, GridView gvPicList, RelativeLayout rlError,
      RelativeLayout rlOther, RelativeLayout rlProduce, RelativeLayout rlSen, View topBarUserPost,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbError = cbError;
    this.cbOther = cbOther;
    this.cbProduce = cbProduce;
    this.editCall = editCall;
    this.editDetailes = editDetailes;
    this.editEmail = editEmail;
    this.gvPicList = gvPicList;
    this.rlError = rlError;
    this.rlOther = rlOther;
    this.rlProduce = rlProduce;
    this.rlSen = rlSen;
    this.topBarUserPost = topBarUserPost;
    this.tvSend = tvSend;
  }

  /**
   * Implementations decide how storing the model schedules view updates; null is accepted.
   */
  public abstract void setUserPostModel(@Nullable UserPostActivityViewModel userPostModel);

  @Nullable
  public UserPostActivityViewModel getUserPostModel() {
    return mUserPostModel;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPostBinding>inflateInternal(inflater, R.layout.activity_user_post, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPostBinding>inflateInternal(inflater, R.layout.activity_user_post, null, false, component);
  }

  /**
   * Binds an already-inflated view, which must be the root of activity_user_post for the cast in
   * the overload below to hold.
   */
  public static ActivityUserPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserPostBinding)bind(component, view, R.layout.activity_user_post);
  }
}
