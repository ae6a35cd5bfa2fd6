/*
 * Keeps the audio recorder screen's views in step with an AudioRecorderViewModel by watching 31 of
 * its LiveData values and pushing each changed value into its view. A change report from a watched
 * LiveData, a new model from setAudioModel, or invalidateAll sets bits in the shared mDirtyFlags
 * mask under this object's lock and asks for a rebind. executeBindings later swaps the mask for
 * zero and touches only the views whose bits were set. Booleans become View visibility values,
 * strings become text, integers become text colours, and the rest go to helper functions that draw
 * on the time ruler and animate the recording view. Four click listeners send taps back to the
 * model through a numeric source id.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.AudioRecorderViewModel;
import com.valvolia.boya.main.widgets.WidgetKt;

/**
 * Implements OnClickListener.Listener so all four click listeners can share one entry point,
 * _internalCallbackOnClick, and be told apart only by the source id each one was built with.
 */
public class ActivityAudioRecordBindingImpl extends ActivityAudioRecordBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings handles no included layouts when it fills the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view id to its slot in the bindings array for a view found by id rather than by a
        // binding tag. ll_main_container goes to slot 21, which the private constructor passes to
        // the base class as its RelativeLayout.
        sViewsWithIds.put(R.id.ll_main_container, 21);
    }
    // one bit per observed LiveData, plus the variable and the initial full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * mboundView14 and this field hold bindings[4] and bindings[5], which have no field in the
     * base class. Both follow bg_av's visibility and take the click listeners with source ids 2
     * and 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Each listener is built once in the constructor and never replaced, so executeBindings
     * attaches the four of them only on a full rebind (bit 0x100000000). This one carries source
     * id 2 and goes on mboundView14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1, attached to ivRefresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 4, attached to tvHardware.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 3, attached to mboundView15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array, indices 0 to 21, with the
     * views it finds by layout tag and through the id table above. The private constructor then
     * hands those slots out to fields.
     */
    public ActivityAudioRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the rest of this class expects. A layout whose views do not
     * match these types fails here with a ClassCastException, before any binding work starts.
     */
    private ActivityAudioRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 31 is the number of observable slots, matching localFieldId cases 0 to 30 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 31
            , (com.valvolia.boya.widgets.BgChangeAVView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (com.valvolia.boya.widgets.RecordingView2) bindings[15]
            , (com.valvolia.boya.widgets.TimeRuler2View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The layout tags were needed only to locate these views during mapBindings. Once each
        // view is held in a field, its tag is cleared and left free.
        this.bgAv.setTag(null);
        this.ivMark.setTag(null);
        this.ivPauseRecord.setTag(null);
        this.ivReadyPlay.setTag(null);
        this.ivReadyRecord.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivSave.setTag(null);
        this.ivStartRecord.setTag(null);
        this.llAudioRecorder.setTag(null);
        this.llReadyRecord.setTag(null);
        // Slots 4 and 5 are read here because the base constructor call above takes no arguments
        // for them.
        this.mboundView14 = (android.widget.ImageView) bindings[4];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[5];
        this.mboundView15.setTag(null);
        this.rvAnimation.setTag(null);
        this.trvTime2Ruler.setTag(null);
        this.tvAsr.setTag(null);
        this.tvHardware.setTag(null);
        this.tvHour.setTag(null);
        this.tvMin.setTag(null);
        this.tvMsec.setTag(null);
        this.tvSec.setTag(null);
        this.vBar.setTag(null);
        // Tags the root view with this binding, so the binding can be found again later from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that comes back in _internalCallbackOnClick. 1 is
        // the refresh button, 2 and 3 are mboundView14 and mboundView15, 4 is tvHardware.
        mCallback3 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and schedules the first pass. Until that pass runs, the views
        // show their layout defaults, and no LiveData is observed, because registrations happen
        // only inside executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are dropped. That is
                // harmless because 0x100000000 is part of every mask tested in executeBindings:
                // all values are recomputed anyway, and the click listeners are attached as well.
                mDirtyFlags = 0x100000000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next pass share a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 31 from setAudioModel and bit 32 from
            // invalidateAll. The read holds the lock because every writer of mDirtyFlags holds it
            // too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.audioModel, which tells the caller this layout
        // has no such variable. A value of the wrong type for audioModel throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.audioModel == variableId) {
            setAudioModel((com.valvolia.boya.main.activities.AudioRecorderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioModel(@Nullable com.valvolia.boya.main.activities.AudioRecorderViewModel AudioModel) {
        // The field is written outside the lock. executeBindings and the click handler each copy
        // it into a local once, so each of them uses one model for its whole run.
        this.mAudioModel = AudioModel;
        synchronized(this) {
            // Bit 31 (0x80000000) is in every per-value mask. A new model, or null, therefore
            // makes the next pass re-read all 31 LiveData and move every observer registration to
            // the new instances. Example: tvHardware's mask 0x180000001 is bit 0 plus bit 31 plus
            // bit 32, so this call alone refreshes tvHardware's text.
            mDirtyFlags |= 0x80000000L;
        }
        // Tells anything observing this binding as an Observable that audioModel changed. Views
        // are still updated only by the rebind requested next.
        notifyPropertyChanged(BR.audioModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. Case
     * n handles the LiveData in slot n and sets bit 1 << n; for example, slot 12 (db) sets 0x1000.
     * Returning true asks the base class to schedule a rebind. An id outside 0 to 30 returns false
     * and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast holds only while the slot numbers here match the registrations in
        // executeBindings. Moving a slot on one side without the other would cast a LiveData to
        // the wrong element type.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioModelTvHardware((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioModelTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeAudioModelTvSecText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioModelIvSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAudioModelTvMinText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAudioModelTvMinColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAudioModelIvRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAudioModelRvAnimation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAudioModelIvReadyRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAudioModelTrvTime2RulerShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAudioModelRvAnimationShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAudioModelTvHourColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeAudioModelDb((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 13 :
                return onChangeAudioModelResetTimeRule((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAudioModelTvAsr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAudioModelTvAsrShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeAudioModelBgAv((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeAudioModelIvMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeAudioModelPosPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeAudioModelTvMsecText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeAudioModelDrawMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeAudioModelLlReadyRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeAudioModelIvReadyRecordClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeAudioModelVBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeAudioModelIvReadyPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeAudioModelMarkPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeAudioModelTvHourText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeAudioModelIvPauseRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeAudioModelTvMsecColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeAudioModelIvStartRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeAudioModelTvSecColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData change reports arrive with BR._all as the fieldId, so that is the only id accepted.
     * Any other id leaves the flags untouched and returns false, so no rebind is scheduled. Bit 0
     * (0x1) feeds tvHardware's text.
     */
    private boolean onChangeAudioModelTvHardware(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvHardware, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2). A new time value reaches trvTime2Ruler through _refreshCanvas in
     * executeBindings.
     */
    private boolean onChangeAudioModelTime(androidx.lifecycle.MutableLiveData<java.lang.Long> AudioModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) feeds tvSec's text.
     */
    private boolean onChangeAudioModelTvSecText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvSecText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) switches ivSave between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) feeds tvMin's text.
     */
    private boolean onChangeAudioModelTvMinText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvMinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) feeds tvMin's text colour through setColor.
     */
    private boolean onChangeAudioModelTvMinColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioModelTvMinColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) switches ivRefresh between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80). The raw flag goes to WidgetKt.animation on rvAnimation, separate from
     * rvAnimation's visibility.
     */
    private boolean onChangeAudioModelRvAnimation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelRvAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) sets ivReadyRecord's visibility. Its clickability comes from bit 22.
     */
    private boolean onChangeAudioModelIvReadyRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvReadyRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) sets trvTime2Ruler's visibility.
     */
    private boolean onChangeAudioModelTrvTime2RulerShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelTrvTime2RulerShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) sets rvAnimation's visibility.
     */
    private boolean onChangeAudioModelRvAnimationShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelRvAnimationShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) feeds tvHour's text colour.
     */
    private boolean onChangeAudioModelTvHourColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioModelTvHourColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000). The level value goes to _drawRecordUpdate on the ruler.
     */
    private boolean onChangeAudioModelDb(androidx.lifecycle.MutableLiveData<java.lang.Double> AudioModelDb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000). The flag goes to _resetTimeRule on the ruler.
     */
    private boolean onChangeAudioModelResetTimeRule(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelResetTimeRule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) feeds tvAsr's text.
     */
    private boolean onChangeAudioModelTvAsr(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvAsr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) switches tvAsr between VISIBLE and INVISIBLE.
     */
    private boolean onChangeAudioModelTvAsrShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelTvAsrShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) drives the shared visibility of bgAv, mboundView14, mboundView15 and
     * tvHardware.
     */
    private boolean onChangeAudioModelBgAv(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelBgAv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) switches ivMark between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) shares one block with bit 25, because _drawRecordStart needs both paths.
     */
    private boolean onChangeAudioModelPosPath(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelPosPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) feeds tvMsec's text.
     */
    private boolean onChangeAudioModelTvMsecText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvMsecText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000). The flag goes to _drawMark on the ruler.
     */
    private boolean onChangeAudioModelDrawMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelDrawMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) switches llReadyRecord between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelLlReadyRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelLlReadyRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) sets whether ivReadyRecord is clickable.
     */
    private boolean onChangeAudioModelIvReadyRecordClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvReadyRecordClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) switches vBar between VISIBLE and INVISIBLE.
     */
    private boolean onChangeAudioModelVBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelVBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) switches ivReadyPlay between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvReadyPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvReadyPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000). Either path changing re-reads both pos_path and mark_path.
     */
    private boolean onChangeAudioModelMarkPath(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelMarkPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) feeds tvHour's text.
     */
    private boolean onChangeAudioModelTvHourText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioModelTvHourText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) switches ivPauseRecord between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvPauseRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvPauseRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) feeds tvMsec's text colour.
     */
    private boolean onChangeAudioModelTvMsecColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioModelTvMsecColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) switches ivStartRecord between VISIBLE and GONE.
     */
    private boolean onChangeAudioModelIvStartRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioModelIvStartRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) feeds tvSec's text colour. It is the last of the 31 LiveData bits; bit
     * 31 is the model and bit 32 the full rebind.
     */
    private boolean onChangeAudioModelTvSecColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioModelTvSecColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock, then works only on the local copy. A change
        // that arrives during this pass sets fresh bits in mDirtyFlags and is handled by a later
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        AudioRecorderViewModel audioModel = mAudioModel;
        // When the model, a LiveData or its value is null, these defaults stand: null text, colour
        // 0, false, and, for visibility, the value chosen for false.
        java.lang.String audioModelTvHardwareValue = null;
        java.lang.Long audioModelTimeValue = null;
        java.lang.String audioModelTvSecTextValue = null;
        // The visibility locals start at 0, which equals View.VISIBLE. Each one is applied only
        // under the same mask that computes it, so the starting value never reaches a view.
        int ivSaveVISIBLEGONE = 0;
        java.lang.String audioModelTvMinTextValue = null;
        int audioModelTvMinColorValue = 0;
        int ivRefreshVISIBLEGONE = 0;
        boolean audioModelRvAnimationValue = false;
        int ivReadyRecordVISIBLEGONE = 0;
        int trvTime2RulerVISIBLEGONE = 0;
        int rvAnimationVISIBLEGONE = 0;
        int audioModelTvHourColorValue = 0;
        java.lang.Double audioModelDbValue = null;
        boolean audioModelResetTimeRuleValue = false;
        java.lang.String audioModelTvAsrValue = null;
        int tvAsrVISIBLEINVISIBLE = 0;
        int bgAvVISIBLEGONE = 0;
        int ivMarkVISIBLEGONE = 0;
        java.lang.String audioModelPosPathValue = null;
        java.lang.String audioModelMarkPathValue = null;
        java.lang.String audioModelTvMsecTextValue = null;
        boolean audioModelDrawMarkValue = false;
        int llReadyRecordVISIBLEGONE = 0;
        boolean audioModelIvReadyRecordClickableValue = false;
        int vBarVISIBLEINVISIBLE = 0;
        int ivReadyPlayVISIBLEGONE = 0;
        java.lang.String audioModelTvHourTextValue = null;
        int ivPauseRecordVISIBLEGONE = 0;
        int audioModelTvMsecColorValue = 0;
        int ivStartRecordVISIBLEGONE = 0;
        int audioModelTvSecColorValue = 0;

        // 0x1ffffffff covers all 33 meaningful bits: 31 LiveData slots, the model and the full
        // rebind. An empty mask skips every read.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {
            // Each block below runs when its own bit, bit 31 or bit 32 is set. Example: if only
            // tv_sec_text changed, the mask is 0x4; 0x4 & 0x180000001 is 0, so this block is
            // skipped while the tvSec block at 0x180000004 runs.
            if ((dirtyFlags & 0x180000001L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvHardware = null;
                if (audioModel != null) {
                    audioModelTvHardware = audioModel.getTv_hardware();
                }
                // This runs even when the LiveData is null, so after a swap to a null model the
                // old instance in slot 0 stops being observed. Changes are delivered only once a
                // lifecycle owner has been set on this binding.
                updateLiveDataRegistration(0, audioModelTvHardware);
                if (audioModelTvHardware != null) {
                    // getValue can still be null before anything is posted; tvHardware then gets
                    // null text.
                    audioModelTvHardwareValue = audioModelTvHardware.getValue();
                }
            }
            if ((dirtyFlags & 0x180000002L) != 0) {
                MutableLiveData<java.lang.Long> audioModelTime = null;
                if (audioModel != null) {
                    audioModelTime = audioModel.getTime();
                }
                updateLiveDataRegistration(1, audioModelTime);
                if (audioModelTime != null) {
                    audioModelTimeValue = audioModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x180000004L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvSecText = null;
                if (audioModel != null) {
                    audioModelTvSecText = audioModel.getTv_sec_text();
                }
                updateLiveDataRegistration(2, audioModelTvSecText);
                if (audioModelTvSecText != null) {
                    audioModelTvSecTextValue = audioModelTvSecText.getValue();
                }
            }
            if ((dirtyFlags & 0x180000008L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvSave = null;
                if (audioModel != null) {
                    audioModelIvSave = audioModel.getIv_save();
                }
                updateLiveDataRegistration(3, audioModelIvSave);
                // safeUnbox turns a null Boolean, including the case of no model at all, into
                // false, so ivSave stays hidden until the model holds true.
                boolean audioModelIvSaveValue = ViewDataBinding.safeUnbox(audioModelIvSave != null ? audioModelIvSave.getValue() : null);
                if (audioModelIvSaveValue) {
                    dirtyFlags |= 0x4000000000L;
                    ivSaveVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    ivSaveVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180000010L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvMinText = null;
                if (audioModel != null) {
                    audioModelTvMinText = audioModel.getTv_min_text();
                }
                updateLiveDataRegistration(4, audioModelTvMinText);
                if (audioModelTvMinText != null) {
                    audioModelTvMinTextValue = audioModelTvMinText.getValue();
                }
            }
            if ((dirtyFlags & 0x180000020L) != 0) {
                MutableLiveData<java.lang.Integer> audioModelTvMinColor = null;
                if (audioModel != null) {
                    audioModelTvMinColor = audioModel.getTv_min_color();
                }
                updateLiveDataRegistration(5, audioModelTvMinColor);
                // A null Integer becomes 0 here and is still passed on to setColor.
                audioModelTvMinColorValue = ViewDataBinding.safeUnbox(audioModelTvMinColor != null ? audioModelTvMinColor.getValue() : null);
            }
            if ((dirtyFlags & 0x180000040L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvRefresh = null;
                if (audioModel != null) {
                    audioModelIvRefresh = audioModel.getIv_refresh();
                }
                updateLiveDataRegistration(6, audioModelIvRefresh);
                boolean audioModelIvRefreshValue = ViewDataBinding.safeUnbox(audioModelIvRefresh != null ? audioModelIvRefresh.getValue() : null);
                if (audioModelIvRefreshValue) {
                    dirtyFlags |= 0x400000000L;
                    ivRefreshVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x200000000L;
                    ivRefreshVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180000080L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelRvAnimation = null;
                if (audioModel != null) {
                    audioModelRvAnimation = audioModel.getRv_animation();
                }
                updateLiveDataRegistration(7, audioModelRvAnimation);
                // Kept as a plain boolean for WidgetKt.animation rather than turned into
                // visibility; rv_animation_show handles rvAnimation's visibility.
                audioModelRvAnimationValue = ViewDataBinding.safeUnbox(audioModelRvAnimation != null ? audioModelRvAnimation.getValue() : null);
            }
            if ((dirtyFlags & 0x180000100L) != 0) {
                MutableLiveData<java.lang.Boolean> ivReadyRecord = null;
                if (audioModel != null) {
                    ivReadyRecord = audioModel.getIv_ready_record();
                }
                updateLiveDataRegistration(8, ivReadyRecord);
                // A null or missing value hides ivReadyRecord with GONE.
                boolean ivReadyRecordValue = ViewDataBinding.safeUnbox(ivReadyRecord != null ? ivReadyRecord.getValue() : null);
                if (ivReadyRecordValue) {
                    dirtyFlags |= 0x40000000000L;
                    ivReadyRecordVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x20000000000L;
                    ivReadyRecordVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180000200L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelTrvTime2RulerShow = null;
                if (audioModel != null) {
                    audioModelTrvTime2RulerShow = audioModel.getTrv_time2_ruler_show();
                }
                updateLiveDataRegistration(9, audioModelTrvTime2RulerShow);
                // Same false-means-GONE rule, for the time ruler.
                boolean audioModelTrvTime2RulerShowValue = ViewDataBinding.safeUnbox(audioModelTrvTime2RulerShow != null ? audioModelTrvTime2RulerShow.getValue() : null);
                if (audioModelTrvTime2RulerShowValue) {
                    dirtyFlags |= 0x400000000000000L;
                    trvTime2RulerVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    trvTime2RulerVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180000400L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelRvAnimationShow = null;
                if (audioModel != null) {
                    audioModelRvAnimationShow = audioModel.getRv_animation_show();
                }
                updateLiveDataRegistration(10, audioModelRvAnimationShow);
                boolean audioModelRvAnimationShowValue = ViewDataBinding.safeUnbox(audioModelRvAnimationShow != null ? audioModelRvAnimationShow.getValue() : null);
                if (audioModelRvAnimationShowValue) {
                    dirtyFlags |= 0x1000000000L;
                    rvAnimationVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x800000000L;
                    rvAnimationVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180000800L) != 0) {
                MutableLiveData<java.lang.Integer> audioModelTvHourColor = null;
                if (audioModel != null) {
                    audioModelTvHourColor = audioModel.getTv_hour_color();
                }
                updateLiveDataRegistration(11, audioModelTvHourColor);
                // Null becomes colour 0, as for tvMin.
                audioModelTvHourColorValue = ViewDataBinding.safeUnbox(audioModelTvHourColor != null ? audioModelTvHourColor.getValue() : null);
            }
            if ((dirtyFlags & 0x180001000L) != 0) {
                MutableLiveData<java.lang.Double> audioModelDb = null;
                if (audioModel != null) {
                    audioModelDb = audioModel.getDb();
                }
                updateLiveDataRegistration(12, audioModelDb);
                if (audioModelDb != null) {
                    // Left as a possibly null Double and passed as-is to _drawRecordUpdate.
                    audioModelDbValue = audioModelDb.getValue();
                }
            }
            if ((dirtyFlags & 0x180002000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelResetTimeRule = null;
                if (audioModel != null) {
                    audioModelResetTimeRule = audioModel.getReset_time_rule();
                }
                updateLiveDataRegistration(13, audioModelResetTimeRule);
                // Null becomes false before it reaches _resetTimeRule.
                audioModelResetTimeRuleValue = ViewDataBinding.safeUnbox(audioModelResetTimeRule != null ? audioModelResetTimeRule.getValue() : null);
            }
            if ((dirtyFlags & 0x180004000L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvAsr = null;
                if (audioModel != null) {
                    audioModelTvAsr = audioModel.getTv_asr();
                }
                updateLiveDataRegistration(14, audioModelTvAsr);
                if (audioModelTvAsr != null) {
                    audioModelTvAsrValue = audioModelTvAsr.getValue();
                }
            }
            if ((dirtyFlags & 0x180008000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelTvAsrShow = null;
                if (audioModel != null) {
                    audioModelTvAsrShow = audioModel.getTv_asr_show();
                }
                updateLiveDataRegistration(15, audioModelTvAsrShow);
                // Hidden with INVISIBLE rather than GONE, so tvAsr keeps its layout space and the
                // views around it do not shift when the text hides.
                boolean audioModelTvAsrShowValue = ViewDataBinding.safeUnbox(audioModelTvAsrShow != null ? audioModelTvAsrShow.getValue() : null);
                if (audioModelTvAsrShowValue) {
                    dirtyFlags |= 0x100000000000L;
                    tvAsrVISIBLEINVISIBLE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x80000000000L;
                    tvAsrVISIBLEINVISIBLE = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x180010000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelBgAv = null;
                if (audioModel != null) {
                    audioModelBgAv = audioModel.getBg_av();
                }
                updateLiveDataRegistration(16, audioModelBgAv);
                // One value drives four views' visibility in the apply step below.
                boolean audioModelBgAvValue = ViewDataBinding.safeUnbox(audioModelBgAv != null ? audioModelBgAv.getValue() : null);
                if (audioModelBgAvValue) {
                    dirtyFlags |= 0x10000000000000L;
                    bgAvVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                    bgAvVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180020000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvMark = null;
                if (audioModel != null) {
                    audioModelIvMark = audioModel.getIv_mark();
                }
                updateLiveDataRegistration(17, audioModelIvMark);
                boolean audioModelIvMarkValue = ViewDataBinding.safeUnbox(audioModelIvMark != null ? audioModelIvMark.getValue() : null);
                if (audioModelIvMarkValue) {
                    dirtyFlags |= 0x40000000000000L;
                    ivMarkVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                    ivMarkVISIBLEGONE = View.GONE;
                }
            }
            // pos_path (slot 18, 0x40000) and mark_path (slot 25, 0x2000000) share the mask
            // 0x182040000. A change to either re-reads both, so _drawRecordStart always gets both
            // current values together.
            if ((dirtyFlags & 0x182040000L) != 0) {
                MutableLiveData<java.lang.String> audioModelPosPath = null;
                MutableLiveData<java.lang.String> audioModelMarkPath = null;
                if (audioModel != null) {
                    audioModelPosPath = audioModel.getPos_path();
                    audioModelMarkPath = audioModel.getMark_path();
                }
                updateLiveDataRegistration(18, audioModelPosPath);
                // Slot 25 is registered here and nowhere else, so moving this call out of the
                // shared block would stop mark_path changes from being observed.
                updateLiveDataRegistration(25, audioModelMarkPath);
                if (audioModelPosPath != null) {
                    audioModelPosPathValue = audioModelPosPath.getValue();
                }
                if (audioModelMarkPath != null) {
                    audioModelMarkPathValue = audioModelMarkPath.getValue();
                }
            }
            if ((dirtyFlags & 0x180080000L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvMsecText = null;
                if (audioModel != null) {
                    audioModelTvMsecText = audioModel.getTv_msec_text();
                }
                updateLiveDataRegistration(19, audioModelTvMsecText);
                if (audioModelTvMsecText != null) {
                    audioModelTvMsecTextValue = audioModelTvMsecText.getValue();
                }
            }
            if ((dirtyFlags & 0x180100000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelDrawMark = null;
                if (audioModel != null) {
                    audioModelDrawMark = audioModel.getDraw_mark();
                }
                updateLiveDataRegistration(20, audioModelDrawMark);
                audioModelDrawMarkValue = ViewDataBinding.safeUnbox(audioModelDrawMark != null ? audioModelDrawMark.getValue() : null);
            }
            if ((dirtyFlags & 0x180200000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelLlReadyRecord = null;
                if (audioModel != null) {
                    audioModelLlReadyRecord = audioModel.getLl_ready_record();
                }
                updateLiveDataRegistration(21, audioModelLlReadyRecord);
                boolean audioModelLlReadyRecordValue = ViewDataBinding.safeUnbox(audioModelLlReadyRecord != null ? audioModelLlReadyRecord.getValue() : null);
                if (audioModelLlReadyRecordValue) {
                    dirtyFlags |= 0x400000000000L;
                    llReadyRecordVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x200000000000L;
                    llReadyRecordVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x180400000L) != 0) {
                MutableLiveData<java.lang.Boolean> ivReadyRecordClickable = null;
                if (audioModel != null) {
                    ivReadyRecordClickable = audioModel.getIv_ready_record_clickable();
                }
                updateLiveDataRegistration(22, ivReadyRecordClickable);
                // Null becomes false, so ivReadyRecord is not clickable until the model says
                // otherwise.
                audioModelIvReadyRecordClickableValue = ViewDataBinding.safeUnbox(ivReadyRecordClickable != null ? ivReadyRecordClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x180800000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelVBar = null;
                if (audioModel != null) {
                    audioModelVBar = audioModel.getV_bar();
                }
                updateLiveDataRegistration(23, audioModelVBar);
                // Like tvAsr, vBar uses INVISIBLE and keeps its space when hidden.
                boolean audioModelVBarValue = ViewDataBinding.safeUnbox(audioModelVBar != null ? audioModelVBar.getValue() : null);
                if (audioModelVBarValue) {
                    dirtyFlags |= 0x100000000000000L;
                    vBarVISIBLEINVISIBLE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                    vBarVISIBLEINVISIBLE = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x181000000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvReadyPlay = null;
                if (audioModel != null) {
                    audioModelIvReadyPlay = audioModel.getIv_ready_play();
                }
                updateLiveDataRegistration(24, audioModelIvReadyPlay);
                boolean audioModelIvReadyPlayValue = ViewDataBinding.safeUnbox(audioModelIvReadyPlay != null ? audioModelIvReadyPlay.getValue() : null);
                if (audioModelIvReadyPlayValue) {
                    dirtyFlags |= 0x10000000000L;
                    ivReadyPlayVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    ivReadyPlayVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x184000000L) != 0) {
                MutableLiveData<java.lang.String> audioModelTvHourText = null;
                if (audioModel != null) {
                    audioModelTvHourText = audioModel.getTv_hour_text();
                }
                updateLiveDataRegistration(26, audioModelTvHourText);
                if (audioModelTvHourText != null) {
                    audioModelTvHourTextValue = audioModelTvHourText.getValue();
                }
            }
            if ((dirtyFlags & 0x188000000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvPauseRecord = null;
                if (audioModel != null) {
                    audioModelIvPauseRecord = audioModel.getIv_pause_record();
                }
                updateLiveDataRegistration(27, audioModelIvPauseRecord);
                // False or null hides ivPauseRecord with GONE.
                boolean audioModelIvPauseRecordValue = ViewDataBinding.safeUnbox(audioModelIvPauseRecord != null ? audioModelIvPauseRecord.getValue() : null);
                if (audioModelIvPauseRecordValue) {
                    dirtyFlags |= 0x1000000000000L;
                    ivPauseRecordVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    ivPauseRecordVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x190000000L) != 0) {
                MutableLiveData<java.lang.Integer> audioModelTvMsecColor = null;
                if (audioModel != null) {
                    audioModelTvMsecColor = audioModel.getTv_msec_color();
                }
                updateLiveDataRegistration(28, audioModelTvMsecColor);
                audioModelTvMsecColorValue = ViewDataBinding.safeUnbox(audioModelTvMsecColor != null ? audioModelTvMsecColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                MutableLiveData<java.lang.Boolean> audioModelIvStartRecord = null;
                if (audioModel != null) {
                    audioModelIvStartRecord = audioModel.getIv_start_record();
                }
                updateLiveDataRegistration(29, audioModelIvStartRecord);
                // False or null hides ivStartRecord with GONE.
                boolean audioModelIvStartRecordValue = ViewDataBinding.safeUnbox(audioModelIvStartRecord != null ? audioModelIvStartRecord.getValue() : null);
                if (audioModelIvStartRecordValue) {
                    dirtyFlags |= 0x4000000000000L;
                    ivStartRecordVISIBLEGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                    ivStartRecordVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                MutableLiveData<java.lang.Integer> audioModelTvSecColor = null;
                if (audioModel != null) {
                    audioModelTvSecColor = audioModel.getTv_sec_color();
                }
                updateLiveDataRegistration(30, audioModelTvSecColor);
                // Null becomes colour 0 for tvSec.
                audioModelTvSecColorValue = ViewDataBinding.safeUnbox(audioModelTvSecColor != null ? audioModelTvSecColor.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180010000L) != 0) {
            // bg_av's value shows or hides bgAv, mboundView14, mboundView15 and tvHardware as one
            // group, while tvHardware's text still comes from its own slot 0.
            this.bgAv.setVisibility(bgAvVISIBLEGONE);
            this.mboundView14.setVisibility(bgAvVISIBLEGONE);
            this.mboundView15.setVisibility(bgAvVISIBLEGONE);
            this.tvHardware.setVisibility(bgAvVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            // Every apply step repeats its compute step's mask, so a view is written only when its
            // value was recomputed in this pass.
            this.ivMark.setVisibility(ivMarkVISIBLEGONE);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            this.ivPauseRecord.setVisibility(ivPauseRecordVISIBLEGONE);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {
            this.ivReadyPlay.setVisibility(ivReadyPlayVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {
            this.ivReadyRecord.setVisibility(ivReadyRecordVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {
            // Clickability and visibility of ivReadyRecord come from separate slots (22 and 8) and
            // update independently of each other.
            this.ivReadyRecord.setClickable(audioModelIvReadyRecordClickableValue);
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Only bit 32 attaches the listeners, so setAudioModel alone never re-attaches them.
            // That is not needed, because _internalCallbackOnClick reads mAudioModel at the time
            // of each tap.
            this.ivRefresh.setOnClickListener(mCallback3);
            this.mboundView14.setOnClickListener(mCallback5);
            this.mboundView15.setOnClickListener(mCallback6);
            this.tvHardware.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {
            this.ivRefresh.setVisibility(ivRefreshVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            this.ivSave.setVisibility(ivSaveVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            this.ivStartRecord.setVisibility(ivStartRecordVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {
            this.llReadyRecord.setVisibility(llReadyRecordVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {
            this.rvAnimation.setVisibility(rvAnimationVISIBLEGONE);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            // Passes the raw flag; what a true or false value does to rvAnimation is up to
            // WidgetKt.animation.
            WidgetKt.animation(this.rvAnimation, audioModelRvAnimationValue);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            // When several ruler values change in one pass, they reach trvTime2Ruler in this
            // order: level, time, reset, mark, visibility, then the two paths.
            com.valvolia.boya.widgets.WidgetKt._drawRecordUpdate(this.trvTime2Ruler, audioModelDbValue);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            // The Long may be null if the model has not posted a time yet.
            com.valvolia.boya.widgets.WidgetKt._refreshCanvas(this.trvTime2Ruler, audioModelTimeValue);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            com.valvolia.boya.widgets.WidgetKt._resetTimeRule(this.trvTime2Ruler, audioModelResetTimeRuleValue);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            // Null draw_mark arrives here as false through safeUnbox.
            com.valvolia.boya.widgets.WidgetKt._drawMark(this.trvTime2Ruler, audioModelDrawMarkValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            this.trvTime2Ruler.setVisibility(trvTime2RulerVISIBLEGONE);
        }
        if ((dirtyFlags & 0x182040000L) != 0) {
            // Either path may be null, for example when the model is null.
            com.valvolia.boya.widgets.WidgetKt._drawRecordStart(this.trvTime2Ruler, audioModelPosPathValue, audioModelMarkPathValue);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, so repeated passes do not reset the view.
            TextViewBindingAdapter.setText(this.tvAsr, audioModelTvAsrValue);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {
            this.tvAsr.setVisibility(tvAsrVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            // Text for tvHardware comes from slot 0, while its visibility comes from bg_av.
            TextViewBindingAdapter.setText(this.tvHardware, audioModelTvHardwareValue);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {
            // The four time fields tvHour, tvMin, tvSec and tvMsec each have their own text slot
            // and colour slot, so one can change without redrawing the others.
            TextViewBindingAdapter.setText(this.tvHour, audioModelTvHourTextValue);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            // Colour for tvHour comes from tv_hour_color, or 0 when that value is null.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvHour, audioModelTvHourColorValue);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            TextViewBindingAdapter.setText(this.tvMin, audioModelTvMinTextValue);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvMin, audioModelTvMinColorValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {
            TextViewBindingAdapter.setText(this.tvMsec, audioModelTvMsecTextValue);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvMsec, audioModelTvMsecColorValue);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {
            TextViewBindingAdapter.setText(this.tvSec, audioModelTvSecTextValue);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            // tvSec's colour comes from slot 30 under the mask 0x1c0000000.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvSec, audioModelTvSecColorValue);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            // vBar's INVISIBLE or VISIBLE value from slot 23 is applied last in the pass.
            this.vBar.setVisibility(vBarVISIBLEINVISIBLE);
        }
    }

    /**
     * Receives the source id given when the callbacks were built: 1 refresh, 2 settings, 3 file
     * management, 4 the device name (equipment page). A click while no model is set does
     * nothing. An unknown id falls through the switch without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.boya.main.activities.AudioRecorderViewModel audioModel = mAudioModel;
        // audioModel != null
        boolean audioModelNull;
        // audioModel != null
        boolean audioModelNull1;
        // audioModel != null
        boolean audioModelNull2;
        // The ids must stay in step with the ids used for mCallback3 to mCallback6 in the
        // constructor.
        switch(sourceId) {
            // Tapping ivRefresh, whose listener is mCallback3, lands here.
            case 1: {
                // audioModel != null
                audioModelNull1 = (audioModel) != (null);
                if (audioModelNull1) {



                    // onRefershClick is called by that exact name on the model.
                    audioModel.onRefershClick();
                }
                break;
            }
            // Tapping mboundView14, whose listener is mCallback5, lands here.
            case 2: {
                // audioModel != null
                audioModelNull = (audioModel) != (null);
                if (audioModelNull) {



                    audioModel.goAudioSetting();
                }
                break;
            }
            // Tapping mboundView15, whose listener is mCallback6, lands here.
            case 3: {
                // audioModel != null
                audioModelNull2 = (audioModel) != (null);
                if (audioModelNull2) {



                    audioModel.goFileManage();
                }
                break;
            }
            case 4: {
                // Reached from the tvHardware listener (mCallback4, id 4).
                if (audioModel != null) {
                    // Runs only when a model is set, like the other three cases.
                    audioModel.goEquipmentActivity();
                }
                break;
            }
        }
    }
}
