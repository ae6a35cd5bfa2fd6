package com.valvolia.boya.wifishare;

/**
 * Binding variable ids. They must stay identical to the other BR classes, because all packages
 * share one id space for these names.
 */
public class BR {
  public static final int _all = 0;

  public static final int WebPrivacyModel = 1;

  public static final int albumModel = 2;

  public static final int audioModel = 3;

  public static final int audioPlayModel = 4;

  public static final int equipmentModel = 5;

  public static final int fileModel = 6;

  public static final int languageModel = 7;

  public static final int listModel = 8;

  public static final int parameterAdjustModel = 9;

  public static final int settingAudioModel = 10;

  public static final int settingModel = 11;

  public static final int settingSystemModel = 12;

  public static final int settingVideoModel = 13;

  public static final int userPostModel = 14;

  public static final int videoModel = 15;

  public static final int videoPlayModel = 16;

  public static final int wifiModel = 17;

  public static final int aboutBoyaModel = 18;
}
