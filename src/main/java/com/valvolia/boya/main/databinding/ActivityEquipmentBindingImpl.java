/*
 * Pushes an EquipmentActivityViewModel onto the activity_equipment layout. Six LiveData<String>
 * feed six TextViews, two LiveData<Boolean> set the visibility of llEquipment and
 * llParameterAdjust, and a click on rlParameterAdjust reaches the model through
 * _internalCallbackOnClick. Each LiveData has its own observer slot (0 to 7) and dirty bit (0x1 to
 * 0x80); the model itself is bit 0x100, and a full refresh is 0x200. setEquipmentModel,
 * onFieldChange and invalidateAll only set bits and request a rebind. executeBindings takes the
 * bits, re-reads the named sources, moves observers and writes only the views whose bits are set.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Binds activity_equipment to an EquipmentActivityViewModel: the six device texts, the two
 * panel visibilities (ll_equipment, ll_parameterAdjust) and the parameter-adjust row, whose
 * click calls gotoParameterAdjust(). The back icon is left to EquipmentActivity, which sets
 * its own listener.
 */
public class ActivityEquipmentBindingImpl extends ActivityEquipmentBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id-only views to slots 10 to 18. Each slot must match the index the private
        // constructor casts for that view; for example, R.id.iv_back_equipment goes to slot 10,
        // which is the first ImageView passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_equipment, 10);
        sViewsWithIds.put(R.id.rl_recording_light, 11);
        sViewsWithIds.put(R.id.iv_recording_light, 12);
        sViewsWithIds.put(R.id.rl_double_equipment, 13);
        sViewsWithIds.put(R.id.iv_double_equipment, 14);
        sViewsWithIds.put(R.id.rl_input_monitoring, 15);
        sViewsWithIds.put(R.id.iv_input_monitoring, 16);
        sViewsWithIds.put(R.id.switch_input_monitoring, 17);
        sViewsWithIds.put(R.id.iv_parameter_adjust, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public ActivityEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 is the root, 1-9 are the tagged views, 10-18 the id-only views of
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots, one per LiveData handled in onFieldChange. The views
        // are passed by position in the order of ActivityEquipmentBinding's constructor, so
        // reordering either side binds the wrong view or fails a cast.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 1 to 9 were found by the tags that mapBindings matches on. Those tags are cleared
        // now that the views are held in fields.
        this.llEquipment.setTag(null);
        this.llParameterAdjust.setTag(null);
        // The root FrameLayout is slot 0. No binding expression writes to it, but its lookup tag
        // is cleared as well.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlParameterAdjust.setTag(null);
        this.tvDoubleEquipment.setTag(null);
        this.tvFirmwareVersion.setTag(null);
        this.tvModelNumber.setTag(null);
        this.tvParameterAdjust.setTag(null);
        this.tvRecordingLight.setTag(null);
        this.tvSerialNumber.setTag(null);
        // Ties this binding to the root view, so binding lookups on that view return this object.
        setRootTag(root);
        // listeners
        mCallback62 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback62 is created, so the listener already exists when the first pass
        // installs it under bit 0x200. Id 1 is the only case that _internalCallbackOnClick
        // handles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x300, so this bit recomputes every text
                // and visibility. It also re-installs the click listener, the only step gated on
                // 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, starting with the 0x200 from
            // the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.equipmentModel is accepted. Any other id returns false and changes nothing,
        // while a wrong value type for this id fails the cast.
        if (BR.equipmentModel == variableId) {
            setEquipmentModel((com.valvolia.boya.main.activities.EquipmentActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquipmentModel(@Nullable com.valvolia.boya.main.activities.EquipmentActivityViewModel EquipmentModel) {
        this.mEquipmentModel = EquipmentModel;
        synchronized(this) {
            // 0x100 is part of every LiveData mask (0x301 through 0x380), so a new model, or null,
            // re-reads all eight LiveData and moves their observers. It is not 0x200, so the click
            // listener is left as it is; a click reads mEquipmentModel at the time it happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.equipmentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1 << n. Slot 0 (model number) maps to 0x1, up to slot 7 (ll_parameterAdjust) at
        // 0x80. An unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEquipmentModelTvModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEquipmentModelTvSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEquipmentModelTvFirmwareVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEquipmentModelTvRecordingLight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEquipmentModelTvDoubleEquipment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEquipmentModelTvParameterAdjust((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEquipmentModelLlEquipment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeEquipmentModelLlParameterAdjust((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvModelNumber, int fieldId) {
        // Only BR._all, meaning the whole LiveData value changed, counts. Returning true has the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvFirmwareVersion(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvRecordingLight(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvRecordingLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvDoubleEquipment(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvDoubleEquipment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelTvParameterAdjust(androidx.lifecycle.MutableLiveData<java.lang.String> EquipmentModelTvParameterAdjust, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelLlEquipment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EquipmentModelLlEquipment, int fieldId) {
        // Bit 0x40 reruns only the 0x340 block and the llEquipment visibility write.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEquipmentModelLlParameterAdjust(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EquipmentModelLlParameterAdjust, int fieldId) {
        // Bit 0x80 reruns only the 0x380 block and the llParameterAdjust visibility write.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. Changes that land mid-pass therefore
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvModelNumber = null;
        java.lang.String equipmentModelTvModelNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvSerialNumber = null;
        java.lang.String equipmentModelTvSerialNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvFirmwareVersion = null;
        java.lang.String equipmentModelTvFirmwareVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvRecordingLight = null;
        java.lang.String equipmentModelTvRecordingLightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvDoubleEquipment = null;
        java.lang.String equipmentModelTvDoubleEquipmentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> equipmentModelTvParameterAdjust = null;
        java.lang.String equipmentModelTvParameterAdjustGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> equipmentModelLlEquipment = null;
        java.lang.Boolean equipmentModelLlEquipmentGetValue = null;
        int equipmentModelLlEquipmentViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> equipmentModelLlParameterAdjust = null;
        java.lang.Boolean equipmentModelLlParameterAdjustGetValue = null;
        int equipmentModelLlParameterAdjustViewVISIBLEViewGONE = 0;
        // The field is read once into a local, so every block in this pass works on the same model
        // even if setEquipmentModel runs meanwhile.
        com.valvolia.boya.main.activities.EquipmentActivityViewModel equipmentModel = mEquipmentModel;

        // 0x3ff covers all ten bits. Each inner test is the source's own bit plus 0x300 (model and
        // full refresh). Example: a serial-number update sets 0x2, so only 0x302 matches and only
        // tvSerialNumber is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_model_number
                        equipmentModelTvModelNumber = equipmentModel.getTv_model_number();
                    }
                    // Called even with a null LiveData. With a null model this removes the
                    // observer from the old model's LiveData; with a new model it moves the
                    // observer to the new one.
                    updateLiveDataRegistration(0, equipmentModelTvModelNumber);


                    // With no model, no LiveData or no value, the text stays null, and null is
                    // what reaches the TextView.
                    if (equipmentModelTvModelNumber != null) {
                        // read equipmentModel.tv_model_number.getValue()
                        equipmentModelTvModelNumberGetValue = equipmentModelTvModelNumber.getValue();
                    }
            }

            // The same read, register and get-value steps follow for the serial number at slot 1,
            // bit 0x2.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_serial_number
                        equipmentModelTvSerialNumber = equipmentModel.getTv_serial_number();
                    }
                    updateLiveDataRegistration(1, equipmentModelTvSerialNumber);


                    if (equipmentModelTvSerialNumber != null) {
                        // read equipmentModel.tv_serial_number.getValue()
                        equipmentModelTvSerialNumberGetValue = equipmentModelTvSerialNumber.getValue();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_firmware_version
                        equipmentModelTvFirmwareVersion = equipmentModel.getTv_firmware_version();
                    }
                    updateLiveDataRegistration(2, equipmentModelTvFirmwareVersion);


                    if (equipmentModelTvFirmwareVersion != null) {
                        // read equipmentModel.tv_firmware_version.getValue()
                        equipmentModelTvFirmwareVersionGetValue = equipmentModelTvFirmwareVersion.getValue();
                    }
            }

            // The recording-light text uses slot 3 and bit 0x8.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_recording_light
                        equipmentModelTvRecordingLight = equipmentModel.getTv_recording_light();
                    }
                    updateLiveDataRegistration(3, equipmentModelTvRecordingLight);


                    if (equipmentModelTvRecordingLight != null) {
                        // read equipmentModel.tv_recording_light.getValue()
                        equipmentModelTvRecordingLightGetValue = equipmentModelTvRecordingLight.getValue();
                    }
            }

            // The double-equipment text uses slot 4 and bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_double_equipment
                        equipmentModelTvDoubleEquipment = equipmentModel.getTv_double_equipment();
                    }
                    updateLiveDataRegistration(4, equipmentModelTvDoubleEquipment);


                    if (equipmentModelTvDoubleEquipment != null) {
                        // read equipmentModel.tv_double_equipment.getValue()
                        equipmentModelTvDoubleEquipmentGetValue = equipmentModelTvDoubleEquipment.getValue();
                    }
            }

            // The parameter-adjust text uses slot 5 and bit 0x20.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.tv_parameter_adjust
                        equipmentModelTvParameterAdjust = equipmentModel.getTv_parameter_adjust();
                    }
                    updateLiveDataRegistration(5, equipmentModelTvParameterAdjust);


                    if (equipmentModelTvParameterAdjust != null) {
                        // read equipmentModel.tv_parameter_adjust.getValue()
                        equipmentModelTvParameterAdjustGetValue = equipmentModelTvParameterAdjust.getValue();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.ll_equipment
                        equipmentModelLlEquipment = equipmentModel.getLl_equipment();
                    }
                    updateLiveDataRegistration(6, equipmentModelLlEquipment);


                    // safeUnbox below turns a missing value into false, so llEquipment is GONE
                    // until the LiveData holds true.
                    if (equipmentModelLlEquipment != null) {
                        // read equipmentModel.ll_equipment.getValue()
                        equipmentModelLlEquipmentGetValue = equipmentModelLlEquipment.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(equipmentModel.ll_equipment.getValue()) ? View.VISIBLE : View.GONE
                    equipmentModelLlEquipmentViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(equipmentModelLlEquipmentGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (equipmentModel != null) {
                        // read equipmentModel.ll_parameterAdjust
                        equipmentModelLlParameterAdjust = equipmentModel.getLl_parameterAdjust();
                    }
                    updateLiveDataRegistration(7, equipmentModelLlParameterAdjust);


                    // The same rule applies to llParameterAdjust: a null model, a null LiveData or
                    // a null value all give GONE.
                    if (equipmentModelLlParameterAdjust != null) {
                        // read equipmentModel.ll_parameterAdjust.getValue()
                        equipmentModelLlParameterAdjustGetValue = equipmentModelLlParameterAdjust.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(equipmentModel.ll_parameterAdjust.getValue()) ? View.VISIBLE : View.GONE
                    equipmentModelLlParameterAdjustViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(equipmentModelLlParameterAdjustGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // All writes come after all reads, and only for dirty sources, so an unrelated update
            // leaves this view untouched.
            this.llEquipment.setVisibility(equipmentModelLlEquipmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.llParameterAdjust.setVisibility(equipmentModelLlParameterAdjustViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installed only on a full refresh, since mCallback62 never changes and setting it on
            // every model change would add nothing.
            this.rlParameterAdjust.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Each text write depends only on its own mask, so the order of these writes has no
            // effect on the result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoubleEquipment, equipmentModelTvDoubleEquipmentGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersion, equipmentModelTvFirmwareVersionGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelNumber, equipmentModelTvModelNumberGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParameterAdjust, equipmentModelTvParameterAdjustGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordingLight, equipmentModelTvRecordingLightGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumber, equipmentModelTvSerialNumberGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.boya.main.activities.EquipmentActivityViewModel equipmentModel = mEquipmentModel;

        // sourceId is the id the callback was created with. Only 1, the rlParameterAdjust click,
        // is handled; any other id does nothing, and so does a click while the model is null.
        switch(sourceId) {
            case 1: {
                // Opens the parameter panel: ll_parameterAdjust shows and ll_equipment hides.
                if (equipmentModel != null) {
                    equipmentModel.gotoParameterAdjust();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equipmentModel.tv_model_number
        flag 1 (0x2L): equipmentModel.tv_serial_number
        flag 2 (0x4L): equipmentModel.tv_firmware_version
        flag 3 (0x8L): equipmentModel.tv_recording_light
        flag 4 (0x10L): equipmentModel.tv_double_equipment
        flag 5 (0x20L): equipmentModel.tv_parameter_adjust
        flag 6 (0x40L): equipmentModel.ll_equipment
        flag 7 (0x80L): equipmentModel.ll_parameterAdjust
        flag 8 (0x100L): equipmentModel
        flag 9 (0x200L): null
    flag mapping end*/
}
