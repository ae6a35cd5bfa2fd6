package com.valvolia.boya.main;

public class BR {
  /**
   * Most values are assigned in the static block rather than inline. That makes them runtime
   * constants, not compile-time constants, so they cannot be used as switch case labels and are
   * not inlined into callers. Only albumModel, wifiModel and aboutBoyaModel are true constants.
   */
  public static final int WebPrivacyModel;

  public static final int _all;

  public static final int albumModel = 2;

  public static final int audioModel;

  public static final int audioPlayModel;

  public static final int equipmentModel;

  public static final int fileModel;

  public static final int languageModel;

  public static final int listModel;

  public static final int parameterAdjustModel;

  public static final int settingAudioModel;

  public static final int settingModel;

  public static final int settingSystemModel;

  public static final int settingVideoModel;

  public static final int userPostModel;

  public static final int videoModel;

  public static final int videoPlayModel;

  public static final int wifiModel = 17;

  public static final int aboutBoyaModel = 18;

  static  {
    // The numbers must stay equal to those in com.chad.library.BR and InnerBrLookup.
    WebPrivacyModel = 1;
    _all = 0;
    audioModel = 3;
    audioPlayModel = 4;
    equipmentModel = 5;
    fileModel = 6;
    languageModel = 7;
    listModel = 8;
    parameterAdjustModel = 9;
    settingAudioModel = 10;
    settingModel = 11;
    settingSystemModel = 12;
    settingVideoModel = 13;
    userPostModel = 14;
    videoModel = 15;
    videoPlayModel = 16;
  }
}
