/*
 * Keeps three views in step with three LiveData of WifiShareViewModel. A change arrives either
 * through setWifiModel or from a LiveData observer through onFieldChange, and each one sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, re-reads only the LiveData whose masks match, and re-registers observers for them. It then
 * writes text or visibility to the matching views. Every flag update happens inside
 * synchronized(this), so a change that races a rebind lands in the next pass.
 */
package com.valvolia.boya.wifishare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.wifishare.BR;
import com.valvolia.boya.wifishare.R;

/**
 * The concrete binding: the abstract parent holds the view fields and the model, and this class
 * owns the dirty-flag bookkeeping.
 */
public class WifishareActivityMainBindingImpl extends WifishareActivityMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the include is looked up by id; the other views are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public WifishareActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Index 0 is the root, 1–3 the views bound to wifiModel (binding_1..binding_3), 4 the toolbar
    // include found by its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WifishareActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed LiveData slots: 0 tip_wifi_success, 1 tv_wifi_http, 2 rl_copy.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // mboundView0 is the root LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags after mapping frees them for other use; setRootTag then stores
    // this binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    this.rlCopy.setTag(null);
    this.tipWifiSuccess.setTag(null);
    this.tvWifiHttp.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 4 (0x10) is in every mask of executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, means a bind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare, so callers can tell the
    // value was ignored.
    boolean variableSet = true;
    if (BR.wifiModel == variableId) {
      setWifiModel((com.valvolia.boya.wifishare.WifiShareViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWifiModel(@Nullable com.valvolia.boya.wifishare.WifiShareViewModel WifiModel) {
    this.mWifiModel = WifiModel;
    synchronized(this) {
      // Flag 3 (0x8) is in every mask, so a new model re-reads and re-registers all three LiveData.
      mDirtyFlags |= 0x8L;
    }
    // Observers of wifiModel on this binding hear of the change; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.wifiModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0, 1 or 2.
    switch (localFieldId) {
      case 0 :
        return onChangeWifiModelTipWifiSuccess((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeWifiModelTvWifiHttp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeWifiModelRlCopy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWifiModelTipWifiSuccess(androidx.lifecycle.MutableLiveData<java.lang.String> WifiModelTipWifiSuccess, int fieldId) {
    // LiveData changes are reported with BR._all; any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWifiModelTvWifiHttp(androidx.lifecycle.MutableLiveData<java.lang.String> WifiModelTvWifiHttp, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWifiModelRlCopy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WifiModelRlCopy, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means flags set during this pass start a new pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valvolia.boya.wifishare.WifiShareViewModel wifiModel = mWifiModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> wifiModelTipWifiSuccess = null;
    java.lang.String wifiModelTipWifiSuccessGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> wifiModelTvWifiHttp = null;
    java.lang.String wifiModelTvWifiHttpGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> wifiModelRlCopy = null;
    int wifiModelRlCopyVISIBLEGONE = 0;

    // 0x1f covers all five flags, so nothing is read when no flag is set.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 = tip_wifi_success (0x1) | model (0x8) | invalidate-all (0x10); 0x1a and 0x1c
      // follow the same pattern.
      if ((dirtyFlags & 0x19L) != 0) {

          if (wifiModel != null) {
              // read wifiModel.tip_wifi_success
              wifiModelTipWifiSuccess = wifiModel.getTip_wifi_success();
          }
          // Called even when the LiveData is null, so a model without it drops the old observer;
          // the registration makes a LiveData change call onFieldChange with slot 0.
          updateLiveDataRegistration(0, wifiModelTipWifiSuccess);


          if (wifiModelTipWifiSuccess != null) {
              // read wifiModel.tip_wifi_success.getValue()
              wifiModelTipWifiSuccessGetValue = wifiModelTipWifiSuccess.getValue();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (wifiModel != null) {
              // read wifiModel.tv_wifi_http
              wifiModelTvWifiHttp = wifiModel.getTv_wifi_http();
          }
          updateLiveDataRegistration(1, wifiModelTvWifiHttp);


          if (wifiModelTvWifiHttp != null) {
              // read wifiModel.tv_wifi_http.getValue()
              wifiModelTvWifiHttpGetValue = wifiModelTvWifiHttp.getValue();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (wifiModel != null) {
              // read wifiModel.rl_copy
              wifiModelRlCopy = wifiModel.getRl_copy();
          }
          updateLiveDataRegistration(2, wifiModelRlCopy);


              // read wifiModel.rl_copy.getValue() ? View.VISIBLE : View.GONE; an unset value is
              // false.
              boolean wifiModelRlCopyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(wifiModelRlCopy != null ? wifiModelRlCopy.getValue() : null);
              // With a null model or an unset rl_copy, safeUnbox gives false and the copy row
              // becomes GONE.
              wifiModelRlCopyVISIBLEGONE = wifiModelRlCopyGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // Views are written only for the flags that are set: a change to rl_copy alone sets 0x4, so
    // only rlCopy's visibility is updated and both text views are left as they are.
    if ((dirtyFlags & 0x1cL) != 0) {

      this.rlCopy.setVisibility(wifiModelRlCopyVISIBLEGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipWifiSuccess, wifiModelTipWifiSuccessGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiHttp, wifiModelTvWifiHttpGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): wifiModel.tip_wifi_success
      flag 1 (0x2L): wifiModel.tv_wifi_http
      flag 2 (0x4L): wifiModel.rl_copy
      flag 3 (0x8L): wifiModel
      flag 4 (0x10L): null
    flag mapping end*/
}
