/*
 * Binds the parameter-adjust screen's views to a ParameterAdjustFragmentViewModel through the
 * androidx data binding library. The model exposes nine LiveData values: two track-choice flags,
 * three automatic-mode visuals, and a max and a progress for each of two seek bars. Each one is
 * observed in a numbered slot, and a change in slot n sets bit 1<<n of mDirtyFlags. Replacing the
 * model sets bit 9 and a full invalidation sets bit 10. On a rebind, executeBindings snapshots and
 * clears the bits, re-reads only the affected LiveData and pushes their values into the views.
 * Three click listeners route back through _internalCallbackOnClick into the model.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * The class is also the listener for its own click callbacks, so all three clicks funnel into one
 * method keyed by a source id.
 */
public class FragmentParameterAdjustBindingImpl extends FragmentParameterAdjustBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are handed to mapBindings, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views found by resource id rather than by binding tag: the three switches, placed
        // in slots 9 to 11 of the bindings array the constructor receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_phone_mic, 9);
        sViewsWithIds.put(R.id.switch_external_mic, 10);
        sViewsWithIds.put(R.id.switch_mic, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field wraps this binding with a source id (1, 2 or 3) and is built once in the
     * constructor. A click arrives in _internalCallbackOnClick carrying that id.
     */
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;

    public FragmentParameterAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, tagged views by their tag index and
        // the switches by sViewsWithIds; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentParameterAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable slots, matching the LiveData registrations 0 to 8 in
        // executeBindings. The casts must follow the superclass constructor's parameter order, so
        // slot indices do not run in sequence (the switches come as 10, 11, 9).
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed for mapBindings to locate the views; clearing them leaves each
        // view's tag free for other use.
        this.ivAutomatic.setTag(null);
        this.ivGoBackToEquipment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAutomatic.setTag(null);
        this.seekBarMicGain.setTag(null);
        this.seekBarMonitoring.setTag(null);
        this.tvAutomatic.setTag(null);
        this.tvDoubleTrack.setTag(null);
        this.tvSingleTrack.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 2);
        // This sets only bit 10, yet every read block in executeBindings includes 0x400 in its
        // mask. So the first pass reads all nine LiveData, and it is the only kind of pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; that is harmless because bit
                // 10 alone makes executeBindings refresh every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, reading under the same lock the writers
        // use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the parameterAdjustModel id is accepted; any other id changes nothing and returns
        // false so the caller knows the variable is unknown here. A value of the wrong type for
        // the known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.parameterAdjustModel == variableId) {
            setParameterAdjustModel((com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameterAdjustModel(@Nullable com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel ParameterAdjustModel) {
        // The model may be null. In that case every LiveData local in executeBindings stays null
        // and the views receive 0 or false.
        this.mParameterAdjustModel = ParameterAdjustModel;
        synchronized(this) {
            // Bit 9 makes the next pass re-read all nine LiveData from the new model and
            // re-register each slot.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.parameterAdjustModel);
        // Bits accumulate until the pass runs, so several quick setter calls are covered by one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot n maps to
        // dirty bit 1<<n (slot 3, iv_automatic, to 0x8). Unknown slots return false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeParameterAdjustModelTvSingleTrack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeParameterAdjustModelSeekBarMonitoringMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeParameterAdjustModelSeekBarMicGainProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeParameterAdjustModelIvAutomatic((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeParameterAdjustModelRlAutomatic((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeParameterAdjustModelSeekBarMicGainMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeParameterAdjustModelSeekBarMonitoringProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeParameterAdjustModelTvDoubleTrack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeParameterAdjustModelTvAutomatic((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only when fieldId is BR._all; any other fieldId returns false and leaves the
     * flags untouched. The eight handlers below follow the same rule for bits 1 to 8.
     */
    private boolean onChangeParameterAdjustModelTvSingleTrack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParameterAdjustModelTvSingleTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelSeekBarMonitoringMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelSeekBarMonitoringMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelSeekBarMicGainProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelSeekBarMicGainProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelIvAutomatic(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelIvAutomatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelRlAutomatic(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelRlAutomatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelSeekBarMicGainMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelSeekBarMicGainMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelSeekBarMonitoringProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelSeekBarMonitoringProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelTvDoubleTrack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParameterAdjustModelTvDoubleTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterAdjustModelTvAutomatic(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParameterAdjustModelTvAutomatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change that lands while views are
        // being written sets fresh bits and leads to a later pass, instead of being wiped by a
        // clear at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or a LiveData is null: false for
        // the two track flags and 0 for every int value.
        boolean parameterAdjustModelTvSingleTrackGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelSeekBarMonitoringMax = null;
        int parameterAdjustModelSeekBarMicGainProgressGetValue = 0;
        int parameterAdjustModelIvAutomaticGetValue = 0;
        int parameterAdjustModelRlAutomaticGetValue = 0;
        int parameterAdjustModelSeekBarMicGainMaxGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parameterAdjustModelTvSingleTrack = null;
        int parameterAdjustModelSeekBarMonitoringMaxGetValue = 0;
        com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel parameterAdjustModel = mParameterAdjustModel;
        int parameterAdjustModelSeekBarMonitoringProgressGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelIvAutomatic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelSeekBarMicGainMax = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelTvAutomatic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelSeekBarMicGainProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelRlAutomatic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> parameterAdjustModelSeekBarMonitoringProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parameterAdjustModelTvDoubleTrack = null;
        boolean parameterAdjustModelTvDoubleTrackGetValue = false;
        int parameterAdjustModelTvAutomaticGetValue = 0;

        // 0x7ff covers all eleven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block's mask is its own bit plus 0x600 (bits 9 and 10). With 0x601, the
            // single-track LiveData is re-read when it changed, when the model was replaced, or on
            // a full invalidation. A pass with only 0x4 set skips it.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.tv_single_track
                        parameterAdjustModelTvSingleTrack = parameterAdjustModel.getTv_single_track();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always refers to
                    // the current model's LiveData, or to nothing.
                    updateLiveDataRegistration(0, parameterAdjustModelTvSingleTrack);


                    // safeUnbox turns a null value into false, so a LiveData holding null renders
                    // as an unselected single-track view.
                    if (parameterAdjustModelTvSingleTrack != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.tv_single_track.getValue())
                        parameterAdjustModelTvSingleTrackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelTvSingleTrack.getValue());
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.seekBar_monitoring_max
                        parameterAdjustModelSeekBarMonitoringMax = parameterAdjustModel.getSeekBar_monitoring_max();
                    }
                    // Same pattern for slot 1; a null value unboxes to 0, which then becomes the
                    // monitoring seek bar's max.
                    updateLiveDataRegistration(1, parameterAdjustModelSeekBarMonitoringMax);


                    if (parameterAdjustModelSeekBarMonitoringMax != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.seekBar_monitoring_max.getValue())
                        parameterAdjustModelSeekBarMonitoringMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelSeekBarMonitoringMax.getValue());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.seekBar_mic_gain_progress
                        parameterAdjustModelSeekBarMicGainProgress = parameterAdjustModel.getSeekBar_mic_gain_progress();
                    }
                    updateLiveDataRegistration(2, parameterAdjustModelSeekBarMicGainProgress);


                    if (parameterAdjustModelSeekBarMicGainProgress != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.seekBar_mic_gain_progress.getValue())
                        parameterAdjustModelSeekBarMicGainProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelSeekBarMicGainProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.iv_automatic
                        parameterAdjustModelIvAutomatic = parameterAdjustModel.getIv_automatic();
                    }
                    updateLiveDataRegistration(3, parameterAdjustModelIvAutomatic);


                    if (parameterAdjustModelIvAutomatic != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.iv_automatic.getValue())
                        parameterAdjustModelIvAutomaticGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelIvAutomatic.getValue());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.rl_automatic
                        parameterAdjustModelRlAutomatic = parameterAdjustModel.getRl_automatic();
                    }
                    updateLiveDataRegistration(4, parameterAdjustModelRlAutomatic);


                    if (parameterAdjustModelRlAutomatic != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.rl_automatic.getValue())
                        parameterAdjustModelRlAutomaticGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelRlAutomatic.getValue());
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.seekBar_mic_gain_max
                        parameterAdjustModelSeekBarMicGainMax = parameterAdjustModel.getSeekBar_mic_gain_max();
                    }
                    updateLiveDataRegistration(5, parameterAdjustModelSeekBarMicGainMax);


                    if (parameterAdjustModelSeekBarMicGainMax != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.seekBar_mic_gain_max.getValue())
                        parameterAdjustModelSeekBarMicGainMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelSeekBarMicGainMax.getValue());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.seekBar_monitoring_progress
                        parameterAdjustModelSeekBarMonitoringProgress = parameterAdjustModel.getSeekBar_monitoring_progress();
                    }
                    updateLiveDataRegistration(6, parameterAdjustModelSeekBarMonitoringProgress);


                    if (parameterAdjustModelSeekBarMonitoringProgress != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.seekBar_monitoring_progress.getValue())
                        parameterAdjustModelSeekBarMonitoringProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelSeekBarMonitoringProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.tv_double_track
                        parameterAdjustModelTvDoubleTrack = parameterAdjustModel.getTv_double_track();
                    }
                    updateLiveDataRegistration(7, parameterAdjustModelTvDoubleTrack);


                    if (parameterAdjustModelTvDoubleTrack != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.tv_double_track.getValue())
                        parameterAdjustModelTvDoubleTrackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelTvDoubleTrack.getValue());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (parameterAdjustModel != null) {
                        // read parameterAdjustModel.tv_automatic
                        parameterAdjustModelTvAutomatic = parameterAdjustModel.getTv_automatic();
                    }
                    updateLiveDataRegistration(8, parameterAdjustModelTvAutomatic);


                    if (parameterAdjustModelTvAutomatic != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModel.tv_automatic.getValue())
                        parameterAdjustModelTvAutomaticGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parameterAdjustModelTvAutomatic.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // Views are written under the same masks as the read blocks, so a value is only pushed
            // in a pass that read it.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivAutomatic, parameterAdjustModelIvAutomaticGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full invalidation. The callbacks read
            // mParameterAdjustModel at click time, so swapping the model needs no re-attachment.
            this.ivGoBackToEquipment.setOnClickListener(mCallback27);
            this.tvDoubleTrack.setOnClickListener(mCallback29);
            this.tvSingleTrack.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setBackground(this.rlAutomatic, parameterAdjustModelRlAutomaticGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // setMax runs before setProgress so a new progress is not clamped by an old max. Take
            // an old max of 50 and new values of max 100 and progress 80: the reverse order would
            // leave the bar at 50.
            this.seekBarMicGain.setMax(parameterAdjustModelSeekBarMicGainMaxGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarMicGain, parameterAdjustModelSeekBarMicGainProgressGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Same max-before-progress order for the monitoring seek bar.
            this.seekBarMonitoring.setMax(parameterAdjustModelSeekBarMonitoringMaxGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarMonitoring, parameterAdjustModelSeekBarMonitoringProgressGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setColor(this.tvAutomatic, parameterAdjustModelTvAutomaticGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Both track views go through the same adapter, each with its own boolean, so each
            // one's look follows its own LiveData.
            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvDoubleTrack, parameterAdjustModelTvDoubleTrackGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvSingleTrack, parameterAdjustModelTvSingleTrackGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel parameterAdjustModel = mParameterAdjustModel;

        // sourceId is the id given to each callback in the constructor. 1 is the back-to-equipment
        // icon, 2 the single-track text and 3 the double-track text. A null model turns every
        // click into a no-op.
        switch(sourceId) {
            case 1: {
                com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel parameterAdjustModel_1 = parameterAdjustModel;


                if (parameterAdjustModel_1 != null) {
                parameterAdjustModel_1.goBackToEquipment();

                }
                break;
            }
            case 2: {

                if (parameterAdjustModel != null) {
                    // Both track clicks call selectTrack and differ only in the constant the model
                    // supplies.
                    parameterAdjustModel.selectTrack(parameterAdjustModel.getSELECT_SINGLE_TRACK());
                }

                break;
            }
            case 3: {

                if (parameterAdjustModel != null) {
                    parameterAdjustModel.selectTrack(parameterAdjustModel.getSELECT_DOUBLE_TRACK());
                }

                break;
            }
        }

    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameterAdjustModel.tv_single_track
        flag 1 (0x2L): parameterAdjustModel.seekBar_monitoring_max
        flag 2 (0x4L): parameterAdjustModel.seekBar_mic_gain_progress
        flag 3 (0x8L): parameterAdjustModel.iv_automatic
        flag 4 (0x10L): parameterAdjustModel.rl_automatic
        flag 5 (0x20L): parameterAdjustModel.seekBar_mic_gain_max
        flag 6 (0x40L): parameterAdjustModel.seekBar_monitoring_progress
        flag 7 (0x80L): parameterAdjustModel.tv_double_track
        flag 8 (0x100L): parameterAdjustModel.tv_automatic
        flag 9 (0x200L): parameterAdjustModel
        flag 10 (0x400L): null
    flag mapping end*/
}
