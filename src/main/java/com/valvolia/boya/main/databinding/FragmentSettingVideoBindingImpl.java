/*
 * Keeps the views of a video settings screen in step with a SettingVideoFragmentViewModel. The
 * model's 44 LiveData values decide which options look selected, which rows and their companion
 * views are shown, three Integer values handed to a setColor helper, and one caption resource id,
 * while 32 click listeners send taps back to the model's select methods. State flows through one
 * shared bit mask: setSettingVideoModel, invalidateAll and the onChange handlers set bits in
 * mDirtyFlags under the object's lock. executeBindings later takes and clears that mask, re-reads
 * only the LiveData whose bits are set, re-registers their observers and applies just the matching
 * view updates. Clicks go the other way, from a numbered listener into _internalCallbackOnClick,
 * which reads the current model and calls it only when it is not null; the constructor must end
 * with invalidateAll so the first pass binds everything and attaches the listeners.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;
import com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel;
import com.valvolia.boya.main.widgets.WidgetKt;

/**
 * Concrete binding for the settings layout. It gives the view references to
 * FragmentSettingVideoBinding, owns the dirty-bit bookkeeping and the expression code, and is
 * itself the Listener for every click callback it creates. So one object both draws model state
 * into the views and routes taps back to the model.
 */
public class FragmentSettingVideoBindingImpl extends FragmentSettingVideoBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts with bindings; mapBindings receives it
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the R.id of each view that has an id but no binding expression to its slot in the
     * bindings array. The 22 entries fill slots 45 through 66; mapBindings fills the lower slots,
     * 0 to 44, from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with a fixed array index, and that index must match the cast
        // used for the same slot in the private constructor. For example, R.id.iv_close goes to 46
        // and is read there as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_setting_title, 45);
        sViewsWithIds.put(R.id.iv_close, 46);
        sViewsWithIds.put(R.id.rl_tab, 47);
        sViewsWithIds.put(R.id.tv_view_ratio, 48);
        sViewsWithIds.put(R.id.ll_camera, 49);
        sViewsWithIds.put(R.id.tv_resolution, 50);
        sViewsWithIds.put(R.id.tv_rate, 51);
        sViewsWithIds.put(R.id.tv_frame_rate, 52);
        sViewsWithIds.put(R.id.switch_anti_shake, 53);
        sViewsWithIds.put(R.id.tv_screen_setting, 54);
        sViewsWithIds.put(R.id.switch_hitchcock, 55);
        sViewsWithIds.put(R.id.tv_audio_source, 56);
        sViewsWithIds.put(R.id.tv_channel, 57);
        sViewsWithIds.put(R.id.tv_file_format, 58);
        sViewsWithIds.put(R.id.tv_simple_rate, 59);
        sViewsWithIds.put(R.id.switch_input_monitoring, 60);
        sViewsWithIds.put(R.id.rl_asr, 61);
        sViewsWithIds.put(R.id.tv_asr, 62);
        sViewsWithIds.put(R.id.switch_asr, 63);
        sViewsWithIds.put(R.id.ppb_rensheng, 64);
        sViewsWithIds.put(R.id.ppb_lowcut, 65);
        sViewsWithIds.put(R.id.ppb_jiangzao, 66);
    }
    /**
     * One bit per reason to rebind. Bits 0 to 43 belong to the LiveData fields with the same
     * localFieldId, 0x100000000000 (bit 44) marks a new model, and 0x200000000000 (bit 45) marks a
     * full invalidation. It starts at -1L, all bits set, until the constructor's invalidateAll
     * overwrites it, and every read and write holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. invalidateAll and executeBindings reset it to 0, and hasPendingBindings
     * reports work while it is nonzero, so its initial -1L counts as pending only until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0, 2, 4, 6, 22 and 43 are kept in this class's own final fields rather than being
     * passed to the superclass. executeBindings toggles the last five together with a matching
     * row: mboundView2 with llVideoParameter, 4 with llVideoAudioParameter, 6 with llSoundEffects,
     * 22 with rlAntiShake and 43 with rlInputMonitoring.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView43;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * The click listeners are named mCallback30 to mCallback61. Each one carries a source id equal
     * to its number minus 29, and _internalCallbackOnClick switches on that id. So mCallback39
     * means id 10, the tvCodeRateLow option.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Source id 1, the lowest of the 32, attached to tvVideoParameter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Source id 32, the highest, attached to tvSampleRate48.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Used at inflation. mapBindings walks the root view and fills a 67-slot array, indices 0 to
     * 66, from tagged views and from sViewsWithIds; the private constructor then takes the views
     * out of it.
     */
    public FragmentSettingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the superclass 44, the number of LiveData fields it tracks under localFieldIds 0 to
     * 43, plus 61 views cast from their slots. A slot holding a view of another type fails here
     * with ClassCastException. Then, in this order, it clears tags, tags the root, builds the 32
     * listeners and calls invalidateAll, so the first rebind sees every flag set.
     */
    private FragmentSettingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 44
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[66]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[65]
            , (com.valvolia.boya.main.widgets.PointProcessBar) bindings[64]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.Switch) bindings[53]
            , (android.widget.Switch) bindings[63]
            , (android.widget.Switch) bindings[55]
            , (android.widget.Switch) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            );
        // Sets the tags to null on the views this class updates, from llSoundEffects down to
        // tvVideoParameter; mapBindings has already used the tags to fill the array.
        this.llSoundEffects.setTag(null);
        this.llVideoAudioParameter.setTag(null);
        this.llVideoParameter.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept only here; no expression in
        // executeBindings writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView43 = (android.view.View) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rlAntiShake.setTag(null);
        this.rlHitchcock.setTag(null);
        this.rlInputMonitoring.setTag(null);
        this.tvBackFrontCamera.setTag(null);
        this.tvBleMic.setTag(null);
        this.tvChannelAuto.setTag(null);
        this.tvChannelLeft.setTag(null);
        this.tvChannelMono.setTag(null);
        this.tvChannelRight.setTag(null);
        this.tvChannelStereo.setTag(null);
        this.tvCodeRateHigh.setTag(null);
        this.tvCodeRateLow.setTag(null);
        this.tvCodeRateMid.setTag(null);
        this.tvEyerMic.setTag(null);
        this.tvFileTypeAAC.setTag(null);
        this.tvFileTypeWAV.setTag(null);
        this.tvFrameRate25.setTag(null);
        this.tvFrameRate30.setTag(null);
        this.tvFrameRate50.setTag(null);
        this.tvFrameRate60.setTag(null);
        this.tvPhoneMic.setTag(null);
        this.tvPictureScale11.setTag(null);
        this.tvPictureScale169.setTag(null);
        this.tvPictureScale43.setTag(null);
        this.tvResolutionRatio1080.setTag(null);
        this.tvResolutionRatio4000.setTag(null);
        this.tvResolutionRatio720.setTag(null);
        this.tvSampleRate16.setTag(null);
        this.tvSampleRate441.setTag(null);
        this.tvSampleRate48.setTag(null);
        this.tvScreenSettingHl.setTag(null);
        this.tvScreenSettingPip.setTag(null);
        this.tvSoundEffects.setTag(null);
        this.tvUsbMic.setTag(null);
        this.tvVideoAudioParameter.setTag(null);
        this.tvVideoParameter.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 10);
        // Each listener is created once, is final and is never replaced. The second argument is
        // the sourceId later passed to _internalCallbackOnClick; for example, 20 for mCallback49
        // reaches selectEyerMic.
        mCallback49 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 20);
        mCallback37 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 9);
        mCallback47 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 18);
        mCallback59 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 30);
        mCallback35 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 19);
        mCallback45 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 16);
        mCallback57 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 28);
        mCallback33 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 29);
        mCallback34 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 17);
        mCallback43 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 14);
        mCallback55 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 26);
        mCallback30 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 13);
        mCallback56 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 27);
        mCallback32 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 15);
        mCallback31 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 23);
        mCallback40 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 11);
        mCallback54 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 25);
        mCallback41 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 12);
        mCallback53 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 24);
        mCallback50 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 21);
        mCallback51 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 22);
        mCallback60 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 31);
        mCallback61 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 32);
        // Must stay last. It sets bit 45 and asks for a rebind, and bit 45 alone guards the block
        // that attaches the click listeners, so the views get their listeners on the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: mDirtyFlags becomes just 0x200000000000 and mDirtyFlags_1 becomes
     * 0. Dropping older bits loses nothing, because every expression mask in executeBindings also
     * contains bit 45. So all 44 values are re-read, every view is rewritten and the listeners are
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000000000l;
                mDirtyFlags_1 = 0x0l;
        }
        // Called after leaving the lock; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    /**
     * Reads both flag words under the same lock the writers use, so a bit just set by a handler on
     * another thread is seen. Returns true when either word is nonzero; for example, mDirtyFlags
     * is 0x1000 after only the 50 fps show flag changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id, and only BR.settingVideoModel is accepted. The value is cast
     * to SettingVideoFragmentViewModel, so another type throws ClassCastException, and then
     * forwarded to setSettingVideoModel. Any other id changes nothing and returns false, telling
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.settingVideoModel == variableId) {
            setSettingVideoModel((com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited mSettingVideoModel and sets bit 44. Every expression mask
     * contains bit 44, so the next pass fetches all 44 LiveData from the new model and moves the
     * observers onto them. The listener block needs bit 45, so listeners are not re-attached; they
     * read mSettingVideoModel when tapped. A null model is allowed: values read as false or 0, so
     * the shown-or-hidden views become GONE and the options unselected.
     */
    public void setSettingVideoModel(@Nullable com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel SettingVideoModel) {
        this.mSettingVideoModel = SettingVideoModel;
        synchronized(this) {
            // Done under the lock because handlers can OR into the same field; an unguarded
            // read-modify-write could drop their bits.
            mDirtyFlags |= 0x100000000000l;
        }
        // Notifies observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.settingVideoModel);
        super.requestRebind();
    }

    /**
     * Called with the localFieldId assigned at registration in executeBindings, 0 to 43, and
     * routes to that LiveData's handler, casting the object to its MutableLiveData type. The ids
     * follow the bit order, so field n owns bit 1<<n; for example, id 29, the camera caption, owns
     * 0x20000000. An id outside 0 to 43 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingVideoModelTvResolutionRatio720Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingVideoModelTvVideoParameter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSettingVideoModelTvScreenSettingHl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSettingVideoModelTvPictureScale43((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSettingVideoModelTvSoundEffects((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeSettingVideoModelTvResolutionRatio4000((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSettingVideoModelTvResolutionRatio1080((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSettingVideoModelTvResolutionRatio4000Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSettingVideoModelTvPictureScale169((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSettingVideoModelTvChannelLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSettingVideoModelTvCodeRateLow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeSettingVideoModelTvCodeRateMid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeSettingVideoModelTvFps50Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeSettingVideoModelTvFrameRate60((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeSettingVideoModelTvFps60Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeSettingVideoModelRlHitchcockShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeSettingVideoModelTvEyerMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeSettingVideoModelTvPictureScale11((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeSettingVideoModelTvFrameRate50((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeSettingVideoModelTvFileTypeAAC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeSettingVideoModelTvSampleRate48((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeSettingVideoModelTvChannelRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeSettingVideoModelTvChannelStereo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeSettingVideoModelTvResolutionRatio720((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeSettingVideoModelTvResolutionRatio1080Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeSettingVideoModelTvFileTypeWAV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeSettingVideoModelTvUsbMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeSettingVideoModelTvFrameRate25((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeSettingVideoModelTvVideoAudioParameter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeSettingVideoModelTvBackFrontCamera((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 30 :
                return onChangeSettingVideoModelTvSampleRate16((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeSettingVideoModelTvCodeRateHigh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeSettingVideoModelTvSampleRate441((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeSettingVideoModelLlVideoParameter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 34 :
                return onChangeSettingVideoModelTvBleMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 35 :
                return onChangeSettingVideoModelTvChannelMono((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeSettingVideoModelRlAntiShakeShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 37 :
                return onChangeSettingVideoModelTvFrameRate30((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 38 :
                return onChangeSettingVideoModelTvPhoneMic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 39 :
                return onChangeSettingVideoModelTvScreenSettingPip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 40 :
                return onChangeSettingVideoModelTvChannelAuto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 41 :
                return onChangeSettingVideoModelLlVideoAudioParameter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 42 :
                return onChangeSettingVideoModelRlInputMonitoring((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 43 :
                return onChangeSettingVideoModelLlSoundEffects((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, the 720 option's show flag. A BR._all change ORs 0x1 under the lock and returns
     * true, which makes the base class request a rebind; any other fieldId returns false and
     * nothing is redrawn. The 43 handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio720Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio720Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1, an Integer: bit 0x2 reruns the block that passes its value to setColor for
     * tvVideoParameter.
     */
    private boolean onChangeSettingVideoModelTvVideoParameter(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingVideoModelTvVideoParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2: bit 0x4 feeds tvScreenSettingHl's selection flag to settingColorAndBackground.
     */
    private boolean onChangeSettingVideoModelTvScreenSettingHl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvScreenSettingHl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3: bit 0x8 feeds tvPictureScale43's selection flag to settingColorAndBackground.
     */
    private boolean onChangeSettingVideoModelTvPictureScale43(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvPictureScale43, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, an Integer: bit 0x10 passes its value to the common setColor for tvSoundEffects.
     */
    private boolean onChangeSettingVideoModelTvSoundEffects(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingVideoModelTvSoundEffects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5: bit 0x20 covers tvResolutionRatio4000's selection only; field 7, a separate bit,
     * covers its visibility.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio4000(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio4000, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6: bit 0x40 covers tvResolutionRatio1080's selection, independent of field 24, which
     * controls that view's visibility.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio1080(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio1080, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7: bit 0x80 shows or hides tvResolutionRatio4000.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio4000Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio4000Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8: bit 0x100 covers tvPictureScale169's selection.
     */
    private boolean onChangeSettingVideoModelTvPictureScale169(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvPictureScale169, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9: bit 0x200 covers tvChannelLeft's selection.
     */
    private boolean onChangeSettingVideoModelTvChannelLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvChannelLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10: bit 0x400 covers tvCodeRateLow's selection.
     */
    private boolean onChangeSettingVideoModelTvCodeRateLow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvCodeRateLow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11: bit 0x800 covers tvCodeRateMid's selection.
     */
    private boolean onChangeSettingVideoModelTvCodeRateMid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvCodeRateMid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12: bit 0x1000 shows or hides tvFrameRate50; field 18 handles the selection of the
     * same view.
     */
    private boolean onChangeSettingVideoModelTvFps50Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFps50Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13: bit 0x2000 covers tvFrameRate60's selection.
     */
    private boolean onChangeSettingVideoModelTvFrameRate60(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFrameRate60, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14: bit 0x4000 shows or hides tvFrameRate60.
     */
    private boolean onChangeSettingVideoModelTvFps60Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFps60Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15: bit 0x8000 shows or hides rlHitchcock, the one row here whose visibility is not
     * shared with a companion view.
     */
    private boolean onChangeSettingVideoModelRlHitchcockShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelRlHitchcockShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16: bit 0x10000, that is 1<<16, covers tvEyerMic's selection.
     */
    private boolean onChangeSettingVideoModelTvEyerMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvEyerMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17: bit 0x20000 covers tvPictureScale11's selection.
     */
    private boolean onChangeSettingVideoModelTvPictureScale11(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvPictureScale11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18: bit 0x40000 covers tvFrameRate50's selection.
     */
    private boolean onChangeSettingVideoModelTvFrameRate50(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFrameRate50, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19: bit 0x80000 covers tvFileTypeAAC's selection.
     */
    private boolean onChangeSettingVideoModelTvFileTypeAAC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFileTypeAAC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20: bit 0x100000 covers tvSampleRate48's selection.
     */
    private boolean onChangeSettingVideoModelTvSampleRate48(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvSampleRate48, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21: bit 0x200000 covers tvChannelRight's selection.
     */
    private boolean onChangeSettingVideoModelTvChannelRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvChannelRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22: bit 0x400000 covers tvChannelStereo's selection.
     */
    private boolean onChangeSettingVideoModelTvChannelStereo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvChannelStereo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23: bit 0x800000 covers tvResolutionRatio720's selection; field 0 handles its
     * visibility.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio720(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio720, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 24: bit 0x1000000 shows or hides tvResolutionRatio1080.
     */
    private boolean onChangeSettingVideoModelTvResolutionRatio1080Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvResolutionRatio1080Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 25: bit 0x2000000 covers tvFileTypeWAV's selection.
     */
    private boolean onChangeSettingVideoModelTvFileTypeWAV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFileTypeWAV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 26: bit 0x4000000 covers tvUsbMic's selection.
     */
    private boolean onChangeSettingVideoModelTvUsbMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvUsbMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 27: bit 0x8000000 covers tvFrameRate25's selection.
     */
    private boolean onChangeSettingVideoModelTvFrameRate25(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFrameRate25, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 28, an Integer: bit 0x10000000 passes its value to setColor for tvVideoAudioParameter.
     */
    private boolean onChangeSettingVideoModelTvVideoAudioParameter(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingVideoModelTvVideoAudioParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 29, an Integer: bit 0x20000000 resets tvBackFrontCamera's text from that value.
     */
    private boolean onChangeSettingVideoModelTvBackFrontCamera(androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingVideoModelTvBackFrontCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 30: bit 0x40000000 covers tvSampleRate16's selection.
     */
    private boolean onChangeSettingVideoModelTvSampleRate16(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvSampleRate16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 31: bit 0x80000000 covers tvCodeRateHigh's selection. The literal is a long (the l
     * suffix), so it stays bit 31; as an int it would be negative and sign-extend across bits 31
     * to 63 when ORed in.
     */
    private boolean onChangeSettingVideoModelTvCodeRateHigh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvCodeRateHigh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 32: bit 0x100000000 is the first bit beyond 32 bits, which is why the flags are a
     * long. It covers tvSampleRate441's selection.
     */
    private boolean onChangeSettingVideoModelTvSampleRate441(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvSampleRate441, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 33: bit 0x200000000 shows or hides llVideoParameter together with mboundView2.
     */
    private boolean onChangeSettingVideoModelLlVideoParameter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelLlVideoParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 34: bit 0x400000000 covers tvBleMic's selection.
     */
    private boolean onChangeSettingVideoModelTvBleMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvBleMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 35: bit 0x800000000 covers tvChannelMono's selection.
     */
    private boolean onChangeSettingVideoModelTvChannelMono(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvChannelMono, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 36: bit 0x1000000000 shows or hides rlAntiShake together with mboundView22.
     */
    private boolean onChangeSettingVideoModelRlAntiShakeShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelRlAntiShakeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 37: bit 0x2000000000 covers tvFrameRate30's selection.
     */
    private boolean onChangeSettingVideoModelTvFrameRate30(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvFrameRate30, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 38: bit 0x4000000000 covers tvPhoneMic's selection.
     */
    private boolean onChangeSettingVideoModelTvPhoneMic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvPhoneMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 39: bit 0x8000000000 covers tvScreenSettingPip's selection.
     */
    private boolean onChangeSettingVideoModelTvScreenSettingPip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvScreenSettingPip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 40: bit 0x10000000000 covers tvChannelAuto's selection.
     */
    private boolean onChangeSettingVideoModelTvChannelAuto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelTvChannelAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 41: bit 0x20000000000 shows or hides llVideoAudioParameter together with mboundView4.
     */
    private boolean onChangeSettingVideoModelLlVideoAudioParameter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelLlVideoAudioParameter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 42: bit 0x40000000000 shows or hides rlInputMonitoring together with mboundView43.
     */
    private boolean onChangeSettingVideoModelRlInputMonitoring(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelRlInputMonitoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 43, the last: bit 0x80000000000 shows or hides llSoundEffects with mboundView6. The
     * next bit, 44, already belongs to the model variable.
     */
    private boolean onChangeSettingVideoModelLlSoundEffects(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideoModelLlSoundEffects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass, at a time the base class chooses. It copies and
     * clears the flags under the lock, then, outside the lock, works on each LiveData whose bit,
     * bit 44 or bit 45 is set: it re-registers the observer, unboxes the value and turns show
     * flags into visibility. Last, it pushes the results into the views, each push guarded by the
     * same mask as its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen inside one lock. A handler that fires after this point sets
        // fresh bits in mDirtyFlags and triggers another pass; if the clear came after the views
        // were read, that change could be wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so the whole pass uses one model even if setSettingVideoModel
        // swaps it meanwhile; the swap's bit 44 brings a further pass.
        SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
        // These defaults stand when a value is not recomputed. Each view write is guarded by the
        // same mask as the computation, so a default never reaches a view whose inputs did not
        // change.
        int tvResolutionRatio720Visibility = 0;
        int tvVideoParameterValue = 0;
        boolean tvScreenSettingHlSelected = false;
        boolean tvPictureScale43Selected = false;
        int tvSoundEffectsValue = 0;
        boolean tvResolutionRatio4000Selected = false;
        boolean tvResolutionRatio1080Selected = false;
        int tvResolutionRatio4000Visibility = 0;
        boolean tvPictureScale169Selected = false;
        boolean tvChannelLeftSelected = false;
        boolean tvCodeRateLowSelected = false;
        boolean tvCodeRateMidSelected = false;
        int tvFrameRate50Visibility = 0;
        boolean tvFrameRate60Selected = false;
        int tvFrameRate60Visibility = 0;
        int rlHitchcockVisibility = 0;
        boolean tvEyerMicSelected = false;
        boolean tvPictureScale11Selected = false;
        boolean tvFrameRate50Selected = false;
        boolean tvFileTypeAACSelected = false;
        boolean tvSampleRate48Selected = false;
        boolean tvChannelRightSelected = false;
        boolean tvChannelStereoSelected = false;
        boolean tvResolutionRatio720Selected = false;
        int tvResolutionRatio1080Visibility = 0;
        boolean tvFileTypeWAVSelected = false;
        boolean tvUsbMicSelected = false;
        boolean tvFrameRate25Selected = false;
        int tvVideoAudioParameterValue = 0;
        int tvBackFrontCameraText = 0;
        boolean tvSampleRate16Selected = false;
        boolean tvCodeRateHighSelected = false;
        boolean tvSampleRate441Selected = false;
        int llVideoParameterVisibility = 0;
        boolean tvBleMicSelected = false;
        boolean tvChannelMonoSelected = false;
        int rlAntiShakeVisibility = 0;
        boolean tvFrameRate30Selected = false;
        boolean tvPhoneMicSelected = false;
        boolean tvScreenSettingPipSelected = false;
        boolean tvChannelAutoSelected = false;
        int llVideoAudioParameterVisibility = 0;
        int rlInputMonitoringVisibility = 0;
        int llSoundEffectsVisibility = 0;

        // 0x3fffffffffff covers bits 0 to 45, that is every field bit plus the model and
        // invalidate bits, so the value blocks are skipped only when none of these is set.
        if ((dirtyFlags & 0x3fffffffffffl) != 0) {

            // Mask 0x300000000001 is field 0's bit plus bits 44 and 45, so the 720 visibility is
            // recomputed on its own change, a new model or invalidateAll. Example: after
            // setSettingVideoModel, 0x100000000000 & 0x300000000001 is nonzero and the block runs;
            // after only a field 12 change, 0x1000 & 0x300000000001 is 0 and it is skipped.
            if ((dirtyFlags & 0x300000000001l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio720Show = null;
                if (settingVideoModel != null) {
                    // With a null model this getter is skipped and the LiveData stays null.
                    settingVideoModelTvResolutionRatio720Show = settingVideoModel.getTv_resolution_ratio_720_show();
                }
                // Registers the observer for localFieldId 0 on this LiveData, or moves it, so its
                // later changes call onFieldChange(0, ...) and set bit 0x1; passing null drops the
                // old observer. LiveData observation in a binding takes effect while the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(0, settingVideoModelTvResolutionRatio720Show);

                // safeUnbox turns a null LiveData, or a null value, into false.
                boolean tvResolutionRatio720Show = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio720Show != null ? settingVideoModelTvResolutionRatio720Show.getValue() : null);
                // Records which side of the choice was taken, 0x2000000000000 for shown and
                // 0x1000000000000 for hidden, on the local dirtyFlags copy only. mDirtyFlags never
                // gets these bits, and like every such branch bit they lie at bit 46 or higher,
                // outside all masks tested later, so they cannot trigger another view write.
                if((dirtyFlags & 0x300000000001l) != 0) {
                    if(tvResolutionRatio720Show){
                            dirtyFlags |= 0x2000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000l;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: true shows the 720 option, while false
                // or null removes it from the layout.
                tvResolutionRatio720Visibility = ((tvResolutionRatio720Show) ? (0) : (8));
            }
            // Field 1 block; a null model, LiveData or value ends up as 0 through safeUnbox.
            if ((dirtyFlags & 0x300000000002l) != 0) {
                MutableLiveData<Integer> settingVideoModelTvVideoParameter = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvVideoParameter = settingVideoModel.getTv_video_parameter();
                }
                updateLiveDataRegistration(1, settingVideoModelTvVideoParameter);

                tvVideoParameterValue = ViewDataBinding.safeUnbox(settingVideoModelTvVideoParameter != null ? settingVideoModelTvVideoParameter.getValue() : null);
            }
            // Field 2: tvScreenSettingHl's selection flag, with null read as false.
            if ((dirtyFlags & 0x300000000004l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvScreenSettingHl = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvScreenSettingHl = settingVideoModel.getTv_screen_setting_hl();
                }
                updateLiveDataRegistration(2, settingVideoModelTvScreenSettingHl);

                tvScreenSettingHlSelected = ViewDataBinding.safeUnbox(settingVideoModelTvScreenSettingHl != null ? settingVideoModelTvScreenSettingHl.getValue() : null);
            }
            // Field 3: tvPictureScale43's selection flag.
            if ((dirtyFlags & 0x300000000008l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvPictureScale43 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvPictureScale43 = settingVideoModel.getTv_picture_scale_4_3();
                }
                updateLiveDataRegistration(3, settingVideoModelTvPictureScale43);

                tvPictureScale43Selected = ViewDataBinding.safeUnbox(settingVideoModelTvPictureScale43 != null ? settingVideoModelTvPictureScale43.getValue() : null);
            }
            // Field 4: an Integer for tvSoundEffects, with null read as 0.
            if ((dirtyFlags & 0x300000000010l) != 0) {
                MutableLiveData<Integer> settingVideoModelTvSoundEffects = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvSoundEffects = settingVideoModel.getTv_sound_effects();
                }
                updateLiveDataRegistration(4, settingVideoModelTvSoundEffects);

                tvSoundEffectsValue = ViewDataBinding.safeUnbox(settingVideoModelTvSoundEffects != null ? settingVideoModelTvSoundEffects.getValue() : null);
            }
            // Field 5: tvResolutionRatio4000's selection flag.
            if ((dirtyFlags & 0x300000000020l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio4000 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvResolutionRatio4000 = settingVideoModel.getTv_resolution_ratio_4000();
                }
                updateLiveDataRegistration(5, settingVideoModelTvResolutionRatio4000);

                tvResolutionRatio4000Selected = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio4000 != null ? settingVideoModelTvResolutionRatio4000.getValue() : null);
            }
            // Field 6: tvResolutionRatio1080's selection flag.
            if ((dirtyFlags & 0x300000000040l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio1080 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvResolutionRatio1080 = settingVideoModel.getTv_resolution_ratio_1080();
                }
                updateLiveDataRegistration(6, settingVideoModelTvResolutionRatio1080);

                tvResolutionRatio1080Selected = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio1080 != null ? settingVideoModelTvResolutionRatio1080.getValue() : null);
            }
            // Field 7 takes the same show-to-visibility step as field 0 but records no branch
            // bits.
            if ((dirtyFlags & 0x300000000080l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio4000Show = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvResolutionRatio4000Show = settingVideoModel.getTv_resolution_ratio_4000_show();
                }
                updateLiveDataRegistration(7, settingVideoModelTvResolutionRatio4000Show);

                boolean tvResolutionRatio4000Show = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio4000Show != null ? settingVideoModelTvResolutionRatio4000Show.getValue() : null);
                // Same mapping as above: true gives 0 (VISIBLE), and false or null gives 8 (GONE).
                tvResolutionRatio4000Visibility = ((tvResolutionRatio4000Show) ? (0) : (8));
            }
            // Field 8: tvPictureScale169's selection flag.
            if ((dirtyFlags & 0x300000000100l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvPictureScale169 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvPictureScale169 = settingVideoModel.getTv_picture_scale_16_9();
                }
                updateLiveDataRegistration(8, settingVideoModelTvPictureScale169);

                tvPictureScale169Selected = ViewDataBinding.safeUnbox(settingVideoModelTvPictureScale169 != null ? settingVideoModelTvPictureScale169.getValue() : null);
            }
            // Field 9: tvChannelLeft's selection flag.
            if ((dirtyFlags & 0x300000000200l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvChannelLeft = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvChannelLeft = settingVideoModel.getTv_channel_left();
                }
                updateLiveDataRegistration(9, settingVideoModelTvChannelLeft);

                tvChannelLeftSelected = ViewDataBinding.safeUnbox(settingVideoModelTvChannelLeft != null ? settingVideoModelTvChannelLeft.getValue() : null);
            }
            // Field 10: tvCodeRateLow's selection flag.
            if ((dirtyFlags & 0x300000000400l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvCodeRateLow = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvCodeRateLow = settingVideoModel.getTv_code_rate_low();
                }
                updateLiveDataRegistration(10, settingVideoModelTvCodeRateLow);

                tvCodeRateLowSelected = ViewDataBinding.safeUnbox(settingVideoModelTvCodeRateLow != null ? settingVideoModelTvCodeRateLow.getValue() : null);
            }
            // Field 11: tvCodeRateMid's selection flag.
            if ((dirtyFlags & 0x300000000800l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvCodeRateMid = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvCodeRateMid = settingVideoModel.getTv_code_rate_mid();
                }
                updateLiveDataRegistration(11, settingVideoModelTvCodeRateMid);

                tvCodeRateMidSelected = ViewDataBinding.safeUnbox(settingVideoModelTvCodeRateMid != null ? settingVideoModelTvCodeRateMid.getValue() : null);
            }
            // Field 12 sets tvFrameRate50's visibility; for example, a false value gives 8 and the
            // 50 fps option is removed from the layout.
            if ((dirtyFlags & 0x300000001000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFps50Show = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFps50Show = settingVideoModel.getTv_fps_50_show();
                }
                updateLiveDataRegistration(12, settingVideoModelTvFps50Show);

                boolean tvFps50Show = ViewDataBinding.safeUnbox(settingVideoModelTvFps50Show != null ? settingVideoModelTvFps50Show.getValue() : null);
                // Branch record on the local copy: 0x20000000000000 when shown, 0x10000000000000
                // when hidden.
                if((dirtyFlags & 0x300000001000l) != 0) {
                    if(tvFps50Show){
                            dirtyFlags |= 0x20000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000l;
                    }
                }
                tvFrameRate50Visibility = ((tvFps50Show) ? (0) : (8));
            }
            // Field 13: tvFrameRate60's selection flag.
            if ((dirtyFlags & 0x300000002000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFrameRate60 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFrameRate60 = settingVideoModel.getTv_frame_rate_60();
                }
                updateLiveDataRegistration(13, settingVideoModelTvFrameRate60);

                tvFrameRate60Selected = ViewDataBinding.safeUnbox(settingVideoModelTvFrameRate60 != null ? settingVideoModelTvFrameRate60.getValue() : null);
            }
            // Field 14 sets tvFrameRate60's visibility.
            if ((dirtyFlags & 0x300000004000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFps60Show = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFps60Show = settingVideoModel.getTv_fps_60_show();
                }
                updateLiveDataRegistration(14, settingVideoModelTvFps60Show);

                boolean tvFps60Show = ViewDataBinding.safeUnbox(settingVideoModelTvFps60Show != null ? settingVideoModelTvFps60Show.getValue() : null);
                // Branch record on the local copy: 0x800000000000 when shown, 0x400000000000 when
                // hidden.
                if((dirtyFlags & 0x300000004000l) != 0) {
                    if(tvFps60Show){
                            dirtyFlags |= 0x800000000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000000000l;
                    }
                }
                tvFrameRate60Visibility = ((tvFps60Show) ? (0) : (8));
            }
            // Field 15 sets rlHitchcock's visibility.
            if ((dirtyFlags & 0x300000008000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelRlHitchcockShow = null;
                if (settingVideoModel != null) {
                    settingVideoModelRlHitchcockShow = settingVideoModel.getRl_hitchcock_show();
                }
                updateLiveDataRegistration(15, settingVideoModelRlHitchcockShow);

                boolean rlHitchcockShow = ViewDataBinding.safeUnbox(settingVideoModelRlHitchcockShow != null ? settingVideoModelRlHitchcockShow.getValue() : null);
                // Branch record on the local copy, using the two top bits, 0x8000000000000000L and
                // 0x4000000000000000.
                if((dirtyFlags & 0x300000008000l) != 0) {
                    if(rlHitchcockShow){
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000l;
                    }
                }
                rlHitchcockVisibility = ((rlHitchcockShow) ? (0) : (8));
            }
            // Field 16: tvEyerMic's selection flag.
            if ((dirtyFlags & 0x300000010000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvEyerMic = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvEyerMic = settingVideoModel.getTv_eyer_mic();
                }
                updateLiveDataRegistration(16, settingVideoModelTvEyerMic);

                tvEyerMicSelected = ViewDataBinding.safeUnbox(settingVideoModelTvEyerMic != null ? settingVideoModelTvEyerMic.getValue() : null);
            }
            // Field 17: tvPictureScale11's selection flag.
            if ((dirtyFlags & 0x300000020000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvPictureScale11 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvPictureScale11 = settingVideoModel.getTv_picture_scale_1_1();
                }
                updateLiveDataRegistration(17, settingVideoModelTvPictureScale11);

                tvPictureScale11Selected = ViewDataBinding.safeUnbox(settingVideoModelTvPictureScale11 != null ? settingVideoModelTvPictureScale11.getValue() : null);
            }
            // Field 18: tvFrameRate50's selection flag, separate from its visibility in field 12.
            if ((dirtyFlags & 0x300000040000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFrameRate50 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFrameRate50 = settingVideoModel.getTv_frame_rate_50();
                }
                updateLiveDataRegistration(18, settingVideoModelTvFrameRate50);

                tvFrameRate50Selected = ViewDataBinding.safeUnbox(settingVideoModelTvFrameRate50 != null ? settingVideoModelTvFrameRate50.getValue() : null);
            }
            // Field 19: tvFileTypeAAC's selection flag.
            if ((dirtyFlags & 0x300000080000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFileTypeAAC = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFileTypeAAC = settingVideoModel.getTv_file_type_AAC();
                }
                updateLiveDataRegistration(19, settingVideoModelTvFileTypeAAC);

                tvFileTypeAACSelected = ViewDataBinding.safeUnbox(settingVideoModelTvFileTypeAAC != null ? settingVideoModelTvFileTypeAAC.getValue() : null);
            }
            // Field 20: tvSampleRate48's selection flag.
            if ((dirtyFlags & 0x300000100000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvSampleRate48 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvSampleRate48 = settingVideoModel.getTv_sample_rate_48();
                }
                updateLiveDataRegistration(20, settingVideoModelTvSampleRate48);

                tvSampleRate48Selected = ViewDataBinding.safeUnbox(settingVideoModelTvSampleRate48 != null ? settingVideoModelTvSampleRate48.getValue() : null);
            }
            // Field 21: tvChannelRight's selection flag.
            if ((dirtyFlags & 0x300000200000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvChannelRight = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvChannelRight = settingVideoModel.getTv_channel_right();
                }
                updateLiveDataRegistration(21, settingVideoModelTvChannelRight);

                tvChannelRightSelected = ViewDataBinding.safeUnbox(settingVideoModelTvChannelRight != null ? settingVideoModelTvChannelRight.getValue() : null);
            }
            // Field 22: tvChannelStereo's selection flag.
            if ((dirtyFlags & 0x300000400000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvChannelStereo = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvChannelStereo = settingVideoModel.getTv_channel_stereo();
                }
                updateLiveDataRegistration(22, settingVideoModelTvChannelStereo);

                tvChannelStereoSelected = ViewDataBinding.safeUnbox(settingVideoModelTvChannelStereo != null ? settingVideoModelTvChannelStereo.getValue() : null);
            }
            // Field 23: tvResolutionRatio720's selection flag.
            if ((dirtyFlags & 0x300000800000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio720 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvResolutionRatio720 = settingVideoModel.getTv_resolution_ratio_720();
                }
                updateLiveDataRegistration(23, settingVideoModelTvResolutionRatio720);

                tvResolutionRatio720Selected = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio720 != null ? settingVideoModelTvResolutionRatio720.getValue() : null);
            }
            // Field 24 sets tvResolutionRatio1080's visibility.
            if ((dirtyFlags & 0x300001000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvResolutionRatio1080Show = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvResolutionRatio1080Show = settingVideoModel.getTv_resolution_ratio_1080_show();
                }
                updateLiveDataRegistration(24, settingVideoModelTvResolutionRatio1080Show);

                boolean tvResolutionRatio1080Show = ViewDataBinding.safeUnbox(settingVideoModelTvResolutionRatio1080Show != null ? settingVideoModelTvResolutionRatio1080Show.getValue() : null);
                // Branch record on the local copy: 0x8000000000000 when shown, 0x4000000000000
                // when hidden.
                if((dirtyFlags & 0x300001000000l) != 0) {
                    if(tvResolutionRatio1080Show){
                            dirtyFlags |= 0x8000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000l;
                    }
                }
                tvResolutionRatio1080Visibility = ((tvResolutionRatio1080Show) ? (0) : (8));
            }
            // Field 25: tvFileTypeWAV's selection flag.
            if ((dirtyFlags & 0x300002000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFileTypeWAV = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFileTypeWAV = settingVideoModel.getTv_file_type_WAV();
                }
                updateLiveDataRegistration(25, settingVideoModelTvFileTypeWAV);

                tvFileTypeWAVSelected = ViewDataBinding.safeUnbox(settingVideoModelTvFileTypeWAV != null ? settingVideoModelTvFileTypeWAV.getValue() : null);
            }
            // Field 26: tvUsbMic's selection flag.
            if ((dirtyFlags & 0x300004000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvUsbMic = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvUsbMic = settingVideoModel.getTv_usb_mic();
                }
                updateLiveDataRegistration(26, settingVideoModelTvUsbMic);

                tvUsbMicSelected = ViewDataBinding.safeUnbox(settingVideoModelTvUsbMic != null ? settingVideoModelTvUsbMic.getValue() : null);
            }
            // Field 27: tvFrameRate25's selection flag.
            if ((dirtyFlags & 0x300008000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFrameRate25 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFrameRate25 = settingVideoModel.getTv_frame_rate_25();
                }
                updateLiveDataRegistration(27, settingVideoModelTvFrameRate25);

                tvFrameRate25Selected = ViewDataBinding.safeUnbox(settingVideoModelTvFrameRate25 != null ? settingVideoModelTvFrameRate25.getValue() : null);
            }
            // Field 28: an Integer for tvVideoAudioParameter, with null read as 0.
            if ((dirtyFlags & 0x300010000000l) != 0) {
                MutableLiveData<Integer> settingVideoModelTvVideoAudioParameter = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvVideoAudioParameter = settingVideoModel.getTv_video_audio_parameter();
                }
                updateLiveDataRegistration(28, settingVideoModelTvVideoAudioParameter);

                tvVideoAudioParameterValue = ViewDataBinding.safeUnbox(settingVideoModelTvVideoAudioParameter != null ? settingVideoModelTvVideoAudioParameter.getValue() : null);
            }
            // Field 29 yields an int used as a resource id, not a string; safeUnbox turns null
            // into 0.
            if ((dirtyFlags & 0x300020000000l) != 0) {
                MutableLiveData<Integer> settingVideoModelTvBackFrontCamera = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvBackFrontCamera = settingVideoModel.getTv_back_front_camera();
                }
                updateLiveDataRegistration(29, settingVideoModelTvBackFrontCamera);

                tvBackFrontCameraText = ViewDataBinding.safeUnbox(settingVideoModelTvBackFrontCamera != null ? settingVideoModelTvBackFrontCamera.getValue() : null);
            }
            // Field 30: tvSampleRate16's selection flag.
            if ((dirtyFlags & 0x300040000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvSampleRate16 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvSampleRate16 = settingVideoModel.getTv_sample_rate_16();
                }
                updateLiveDataRegistration(30, settingVideoModelTvSampleRate16);

                tvSampleRate16Selected = ViewDataBinding.safeUnbox(settingVideoModelTvSampleRate16 != null ? settingVideoModelTvSampleRate16.getValue() : null);
            }
            // Field 31: tvCodeRateHigh's selection flag.
            if ((dirtyFlags & 0x300080000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvCodeRateHigh = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvCodeRateHigh = settingVideoModel.getTv_code_rate_high();
                }
                updateLiveDataRegistration(31, settingVideoModelTvCodeRateHigh);

                tvCodeRateHighSelected = ViewDataBinding.safeUnbox(settingVideoModelTvCodeRateHigh != null ? settingVideoModelTvCodeRateHigh.getValue() : null);
            }
            // Field 32: tvSampleRate441's selection flag.
            if ((dirtyFlags & 0x300100000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvSampleRate441 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvSampleRate441 = settingVideoModel.getTv_sample_rate_44_1();
                }
                updateLiveDataRegistration(32, settingVideoModelTvSampleRate441);

                tvSampleRate441Selected = ViewDataBinding.safeUnbox(settingVideoModelTvSampleRate441 != null ? settingVideoModelTvSampleRate441.getValue() : null);
            }
            // Field 33 sets visibility for llVideoParameter and mboundView2.
            if ((dirtyFlags & 0x300200000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelLlVideoParameter = null;
                if (settingVideoModel != null) {
                    settingVideoModelLlVideoParameter = settingVideoModel.getLl_video_parameter();
                }
                updateLiveDataRegistration(33, settingVideoModelLlVideoParameter);

                boolean llVideoParameterShow = ViewDataBinding.safeUnbox(settingVideoModelLlVideoParameter != null ? settingVideoModelLlVideoParameter.getValue() : null);
                // Branch record on the local copy: 0x200000000000000 when shown, 0x100000000000000
                // when hidden.
                if((dirtyFlags & 0x300200000000l) != 0) {
                    if(llVideoParameterShow){
                            dirtyFlags |= 0x200000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000l;
                    }
                }
                llVideoParameterVisibility = ((llVideoParameterShow) ? (0) : (8));
            }
            // Field 34: tvBleMic's selection flag.
            if ((dirtyFlags & 0x300400000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvBleMic = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvBleMic = settingVideoModel.getTv_ble_mic();
                }
                updateLiveDataRegistration(34, settingVideoModelTvBleMic);

                tvBleMicSelected = ViewDataBinding.safeUnbox(settingVideoModelTvBleMic != null ? settingVideoModelTvBleMic.getValue() : null);
            }
            // Field 35: tvChannelMono's selection flag.
            if ((dirtyFlags & 0x300800000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvChannelMono = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvChannelMono = settingVideoModel.getTv_channel_mono();
                }
                updateLiveDataRegistration(35, settingVideoModelTvChannelMono);

                tvChannelMonoSelected = ViewDataBinding.safeUnbox(settingVideoModelTvChannelMono != null ? settingVideoModelTvChannelMono.getValue() : null);
            }
            // Field 36 sets visibility for rlAntiShake and mboundView22.
            if ((dirtyFlags & 0x301000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelRlAntiShakeShow = null;
                if (settingVideoModel != null) {
                    settingVideoModelRlAntiShakeShow = settingVideoModel.getRl_anti_shake_show();
                }
                updateLiveDataRegistration(36, settingVideoModelRlAntiShakeShow);

                boolean rlAntiShakeShow = ViewDataBinding.safeUnbox(settingVideoModelRlAntiShakeShow != null ? settingVideoModelRlAntiShakeShow.getValue() : null);
                // Branch record on the local copy: 0x2000000000000000 when shown,
                // 0x1000000000000000 when hidden.
                if((dirtyFlags & 0x301000000000l) != 0) {
                    if(rlAntiShakeShow){
                            dirtyFlags |= 0x2000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000l;
                    }
                }
                rlAntiShakeVisibility = ((rlAntiShakeShow) ? (0) : (8));
            }
            // Field 37: tvFrameRate30's selection flag.
            if ((dirtyFlags & 0x302000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvFrameRate30 = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvFrameRate30 = settingVideoModel.getTv_frame_rate_30();
                }
                updateLiveDataRegistration(37, settingVideoModelTvFrameRate30);

                tvFrameRate30Selected = ViewDataBinding.safeUnbox(settingVideoModelTvFrameRate30 != null ? settingVideoModelTvFrameRate30.getValue() : null);
            }
            // Field 38: tvPhoneMic's selection flag.
            if ((dirtyFlags & 0x304000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvPhoneMic = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvPhoneMic = settingVideoModel.getTv_phone_mic();
                }
                updateLiveDataRegistration(38, settingVideoModelTvPhoneMic);

                tvPhoneMicSelected = ViewDataBinding.safeUnbox(settingVideoModelTvPhoneMic != null ? settingVideoModelTvPhoneMic.getValue() : null);
            }
            // Field 39: tvScreenSettingPip's selection flag.
            if ((dirtyFlags & 0x308000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvScreenSettingPip = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvScreenSettingPip = settingVideoModel.getTv_screen_setting_pip();
                }
                updateLiveDataRegistration(39, settingVideoModelTvScreenSettingPip);

                tvScreenSettingPipSelected = ViewDataBinding.safeUnbox(settingVideoModelTvScreenSettingPip != null ? settingVideoModelTvScreenSettingPip.getValue() : null);
            }
            // Field 40: tvChannelAuto's selection flag.
            if ((dirtyFlags & 0x310000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelTvChannelAuto = null;
                if (settingVideoModel != null) {
                    settingVideoModelTvChannelAuto = settingVideoModel.getTv_channel_auto();
                }
                updateLiveDataRegistration(40, settingVideoModelTvChannelAuto);

                tvChannelAutoSelected = ViewDataBinding.safeUnbox(settingVideoModelTvChannelAuto != null ? settingVideoModelTvChannelAuto.getValue() : null);
            }
            // Field 41 sets visibility for llVideoAudioParameter and mboundView4.
            if ((dirtyFlags & 0x320000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelLlVideoAudioParameter = null;
                if (settingVideoModel != null) {
                    settingVideoModelLlVideoAudioParameter = settingVideoModel.getLl_video_audio_parameter();
                }
                updateLiveDataRegistration(41, settingVideoModelLlVideoAudioParameter);

                boolean llVideoAudioParameterShow = ViewDataBinding.safeUnbox(settingVideoModelLlVideoAudioParameter != null ? settingVideoModelLlVideoAudioParameter.getValue() : null);
                // Branch record on the local copy: 0x800000000000000 when shown, 0x400000000000000
                // when hidden.
                if((dirtyFlags & 0x320000000000l) != 0) {
                    if(llVideoAudioParameterShow){
                            dirtyFlags |= 0x800000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000l;
                    }
                }
                llVideoAudioParameterVisibility = ((llVideoAudioParameterShow) ? (0) : (8));
            }
            // Field 42 sets visibility only and, like field 7, records no branch bits.
            if ((dirtyFlags & 0x340000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelRlInputMonitoring = null;
                if (settingVideoModel != null) {
                    settingVideoModelRlInputMonitoring = settingVideoModel.getRl_input_monitoring();
                }
                updateLiveDataRegistration(42, settingVideoModelRlInputMonitoring);

                boolean rlInputMonitoringShow = ViewDataBinding.safeUnbox(settingVideoModelRlInputMonitoring != null ? settingVideoModelRlInputMonitoring.getValue() : null);
                rlInputMonitoringVisibility = ((rlInputMonitoringShow) ? (0) : (8));
            }
            // Field 43 sets visibility for llSoundEffects and mboundView6.
            if ((dirtyFlags & 0x380000000000l) != 0) {
                MutableLiveData<Boolean> settingVideoModelLlSoundEffects = null;
                if (settingVideoModel != null) {
                    settingVideoModelLlSoundEffects = settingVideoModel.getLl_sound_effects();
                }
                updateLiveDataRegistration(43, settingVideoModelLlSoundEffects);

                boolean llSoundEffectsShow = ViewDataBinding.safeUnbox(settingVideoModelLlSoundEffects != null ? settingVideoModelLlSoundEffects.getValue() : null);
                // Branch record on the local copy: 0x80000000000000 when shown, 0x40000000000000
                // when hidden.
                if((dirtyFlags & 0x380000000000l) != 0) {
                    if(llSoundEffectsShow){
                            dirtyFlags |= 0x80000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000l;
                    }
                }
                llSoundEffectsVisibility = ((llSoundEffectsShow) ? (0) : (8));
            }
        }
        // From here on each write reuses its computation's mask. llSoundEffects and mboundView6
        // both take llSoundEffectsVisibility, so they always appear or vanish together.
        if ((dirtyFlags & 0x380000000000l) != 0) {
            this.llSoundEffects.setVisibility(llSoundEffectsVisibility);
            this.mboundView6.setVisibility(llSoundEffectsVisibility);
        }
        // llVideoAudioParameter and mboundView4 share one value under field 41's mask.
        if ((dirtyFlags & 0x320000000000l) != 0) {
            this.llVideoAudioParameter.setVisibility(llVideoAudioParameterVisibility);
            this.mboundView4.setVisibility(llVideoAudioParameterVisibility);
        }
        // llVideoParameter and mboundView2 share one value under field 33's mask.
        if ((dirtyFlags & 0x300200000000l) != 0) {
            this.llVideoParameter.setVisibility(llVideoParameterVisibility);
            this.mboundView2.setVisibility(llVideoParameterVisibility);
        }
        // mboundView22 and rlAntiShake share one value under field 36's mask.
        if ((dirtyFlags & 0x301000000000l) != 0) {
            this.mboundView22.setVisibility(rlAntiShakeVisibility);
            this.rlAntiShake.setVisibility(rlAntiShakeVisibility);
        }
        // mboundView43 and rlInputMonitoring share one value under field 42's mask.
        if ((dirtyFlags & 0x340000000000l) != 0) {
            this.mboundView43.setVisibility(rlInputMonitoringVisibility);
            this.rlInputMonitoring.setVisibility(rlInputMonitoringVisibility);
        }
        // rlHitchcock alone follows field 15.
        if ((dirtyFlags & 0x300000008000l) != 0) {
            this.rlHitchcock.setVisibility(rlHitchcockVisibility);
        }
        // Driven by field 29's bit 0x20000000 together with bits 44 and 45.
        if ((dirtyFlags & 0x300020000000l) != 0) {
            // the value is a string resource id
            this.tvBackFrontCamera.setText(tvBackFrontCameraText);
        }
        // tvBleMic's flag comes from field 34, bit 0x400000000.
        if ((dirtyFlags & 0x300400000000l) != 0) {
            // The selection flag is handed to settingColorAndBackground from the imported
            // com.valvolia.boya.main.widgets.WidgetKt. The same call shape styles every option below.
            WidgetKt.settingColorAndBackground(this.tvBleMic, tvBleMicSelected);
        }
        // Keyed to bit 45 alone, so the 32 listeners are attached on the first pass after the
        // constructor and after any invalidateAll, but not after a model change or a LiveData
        // update. The listener objects are final, so attaching again sets the same instances.
        if ((dirtyFlags & 0x200000000000l) != 0) {
            this.tvBleMic.setOnClickListener(mCallback51);
            this.tvChannelAuto.setOnClickListener(mCallback52);
            this.tvChannelLeft.setOnClickListener(mCallback54);
            this.tvChannelMono.setOnClickListener(mCallback56);
            this.tvChannelRight.setOnClickListener(mCallback55);
            this.tvChannelStereo.setOnClickListener(mCallback53);
            this.tvCodeRateHigh.setOnClickListener(mCallback41);
            this.tvCodeRateLow.setOnClickListener(mCallback39);
            this.tvCodeRateMid.setOnClickListener(mCallback40);
            this.tvEyerMic.setOnClickListener(mCallback49);
            this.tvFileTypeAAC.setOnClickListener(mCallback58);
            this.tvFileTypeWAV.setOnClickListener(mCallback57);
            this.tvFrameRate25.setOnClickListener(mCallback42);
            this.tvFrameRate30.setOnClickListener(mCallback43);
            this.tvFrameRate50.setOnClickListener(mCallback44);
            this.tvFrameRate60.setOnClickListener(mCallback45);
            this.tvPhoneMic.setOnClickListener(mCallback48);
            this.tvPictureScale11.setOnClickListener(mCallback33);
            this.tvPictureScale169.setOnClickListener(mCallback35);
            this.tvPictureScale43.setOnClickListener(mCallback34);
            this.tvResolutionRatio1080.setOnClickListener(mCallback37);
            this.tvResolutionRatio4000.setOnClickListener(mCallback38);
            this.tvResolutionRatio720.setOnClickListener(mCallback36);
            this.tvSampleRate16.setOnClickListener(mCallback59);
            this.tvSampleRate441.setOnClickListener(mCallback60);
            this.tvSampleRate48.setOnClickListener(mCallback61);
            this.tvScreenSettingHl.setOnClickListener(mCallback47);
            this.tvScreenSettingPip.setOnClickListener(mCallback46);
            this.tvSoundEffects.setOnClickListener(mCallback32);
            this.tvUsbMic.setOnClickListener(mCallback50);
            this.tvVideoAudioParameter.setOnClickListener(mCallback31);
            this.tvVideoParameter.setOnClickListener(mCallback30);
        }
        // tvChannelAuto follows field 40.
        if ((dirtyFlags & 0x310000000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvChannelAuto, tvChannelAutoSelected);
        }
        // tvChannelLeft follows field 9.
        if ((dirtyFlags & 0x300000000200l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvChannelLeft, tvChannelLeftSelected);
        }
        // tvChannelMono follows field 35.
        if ((dirtyFlags & 0x300800000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvChannelMono, tvChannelMonoSelected);
        }
        // tvChannelRight follows field 21.
        if ((dirtyFlags & 0x300000200000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvChannelRight, tvChannelRightSelected);
        }
        // tvChannelStereo follows field 22.
        if ((dirtyFlags & 0x300000400000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvChannelStereo, tvChannelStereoSelected);
        }
        // tvCodeRateHigh follows field 31.
        if ((dirtyFlags & 0x300080000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvCodeRateHigh, tvCodeRateHighSelected);
        }
        // tvCodeRateLow follows field 10.
        if ((dirtyFlags & 0x300000000400l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvCodeRateLow, tvCodeRateLowSelected);
        }
        // tvCodeRateMid follows field 11.
        if ((dirtyFlags & 0x300000000800l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvCodeRateMid, tvCodeRateMidSelected);
        }
        // tvEyerMic follows field 16.
        if ((dirtyFlags & 0x300000010000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvEyerMic, tvEyerMicSelected);
        }
        // tvFileTypeAAC follows field 19.
        if ((dirtyFlags & 0x300000080000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFileTypeAAC, tvFileTypeAACSelected);
        }
        // tvFileTypeWAV follows field 25.
        if ((dirtyFlags & 0x300002000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFileTypeWAV, tvFileTypeWAVSelected);
        }
        // tvFrameRate25 follows field 27.
        if ((dirtyFlags & 0x300008000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFrameRate25, tvFrameRate25Selected);
        }
        // tvFrameRate30 follows field 37.
        if ((dirtyFlags & 0x302000000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFrameRate30, tvFrameRate30Selected);
        }
        // tvFrameRate50 has two inputs: its visibility follows field 12 (0x1000) and its selection
        // follows field 18 (0x40000). A change to one input leaves the other property untouched.
        if ((dirtyFlags & 0x300000001000l) != 0) {
            this.tvFrameRate50.setVisibility(tvFrameRate50Visibility);
        }
        if ((dirtyFlags & 0x300000040000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFrameRate50, tvFrameRate50Selected);
        }
        // tvFrameRate60 likewise takes its visibility from field 14 (0x4000) and its selection
        // from field 13 (0x2000).
        if ((dirtyFlags & 0x300000004000l) != 0) {
            this.tvFrameRate60.setVisibility(tvFrameRate60Visibility);
        }
        if ((dirtyFlags & 0x300000002000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvFrameRate60, tvFrameRate60Selected);
        }
        // tvPhoneMic follows field 38.
        if ((dirtyFlags & 0x304000000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvPhoneMic, tvPhoneMicSelected);
        }
        // tvPictureScale11 follows field 17.
        if ((dirtyFlags & 0x300000020000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvPictureScale11, tvPictureScale11Selected);
        }
        // tvPictureScale169 follows field 8.
        if ((dirtyFlags & 0x300000000100l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvPictureScale169, tvPictureScale169Selected);
        }
        // tvPictureScale43 follows field 3.
        if ((dirtyFlags & 0x300000000008l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvPictureScale43, tvPictureScale43Selected);
        }
        // tvResolutionRatio1080's selection follows field 6; its visibility, just below, follows
        // field 24.
        if ((dirtyFlags & 0x300000000040l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvResolutionRatio1080, tvResolutionRatio1080Selected);
        }
        if ((dirtyFlags & 0x300001000000l) != 0) {
            this.tvResolutionRatio1080.setVisibility(tvResolutionRatio1080Visibility);
        }
        // tvResolutionRatio4000's selection follows field 5; its visibility, just below, follows
        // field 7.
        if ((dirtyFlags & 0x300000000020l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvResolutionRatio4000, tvResolutionRatio4000Selected);
        }
        if ((dirtyFlags & 0x300000000080l) != 0) {
            this.tvResolutionRatio4000.setVisibility(tvResolutionRatio4000Visibility);
        }
        // tvResolutionRatio720's selection follows field 23; its visibility, just below, follows
        // field 0.
        if ((dirtyFlags & 0x300000800000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvResolutionRatio720, tvResolutionRatio720Selected);
        }
        if ((dirtyFlags & 0x300000000001l) != 0) {
            this.tvResolutionRatio720.setVisibility(tvResolutionRatio720Visibility);
        }
        // tvSampleRate16 follows field 30.
        if ((dirtyFlags & 0x300040000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvSampleRate16, tvSampleRate16Selected);
        }
        // tvSampleRate441 follows field 32.
        if ((dirtyFlags & 0x300100000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvSampleRate441, tvSampleRate441Selected);
        }
        // tvSampleRate48 follows field 20.
        if ((dirtyFlags & 0x300000100000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvSampleRate48, tvSampleRate48Selected);
        }
        // tvScreenSettingHl follows field 2.
        if ((dirtyFlags & 0x300000000004l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvScreenSettingHl, tvScreenSettingHlSelected);
        }
        // tvScreenSettingPip follows field 39.
        if ((dirtyFlags & 0x308000000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvScreenSettingPip, tvScreenSettingPipSelected);
        }
        // Field 4's bit 0x10 drives this value.
        if ((dirtyFlags & 0x300000000010l) != 0) {
            // This setColor comes from com.valvolia.common.widgets. It is written out in full because
            // the imported WidgetKt has the same simple name and refers to a different class.
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvSoundEffects, tvSoundEffectsValue);
        }
        // tvUsbMic follows field 26.
        if ((dirtyFlags & 0x300004000000l) != 0) {
            WidgetKt.settingColorAndBackground(this.tvUsbMic, tvUsbMicSelected);
        }
        // Field 28's Integer goes to the same common setColor for tvVideoAudioParameter.
        if ((dirtyFlags & 0x300010000000l) != 0) {
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvVideoAudioParameter, tvVideoAudioParameterValue);
        }
        // Field 1's Integer goes to the same common setColor for tvVideoParameter.
        if ((dirtyFlags & 0x300000000002l) != 0) {
            com.valvolia.common.widgets.WidgetKt.setColor(this.tvVideoParameter, tvVideoParameterValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the sourceId each mCallback was built with. The cases appear in text order
        // (1, 10, 11, and so on), but each ends in break, so the order has no effect. Every case
        // copies mSettingVideoModel into a local before the null test, so a model swapped
        // meanwhile cannot turn null between the test and the call. A tap while the model is null
        // does nothing.
        switch(sourceId) {
            // Id 1, from tvVideoParameter: passes the model's own SELECT_VIDEO_PARAMETER value to
            // selectSettingType.
            case 1: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSettingType(settingVideoModel.getSELECT_VIDEO_PARAMETER());
                }
                break;
            }
            // Id 10, from tvCodeRateLow: selectCodeRate with SELECT_CODE_RATE_LOW.
            case 10: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectCodeRate(settingVideoModel.getSELECT_CODE_RATE_LOW());
                }
                break;
            }
            // Id 11, from tvCodeRateMid: selectCodeRate with SELECT_CODE_RATE_MID.
            case 11: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectCodeRate(settingVideoModel.getSELECT_CODE_RATE_MID());
                }
                break;
            }
            // Id 12, from tvCodeRateHigh: selectCodeRate with SELECT_CODE_RATE_HIGH.
            case 12: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectCodeRate(settingVideoModel.getSELECT_CODE_RATE_HIGH());
                }
                break;
            }
            // Id 13, from tvFrameRate25: selectFrameRate with SELECT_FRAME_RATE_25.
            case 13: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFrameRate(settingVideoModel.getSELECT_FRAME_RATE_25());
                }
                break;
            }
            // Id 14, from tvFrameRate30: selectFrameRate with SELECT_FRAME_RATE_30.
            case 14: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFrameRate(settingVideoModel.getSELECT_FRAME_RATE_30());
                }
                break;
            }
            // Id 15, from tvFrameRate50: selectFrameRate with SELECT_FRAME_RATE_50.
            case 15: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFrameRate(settingVideoModel.getSELECT_FRAME_RATE_50());
                }
                break;
            }
            // Id 16, from tvFrameRate60: selectFrameRate with SELECT_FRAME_RATE_60.
            case 16: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFrameRate(settingVideoModel.getSELECT_FRAME_RATE_60());
                }
                break;
            }
            // Id 17, from tvScreenSettingPip: selectScreenSetting with SELECT_SCREEN_SETTING_PIP.
            case 17: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectScreenSetting(settingVideoModel.getSELECT_SCREEN_SETTING_PIP());
                }
                break;
            }
            // Id 18, from tvScreenSettingHl: selectScreenSetting with SELECT_SCREEN_SETTING_HL.
            case 18: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectScreenSetting(settingVideoModel.getSELECT_SCREEN_SETTING_HL());
                }
                break;
            }
            // Id 19, from tvPhoneMic: a no-argument call, like the other microphone and channel
            // cases that follow.
            case 19: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectPhoneMic();
                }
                break;
            }
            // Id 2, from tvVideoAudioParameter: selectSettingType with
            // SELECT_VIDEO_AUDIO_OPERATION.
            case 2: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSettingType(settingVideoModel.getSELECT_VIDEO_AUDIO_OPERATION());
                }
                break;
            }
            // Id 20, from tvEyerMic.
            case 20: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectEyerMic();
                }
                break;
            }
            // Id 21, from tvUsbMic.
            case 21: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectUSBMIC();
                }
                break;
            }
            // Id 22, from tvBleMic.
            case 22: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectBleMIC();
                }
                break;
            }
            // Id 23, from tvChannelAuto.
            case 23: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectChannelAuto();
                }
                break;
            }
            // Id 24, from tvChannelStereo.
            case 24: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectChannelStereo();
                }
                break;
            }
            // Id 25, from tvChannelLeft.
            case 25: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectChannelLeft();
                }
                break;
            }
            // Id 26, from tvChannelRight.
            case 26: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectChannelRight();
                }
                break;
            }
            // Id 27, from tvChannelMono.
            case 27: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectChannelMono();
                }
                break;
            }
            // Id 28, from tvFileTypeWAV: selectFileType with SELECT_FILE_TYPE_WAV.
            case 28: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFileType(settingVideoModel.getSELECT_FILE_TYPE_WAV());
                }
                break;
            }
            // Id 29, from tvFileTypeAAC: selectFileType with SELECT_FILE_TYPE_AAC.
            case 29: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectFileType(settingVideoModel.getSELECT_FILE_TYPE_AAC());
                }
                break;
            }
            // Id 3, from tvSoundEffects: selectSettingType with SELECT_SOUND_EFFECTS.
            case 3: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSettingType(settingVideoModel.getSELECT_SOUND_EFFECTS());
                }
                break;
            }
            // Id 30, from tvSampleRate16: selectSampleRate with SELECT_SAMPLE_RATE_16000.
            case 30: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSampleRate(settingVideoModel.getSELECT_SAMPLE_RATE_16000());
                }
                break;
            }
            // Id 31, from tvSampleRate441: selectSampleRate with SELECT_SAMPLE_RATE_44100.
            case 31: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSampleRate(settingVideoModel.getSELECT_SAMPLE_RATE_44100());
                }
                break;
            }
            // Id 32, from tvSampleRate48: selectSampleRate with SELECT_SAMPLE_RATE_48000.
            case 32: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectSampleRate(settingVideoModel.getSELECT_SAMPLE_RATE_48000());
                }
                break;
            }
            // Id 4, from tvPictureScale11, passes the literal 1 rather than a model value; ids 5
            // and 6 pass 2 for tvPictureScale43 and 3 for tvPictureScale169.
            case 4: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectPictureScale(1);
                }
                break;
            }
            // Id 5, from tvPictureScale43: literal 2.
            case 5: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectPictureScale(2);
                }
                break;
            }
            // Id 6, from tvPictureScale169: literal 3.
            case 6: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectPictureScale(3);
                }
                break;
            }
            // Id 7, from tvResolutionRatio720: selectResolutionRatio with
            // SELECT_RESOLUTION_RATIO_720.
            case 7: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectResolutionRatio(settingVideoModel.getSELECT_RESOLUTION_RATIO_720());
                }
                break;
            }
            // Id 8, from tvResolutionRatio1080: selectResolutionRatio with
            // SELECT_RESOLUTION_RATIO_1080.
            case 8: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectResolutionRatio(settingVideoModel.getSELECT_RESOLUTION_RATIO_1080());
                }
                break;
            }
            // Id 9, from tvResolutionRatio4000: selectResolutionRatio with
            // SELECT_RESOLUTION_RATIO_4000.
            case 9: {
                // localize variables for thread safety
                com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel settingVideoModel = mSettingVideoModel;
                boolean settingVideoModelJavaLangObjectNull;

                settingVideoModelJavaLangObjectNull = (settingVideoModel) != (null);
                if (settingVideoModelJavaLangObjectNull) {
                    settingVideoModel.selectResolutionRatio(settingVideoModel.getSELECT_RESOLUTION_RATIO_4000());
                }
                break;
            }
        }
    }
}
