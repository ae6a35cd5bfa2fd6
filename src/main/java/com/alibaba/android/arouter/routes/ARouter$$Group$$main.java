/*
 * Fills the route map for group "main" with fifteen activity routes, each a path such as
 * "/main/SettingActivity" mapped to a RouteMeta that names the activity class. ARouter$$Root$$app
 * maps the group name "main" to this class, so loadInto receives the map for paths whose first
 * segment is "main", and every entry repeats that segment as its group argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvolia.boya.main.activities.AudioRecordActivity;
import com.valvolia.boya.main.activities.EquipmentActivity;
import com.valvolia.boya.main.activities.FileManage;
import com.valvolia.boya.main.activities.GuideActivity;
import com.valvolia.boya.main.activities.LanguageActivity;
import com.valvolia.boya.main.activities.PlayVideoActivity;
import com.valvolia.boya.main.activities.SettingActivity;
import com.valvolia.boya.main.activities.SettingSystemActivity;
import com.valvolia.boya.main.activities.Teleprompter.CreateActivity;
import com.valvolia.boya.main.activities.Teleprompter.SettingTxtBgActivity;
import com.valvolia.boya.main.activities.Teleprompter.TeleprompterPreViewActivity;
import com.valvolia.boya.main.activities.UserPostActivity;
import com.valvolia.boya.main.activities.VideoRecorder;
import com.valvolia.boya.main.activities.WebPrivacyActivity;
import com.valvolia.boya.main.activities.WelcomeActivity;
import java.util.Map;

/**
 * Route table of group "main", written as ARouter's annotation processor writes it.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Each put uses its path both as the map key and as the RouteMeta path, so the two must stay
   * equal; putting a path the map already holds replaces the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are ordered by path, not by class name, and every one passes the same trailing
    // arguments null, -1 and -2147483648.
    atlas.put("/main/AudioRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AudioRecordActivity.class, "/main/AudioRecordActivity", "main", null, -1, -2147483648));
    // CreateActivity lives in the Teleprompter subpackage, yet its route stays under /main,
    // because the group comes from the path and not from the package.
    atlas.put("/main/CreateActivity", RouteMeta.build(RouteType.ACTIVITY, CreateActivity.class, "/main/CreateActivity", "main", null, -1, -2147483648));
    atlas.put("/main/EquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, EquipmentActivity.class, "/main/EquipmentActivity", "main", null, -1, -2147483648));
    // The path need not match the class: "/main/FileManagerActivity" opens FileManage, and
    // "/main/VideoRecordActivity" below opens VideoRecorder, so callers must navigate by these
    // path strings, not by class names.
    atlas.put("/main/FileManagerActivity", RouteMeta.build(RouteType.ACTIVITY, FileManage.class, "/main/FileManagerActivity", "main", null, -1, -2147483648));
    atlas.put("/main/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/GuideActivity", "main", null, -1, -2147483648));
    atlas.put("/main/LanguageActivity", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/main/LanguageActivity", "main", null, -1, -2147483648));
    atlas.put("/main/PlayVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/main/PlayVideoActivity", "main", null, -1, -2147483648));
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/SettingActivity", "main", null, -1, -2147483648));
    atlas.put("/main/SettingSystemActivity", RouteMeta.build(RouteType.ACTIVITY, SettingSystemActivity.class, "/main/SettingSystemActivity", "main", null, -1, -2147483648));
    // SettingTxtBgActivity and TeleprompterPreViewActivity also come from the Teleprompter
    // subpackage and sit under /main by their paths, as CreateActivity does.
    atlas.put("/main/SettingTxtBgActivity", RouteMeta.build(RouteType.ACTIVITY, SettingTxtBgActivity.class, "/main/SettingTxtBgActivity", "main", null, -1, -2147483648));
    atlas.put("/main/TeleprompterPreViewActivity", RouteMeta.build(RouteType.ACTIVITY, TeleprompterPreViewActivity.class, "/main/TeleprompterPreViewActivity", "main", null, -1, -2147483648));
    atlas.put("/main/UserPostActivity", RouteMeta.build(RouteType.ACTIVITY, UserPostActivity.class, "/main/UserPostActivity", "main", null, -1, -2147483648));
    atlas.put("/main/VideoRecordActivity", RouteMeta.build(RouteType.ACTIVITY, VideoRecorder.class, "/main/VideoRecordActivity", "main", null, -1, -2147483648));
    atlas.put("/main/WebPrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, WebPrivacyActivity.class, "/main/WebPrivacyActivity", "main", null, -1, -2147483648));
    atlas.put("/main/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/WelcomeActivity", "main", null, -1, -2147483648));
  }
}
