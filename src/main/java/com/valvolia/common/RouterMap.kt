/*
 * Route path strings used as ARouter destinations, grouped by their first path segment: main,
 * wifishare, user and atlas. ARouter takes that first segment as the route's group.
 */
package com.valvolia.common

const val Welcome_Activity = "/main/WelcomeActivity"
const val Guide_Activity = "/main/GuideActivity"
const val TeleprompterPreView_Activity = "/main/TeleprompterPreViewActivity"
const val PlayVideo_Activity = "/main/PlayVideoActivity"
const val Main_Activity = "/main/MainActivity"
const val Setting_Activity = "/main/SettingActivity"
const val SettingSystem_Activity = "/main/SettingSystemActivity"
const val WebPrivacy_Activity = "/main/WebPrivacyActivity"
const val VideoRecord_Activity = "/main/VideoRecordActivity"
const val AudioRecord_Activity = "/main/AudioRecordActivity"
const val Equipment_Activity = "/main/EquipmentActivity"
const val FileManage_Activity = "/main/FileManagerActivity"
const val Create_Activity = "/main/CreateActivity"
const val Language_Activity = "/main/LanguageActivity"
const val SettingTxtBg_Activity = "/main/SettingTxtBgActivity"
const val UserPost_Activity = "/main/UserPostActivity"
/**
 * The only route in the wifishare group.
 */
const val WifiShare_Activity = "/wifishare/WifiShareActivity"

const val Login_Activity = "/user/LoginActivity"
const val Regist_Activity = "/user/RegistActivity"
const val Mine_Activity = "/user/MineActivity"
const val EditUser_Activity = "/user/EditUserActivity"
const val Reset_Password = "/user/ResetPassword"
const val Reset_Avatar = "/user/ResetAvatar"

/**
 * Names a service route rather than a screen, since UserProvider extends ARouter's IProvider.
 */
const val User_Provider = "/user/UserProvider"

const val ATLAS_PREVIEW_PAGE = "/atlas/PreviewActivity"
const val ATLAS_ALBUM_PAGE = "/atlas/AlbumActivity"
