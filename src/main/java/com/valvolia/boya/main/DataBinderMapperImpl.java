/*
 * Translates between layout resource ids, root-view tag strings and bindable-variable ids for this
 * module's eighteen layouts. getDataBinder looks up a layout id in INTERNAL_LAYOUT_ID_LOOKUP to
 * get a small local number. It then checks the root view's tag against the exact "layout/<name>_0"
 * string for that layout and builds the matching binding class. getLayoutId works in reverse, from
 * tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable
 * id into its name through InnerBrLookup. The tables must stay in step: adding a layout needs a
 * constant, a lookup entry, a switch case and a tag entry.
 */
package com.valvolia.boya.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.databinding.ActivityAboutBoyaBindingImpl;
import com.valvolia.boya.main.databinding.ActivityAudioRecordBindingImpl;
import com.valvolia.boya.main.databinding.ActivityEquipmentBindingImpl;
import com.valvolia.boya.main.databinding.ActivityFileManagerBindingImpl;
import com.valvolia.boya.main.databinding.ActivityGuideBindingImpl;
import com.valvolia.boya.main.databinding.ActivityLanguageBindingImpl;
import com.valvolia.boya.main.databinding.ActivityPrivacyBindingImpl;
import com.valvolia.boya.main.databinding.ActivitySettingBindingImpl;
import com.valvolia.boya.main.databinding.ActivitySystemSettingBindingImpl;
import com.valvolia.boya.main.databinding.ActivityUserPostBindingImpl;
import com.valvolia.boya.main.databinding.ActivityVideoPlayBindingImpl;
import com.valvolia.boya.main.databinding.ActivityVideoRecordBindingImpl;
import com.valvolia.boya.main.databinding.ActivityWelcomeBindingImpl;
import com.valvolia.boya.main.databinding.FragmentAudioPlayBindingImpl;
import com.valvolia.boya.main.databinding.FragmentListBindingImpl;
import com.valvolia.boya.main.databinding.FragmentParameterAdjustBindingImpl;
import com.valvolia.boya.main.databinding.FragmentSettingAudioBindingImpl;
import com.valvolia.boya.main.databinding.FragmentSettingVideoBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That leaves 0
   * free to mean a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYAUDIORECORD = 1;

  private static final int LAYOUT_ACTIVITYEQUIPMENT = 2;

  private static final int LAYOUT_ACTIVITYFILEMANAGER = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYPRIVACY = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 8;

  private static final int LAYOUT_ACTIVITYUSERPOST = 9;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 10;

  private static final int LAYOUT_ACTIVITYVIDEORECORD = 11;

  private static final int LAYOUT_ACTIVITYWELCOME = 12;

  private static final int LAYOUT_FRAGMENTAUDIOPLAY = 13;

  private static final int LAYOUT_FRAGMENTLIST = 14;

  private static final int LAYOUT_FRAGMENTPARAMETERADJUST = 15;

  private static final int LAYOUT_FRAGMENTSETTINGAUDIO = 16;

  private static final int LAYOUT_FRAGMENTSETTINGVIDEO = 17;

  /**
   * This constant is numbered last, yet its table entry and switch case come first. The order does
   * not matter because both match by value. Each constant must stay unique and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUTBOYA = 18;

  /**
   * The capacity of 18 gives one slot per layout constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Runs when this class initializes, so the table is ready before any getDataBinder call. Keys
    // are resource ids and values are the local numbers above. Every value stored here has a case
    // in the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_boya, LAYOUT_ACTIVITYABOUTBOYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_record, LAYOUT_ACTIVITYAUDIORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment, LAYOUT_ACTIVITYEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_manager, LAYOUT_ACTIVITYFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_post, LAYOUT_ACTIVITYUSERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_play, LAYOUT_FRAGMENTAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parameter_adjust, LAYOUT_FRAGMENTPARAMETERADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_audio, LAYOUT_FRAGMENTSETTINGAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_video, LAYOUT_FRAGMENTSETTINGVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_list maps to 14. A layout id not stored above maps to 0 and skips
    // the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a null tag fails with a RuntimeException even for
      // a layout in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case labels are the private constants above, which are compile-time constants; the
      // fields BR assigns in its static block could not be used as labels here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTBOYA: {
          // The tag must equal this exact string. For fragment_list the tag is
          // "layout/fragment_list_0", which builds FragmentListBindingImpl. Any other non-null tag
          // throws an IllegalArgumentException that names both the layout and the tag received.
          if ("layout/activity_about_boya_0".equals(tag)) {
            return new ActivityAboutBoyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_boya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIORECORD: {
          if ("layout/activity_audio_record_0".equals(tag)) {
            return new ActivityAudioRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIPMENT: {
          if ("layout/activity_equipment_0".equals(tag)) {
            return new ActivityEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEMANAGER: {
          if ("layout/activity_file_manager_0".equals(tag)) {
            return new ActivityFileManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOST: {
          if ("layout/activity_user_post_0".equals(tag)) {
            return new ActivityUserPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORECORD: {
          if ("layout/activity_video_record_0".equals(tag)) {
            return new ActivityVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOPLAY: {
          if ("layout/fragment_audio_play_0".equals(tag)) {
            return new FragmentAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARAMETERADJUST: {
          if ("layout/fragment_parameter_adjust_0".equals(tag)) {
            return new FragmentParameterAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parameter_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAUDIO: {
          if ("layout/fragment_setting_audio_0".equals(tag)) {
            return new FragmentSettingAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_audio is invalid. Received: " + tag);
        }
        // Last case, with the same shape as the others: an exact tag match builds the binding, and
        // anything else throws.
        case  LAYOUT_FRAGMENTSETTINGVIDEO: {
          if ("layout/fragment_setting_video_0".equals(tag)) {
            return new FragmentSettingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the table, since every stored value has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Array overload: a null or empty array gives null, and only the first view's tag is checked,
   * only for a layout in the table. No case here builds a binding from several views, so every
   * path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a missing tag on views[0] throws a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: a tag string gives its resource id, while a null
    // or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_guide_0" yields R.layout.activity_guide. The first call here is
    // what builds InnerLayoutIdLookup's map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 18 have names. Any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The pairs match the field values of BR in this package; for example, 17 gives "wifiModel".
    // The first call here builds InnerBrLookup.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances and a new list. The capacity of 7 equals the number of
    // adds, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belraro.atlas.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valvolia.boya.media.DataBinderMapperImpl());
    result.add(new com.valvolia.boya.ui.DataBinderMapperImpl());
    result.add(new com.valvolia.boya.widgets.DataBinderMapperImpl());
    result.add(new com.valvolia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: sKeys is filled only when convertBrIdToString first reads it, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 19 covers ids 0 through 18.
     */
    static final android.util.SparseArray<java.lang.String> sKeys = new android.util.SparseArray<java.lang.String>(19);

    static {
      sKeys.put(1, "WebPrivacyModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "albumModel");
      sKeys.put(3, "audioModel");
      sKeys.put(4, "audioPlayModel");
      sKeys.put(5, "equipmentModel");
      sKeys.put(6, "fileModel");
      sKeys.put(7, "languageModel");
      sKeys.put(8, "listModel");
      sKeys.put(9, "parameterAdjustModel");
      sKeys.put(10, "settingAudioModel");
      sKeys.put(11, "settingModel");
      sKeys.put(12, "settingSystemModel");
      sKeys.put(13, "settingVideoModel");
      sKeys.put(14, "userPostModel");
      sKeys.put(15, "videoModel");
      sKeys.put(16, "videoPlayModel");
      sKeys.put(17, "wifiModel");
      sKeys.put(18, "aboutBoyaModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * HashMap(18) rounds its table up to 32 slots. At the default 0.75 load factor that gives a
     * resize threshold of 24, so the 18 entries fit without rehashing.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(18);

    static {
      // Keys are the same tag strings that getDataBinder compares against. A layout added there
      // needs its tag here as well, or getLayoutId cannot resolve it.
      sKeys.put("layout/activity_about_boya_0", R.layout.activity_about_boya);
      sKeys.put("layout/activity_audio_record_0", R.layout.activity_audio_record);
      sKeys.put("layout/activity_equipment_0", R.layout.activity_equipment);
      sKeys.put("layout/activity_file_manager_0", R.layout.activity_file_manager);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_user_post_0", R.layout.activity_user_post);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_video_record_0", R.layout.activity_video_record);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_audio_play_0", R.layout.fragment_audio_play);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_parameter_adjust_0", R.layout.fragment_parameter_adjust);
      sKeys.put("layout/fragment_setting_audio_0", R.layout.fragment_setting_audio);
      sKeys.put("layout/fragment_setting_video_0", R.layout.fragment_setting_video);
    }
  }
}
