/*
 * Declares the typed view fields and the wifiModel variable of the wifishare_activity_main layout,
 * along with static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id; the concrete binding comes back
 * through the registered mappers. setWifiModel is left to the subclass, which also does the actual
 * view updates.
 */
package com.valvolia.boya.wifishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.wifishare.R;
import com.valvolia.boya.wifishare.WifiShareViewModel;

/**
 * Binding for wifishare_activity_main: the toolbar include, the copy button and the two text
 * views that show the share address, bound to wifiModel.
 */
public abstract class WifishareActivityMainBinding extends ViewDataBinding {
  /**
   * The toolbar include, kept as a plain View.
   */
  @NonNull
  public final View include;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final TextView tipWifiSuccess;

  @NonNull
  public final TextView tvWifiHttp;

  /**
   * Change it only through setWifiModel, so the subclass can mark the binding dirty and schedule a
   * rebind.
   */
  @Bindable
  protected WifiShareViewModel mWifiModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 3.
   */
  protected WifishareActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View include, RelativeLayout rlCopy, TextView tipWifiSuccess,
      TextView tvWifiHttp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rlCopy = rlCopy;
    this.tipWifiSuccess = tipWifiSuccess;
    this.tvWifiHttp = tvWifiHttp;
  }

  public abstract void setWifiModel(@Nullable WifiShareViewModel wifiModel);

  @Nullable
  public WifiShareViewModel getWifiModel() {
    return mWifiModel;
  }

  @NonNull
  public static WifishareActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that are not deprecated pass the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifishareActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WifishareActivityMainBinding>inflateInternal(inflater, R.layout.wifishare_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static WifishareActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifishareActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not applied.
    return ViewDataBinding.<WifishareActivityMainBinding>inflateInternal(inflater, R.layout.wifishare_activity_main, null, false, component);
  }

  public static WifishareActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifishareActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wifishare_activity_main with its expected tag;
    // the mapper throws for a wrong tag.
    return (WifishareActivityMainBinding)bind(component, view, R.layout.wifishare_activity_main);
  }
}
