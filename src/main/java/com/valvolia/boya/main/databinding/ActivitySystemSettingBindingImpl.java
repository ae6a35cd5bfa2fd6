/*
 * Keeps three TextViews of the settings screen in step with four LiveData fields of
 * SettingSyStemActivityViewModel. The constructor collects the inflated views into a 22-slot array
 * via mapBindings and hands them to the parent class, then requests a first full pass. Setting the
 * model, or a change in any observed LiveData, ORs a bit into mDirtyFlags. executeBindings then
 * takes and clears those bits under a lock, re-reads only the affected fields, re-registers
 * observers in slots 0 to 3 and pushes the values into tvIsUpdate (text and color), tvMin and
 * tvShowLangeuage.
 */
package com.valvolia.boya.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding  {

  /**
   * Null because the layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array. For example, R.id.iv_arrow maps to 16,
    // so bindings[16] becomes ivArrow. Indices 0 to 3 are absent because index 0 is the root and 1
    // to 3 are the views with bound expressions, which are found through their layout tags
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar_systemSetting, 4);
    sViewsWithIds.put(R.id.rl_language_setting, 5);
    sViewsWithIds.put(R.id.iv_language, 6);
    sViewsWithIds.put(R.id.rl_wifi_share, 7);
    sViewsWithIds.put(R.id.iv_wifi_share, 8);
    sViewsWithIds.put(R.id.rl_user_post, 9);
    sViewsWithIds.put(R.id.iv_help, 10);
    sViewsWithIds.put(R.id.rl_privacy, 11);
    sViewsWithIds.put(R.id.iv_pravate, 12);
    sViewsWithIds.put(R.id.rl_version, 13);
    sViewsWithIds.put(R.id.iv_version, 14);
    sViewsWithIds.put(R.id.tv_version_now, 15);
    sViewsWithIds.put(R.id.iv_arrow, 16);
    sViewsWithIds.put(R.id.iv_red, 17);
    sViewsWithIds.put(R.id.rl_mine, 18);
    sViewsWithIds.put(R.id.iv_mine, 19);
    sViewsWithIds.put(R.id.rl_exit, 20);
    sViewsWithIds.put(R.id.tv_exit, 21);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * 22 is the array size the bindings need: the highest index used, 21, plus one.
   */
  public ActivitySystemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivitySystemSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 reserves the four LiveData slots that onFieldChange and updateLiveDataRegistration number
    // 0 to 3. The casts follow the parent constructor's parameter order, so bindings[2] becomes
    // tvIsUpdate, bindings[3] tvMin and bindings[1] tvShowLangeuage.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that were used to locate the expression views, so those views carry no
    // leftover tag.
    this.rootLayout.setTag(null);
    this.tvIsUpdate.setTag(null);
    this.tvMin.setTag(null);
    this.tvShowLangeuage.setTag(null);
    // Records this binding on the root view so that later lookups from that view return this
    // instance.
    setRootTag(root);
    // Schedules the first pass that fills all bound views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is flag 5, and it sits inside every group mask used in executeBindings (0x31, 0x32,
        // 0x34, 0x38). For example, 0x20 & 0x31 is nonzero, so this single bit makes every group
        // run; plain assignment suffices because no other bit adds anything.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change has not yet been applied; executeBindings resets the flags to
      // zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Generic entry used by code that knows only the BR id. Any other id returns false and changes
   * nothing, and a value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.settingSystemModel == variableId) {
      setSettingSystemModel((com.valvolia.boya.main.activities.SettingSyStemActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSettingSystemModel(@Nullable com.valvolia.boya.main.activities.SettingSyStemActivityViewModel SettingSystemModel) {
    this.mSettingSystemModel = SettingSystemModel;
    synchronized(this) {
      // 0x10 is flag 4, which is also inside every group mask, so replacing the model re-reads and
      // re-registers all four LiveData fields.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.settingSystemModel);
    // Only schedules executeBindings, so several changes made before it runs are applied in a
    // single pass.
    super.requestRebind();
  }

  /**
   * Called for a registered LiveData that changed; localFieldId is the slot given to
   * updateLiveDataRegistration, and returning true asks for a rebind. Unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettingSystemModelTvIsUpdateTextcolor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeSettingSystemModelTvShowLangeuage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeSettingSystemModelTvIsUpdateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeSettingSystemModelTvMin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettingSystemModelTvIsUpdateTextcolor(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingSystemModelTvIsUpdateTextcolor, int fieldId) {
    // Any fieldId other than BR._all is ignored; this handler sets only bit 0x1, so just the
    // text-color group is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSettingSystemModelTvShowLangeuage(androidx.lifecycle.MutableLiveData<java.lang.String> SettingSystemModelTvShowLangeuage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 falls only in mask 0x32, so a language change updates tvShowLangeuage and
        // nothing else.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSettingSystemModelTvIsUpdateText(androidx.lifecycle.MutableLiveData<java.lang.String> SettingSystemModelTvIsUpdateText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x4 selects mask 0x34, refreshing only the text of tvIsUpdate.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSettingSystemModelTvMin(androidx.lifecycle.MutableLiveData<java.lang.String> SettingSystemModelTvMin, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // For example, a new tv_min value sets 0x8; 0x8 & 0x38 is nonzero while the other masks
        // miss it, so only tvMin is rewritten.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them in one locked step, so a change arriving during this pass
    // sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String settingSystemModelTvIsUpdateTextGet = null;
    com.valvolia.boya.main.activities.SettingSyStemActivityViewModel settingSystemModel = mSettingSystemModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> settingSystemModelTvShowLangeuage = null;
    java.lang.String settingSystemModelTvMinGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> settingSystemModelTvIsUpdateText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> settingSystemModelTvMin = null;
    java.lang.String settingSystemModelTvShowLangeuageGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> settingSystemModelTvIsUpdateTextcolor = null;
    java.lang.Integer settingSystemModelTvIsUpdateTextcolorGetValue = null;
    int settingSystemModelTvIsUpdateTextcolorGetValueInt = 0;

    // 0x3f covers all six flag bits; with none set, nothing is read and none of the setters below
    // run.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 combines flag 0, the model bit and the invalidate-all bit.
      if ((dirtyFlags & 0x31L) != 0) {

          if (settingSystemModel != null) {
              // read settingSystemModel.tv_is_update_textcolor
              settingSystemModelTvIsUpdateTextcolor = settingSystemModel.getTv_is_update_textcolor();
          }
          // Runs even when the value is null, so replacing the model with null, or one lacking
          // this LiveData, drops the observer on the previous LiveData.
          updateLiveDataRegistration(0, settingSystemModelTvIsUpdateTextcolor);


          if (settingSystemModelTvIsUpdateTextcolor != null) {
              // read settingSystemModel.tv_is_update_textcolor.getValue()
              settingSystemModelTvIsUpdateTextcolorGetValue = settingSystemModelTvIsUpdateTextcolor.getValue();
          }


              // safeUnbox turns a missing Integer into 0, so the color passed on is 0 when there
              // is no model, no LiveData or no value.
              settingSystemModelTvIsUpdateTextcolorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(settingSystemModelTvIsUpdateTextcolorGetValue);
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (settingSystemModel != null) {
              // read settingSystemModel.tv_show_langeuage
              settingSystemModelTvShowLangeuage = settingSystemModel.getTv_show_langeuage();
          }
          // Slot 1 matches case 1 in onFieldChange; the slot numbers must stay aligned between the
          // two.
          updateLiveDataRegistration(1, settingSystemModelTvShowLangeuage);


          if (settingSystemModelTvShowLangeuage != null) {
              // read settingSystemModel.tv_show_langeuage.getValue()
              settingSystemModelTvShowLangeuageGet = settingSystemModelTvShowLangeuage.getValue();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (settingSystemModel != null) {
              // read settingSystemModel.tv_is_update_text
              settingSystemModelTvIsUpdateText = settingSystemModel.getTv_is_update_text();
          }
          updateLiveDataRegistration(2, settingSystemModelTvIsUpdateText);


          if (settingSystemModelTvIsUpdateText != null) {
              // read settingSystemModel.tv_is_update_text.getValue()
              settingSystemModelTvIsUpdateTextGet = settingSystemModelTvIsUpdateText.getValue();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (settingSystemModel != null) {
              // read settingSystemModel.tv_min
              settingSystemModelTvMin = settingSystemModel.getTv_min();
          }
          updateLiveDataRegistration(3, settingSystemModelTvMin);


          if (settingSystemModelTvMin != null) {
              // read settingSystemModel.tv_min.getValue()
              settingSystemModelTvMinGet = settingSystemModelTvMin.getValue();
          }
      }
    }
    // View writes come after all reads, and each one runs only if its group's bit was set; a
    // missing model or value passes null text.
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsUpdate, settingSystemModelTvIsUpdateTextGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // Receives the unboxed int computed above, which is 0 when any link in the chain was null.
      com.valvolia.common.widgets.WidgetKt.setColor(this.tvIsUpdate, settingSystemModelTvIsUpdateTextcolorGetValueInt);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, settingSystemModelTvMinGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowLangeuage, settingSystemModelTvShowLangeuageGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): settingSystemModel.tv_is_update_textcolor
      flag 1 (0x2L): settingSystemModel.tv_show_langeuage
      flag 2 (0x4L): settingSystemModel.tv_is_update_text
      flag 3 (0x8L): settingSystemModel.tv_min
      flag 4 (0x10L): settingSystemModel
      flag 5 (0x20L): null
    flag mapping end*/
}
