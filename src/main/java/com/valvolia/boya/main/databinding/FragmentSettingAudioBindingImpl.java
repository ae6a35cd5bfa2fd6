/*
 * Binds an audio settings screen to a SettingAudioFragmentViewModel. Twenty-six MutableLiveData
 * values on the model drive three things: section visibility, the colors of three header views,
 * and the selected look of option views. Twenty-two clickable text views call selection methods
 * back on the model. A shared 64-bit dirty mask carries changes toward the views: observers,
 * setSettingAudioModel and invalidateAll set bits under the object lock, and executeBindings
 * snapshots the mask, clears it and updates only the views whose bits are set. Bits 0 to 25 match
 * the observed LiveData in localFieldId order, bit 26 marks a new model and bit 27 a full refresh.
 * Clicks flow the other way, through a source id that _internalCallbackOnClick maps to a model
 * call, and are ignored while no model is set.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Implementing the Listener interface lets the click wrappers built in the constructor, each given
 * this binding and a source id, route clicks back into _internalCallbackOnClick in this class.
 */
public class FragmentSettingAudioBindingImpl extends FragmentSettingAudioBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts belong to this screen, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, each with its fixed slot in the
     * bindings array. Slots 31 to 42 are filled from this table, while slots 0 to 30 are located
     * through the tags that the constructor clears after lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table has twelve entries, one per slot from 31 to 42. Together with the thirty-one
        // tagged slots from 0 to 30, this gives the 43-slot size that the public constructor
        // passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view takes slot 31, the first index after the tagged views, and the superclass
        // receives it as its first view argument.
        sViewsWithIds.put(R.id.audio_setting_title, 31);
        sViewsWithIds.put(R.id.iv_close, 32);
        sViewsWithIds.put(R.id.rl_tab, 33);
        sViewsWithIds.put(R.id.tv_input_source, 34);
        sViewsWithIds.put(R.id.tv_input_channel, 35);
        sViewsWithIds.put(R.id.switch_input_monitoring, 36);
        sViewsWithIds.put(R.id.rl_asr, 37);
        sViewsWithIds.put(R.id.tv_asr, 38);
        sViewsWithIds.put(R.id.switch_asr, 39);
        // The three PointProcessBar views occupy slots 40 to 42, but the superclass receives them
        // in the order 42, 41, 40. A change to these slot numbers must be matched by the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.ppb_rensheng, 40);
        sViewsWithIds.put(R.id.ppb_lowcut, 41);
        sViewsWithIds.put(R.id.ppb_jiangzao, 42);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no id of its own and is reached only through its slot. Its visibility always follows
     * llAudioParameter, because both receive the same computed value in executeBindings.
     */
    private final android.view.View mboundView2;
    /**
     * Shown and hidden together with rlInputMonitoring, from the single rl_input_monitoring flag.
     */
    private final android.view.View mboundView29;
    /**
     * Shares llAudioOperation's visibility value, so the two appear and disappear together.
     */
    private final android.view.View mboundView4;
    /**
     * Shares llSoundEffects' visibility value, which comes from the ll_sound_effects flag.
     */
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each click wrapper is built once in the constructor, and its field number is three more than
     * the source id it carries. For example, mCallback16 carries id 13, which
     * _internalCallbackOnClick maps to selectFileType with the AAC constant.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array, indices 0 to 42. It
     * finds views both by tag and through the sViewsWithIds table, then hands the array to the
     * private constructor.
     */
    public FragmentSettingAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each needed slot to its view type and passes the views to the superclass in a fixed
     * order. A slot number out of step with sViewsWithIds or the layout tags would throw
     * ClassCastException or leave a field null.
     */
    private FragmentSettingAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 tells the superclass how many LiveData registration slots to keep. It matches the
        // localFieldId cases 0 to 25 in onFieldChange and the first argument of each
        // updateLiveDataRegistration call.
        super(bindingComponent, root, 26
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[42]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[41]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.Switch) bindings[39]
            , (android.widget.Switch) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing each tag that mapBindings used for lookup means the binding leaves no lookup
        // tag on the views it holds.
        this.llAudioOperation.setTag(null);
        this.llAudioParameter.setTag(null);
        this.llSoundEffects.setTag(null);
        // The root LinearLayout comes from slot 0 and is held as a field. No value in
        // executeBindings is ever written to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2, 4, 6 and 29 hold the plain companion views that are shown and hidden together
        // with the section layouts.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rlInputMonitoring.setTag(null);
        this.tvAudioOperation.setTag(null);
        this.tvAudioParameter.setTag(null);
        this.tvBleMic.setTag(null);
        this.tvChannelAuto.setTag(null);
        this.tvChannelLeft.setTag(null);
        this.tvChannelMono.setTag(null);
        this.tvChannelRight.setTag(null);
        this.tvChannelStereo.setTag(null);
        this.tvEyerMic.setTag(null);
        this.tvFileTypeAAC.setTag(null);
        this.tvFileTypeMP3.setTag(null);
        this.tvFileTypeWAV.setTag(null);
        this.tvFormat16.setTag(null);
        this.tvFormat24.setTag(null);
        this.tvFormat32.setTag(null);
        this.tvPhoneMic.setTag(null);
        this.tvSampleRate16.setTag(null);
        this.tvSampleRate441.setTag(null);
        this.tvSampleRate48.setTag(null);
        this.tvSampleRate96.setTag(null);
        this.tvSoundEffects.setTag(null);
        this.tvUsbMic.setTag(null);
        // Ties the root view to this binding object. This runs after all view fields are assigned
        // and before the first bind is requested.
        setRootTag(root);
        // listeners
        mCallback15 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 12);
        // Source ids run from 1 to 22 with no gaps or repeats. Each id must have a matching case
        // in _internalCallbackOnClick, because an id with no case makes a click on its view do
        // nothing.
        mCallback16 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 13);
        mCallback9 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 22);
        mCallback13 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 11);
        mCallback7 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 20);
        mCallback11 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 8);
        mCallback19 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 16);
        mCallback6 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 21);
        mCallback5 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 14);
        mCallback21 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 18);
        // Id 1 goes to tvAudioParameter in executeBindings, and its case calls selectSettingType
        // with SELECT_AUDIO_PARAMETER.
        mCallback4 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 17);
        mCallback10 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 19);
        mCallback18 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 15);
        // Called last, so the first executeBindings finds every view and listener field already
        // assigned. invalidateAll replaces the all-ones starting mask with just the full-refresh
        // bit.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing into it, leaving only bit 27 (0x8000000). Every section
     * test includes that bit, so the next pass rereads all LiveData and also attaches the click
     * listeners, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as the field handlers and executeBindings. A field bit set just
        // before is overwritten, but the full refresh rereads that field anyway; a bit set just
        // after is kept by OR.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // The mask must be written before the rebind request, so the pass that runs sees bit 27
        // set.
        requestRebind();
    }

    /**
     * Returns true while any mask bit is set. After construction it is true because invalidateAll
     * set bit 27, and it turns false once executeBindings takes and clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a variable id. BR.settingAudioModel is the only id
     * accepted; any other id changes nothing and returns false. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.settingAudioModel == variableId) {
            setSettingAudioModel((com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 26 (0x4000000), so the pass requested here reads the new
     * model. Observers on the old model's LiveData are not removed here. That happens in
     * executeBindings, where every section runs again and updateLiveDataRegistration moves each
     * slot to the new LiveData, or to null for a null model.
     */
    @Override
    public void setSettingAudioModel(@Nullable com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel SettingAudioModel) {
        this.mSettingAudioModel = SettingAudioModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding object that the variable changed. This is separate from
        // the view refresh requested on the next line.
        notifyPropertyChanged(BR.settingAudioModel);
        super.requestRebind();
    }

    /**
     * Receives the localFieldId under which a LiveData was registered in executeBindings, so the
     * two numbers must stay equal. For example, the sample rate 44.1 LiveData registered at 22
     * arrives as case 22 and sets bit 0x400000. Each cast matches the LiveData type stored in that
     * slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingAudioModelTvAudioOperation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSettingAudioModelTvChannelStereo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSettingAudioModelTvSampleRate48((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSettingAudioModelTvChannelLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSettingAudioModelLlAudioParameter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSettingAudioModelLlAudioOperation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSettingAudioModelTvFileTypeMP3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSettingAudioModelTvChannelMono((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSettingAudioModelTvSampleRate16((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSettingAudioModelTvEyerMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSettingAudioModelTvFormat16((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeSettingAudioModelTvAudioParameter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeSettingAudioModelTvSampleRate96((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeSettingAudioModelTvPhoneMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeSettingAudioModelTvFormat32((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeSettingAudioModelTvFileTypeWAV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeSettingAudioModelRlInputMonitoring((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeSettingAudioModelTvSoundEffects((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeSettingAudioModelTvBleMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeSettingAudioModelTvFormat24((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeSettingAudioModelTvChannelRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeSettingAudioModelTvUsbMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeSettingAudioModelTvSampleRate441((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeSettingAudioModelTvFileTypeAAC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeSettingAudioModelTvChannelAuto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeSettingAudioModelLlSoundEffects((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for ids outside 0 to 25, and no bit is marked.
        return false;
    }
    /**
     * Each handler ORs in a single bit equal to 1 shifted left by its localFieldId, here 1 << 0 =
     * 0x1. Only BR._all is accepted and returns true to report the change. Any other fieldId is
     * ignored and returns false. Bit 0 feeds setColor on tvAudioOperation.
     */
    private boolean onChangeSettingAudioModelTvAudioOperation(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingAudioModelTvAudioOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) restyles only tvChannelStereo.
     */
    private boolean onChangeSettingAudioModelTvChannelStereo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvChannelStereo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) restyles only tvSampleRate48.
     */
    private boolean onChangeSettingAudioModelTvSampleRate48(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvSampleRate48, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) restyles only tvChannelLeft.
     */
    private boolean onChangeSettingAudioModelTvChannelLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvChannelLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) sets the visibility of llAudioParameter and mboundView2 together.
     */
    private boolean onChangeSettingAudioModelLlAudioParameter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelLlAudioParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) sets the visibility of llAudioOperation and mboundView4 together.
     */
    private boolean onChangeSettingAudioModelLlAudioOperation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelLlAudioOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) restyles only tvFileTypeMP3.
     */
    private boolean onChangeSettingAudioModelTvFileTypeMP3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFileTypeMP3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) restyles only tvChannelMono.
     */
    private boolean onChangeSettingAudioModelTvChannelMono(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvChannelMono, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) restyles only tvSampleRate16.
     */
    private boolean onChangeSettingAudioModelTvSampleRate16(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvSampleRate16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) restyles only tvEyerMic.
     */
    private boolean onChangeSettingAudioModelTvEyerMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvEyerMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) restyles only tvFormat16.
     */
    private boolean onChangeSettingAudioModelTvFormat16(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFormat16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) carries an Integer LiveData that feeds setColor on tvAudioParameter.
     */
    private boolean onChangeSettingAudioModelTvAudioParameter(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingAudioModelTvAudioParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) restyles only tvSampleRate96.
     */
    private boolean onChangeSettingAudioModelTvSampleRate96(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvSampleRate96, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) restyles only tvPhoneMic.
     */
    private boolean onChangeSettingAudioModelTvPhoneMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvPhoneMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) restyles only tvFormat32.
     */
    private boolean onChangeSettingAudioModelTvFormat32(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFormat32, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) restyles only tvFileTypeWAV.
     */
    private boolean onChangeSettingAudioModelTvFileTypeWAV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFileTypeWAV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) sets the visibility of rlInputMonitoring and mboundView29 together.
     */
    private boolean onChangeSettingAudioModelRlInputMonitoring(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelRlInputMonitoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) carries an Integer LiveData that feeds setColor on tvSoundEffects.
     */
    private boolean onChangeSettingAudioModelTvSoundEffects(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingAudioModelTvSoundEffects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) restyles only tvBleMic.
     */
    private boolean onChangeSettingAudioModelTvBleMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvBleMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) restyles only tvFormat24.
     */
    private boolean onChangeSettingAudioModelTvFormat24(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFormat24, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) restyles only tvChannelRight.
     */
    private boolean onChangeSettingAudioModelTvChannelRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvChannelRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) restyles only tvUsbMic.
     */
    private boolean onChangeSettingAudioModelTvUsbMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvUsbMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) restyles only tvSampleRate441.
     */
    private boolean onChangeSettingAudioModelTvSampleRate441(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvSampleRate441, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) restyles only tvFileTypeAAC.
     */
    private boolean onChangeSettingAudioModelTvFileTypeAAC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvFileTypeAAC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) restyles only tvChannelAuto.
     */
    private boolean onChangeSettingAudioModelTvChannelAuto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelTvChannelAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000), the highest field bit, sets the visibility of llSoundEffects and
     * mboundView6. Bits 26 and 27 are the model and full-refresh bits, not set by any handler.
     */
    private boolean onChangeSettingAudioModelLlSoundEffects(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingAudioModelLlSoundEffects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section reads and writes only when its own field bit, bit 26 or bit 27 is in the
     * snapshot. For example, if only tv_sample_rate_48 changed, the snapshot is 0x4. Only the
     * blocks testing 0xc000004 then pass: one reads the Boolean, the other restyles
     * tvSampleRate48, and every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a LiveData change that lands while
        // views are being written sets a fresh bit. That bit leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. A section skipped because its bits are clear
        // never has its value written, because each write below is guarded by the same mask as its
        // read.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> settingAudioModelTvAudioOperation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvChannelStereo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvSampleRate48 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvChannelLeft = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelLlAudioParameter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelLlAudioOperation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFileTypeMP3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvChannelMono = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvSampleRate16 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvEyerMic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFormat16 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> settingAudioModelTvAudioParameter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvSampleRate96 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvPhoneMic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFormat32 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFileTypeWAV = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelRlInputMonitoring = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> settingAudioModelTvSoundEffects = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvBleMic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFormat24 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvChannelRight = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvUsbMic = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvSampleRate441 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvFileTypeAAC = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelTvChannelAuto = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingAudioModelLlSoundEffects = null;
        // The model is read once into a local, so all sections in this pass use the same model
        // even if setSettingAudioModel runs meanwhile. That call sets bit 26, which causes another
        // pass.
        com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel = mSettingAudioModel;
        int settingAudioModelTvAudioOperationGetValue = 0;
        boolean settingAudioModelTvChannelStereoGetValue = false;
        boolean settingAudioModelTvSampleRate48GetValue = false;
        boolean settingAudioModelTvChannelLeftGetValue = false;
        boolean settingAudioModelLlAudioParameterGetValue = false;
        int settingAudioModelLlAudioParameterViewVISIBLEViewGONE = 0;
        boolean settingAudioModelLlAudioOperationGetValue = false;
        int settingAudioModelLlAudioOperationViewVISIBLEViewGONE = 0;
        boolean settingAudioModelTvFileTypeMP3GetValue = false;
        boolean settingAudioModelTvChannelMonoGetValue = false;
        boolean settingAudioModelTvSampleRate16GetValue = false;
        boolean settingAudioModelTvEyerMicGetValue = false;
        boolean settingAudioModelTvFormat16GetValue = false;
        int settingAudioModelTvAudioParameterGetValue = 0;
        boolean settingAudioModelTvSampleRate96GetValue = false;
        boolean settingAudioModelTvPhoneMicGetValue = false;
        boolean settingAudioModelTvFormat32GetValue = false;
        boolean settingAudioModelTvFileTypeWAVGetValue = false;
        boolean settingAudioModelRlInputMonitoringGetValue = false;
        int settingAudioModelRlInputMonitoringViewVISIBLEViewGONE = 0;
        int settingAudioModelTvSoundEffectsGetValue = 0;
        boolean settingAudioModelTvBleMicGetValue = false;
        boolean settingAudioModelTvFormat24GetValue = false;
        boolean settingAudioModelTvChannelRightGetValue = false;
        boolean settingAudioModelTvUsbMicGetValue = false;
        boolean settingAudioModelTvSampleRate441GetValue = false;
        boolean settingAudioModelTvFileTypeAACGetValue = false;
        boolean settingAudioModelTvChannelAutoGetValue = false;
        boolean settingAudioModelLlSoundEffectsGetValue = false;
        int settingAudioModelLlSoundEffectsViewVISIBLEViewGONE = 0;

        // 0xfffffff covers bits 0 to 27, every bit that a handler, setSettingAudioModel or
        // invalidateAll can set. When none of them is set, all reads are skipped.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Each section mask is 0xc000000 (new model or full refresh) ORed with one field bit,
            // here 0x1 for tv_audio_operation.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    // With a null model the LiveData local stays null. Slot 0 is then registered
                    // with null, and the value unboxes to 0.
                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_audio_operation
                        settingAudioModelTvAudioOperation = settingAudioModel.getTv_audio_operation();
                    }
                    // Registration comes before the read and ties slot 0 to the current LiveData,
                    // replacing any observer left on an earlier one. Later changes to it then
                    // arrive at onFieldChange as case 0.
                    updateLiveDataRegistration(0, settingAudioModelTvAudioOperation);

                    // read SettingAudioModel.tv_audio_operation.getValue()
                    settingAudioModelTvAudioOperationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvAudioOperation != null ? settingAudioModelTvAudioOperation.getValue() : null);
            }
            // Same pattern for tv_channel_stereo with bit 0x2. safeUnbox turns a null Boolean or a
            // null LiveData into false, so the option is styled as not selected.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_channel_stereo
                        settingAudioModelTvChannelStereo = settingAudioModel.getTv_channel_stereo();
                    }
                    updateLiveDataRegistration(1, settingAudioModelTvChannelStereo);

                    // read SettingAudioModel.tv_channel_stereo.getValue()
                    settingAudioModelTvChannelStereoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvChannelStereo != null ? settingAudioModelTvChannelStereo.getValue() : null);
            }
            // Slot 2 and bit 0x4 belong to the 48 sample rate flag.
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_sample_rate_48
                        settingAudioModelTvSampleRate48 = settingAudioModel.getTv_sample_rate_48();
                    }
                    updateLiveDataRegistration(2, settingAudioModelTvSampleRate48);

                    // read SettingAudioModel.tv_sample_rate_48.getValue()
                    settingAudioModelTvSampleRate48GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvSampleRate48 != null ? settingAudioModelTvSampleRate48.getValue() : null);
            }
            // Slot 3 and bit 0x8 belong to the left channel flag.
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_channel_left
                        settingAudioModelTvChannelLeft = settingAudioModel.getTv_channel_left();
                    }
                    updateLiveDataRegistration(3, settingAudioModelTvChannelLeft);

                    // read SettingAudioModel.tv_channel_left.getValue()
                    settingAudioModelTvChannelLeftGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvChannelLeft != null ? settingAudioModelTvChannelLeft.getValue() : null);
            }
            // The parameter section flag becomes a visibility value. True gives VISIBLE, while
            // false, a null value or a null model gives GONE, hiding llAudioParameter and
            // mboundView2 alike.
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.ll_audio_parameter
                        settingAudioModelLlAudioParameter = settingAudioModel.getLl_audio_parameter();
                    }
                    updateLiveDataRegistration(4, settingAudioModelLlAudioParameter);

                    // read SettingAudioModel.ll_audio_parameter.getValue()
                    settingAudioModelLlAudioParameterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelLlAudioParameter != null ? settingAudioModelLlAudioParameter.getValue() : null);
                if((dirtyFlags & 0xc000010L) != 0) {
                    if(settingAudioModelLlAudioParameterGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read SettingAudioModel.ll_audio_parameter.getValue() ? View.VISIBLE : View.GONE
                    settingAudioModelLlAudioParameterViewVISIBLEViewGONE = ((settingAudioModelLlAudioParameterGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The operation section follows the same VISIBLE or GONE rule, driven by bit 0x20 and
            // slot 5.
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.ll_audio_operation
                        settingAudioModelLlAudioOperation = settingAudioModel.getLl_audio_operation();
                    }
                    updateLiveDataRegistration(5, settingAudioModelLlAudioOperation);

                    // read SettingAudioModel.ll_audio_operation.getValue()
                    settingAudioModelLlAudioOperationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelLlAudioOperation != null ? settingAudioModelLlAudioOperation.getValue() : null);
                if((dirtyFlags & 0xc000020L) != 0) {
                    if(settingAudioModelLlAudioOperationGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read SettingAudioModel.ll_audio_operation.getValue() ? View.VISIBLE : View.GONE
                    settingAudioModelLlAudioOperationViewVISIBLEViewGONE = ((settingAudioModelLlAudioOperationGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 and bit 0x40 belong to the MP3 file type flag.
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_file_type_MP3
                        settingAudioModelTvFileTypeMP3 = settingAudioModel.getTv_file_type_MP3();
                    }
                    updateLiveDataRegistration(6, settingAudioModelTvFileTypeMP3);

                    // read SettingAudioModel.tv_file_type_MP3.getValue()
                    settingAudioModelTvFileTypeMP3GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFileTypeMP3 != null ? settingAudioModelTvFileTypeMP3.getValue() : null);
            }
            // Slot 7 and bit 0x80 belong to the mono channel flag.
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_channel_mono
                        settingAudioModelTvChannelMono = settingAudioModel.getTv_channel_mono();
                    }
                    updateLiveDataRegistration(7, settingAudioModelTvChannelMono);

                    // read SettingAudioModel.tv_channel_mono.getValue()
                    settingAudioModelTvChannelMonoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvChannelMono != null ? settingAudioModelTvChannelMono.getValue() : null);
            }
            // Slot 8 and bit 0x100 belong to the 16 sample rate flag.
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_sample_rate_16
                        settingAudioModelTvSampleRate16 = settingAudioModel.getTv_sample_rate_16();
                    }
                    updateLiveDataRegistration(8, settingAudioModelTvSampleRate16);

                    // read SettingAudioModel.tv_sample_rate_16.getValue()
                    settingAudioModelTvSampleRate16GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvSampleRate16 != null ? settingAudioModelTvSampleRate16.getValue() : null);
            }
            // Slot 9 and bit 0x200 belong to the eyer mic flag.
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_eyer_mic
                        settingAudioModelTvEyerMic = settingAudioModel.getTv_eyer_mic();
                    }
                    updateLiveDataRegistration(9, settingAudioModelTvEyerMic);

                    // read SettingAudioModel.tv_eyer_mic.getValue()
                    settingAudioModelTvEyerMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvEyerMic != null ? settingAudioModelTvEyerMic.getValue() : null);
            }
            // Slot 10 and bit 0x400 belong to the 16 format flag.
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_format_16
                        settingAudioModelTvFormat16 = settingAudioModel.getTv_format_16();
                    }
                    updateLiveDataRegistration(10, settingAudioModelTvFormat16);

                    // read SettingAudioModel.tv_format_16.getValue()
                    settingAudioModelTvFormat16GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFormat16 != null ? settingAudioModelTvFormat16.getValue() : null);
            }
            // tv_audio_parameter is an Integer LiveData. Its value reaches setColor as an int,
            // which is 0 when the value or the model is null.
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_audio_parameter
                        settingAudioModelTvAudioParameter = settingAudioModel.getTv_audio_parameter();
                    }
                    updateLiveDataRegistration(11, settingAudioModelTvAudioParameter);

                    // read SettingAudioModel.tv_audio_parameter.getValue()
                    settingAudioModelTvAudioParameterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvAudioParameter != null ? settingAudioModelTvAudioParameter.getValue() : null);
            }
            // Slot 12 and bit 0x1000 belong to the 96 sample rate flag.
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_sample_rate_96
                        settingAudioModelTvSampleRate96 = settingAudioModel.getTv_sample_rate_96();
                    }
                    updateLiveDataRegistration(12, settingAudioModelTvSampleRate96);

                    // read SettingAudioModel.tv_sample_rate_96.getValue()
                    settingAudioModelTvSampleRate96GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvSampleRate96 != null ? settingAudioModelTvSampleRate96.getValue() : null);
            }
            // Slot 13 and bit 0x2000 belong to the phone mic flag.
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_phone_mic
                        settingAudioModelTvPhoneMic = settingAudioModel.getTv_phone_mic();
                    }
                    updateLiveDataRegistration(13, settingAudioModelTvPhoneMic);

                    // read SettingAudioModel.tv_phone_mic.getValue()
                    settingAudioModelTvPhoneMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvPhoneMic != null ? settingAudioModelTvPhoneMic.getValue() : null);
            }
            // Slot 14 and bit 0x4000 belong to the 32 format flag.
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_format_32
                        settingAudioModelTvFormat32 = settingAudioModel.getTv_format_32();
                    }
                    updateLiveDataRegistration(14, settingAudioModelTvFormat32);

                    // read SettingAudioModel.tv_format_32.getValue()
                    settingAudioModelTvFormat32GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFormat32 != null ? settingAudioModelTvFormat32.getValue() : null);
            }
            // Slot 15 and bit 0x8000 belong to the WAV file type flag.
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_file_type_WAV
                        settingAudioModelTvFileTypeWAV = settingAudioModel.getTv_file_type_WAV();
                    }
                    updateLiveDataRegistration(15, settingAudioModelTvFileTypeWAV);

                    // read SettingAudioModel.tv_file_type_WAV.getValue()
                    settingAudioModelTvFileTypeWAVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFileTypeWAV != null ? settingAudioModelTvFileTypeWAV.getValue() : null);
            }
            // rl_input_monitoring gives a VISIBLE or GONE value shared by rlInputMonitoring and
            // mboundView29. A null model hides both.
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.rl_input_monitoring
                        settingAudioModelRlInputMonitoring = settingAudioModel.getRl_input_monitoring();
                    }
                    updateLiveDataRegistration(16, settingAudioModelRlInputMonitoring);

                    // read SettingAudioModel.rl_input_monitoring.getValue()
                    settingAudioModelRlInputMonitoringGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelRlInputMonitoring != null ? settingAudioModelRlInputMonitoring.getValue() : null);
                if((dirtyFlags & 0xc010000L) != 0) {
                    if(settingAudioModelRlInputMonitoringGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read SettingAudioModel.rl_input_monitoring.getValue() ? View.VISIBLE : View.GONE
                    settingAudioModelRlInputMonitoringViewVISIBLEViewGONE = ((settingAudioModelRlInputMonitoringGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // tv_sound_effects is the third Integer LiveData and feeds setColor on tvSoundEffects,
            // with 0 when null.
            if ((dirtyFlags & 0xc020000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_sound_effects
                        settingAudioModelTvSoundEffects = settingAudioModel.getTv_sound_effects();
                    }
                    updateLiveDataRegistration(17, settingAudioModelTvSoundEffects);

                    // read SettingAudioModel.tv_sound_effects.getValue()
                    settingAudioModelTvSoundEffectsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvSoundEffects != null ? settingAudioModelTvSoundEffects.getValue() : null);
            }
            // Slot 18 and bit 0x40000 belong to the BLE mic flag.
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_ble_mic
                        settingAudioModelTvBleMic = settingAudioModel.getTv_ble_mic();
                    }
                    updateLiveDataRegistration(18, settingAudioModelTvBleMic);

                    // read SettingAudioModel.tv_ble_mic.getValue()
                    settingAudioModelTvBleMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvBleMic != null ? settingAudioModelTvBleMic.getValue() : null);
            }
            // Slot 19 and bit 0x80000 belong to the 24 format flag.
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_format_24
                        settingAudioModelTvFormat24 = settingAudioModel.getTv_format_24();
                    }
                    updateLiveDataRegistration(19, settingAudioModelTvFormat24);

                    // read SettingAudioModel.tv_format_24.getValue()
                    settingAudioModelTvFormat24GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFormat24 != null ? settingAudioModelTvFormat24.getValue() : null);
            }
            // Slot 20 and bit 0x100000 belong to the right channel flag.
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_channel_right
                        settingAudioModelTvChannelRight = settingAudioModel.getTv_channel_right();
                    }
                    updateLiveDataRegistration(20, settingAudioModelTvChannelRight);

                    // read SettingAudioModel.tv_channel_right.getValue()
                    settingAudioModelTvChannelRightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvChannelRight != null ? settingAudioModelTvChannelRight.getValue() : null);
            }
            // Slot 21 and bit 0x200000 belong to the USB mic flag.
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_usb_mic
                        settingAudioModelTvUsbMic = settingAudioModel.getTv_usb_mic();
                    }
                    updateLiveDataRegistration(21, settingAudioModelTvUsbMic);

                    // read SettingAudioModel.tv_usb_mic.getValue()
                    settingAudioModelTvUsbMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvUsbMic != null ? settingAudioModelTvUsbMic.getValue() : null);
            }
            // Slot 22 holds the 44.1 sample rate flag, read through getTv_sample_rate_44_1. The
            // slot number here and the case number in onFieldChange must stay equal.
            if ((dirtyFlags & 0xc400000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_sample_rate_44_1
                        settingAudioModelTvSampleRate441 = settingAudioModel.getTv_sample_rate_44_1();
                    }
                    updateLiveDataRegistration(22, settingAudioModelTvSampleRate441);

                    // read SettingAudioModel.tv_sample_rate_44_1.getValue()
                    settingAudioModelTvSampleRate441GetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvSampleRate441 != null ? settingAudioModelTvSampleRate441.getValue() : null);
            }
            // Slot 23 and bit 0x800000 belong to the AAC file type flag.
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_file_type_AAC
                        settingAudioModelTvFileTypeAAC = settingAudioModel.getTv_file_type_AAC();
                    }
                    updateLiveDataRegistration(23, settingAudioModelTvFileTypeAAC);

                    // read SettingAudioModel.tv_file_type_AAC.getValue()
                    settingAudioModelTvFileTypeAACGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvFileTypeAAC != null ? settingAudioModelTvFileTypeAAC.getValue() : null);
            }
            // The mask reads 0xd000000 because bit 24 (0x1000000) lands in the same hex digit as
            // 0xc000000. It still means new model, full refresh, or a tv_channel_auto change.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.tv_channel_auto
                        settingAudioModelTvChannelAuto = settingAudioModel.getTv_channel_auto();
                    }
                    updateLiveDataRegistration(24, settingAudioModelTvChannelAuto);

                    // read SettingAudioModel.tv_channel_auto.getValue()
                    settingAudioModelTvChannelAutoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelTvChannelAuto != null ? settingAudioModelTvChannelAuto.getValue() : null);
            }
            // 0xe000000 is 0xc000000 plus bit 25 (0x2000000) for ll_sound_effects, the last field
            // slot.
            if ((dirtyFlags & 0xe000000L) != 0) {

                    if (settingAudioModel != null) {
                        // read SettingAudioModel.ll_sound_effects
                        settingAudioModelLlSoundEffects = settingAudioModel.getLl_sound_effects();
                    }
                    updateLiveDataRegistration(25, settingAudioModelLlSoundEffects);

                    // read SettingAudioModel.ll_sound_effects.getValue()
                    settingAudioModelLlSoundEffectsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingAudioModelLlSoundEffects != null ? settingAudioModelLlSoundEffects.getValue() : null);
                if((dirtyFlags & 0xe000000L) != 0) {
                    if(settingAudioModelLlSoundEffectsGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read SettingAudioModel.ll_sound_effects.getValue() ? View.VISIBLE : View.GONE
                    settingAudioModelLlSoundEffectsViewVISIBLEViewGONE = ((settingAudioModelLlSoundEffectsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000020L) != 0) {

            // Both views take the one computed value, so the operation layout and mboundView4 are
            // never out of step.
            this.llAudioOperation.setVisibility(settingAudioModelLlAudioOperationViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(settingAudioModelLlAudioOperationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            // The parameter layout and mboundView2 share one value in the same way.
            this.llAudioParameter.setVisibility(settingAudioModelLlAudioParameterViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(settingAudioModelLlAudioParameterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {

            // The sound effects layout and mboundView6 share the value from ll_sound_effects.
            this.llSoundEffects.setVisibility(settingAudioModelLlSoundEffectsViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(settingAudioModelLlSoundEffectsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {

            // mboundView29 and rlInputMonitoring share the value from rl_input_monitoring.
            this.mboundView29.setVisibility(settingAudioModelRlInputMonitoringViewVISIBLEViewGONE);
            this.rlInputMonitoring.setVisibility(settingAudioModelRlInputMonitoringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {

            // The operation header receives the Integer value as an int. With a null model or a
            // null value it receives 0.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvAudioOperation, settingAudioModelTvAudioOperationGetValue);
        }
        // Only invalidateAll sets bit 27, so listeners are attached on the first pass and on later
        // full refreshes, not when the model changes. They still reach a new model, because the
        // click handler reads mSettingAudioModel at click time.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // Each view gets the wrapper whose source id selects its own option. For example,
            // tvAudioOperation gets mCallback5 with id 2, whose case calls selectSettingType with
            // SELECT_AUDIO_OPERATION.
            this.tvAudioOperation.setOnClickListener(mCallback5);
            this.tvAudioParameter.setOnClickListener(mCallback4);
            this.tvBleMic.setOnClickListener(mCallback20);
            this.tvChannelAuto.setOnClickListener(mCallback21);
            this.tvChannelLeft.setOnClickListener(mCallback23);
            this.tvChannelMono.setOnClickListener(mCallback25);
            this.tvChannelRight.setOnClickListener(mCallback24);
            this.tvChannelStereo.setOnClickListener(mCallback22);
            this.tvEyerMic.setOnClickListener(mCallback18);
            this.tvFileTypeAAC.setOnClickListener(mCallback16);
            this.tvFileTypeMP3.setOnClickListener(mCallback14);
            this.tvFileTypeWAV.setOnClickListener(mCallback15);
            this.tvFormat16.setOnClickListener(mCallback11);
            this.tvFormat24.setOnClickListener(mCallback12);
            this.tvFormat32.setOnClickListener(mCallback13);
            this.tvPhoneMic.setOnClickListener(mCallback17);
            this.tvSampleRate16.setOnClickListener(mCallback7);
            this.tvSampleRate441.setOnClickListener(mCallback8);
            this.tvSampleRate48.setOnClickListener(mCallback9);
            this.tvSampleRate96.setOnClickListener(mCallback10);
            this.tvSoundEffects.setOnClickListener(mCallback6);
            this.tvUsbMic.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            // The parameter header gets setColor with the unboxed Integer from slot 11.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvAudioParameter, settingAudioModelTvAudioParameterGetValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            // settingColorAndBackground receives the unboxed Boolean, which is false for a null
            // value or model. Each option view below repeats this call with its own flag and mask.
            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvBleMic, settingAudioModelTvBleMicGetValue);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvChannelAuto, settingAudioModelTvChannelAutoGetValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvChannelLeft, settingAudioModelTvChannelLeftGetValue);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvChannelMono, settingAudioModelTvChannelMonoGetValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvChannelRight, settingAudioModelTvChannelRightGetValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvChannelStereo, settingAudioModelTvChannelStereoGetValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvEyerMic, settingAudioModelTvEyerMicGetValue);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFileTypeAAC, settingAudioModelTvFileTypeAACGetValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFileTypeMP3, settingAudioModelTvFileTypeMP3GetValue);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFileTypeWAV, settingAudioModelTvFileTypeWAVGetValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFormat16, settingAudioModelTvFormat16GetValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFormat24, settingAudioModelTvFormat24GetValue);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvFormat32, settingAudioModelTvFormat32GetValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvPhoneMic, settingAudioModelTvPhoneMicGetValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvSampleRate16, settingAudioModelTvSampleRate16GetValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvSampleRate441, settingAudioModelTvSampleRate441GetValue);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvSampleRate48, settingAudioModelTvSampleRate48GetValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvSampleRate96, settingAudioModelTvSampleRate96GetValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {

            // The sound effects header gets setColor with the unboxed Integer from slot 17.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvSoundEffects, settingAudioModelTvSoundEffectsGetValue);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {

            // The USB mic option is the last write. Its mask 0xc200000 pairs bit 21 with the model
            // and full-refresh bits.
            com.valvolia.boya.main.widgets.WidgetKt.settingColorAndBackground(this.tvUsbMic, settingAudioModelTvUsbMicGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingAudioModel != null
        boolean settingAudioModelJavaLangObjectNull = false;
        // settingAudioModel
        com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel = mSettingAudioModel;



        // The model is checked once here, so a click that comes before setSettingAudioModel, or
        // after the model is set to null, does nothing in the cases that use this flag.
        settingAudioModelJavaLangObjectNull = (settingAudioModel) != (null);
        // sourceId comes from the wrapper that received the click. The cases are not in numeric
        // order, and ids outside 1 to 22 match none of them.
        switch(sourceId) {
            // Id 12 belongs to tvFileTypeWAV's wrapper, mCallback15. The constant passed to
            // selectFileType is read from the same model.
            case 12: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFileType(settingAudioModel.getSELECT_FILE_TYPE_WAV());
                }
                break;
            }
            // Id 13 is the AAC file type, reached from tvFileTypeAAC through mCallback16.
            case 13: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFileType(settingAudioModel.getSELECT_FILE_TYPE_AAC());
                }
                break;
            }
            // Ids 8, 9 and 10 pick the 16, 24 and 32 formats, each passing the model's own
            // constant to selectFormat.
            case 10: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFormat(settingAudioModel.getSELECT_FORMAT_32());
                }
                break;
            }
            // Id 11 is the MP3 file type, reached from tvFileTypeMP3 through mCallback14.
            case 11: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFileType(settingAudioModel.getSELECT_FILE_TYPE_MP3());
                }
                break;
            }
            case 8: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFormat(settingAudioModel.getSELECT_FORMAT_16());
                }
                break;
            }
            case 9: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectFormat(settingAudioModel.getSELECT_FORMAT_24());
                }
                break;
            }
            // Ids 4 to 7 map to the sample rate constants for 16000, 44100, 48000 and 96000, in
            // that order.
            case 6: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSampleRate(settingAudioModel.getSELECT_SAMPLE_RATE_48000());
                }
                break;
            }
            case 7: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSampleRate(settingAudioModel.getSELECT_SAMPLE_RATE_96000());
                }
                break;
            }
            case 5: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSampleRate(settingAudioModel.getSELECT_SAMPLE_RATE_44100());
                }
                break;
            }
            // Ids 1 to 3 go to selectSettingType with the parameter, sound effects and operation
            // constants. The model's Integer values for these three then color the matching header
            // views.
            case 1: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSettingType(settingAudioModel.getSELECT_AUDIO_PARAMETER());
                }
                break;
            }
            // The channel and microphone cases read mSettingAudioModel again instead of using the
            // flag above. The call is skipped whenever that read returns null.
            case 18: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectChannelAuto();
                }
                break;
            }
            // Id 21 comes from tvChannelRight through mCallback24.
            case 21: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectChannelRight();
                }
                break;
            }
            // Id 19 comes from tvChannelStereo through mCallback22.
            case 19: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectChannelStereo();
                }
                break;
            }
            // Id 22, from tvChannelMono, uses the shared null flag and the local model read at the
            // start.
            case 22: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectChannelMono();
                }
                break;
            }
            // Ids 14 to 17 choose the microphone source: phone, eyer, USB and BLE, in that order.
            case 14: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectPhoneMic();
                }
                break;
            }
            case 17: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectBleMIC();
                }
                break;
            }
            // Id 20 comes from tvChannelLeft through mCallback23.
            case 20: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectChannelLeft();
                }
                break;
            }
            case 16: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectUSBMIC();
                }
                break;
            }
            // Id 4 comes from tvSampleRate16 through mCallback7.
            case 4: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSampleRate(settingAudioModel.getSELECT_SAMPLE_RATE_16000());
                }
                break;
            }
            case 15: {
                // settingAudioModel
                com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel settingAudioModel1 = mSettingAudioModel;


                if (settingAudioModel1 != null) {


                    settingAudioModel1.selectEyerMic();
                }
                break;
            }
            // Id 3 comes from tvSoundEffects through mCallback6 and picks the sound effects
            // setting.
            case 3: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSettingType(settingAudioModel.getSELECT_SOUND_EFFECTS());
                }
                break;
            }
            // Id 2 comes from tvAudioOperation through mCallback5 and picks the audio operation
            // setting.
            case 2: {
                if (settingAudioModelJavaLangObjectNull) {


                    settingAudioModel.selectSettingType(settingAudioModel.getSELECT_AUDIO_OPERATION());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
