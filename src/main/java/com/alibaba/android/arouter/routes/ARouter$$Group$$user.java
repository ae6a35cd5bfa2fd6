/*
 * Fills the route map for group "user" with six activity routes and one provider route,
 * "/user/UserProvider". Every entry uses "user" as its group argument, matching the name
 * ARouter$$Root$$app maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvolia.boya.user.activity.EditUserActivity;
import com.valvolia.boya.user.activity.LoginActivity;
import com.valvolia.boya.user.activity.MineActivity;
import com.valvolia.boya.user.activity.RegistActivity;
import com.valvolia.boya.user.activity.ResetAvatar;
import com.valvolia.boya.user.activity.ResetPassword;
import com.valvolia.boya.user.provider.UserProviderImpl;
import java.util.Map;

/**
 * Route table of group "user", written as ARouter's annotation processor writes it.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Entries are sorted by path, and the trailing arguments null, -1 and -2147483648 are the same
   * in each.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/EditUserActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserActivity.class, "/user/EditUserActivity", "user", null, -1, -2147483648));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/LoginActivity", "user", null, -1, -2147483648));
    atlas.put("/user/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/user/MineActivity", "user", null, -1, -2147483648));
    atlas.put("/user/RegistActivity", RouteMeta.build(RouteType.ACTIVITY, RegistActivity.class, "/user/RegistActivity", "user", null, -1, -2147483648));
    atlas.put("/user/ResetAvatar", RouteMeta.build(RouteType.ACTIVITY, ResetAvatar.class, "/user/ResetAvatar", "user", null, -1, -2147483648));
    atlas.put("/user/ResetPassword", RouteMeta.build(RouteType.ACTIVITY, ResetPassword.class, "/user/ResetPassword", "user", null, -1, -2147483648));
    // This route is typed RouteType.PROVIDER rather than ACTIVITY. ARouter$$Providers$$app
    // registers the same class and path again, keyed by the interface name
    // com.valvolia.common.provider.UserProvider, so the two entries must change together.
    atlas.put("/user/UserProvider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/user/UserProvider", "user", null, -1, -2147483648));
  }
}
