/*
 * Gives typed access to the views of the activity_equipment layout, including the input-monitoring
 * Switch and the firmware, model and serial TextViews, and holds an EquipmentActivityViewModel as
 * its bindable variable. The inflate overloads create the views from that layout, and bind
 * attaches to an existing view tree. All of them hand R.layout.activity_equipment to
 * ViewDataBinding. The subclass supplies setEquipmentModel, while getEquipmentModel returns the
 * protected field directly.
 */
package com.valvolia.boya.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.EquipmentActivityViewModel;

/**
 * Abstract: instances come from inflate or bind, which return the concrete binding for this
 * layout.
 */
public abstract class ActivityEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackEquipment;

  @NonNull
  public final ImageView ivDoubleEquipment;

  @NonNull
  public final ImageView ivInputMonitoring;

  @NonNull
  public final ImageView ivParameterAdjust;

  @NonNull
  public final ImageView ivRecordingLight;

  @NonNull
  public final LinearLayout llEquipment;

  @NonNull
  public final LinearLayout llParameterAdjust;

  @NonNull
  public final RelativeLayout rlDoubleEquipment;

  @NonNull
  public final RelativeLayout rlInputMonitoring;

  @NonNull
  public final RelativeLayout rlParameterAdjust;

  @NonNull
  public final RelativeLayout rlRecordingLight;

  /**
   * Typed as android.widget.Switch, so its checked state can be read and set through this field.
   */
  @NonNull
  public final Switch switchInputMonitoring;

  @NonNull
  public final TextView tvDoubleEquipment;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvParameterAdjust;

  @NonNull
  public final TextView tvRecordingLight;

  @NonNull
  public final TextView tvSerialNumber;

  @Bindable
  protected EquipmentActivityViewModel mEquipmentModel;

  protected ActivityEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackEquipment, ImageView ivDoubleEquipment, ImageView ivInputMonitoring,
      ImageView ivParameterAdjust, ImageView ivRecordingLight, LinearLayout llEquipment,
      LinearLayout llParameterAdjust, RelativeLayout rlDoubleEquipment,
      RelativeLayout rlInputMonitoring, RelativeLayout rlParameterAdjust,
      RelativeLayout rlRecordingLight, Switch switchInputMonitoring, TextView tvDoubleEquipment,
      TextView tvFirmwareVersion, TextView tvModelNumber, TextView tvParameterAdjust,
      TextView tvRecordingLight, TextView tvSerialNumber) {
    // After the base constructor runs, each view is only stored; nothing is looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackEquipment = ivBackEquipment;
    this.ivDoubleEquipment = ivDoubleEquipment;
    this.ivInputMonitoring = ivInputMonitoring;
    this.ivParameterAdjust = ivParameterAdjust;
    this.ivRecordingLight = ivRecordingLight;
    this.llEquipment = llEquipment;
    this.llParameterAdjust = llParameterAdjust;
    this.rlDoubleEquipment = rlDoubleEquipment;
    this.rlInputMonitoring = rlInputMonitoring;
    this.rlParameterAdjust = rlParameterAdjust;
    this.rlRecordingLight = rlRecordingLight;
    this.switchInputMonitoring = switchInputMonitoring;
    this.tvDoubleEquipment = tvDoubleEquipment;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvModelNumber = tvModelNumber;
    this.tvParameterAdjust = tvParameterAdjust;
    this.tvRecordingLight = tvRecordingLight;
    this.tvSerialNumber = tvSerialNumber;
  }

  /**
   * Null is permitted by the annotation; the body is in the concrete subclass.
   */
  public abstract void setEquipmentModel(@Nullable EquipmentActivityViewModel equipmentModel);

  @Nullable
  public EquipmentActivityViewModel getEquipmentModel() {
    return mEquipmentModel;
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params, and attachToRoot true also adds the inflated tree to root,
    // following LayoutInflater.
    return ViewDataBinding.<ActivityEquipmentBinding>inflateInternal(inflater, R.layout.activity_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityEquipmentBinding>inflateInternal(inflater, R.layout.activity_equipment, null, false, component);
  }

  public static ActivityEquipmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_equipment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from activity_equipment.
    return (ActivityEquipmentBinding)bind(component, view, R.layout.activity_equipment);
  }
}
