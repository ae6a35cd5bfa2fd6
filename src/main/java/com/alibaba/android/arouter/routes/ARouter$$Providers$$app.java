package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.valvolia.boya.user.provider.UserProviderImpl;
import java.util.Map;

/**
 * Provider table of the app, by interface name, written as ARouter's annotation processor writes
 * it.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.valvolia.common.provider.UserProvider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/user/UserProvider", "user", null, -1, -2147483648));
  }
}
