/*
 * Binds an audio playback screen's views to an AudioPlayFragmentViewModel that exposes 25
 * MutableLiveData properties. A change arrives either through setAudioPlayModel or through a
 * LiveData observer routed to onFieldChange. Both set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits. It rereads only the LiveData whose bits are
 * set, or all of them when the model bit or the full-invalidate bit is set, then re-registers
 * observers and pushes the values into text, color, visibility, seek bar and time-ruler setters.
 * Six text views also write their text back into the model through listener fields that read
 * mAudioPlayModel at the moment of each change.
 */
package com.valvolia.boya.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;
import com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel;

/**
 * Extends FragmentAudioPlayBinding, which declares the view fields and mAudioPlayModel used here.
 * This class adds the view lookup table, the change tracking and the copying of values between
 * model and views. All reads and writes of mDirtyFlags happen while synchronized on this binding.
 */
public class FragmentAudioPlayBindingImpl extends FragmentAudioPlayBinding  {

    /**
     * Kept null, so mapBindings is told there are no included layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views found by id. Slots 15 to 28 come from
     * this table. The remaining slots, 0 to 14, fill the rest of the 29 entries that mapBindings
     * is asked for.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with an array index. The cast list in the private constructor
        // reads the same indices, so changing one side without the other hands a wrong view, or a
        // wrongly typed one, to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_longpress, 15);
        sViewsWithIds.put(R.id.rl_back, 16);
        sViewsWithIds.put(R.id.iv_back, 17);
        sViewsWithIds.put(R.id.rl_menu, 18);
        sViewsWithIds.put(R.id.iv_menu, 19);
        sViewsWithIds.put(R.id.ll_time, 20);
        sViewsWithIds.put(R.id.iv_fast_back, 21);
        sViewsWithIds.put(R.id.iv_fast_forward, 22);
        sViewsWithIds.put(R.id.iv_mark, 23);
        sViewsWithIds.put(R.id.rl_audio_sb, 24);
        sViewsWithIds.put(R.id.iv_rename, 25);
        sViewsWithIds.put(R.id.iv_share, 26);
        sViewsWithIds.put(R.id.iv_delete, 27);
        sViewsWithIds.put(R.id.iv_cancle, 28);
    }
    // Inverse Binding Event Handlers: write text edits back into the view model
    private InverseBindingListener tvHourandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when tvHour's text changes, through the watcher attached in executeBindings. It
        // copies the shown text into tv_hour_text, so the model follows what the user sees or
        // types.
        @Override
        public void onChange() {
            // getTextString converts the view's CharSequence to a String, so the LiveData always
            // receives a plain String rather than an editable text object.
            String text = TextViewBindingAdapter.getTextString(tvHour);
            // Reads the field once into a local, so a model swapped in by setAudioPlayModel during
            // this call cannot separate the null check from the use.
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            // With no model bound, the edit is simply dropped; nothing is queued for a model that
            // is set later.
            if (audioPlayModel != null) {
                MutableLiveData<String> tvHourText = audioPlayModel.getTv_hour_text();
                if (tvHourText != null) {
                    // The new value can then reach onFieldChange through the observer registered
                    // under slot 1, which marks bit 0x2 and rebinds tvHour.
                    // TextViewBindingAdapter.setText leaves a view alone when the text is
                    // unchanged, which stops this write from bouncing back and forth.
                    tvHourText.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back as the tvHour listener, from tvItemFiletime into tv_item_filetime. A
     * resulting change comes back through slot 24 and bit 0x1000000.
     */
    private InverseBindingListener tvItemFiletimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvItemFiletime);
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            if (audioPlayModel != null) {
                // executeBindings registers the result of this same getter under local field 24,
                // so a write here is seen as a change in that slot.
                MutableLiveData<String> tvItemFiletimeText = audioPlayModel.getTv_item_filetime();
                if (tvItemFiletimeText != null) {
                    // No new LiveData is created when the getter returns null; the edit is then
                    // lost.
                    tvItemFiletimeText.setValue(text);
                }
            }
        }
    };
    /**
     * Copies tvMin's text into tv_min_text. The observer for slot 12 turns the write into bit
     * 0x1000, which rereads the value and reapplies only tvMin's text, not its color.
     */
    private InverseBindingListener tvMinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvMin);
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            if (audioPlayModel != null) {
                MutableLiveData<String> tvMinText = audioPlayModel.getTv_min_text();
                // A null LiveData from the model leaves the edit unsaved.
                if (tvMinText != null) {
                    tvMinText.setValue(text);
                }
            }
        }
    };
    /**
     * Copies tvMsec's text into tv_msec_text. Slot 2 and bit 0x4 carry the change back, which
     * refreshes tvMsec's text only.
     */
    private InverseBindingListener tvMsecandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvMsec);
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            if (audioPlayModel != null) {
                MutableLiveData<String> tvMsecText = audioPlayModel.getTv_msec_text();
                // Only a non-null LiveData receives the text; otherwise the change is not kept
                // anywhere.
                if (tvMsecText != null) {
                    tvMsecText.setValue(text);
                }
            }
        }
    };
    /**
     * Copies tvPlayPosition's text into tv_play_position. The value returns through slot 16 and
     * bit 0x10000 and is reapplied with TextViewBindingAdapter.setText, which skips identical
     * text.
     */
    private InverseBindingListener tvPlayPositionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvPlayPosition);
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            if (audioPlayModel != null) {
                MutableLiveData<String> tvPlayPositionText = audioPlayModel.getTv_play_position();
                // Writes the String as shown. No parsing into a number happens here, so any text
                // the view holds reaches the model unchanged.
                if (tvPlayPositionText != null) {
                    tvPlayPositionText.setValue(text);
                }
            }
        }
    };
    /**
     * Copies tvSec's text into tv_sec_text. Slot 11 and bit 0x800 bring the change back to tvSec's
     * text, while its color stays on the separate bit 0x400000.
     */
    private InverseBindingListener tvSecandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvSec);
            AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
            if (audioPlayModel != null) {
                MutableLiveData<String> tvSecText = audioPlayModel.getTv_sec_text();
                // setValue delivers to active observers at once, so the rebind request follows
                // this write without waiting.
                if (tvSecText != null) {
                    tvSecText.setValue(text);
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view and fills a 29-slot array, using
     * sViewsWithIds for the views it finds by id. The private constructor then casts each slot
     * into its field.
     */
    public FragmentAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the shown code only reaches it with an array from mapBindings, sized 29, before
     * any cast runs.
     */
    private FragmentAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the count of observed local fields. It matches localFieldId 0 to 24 in
        // onFieldChange and the first argument of each updateLiveDataRegistration call. The casts
        // follow the base constructor's parameter order; a slot holding a view of another type
        // throws ClassCastException here, at construction.
        super(bindingComponent, root, 25
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.SeekBar) bindings[11]
            , (com.valvolia.boya.widgets.TimeRuler2View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.valvolia.boya.subtitle.widget.SimpleSubtitleView) bindings[7]
            );
        // Clears the tag each of these 15 views carried for mapBindings to find it. The 14 views
        // found by id in sViewsWithIds are not touched.
        this.ivAsr.setTag(null);
        this.ivPausePlay.setTag(null);
        this.ivStartPlay.setTag(null);
        this.llOperate.setTag(null);
        this.rlAudioPlay.setTag(null);
        this.sbPlayPosition.setTag(null);
        this.trvTime2Ruler.setTag(null);
        this.tvAudioName.setTag(null);
        this.tvHour.setTag(null);
        this.tvItemFiletime.setTag(null);
        this.tvMin.setTag(null);
        this.tvMsec.setTag(null);
        this.tvPlayPosition.setTag(null);
        this.tvSec.setTag(null);
        this.tvSrt.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones field initializer with the single bit 0x4000000. That bit is part
        // of every read and apply mask, so the first executeBindings reads every value. It also
        // attaches the six text watchers, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits instead of OR-ing them in. Nothing is lost, because
        // 0x4000000 alone selects every read and apply block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the one-off bits from invalidateAll and
            // setAudioPlayModel. executeBindings zeroes the field as it starts, so this becomes
            // false as soon as a pass begins, not when it ends.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.audioPlayModel == variableId) {
            setAudioPlayModel((com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAudioPlayModel(com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel AudioPlayModel) {
        this.mAudioPlayModel = AudioPlayModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that BR.audioPlayModel changed. It does not schedule the
        // rebind itself; the next line does that.
        notifyPropertyChanged(BR.audioPlayModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must stay aligned with the slot numbers in executeBindings and with the bit
        // each handler sets. Slot n always sets bit 1L << n; for example, slot 13, iv_asr, sets
        // 0x2000, and slot 24, tv_item_filetime, sets 0x1000000.
        switch (localFieldId) {
            case 0 :
                // The generic cast is unchecked at runtime beyond the raw MutableLiveData type.
                // That holds because no handler reads the object; only fieldId is used.
                return onChangeAudioPlayModelCurrent((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeAudioPlayModelTvHourText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioPlayModelTvMsecText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioPlayModelLlOperate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAudioPlayModelSeekProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeAudioPlayModelTvAudioName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAudioPlayModelTvHourColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeAudioPlayModelIvStartPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAudioPlayModelIvAsrShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAudioPlayModelResetTimeRule((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAudioPlayModelTvMsecColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeAudioPlayModelTvSecText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAudioPlayModelTvMinText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAudioPlayModelIvAsr((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeAudioPlayModelIvPausePlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeAudioPlayModelDrawMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeAudioPlayModelTvPlayPosition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeAudioPlayModelPosPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeAudioPlayModelTvMinColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeAudioPlayModelSeekMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeAudioPlayModelMarkPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeAudioPlayModelDuration((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 22 :
                return onChangeAudioPlayModelTvSecColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeAudioPlayModelTvSrtShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeAudioPlayModelTvItemFiletime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all; any other id leaves the flags alone and returns
     * false, so no rebind is scheduled. Bit 0x1 shares a read block with duration, so a change to
     * current also rereads duration before _drawSeekbar is called with both.
     */
    private boolean onChangeAudioPlayModelCurrent(androidx.lifecycle.MutableLiveData<java.lang.Long> AudioPlayModelCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the tv_hour_text read and tvHour's setText call. tvHour's color is
     * driven by bit 0x40 instead.
     */
    private boolean onChangeAudioPlayModelTvHourText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvHourText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvMsecText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvMsecText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives llOperate's visibility alone. No other view reads ll_operate.
     */
    private boolean onChangeAudioPlayModelLlOperate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelLlOperate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns setProgress only. The seek bar's max stays on bit 0x80000, so a progress
     * change never resets the max.
     */
    private boolean onChangeAudioPlayModelSeekProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelSeekProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvAudioName(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvAudioName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvHourColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelTvHourColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelIvStartPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelIvStartPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 changes ivAsr's visibility without touching its image, which is driven by bit
     * 0x2000.
     */
    private boolean onChangeAudioPlayModelIvAsrShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelIvAsrShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns _resetTimeRule with the unboxed flag. The other three time-ruler calls are
     * not repeated.
     */
    private boolean onChangeAudioPlayModelResetTimeRule(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelResetTimeRule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvMsecColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelTvMsecColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvSecText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvSecText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvMinText(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvMinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelIvAsr(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelIvAsr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelIvPausePlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelIvPausePlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reruns _drawMark on the time ruler only.
     */
    private boolean onChangeAudioPlayModelDrawMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelDrawMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvPlayPosition(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvPlayPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 shares a block with mark_path. A change in either path rereads both and calls
     * _set_pcm_data with the pair.
     */
    private boolean onChangeAudioPlayModelPosPath(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelPosPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvMinColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelTvMinColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelSeekMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelSeekMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 joins the pos_path block through mask 0x6120000, so mark_path is never applied
     * alone.
     */
    private boolean onChangeAudioPlayModelMarkPath(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelMarkPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is registered inside the current block, so bit 0x200000 shares mask 0x6200001 with
     * current.
     */
    private boolean onChangeAudioPlayModelDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> AudioPlayModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvSecColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AudioPlayModelTvSecColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayModelTvSrtShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AudioPlayModelTvSrtShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 sits next to the model bit and the full-invalidate bit, so its masks are
     * written as 0x7000000 rather than 0x6000000 with one low bit.
     */
    private boolean onChangeAudioPlayModelTvItemFiletime(androidx.lifecycle.MutableLiveData<java.lang.String> AudioPlayModelTvItemFiletime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs one binding pass. It takes the pending bits, reads each selected LiveData, updates
        // its observer registration, derives display values, and then applies them to views. Each
        // block mask is the property's own bit plus 0x6000000, the model and full-invalidate bits.
        // A model swap or invalidateAll therefore refreshes everything, while one LiveData change
        // touches only its own views.
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that lands while this pass runs
        // sets a fresh bit and causes another pass, instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the model for the whole pass. The write-back listeners read the field
        // directly instead.
        com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel audioPlayModel = mAudioPlayModel;
        // Each property gets a LiveData local, a boxed value local and, where needed, an unboxed
        // or visibility local, all starting at null, 0 or false. Each apply step uses the same
        // mask as its read block, so these defaults reach a view only when the block ran and found
        // no model or no value.
        androidx.lifecycle.MutableLiveData<java.lang.Long> audioPlayModelCurrent = null;
        java.lang.Long audioPlayModelCurrentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> audioPlayModelDuration = null;
        java.lang.Long audioPlayModelDurationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvHourText = null;
        java.lang.String audioPlayModelTvHourTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvMsecText = null;
        java.lang.String audioPlayModelTvMsecTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelLlOperate = null;
        java.lang.Boolean audioPlayModelLlOperateGetValue = null;
        boolean llOperateJavaLangBooleanTrue = false;
        int llOperateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelSeekProgress = null;
        java.lang.Integer audioPlayModelSeekProgressGetValue = null;
        int seekProgress = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvAudioName = null;
        java.lang.String audioPlayModelTvAudioNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelTvHourColor = null;
        java.lang.Integer tvHourColorGetValue = null;
        int tvHourColorJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelIvStartPlay = null;
        java.lang.Boolean audioPlayModelIvStartPlayGetValue = null;
        boolean ivStartPlayJavaLangBooleanTrue = false;
        int audioPlayModelIvStartPlayViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelIvAsrShow = null;
        java.lang.Boolean audioPlayModelIvAsrShowGetValue = null;
        boolean ivAsrShowJavaLangBooleanTrue = false;
        int audioPlayModelIvAsrShowViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelResetTimeRule = null;
        java.lang.Boolean audioPlayModelResetTimeRuleGetValue = null;
        boolean audioPlayModelResetTimeRuleJavaLangBooleanUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelTvMsecColor = null;
        java.lang.Integer audioPlayModelTvMsecColorGetValue = null;
        int audioPlayModelTvMsecColorJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvSecText = null;
        java.lang.String audioPlayModelTvSecTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvMinText = null;
        java.lang.String audioPlayModelTvMinTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelIvAsr = null;
        java.lang.Integer audioPlayModelIvAsrGetValue = null;
        int audioPlayModelIvAsrJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelIvPausePlay = null;
        java.lang.Boolean audioPlayModelIvPausePlayGetValue = null;
        boolean ivPausePlayJavaLangBooleanTrue = false;
        int audioPlayModelIvPausePlayViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelDrawMark = null;
        java.lang.Boolean drawMarkGetValue = null;
        boolean audioPlayModelDrawMarkJavaLangBooleanUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvPlayPosition = null;
        java.lang.String audioPlayModelTvPlayPositionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelPosPath = null;
        java.lang.String audioPlayModelPosPathGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelMarkPath = null;
        java.lang.String audioPlayModelMarkPathGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelTvMinColor = null;
        java.lang.Integer audioPlayModelTvMinColorGetValue = null;
        int tvMinColorJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelSeekMax = null;
        java.lang.Integer audioPlayModelSeekMaxGetValue = null;
        int audioPlayModelSeekMaxJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> audioPlayModelTvSecColor = null;
        java.lang.Integer audioPlayModelTvSecColorGetValue = null;
        int tvSecColorJavaLangIntegerUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> audioPlayModelTvSrtShow = null;
        java.lang.Boolean audioPlayModelTvSrtShowGetValue = null;
        boolean tvSrtShowJavaLangBooleanTrue = false;
        int audioPlayModelTvSrtShowViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> audioPlayModelTvItemFiletime = null;
        java.lang.String audioPlayModelTvItemFiletimeGetValue = null;

        // 0x7ffffff covers bits 0 to 26: the 25 property bits plus the model and full-invalidate
        // bits. With none of them set, no LiveData is read.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // current and duration share one block because both feed the single _drawSeekbar call.
            // For example, when only current changes, dirtyFlags is 0x1; since 0x1 & 0x6200001 is
            // nonzero, both values are read and passed together.
            if ((dirtyFlags & 0x6200001L) != 0) {

                    // A null model skips the getters, so both LiveData locals stay null and both
                    // registrations below are dropped.
                    if (audioPlayModel != null) {
                        // read audioPlayModel.current
                        audioPlayModelCurrent = audioPlayModel.getCurrent();
                        // read audioPlayModel.duration
                        audioPlayModelDuration = audioPlayModel.getDuration();
                    }
                    // Registers an observer for slot 0 and replaces any earlier one in that slot.
                    // Passing null drops the old registration, so a LiveData from a swapped-out
                    // model no longer triggers rebinds.
                    updateLiveDataRegistration(0, audioPlayModelCurrent);
                    // Duration is slot 21 although it is read here. Its changes therefore route to
                    // onChangeAudioPlayModelDuration and bit 0x200000.
                    updateLiveDataRegistration(21, audioPlayModelDuration);


                    // getValue may be null before the LiveData is first set. These boxed values go
                    // to _drawSeekbar without unboxing, so null can reach that call.
                    if (audioPlayModelCurrent != null) {
                        // read audioPlayModel.current.getValue()
                        audioPlayModelCurrentGetValue = audioPlayModelCurrent.getValue();
                    }
                    if (audioPlayModelDuration != null) {
                        // read audioPlayModel.duration.getValue()
                        audioPlayModelDurationGetValue = audioPlayModelDuration.getValue();
                    }
            }
            // Bit 0x2 block: only tv_hour_text is reread, for tvHour's text.
            if ((dirtyFlags & 0x6000002L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_hour_text
                        audioPlayModelTvHourText = audioPlayModel.getTv_hour_text();
                    }
                    updateLiveDataRegistration(1, audioPlayModelTvHourText);


                    if (audioPlayModelTvHourText != null) {
                        // read audioPlayModel.tv_hour_text.getValue()
                        audioPlayModelTvHourTextGetValue = audioPlayModelTvHourText.getValue();
                    }
            }
            // Bit 0x4 block for tvMsec's text. Slot 2 is re-registered each time the block runs.
            if ((dirtyFlags & 0x6000004L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_msec_text
                        audioPlayModelTvMsecText = audioPlayModel.getTv_msec_text();
                    }
                    updateLiveDataRegistration(2, audioPlayModelTvMsecText);


                    if (audioPlayModelTvMsecText != null) {
                        // read audioPlayModel.tv_msec_text.getValue()
                        audioPlayModelTvMsecTextGetValue = audioPlayModelTvMsecText.getValue();
                    }
            }
            // Bit 0x8 block: ll_operate becomes a VISIBLE or GONE value for llOperate.
            if ((dirtyFlags & 0x6000008L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.ll_operate
                        audioPlayModelLlOperate = audioPlayModel.getLl_operate();
                    }
                    updateLiveDataRegistration(3, audioPlayModelLlOperate);


                    if (audioPlayModelLlOperate != null) {
                        // read audioPlayModel.ll_operate.getValue()
                        audioPlayModelLlOperateGetValue = audioPlayModelLlOperate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.ll_operate.getValue())
                    llOperateJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelLlOperateGetValue);
                // safeUnbox gives false for a null Boolean, so an unset ll_operate, or no model,
                // hides llOperate as GONE. The branch sets bit 0x1000000000 or 0x800000000 on the
                // local copy only; mDirtyFlags is untouched, so this causes no further pass.
                if((dirtyFlags & 0x6000008L) != 0) {
                    if(llOperateJavaLangBooleanTrue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.ll_operate.getValue()) ? View.VISIBLE : View.GONE
                    llOperateViewVISIBLEViewGONE = ((llOperateJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x10 block. safeUnbox turns a null Integer into 0, so with no value the seek bar
            // is moved to 0.
            if ((dirtyFlags & 0x6000010L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.seek_progress
                        audioPlayModelSeekProgress = audioPlayModel.getSeek_progress();
                    }
                    updateLiveDataRegistration(4, audioPlayModelSeekProgress);


                    if (audioPlayModelSeekProgress != null) {
                        // read audioPlayModel.seek_progress.getValue()
                        audioPlayModelSeekProgressGetValue = audioPlayModelSeekProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.seek_progress.getValue())
                    seekProgress = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelSeekProgressGetValue);
            }
            // Bit 0x20 block for tvAudioName's text. The boxed String is passed as is, so null
            // reaches setText.
            if ((dirtyFlags & 0x6000020L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_audio_name
                        audioPlayModelTvAudioName = audioPlayModel.getTv_audio_name();
                    }
                    updateLiveDataRegistration(5, audioPlayModelTvAudioName);


                    if (audioPlayModelTvAudioName != null) {
                        // read audioPlayModel.tv_audio_name.getValue()
                        audioPlayModelTvAudioNameGetValue = audioPlayModelTvAudioName.getValue();
                    }
            }
            // Bit 0x40 block. A null color unboxes to 0, and that 0 is what setColor receives for
            // tvHour.
            if ((dirtyFlags & 0x6000040L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_hour_color
                        audioPlayModelTvHourColor = audioPlayModel.getTv_hour_color();
                    }
                    updateLiveDataRegistration(6, audioPlayModelTvHourColor);


                    if (audioPlayModelTvHourColor != null) {
                        // read audioPlayModel.tv_hour_color.getValue()
                        tvHourColorGetValue = audioPlayModelTvHourColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_hour_color.getValue())
                    tvHourColorJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(tvHourColorGetValue);
            }
            // Bit 0x80 block. true shows ivStartPlay and false or null gives GONE; the side taken
            // lands in bit 0x10000000 or 0x8000000 of the local copy.
            if ((dirtyFlags & 0x6000080L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.iv_start_play
                        audioPlayModelIvStartPlay = audioPlayModel.getIv_start_play();
                    }
                    updateLiveDataRegistration(7, audioPlayModelIvStartPlay);


                    if (audioPlayModelIvStartPlay != null) {
                        // read audioPlayModel.iv_start_play.getValue()
                        audioPlayModelIvStartPlayGetValue = audioPlayModelIvStartPlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_start_play.getValue())
                    ivStartPlayJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelIvStartPlayGetValue);
                // Both masks here are equal to the enclosing block's, so this test always passes
                // once the block has run.
                if((dirtyFlags & 0x6000080L) != 0) {
                    if(ivStartPlayJavaLangBooleanTrue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_start_play.getValue()) ? View.VISIBLE : View.GONE
                    audioPlayModelIvStartPlayViewVISIBLEViewGONE = ((ivStartPlayJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x100 block. false or null gives INVISIBLE rather than GONE, so ivAsr keeps its
            // layout space while hidden.
            if ((dirtyFlags & 0x6000100L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.iv_asr_show
                        audioPlayModelIvAsrShow = audioPlayModel.getIv_asr_show();
                    }
                    updateLiveDataRegistration(8, audioPlayModelIvAsrShow);


                    if (audioPlayModelIvAsrShow != null) {
                        // read audioPlayModel.iv_asr_show.getValue()
                        audioPlayModelIvAsrShowGetValue = audioPlayModelIvAsrShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_asr_show.getValue())
                    ivAsrShowJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelIvAsrShowGetValue);
                if((dirtyFlags & 0x6000100L) != 0) {
                    if(ivAsrShowJavaLangBooleanTrue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_asr_show.getValue()) ? View.VISIBLE : View.INVISIBLE
                    audioPlayModelIvAsrShowViewVISIBLEViewINVISIBLE = ((ivAsrShowJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Bit 0x200 block. A null reset_time_rule unboxes to false before it reaches
            // _resetTimeRule.
            if ((dirtyFlags & 0x6000200L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.reset_time_rule
                        audioPlayModelResetTimeRule = audioPlayModel.getReset_time_rule();
                    }
                    updateLiveDataRegistration(9, audioPlayModelResetTimeRule);


                    if (audioPlayModelResetTimeRule != null) {
                        // read audioPlayModel.reset_time_rule.getValue()
                        audioPlayModelResetTimeRuleGetValue = audioPlayModelResetTimeRule.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.reset_time_rule.getValue())
                    audioPlayModelResetTimeRuleJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelResetTimeRuleGetValue);
            }
            // Bit 0x400 block for tvMsec's color. Null becomes 0.
            if ((dirtyFlags & 0x6000400L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_msec_color
                        audioPlayModelTvMsecColor = audioPlayModel.getTv_msec_color();
                    }
                    updateLiveDataRegistration(10, audioPlayModelTvMsecColor);


                    if (audioPlayModelTvMsecColor != null) {
                        // read audioPlayModel.tv_msec_color.getValue()
                        audioPlayModelTvMsecColorGetValue = audioPlayModelTvMsecColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_msec_color.getValue())
                    audioPlayModelTvMsecColorJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelTvMsecColorGetValue);
            }
            // Bit 0x800 block for tvSec's text. Slot 11 is re-registered here.
            if ((dirtyFlags & 0x6000800L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_sec_text
                        audioPlayModelTvSecText = audioPlayModel.getTv_sec_text();
                    }
                    updateLiveDataRegistration(11, audioPlayModelTvSecText);


                    if (audioPlayModelTvSecText != null) {
                        // read audioPlayModel.tv_sec_text.getValue()
                        audioPlayModelTvSecTextGetValue = audioPlayModelTvSecText.getValue();
                    }
            }
            // Bit 0x1000 block for tvMin's text. Slot 12 is re-registered here.
            if ((dirtyFlags & 0x6001000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_min_text
                        audioPlayModelTvMinText = audioPlayModel.getTv_min_text();
                    }
                    updateLiveDataRegistration(12, audioPlayModelTvMinText);


                    if (audioPlayModelTvMinText != null) {
                        // read audioPlayModel.tv_min_text.getValue()
                        audioPlayModelTvMinTextGetValue = audioPlayModelTvMinText.getValue();
                    }
            }
            // Bit 0x2000 block. The Integer from iv_asr, 0 when unset, is what WidgetKt.setSrc
            // gets for ivAsr.
            if ((dirtyFlags & 0x6002000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.iv_asr
                        audioPlayModelIvAsr = audioPlayModel.getIv_asr();
                    }
                    updateLiveDataRegistration(13, audioPlayModelIvAsr);


                    if (audioPlayModelIvAsr != null) {
                        // read audioPlayModel.iv_asr.getValue()
                        audioPlayModelIvAsrGetValue = audioPlayModelIvAsr.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_asr.getValue())
                    audioPlayModelIvAsrJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelIvAsrGetValue);
            }
            // Bit 0x4000 block. true shows ivPausePlay and false or null gives GONE, independently
            // of ivStartPlay's own flag.
            if ((dirtyFlags & 0x6004000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.iv_pause_play
                        audioPlayModelIvPausePlay = audioPlayModel.getIv_pause_play();
                    }
                    updateLiveDataRegistration(14, audioPlayModelIvPausePlay);


                    if (audioPlayModelIvPausePlay != null) {
                        // read audioPlayModel.iv_pause_play.getValue()
                        audioPlayModelIvPausePlayGetValue = audioPlayModelIvPausePlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_pause_play.getValue())
                    ivPausePlayJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelIvPausePlayGetValue);
                if((dirtyFlags & 0x6004000L) != 0) {
                    if(ivPausePlayJavaLangBooleanTrue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.iv_pause_play.getValue()) ? View.VISIBLE : View.GONE
                    audioPlayModelIvPausePlayViewVISIBLEViewGONE = ((ivPausePlayJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x8000 block. A null draw_mark becomes false for _drawMark.
            if ((dirtyFlags & 0x6008000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.draw_mark
                        audioPlayModelDrawMark = audioPlayModel.getDraw_mark();
                    }
                    updateLiveDataRegistration(15, audioPlayModelDrawMark);


                    if (audioPlayModelDrawMark != null) {
                        // read audioPlayModel.draw_mark.getValue()
                        drawMarkGetValue = audioPlayModelDrawMark.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.draw_mark.getValue())
                    audioPlayModelDrawMarkJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(drawMarkGetValue);
            }
            // Bit 0x10000 block for tvPlayPosition's text, which its listener also writes back.
            if ((dirtyFlags & 0x6010000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_play_position
                        audioPlayModelTvPlayPosition = audioPlayModel.getTv_play_position();
                    }
                    updateLiveDataRegistration(16, audioPlayModelTvPlayPosition);


                    if (audioPlayModelTvPlayPosition != null) {
                        // read audioPlayModel.tv_play_position.getValue()
                        audioPlayModelTvPlayPositionGetValue = audioPlayModelTvPlayPosition.getValue();
                    }
            }
            // Mask 0x6120000 joins bit 0x20000 (pos_path) and bit 0x100000 (mark_path).
            // _set_pcm_data takes both values, so a change to either rereads the pair. Their
            // slots, 17 and 20, match those bit positions.
            if ((dirtyFlags & 0x6120000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.pos_path
                        audioPlayModelPosPath = audioPlayModel.getPos_path();
                        // read audioPlayModel.mark_path
                        audioPlayModelMarkPath = audioPlayModel.getMark_path();
                    }
                    updateLiveDataRegistration(17, audioPlayModelPosPath);
                    updateLiveDataRegistration(20, audioPlayModelMarkPath);


                    if (audioPlayModelPosPath != null) {
                        // read audioPlayModel.pos_path.getValue()
                        audioPlayModelPosPathGetValue = audioPlayModelPosPath.getValue();
                    }
                    if (audioPlayModelMarkPath != null) {
                        // read audioPlayModel.mark_path.getValue()
                        audioPlayModelMarkPathGetValue = audioPlayModelMarkPath.getValue();
                    }
            }
            // Bit 0x40000 block for tvMin's color. Null becomes 0.
            if ((dirtyFlags & 0x6040000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_min_color
                        audioPlayModelTvMinColor = audioPlayModel.getTv_min_color();
                    }
                    updateLiveDataRegistration(18, audioPlayModelTvMinColor);


                    if (audioPlayModelTvMinColor != null) {
                        // read audioPlayModel.tv_min_color.getValue()
                        audioPlayModelTvMinColorGetValue = audioPlayModelTvMinColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_min_color.getValue())
                    tvMinColorJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelTvMinColorGetValue);
            }
            // Bit 0x80000 block. A null seek_max unboxes to 0, which becomes the seek bar's max.
            if ((dirtyFlags & 0x6080000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.seek_max
                        audioPlayModelSeekMax = audioPlayModel.getSeek_max();
                    }
                    updateLiveDataRegistration(19, audioPlayModelSeekMax);


                    if (audioPlayModelSeekMax != null) {
                        // read audioPlayModel.seek_max.getValue()
                        audioPlayModelSeekMaxGetValue = audioPlayModelSeekMax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.seek_max.getValue())
                    audioPlayModelSeekMaxJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelSeekMaxGetValue);
            }
            // Bit 0x400000 block for tvSec's color. Null becomes 0.
            if ((dirtyFlags & 0x6400000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_sec_color
                        audioPlayModelTvSecColor = audioPlayModel.getTv_sec_color();
                    }
                    updateLiveDataRegistration(22, audioPlayModelTvSecColor);


                    if (audioPlayModelTvSecColor != null) {
                        // read audioPlayModel.tv_sec_color.getValue()
                        audioPlayModelTvSecColorGetValue = audioPlayModelTvSecColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_sec_color.getValue())
                    tvSecColorJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelTvSecColorGetValue);
            }
            // Bit 0x800000 block. false or null makes tvSrt INVISIBLE, keeping its space in the
            // layout.
            if ((dirtyFlags & 0x6800000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_srt_show
                        audioPlayModelTvSrtShow = audioPlayModel.getTv_srt_show();
                    }
                    updateLiveDataRegistration(23, audioPlayModelTvSrtShow);


                    if (audioPlayModelTvSrtShow != null) {
                        // read audioPlayModel.tv_srt_show.getValue()
                        audioPlayModelTvSrtShowGetValue = audioPlayModelTvSrtShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_srt_show.getValue())
                    tvSrtShowJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModelTvSrtShowGetValue);
                if((dirtyFlags & 0x6800000L) != 0) {
                    if(tvSrtShowJavaLangBooleanTrue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(audioPlayModel.tv_srt_show.getValue()) ? View.VISIBLE : View.INVISIBLE
                    audioPlayModelTvSrtShowViewVISIBLEViewINVISIBLE = ((tvSrtShowJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x7000000 is bit 24 plus the model and full-invalidate bits. It drives
            // tvItemFiletime's text.
            if ((dirtyFlags & 0x7000000L) != 0) {

                    if (audioPlayModel != null) {
                        // read audioPlayModel.tv_item_filetime
                        audioPlayModelTvItemFiletime = audioPlayModel.getTv_item_filetime();
                    }
                    updateLiveDataRegistration(24, audioPlayModelTvItemFiletime);


                    if (audioPlayModelTvItemFiletime != null) {
                        // read audioPlayModel.tv_item_filetime.getValue()
                        audioPlayModelTvItemFiletimeGetValue = audioPlayModelTvItemFiletime.getValue();
                    }
            }
        }
        // Apply phase. Each setter runs under the same mask as the read block of its value, so it
        // fires exactly when that value was just recomputed. ivAsr takes its image from iv_asr and
        // its visibility from iv_asr_show under separate masks, so the two change independently.
        if ((dirtyFlags & 0x6002000L) != 0) {

            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivAsr, audioPlayModelIvAsrJavaLangIntegerUnboxed);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            this.ivAsr.setVisibility(audioPlayModelIvAsrShowViewVISIBLEViewINVISIBLE);
        }
        // ivPausePlay and ivStartPlay are set from separate flags. Both can be VISIBLE, or both
        // GONE, if the model sets them that way.
        if ((dirtyFlags & 0x6004000L) != 0) {

            this.ivPausePlay.setVisibility(audioPlayModelIvPausePlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            this.ivStartPlay.setVisibility(audioPlayModelIvStartPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {

            this.llOperate.setVisibility(llOperateViewVISIBLEViewGONE);
        }
        // setMax runs before setProgress. SeekBar clamps progress to its current max, so when both
        // change in one pass (for example, max from 100 to 500 and progress to 300), this order
        // keeps 300. The reverse order would clip the progress to 100 first, and it would stay
        // there.
        if ((dirtyFlags & 0x6080000L) != 0) {

            this.sbPlayPosition.setMax(audioPlayModelSeekMaxJavaLangIntegerUnboxed);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            // SeekBarBindingAdapter.setProgress skips the call when the bar already shows that
            // progress, so a value that came from the user dragging is not pushed back again.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbPlayPosition, seekProgress);
        }
        // The four time-ruler calls run in this order when their bits are set: _drawMark,
        // _resetTimeRule, _drawSeekbar, _set_pcm_data. After invalidateAll or a model swap, all
        // four run in one pass in that order. After a single LiveData change, only its own call
        // runs, except that current and duration share one call, and pos_path and mark_path share
        // another.
        if ((dirtyFlags & 0x6008000L) != 0) {

            com.valvolia.boya.widgets.WidgetKt._drawMark(this.trvTime2Ruler, audioPlayModelDrawMarkJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            com.valvolia.boya.widgets.WidgetKt._resetTimeRule(this.trvTime2Ruler, audioPlayModelResetTimeRuleJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x6200001L) != 0) {

            // Receives the boxed Long pair read under mask 0x6200001; either may be null when the
            // model or its value is missing.
            com.valvolia.boya.widgets.WidgetKt._drawSeekbar(this.trvTime2Ruler, audioPlayModelCurrentGetValue, audioPlayModelDurationGetValue);
        }
        if ((dirtyFlags & 0x6120000L) != 0) {

            // Receives both path Strings together, either of which may be null.
            com.valvolia.boya.widgets.WidgetKt._set_pcm_data(this.trvTime2Ruler, audioPlayModelPosPathGetValue, audioPlayModelMarkPathGetValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            // No watcher is attached to tvAudioName, so its text only flows from the model to the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioName, audioPlayModelTvAudioNameGetValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // what is shown. That stops the write-back listener from firing again for the same
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, audioPlayModelTvHourTextGetValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            // The hour color and the hour text have separate masks, 0x6000040 and 0x6000002, so
            // one can change without reapplying the other.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvHour, tvHourColorJavaLangIntegerUnboxed);
        }
        // Only bit 0x4000000 attaches the six watchers, so this happens after invalidateAll and
        // not after a model swap. The listeners read mAudioPlayModel on each change, so they
        // follow a new model without being reattached. setTextWatcher removes the watcher it added
        // before, so repeated invalidateAll calls do not stack watchers.
        if ((dirtyFlags & 0x4000000L) != 0) {

            // The null before, on and after callbacks leave the inverse listener as the only code
            // notified of text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHourandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemFiletime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemFiletimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMinandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMsec, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMsecandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPlayPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPlayPositionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSec, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSecandroidTextAttrChanged);
        }
        // tvItemFiletime gets its text under mask 0x7000000, matching the read block above.
        if ((dirtyFlags & 0x7000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemFiletime, audioPlayModelTvItemFiletimeGetValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, audioPlayModelTvMinTextGetValue);
        }
        // tvMin's text and color use separate masks, so a color change does not reset text the
        // user typed, and a text change does not reset the color.
        if ((dirtyFlags & 0x6040000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setColor(this.tvMin, tvMinColorJavaLangIntegerUnboxed);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsec, audioPlayModelTvMsecTextGetValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setColor(this.tvMsec, audioPlayModelTvMsecColorJavaLangIntegerUnboxed);
        }
        // tvPlayPosition's text is both set here and written back by its listener; identical text
        // is skipped, which keeps the two directions from looping.
        if ((dirtyFlags & 0x6010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayPosition, audioPlayModelTvPlayPositionGetValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSec, audioPlayModelTvSecTextGetValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setColor(this.tvSec, tvSecColorJavaLangIntegerUnboxed);
        }
        // The last apply step. tv_srt_show false or null leaves tvSrt INVISIBLE rather than GONE.
        if ((dirtyFlags & 0x6800000L) != 0) {

            this.tvSrt.setVisibility(audioPlayModelTvSrtShowViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioPlayModel.current
        flag 1 (0x2L): audioPlayModel.tv_hour_text
        flag 2 (0x4L): audioPlayModel.tv_msec_text
        flag 3 (0x8L): audioPlayModel.ll_operate
        flag 4 (0x10L): audioPlayModel.seek_progress
        flag 5 (0x20L): audioPlayModel.tv_audio_name
        flag 6 (0x40L): audioPlayModel.tv_hour_color
        flag 7 (0x80L): audioPlayModel.iv_start_play
        flag 8 (0x100L): audioPlayModel.iv_asr_show
        flag 9 (0x200L): audioPlayModel.reset_time_rule
        flag 10 (0x400L): audioPlayModel.tv_msec_color
        flag 11 (0x800L): audioPlayModel.tv_sec_text
        flag 12 (0x1000L): audioPlayModel.tv_min_text
        flag 13 (0x2000L): audioPlayModel.iv_asr
        flag 14 (0x4000L): audioPlayModel.iv_pause_play
        flag 15 (0x8000L): audioPlayModel.draw_mark
        flag 16 (0x10000L): audioPlayModel.tv_play_position
        flag 17 (0x20000L): audioPlayModel.pos_path
        flag 18 (0x40000L): audioPlayModel.tv_min_color
        flag 19 (0x80000L): audioPlayModel.seek_max
        flag 20 (0x100000L): audioPlayModel.mark_path
        flag 21 (0x200000L): audioPlayModel.duration
        flag 22 (0x400000L): audioPlayModel.tv_sec_color
        flag 23 (0x800000L): audioPlayModel.tv_srt_show
        flag 24 (0x1000000L): audioPlayModel.tv_item_filetime
        flag 25 (0x2000000L): audioPlayModel
        flag 26 (0x4000000L): null
        flag 27 (0x8000000L): audioPlayModel.iv_start_play ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): audioPlayModel.iv_start_play ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): audioPlayModel.iv_pause_play ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): audioPlayModel.iv_pause_play ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): audioPlayModel.iv_asr_show ? View.VISIBLE : View.INVISIBLE
        flag 32 (0x100000000L): audioPlayModel.iv_asr_show ? View.VISIBLE : View.INVISIBLE
        flag 33 (0x200000000L): audioPlayModel.tv_srt_show ? View.VISIBLE : View.INVISIBLE
        flag 34 (0x400000000L): audioPlayModel.tv_srt_show ? View.VISIBLE : View.INVISIBLE
        flag 35 (0x800000000L): audioPlayModel.ll_operate ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): audioPlayModel.ll_operate ? View.VISIBLE : View.GONE
    flag mapping end*/
}
