/*
 * Registers the WiFi share screen under group "wifishare", the name ARouter$$Root$$app maps to
 * this class; loadInto adds its single activity route to the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvolia.boya.wifishare.WifiShareActivity;
import java.util.Map;

/**
 * Route table of group "wifishare", written as ARouter's annotation processor writes it.
 */
public class ARouter$$Group$$wifishare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wifishare/WifiShareActivity", RouteMeta.build(RouteType.ACTIVITY, WifiShareActivity.class, "/wifishare/WifiShareActivity", "wifishare", null, -1, -2147483648));
  }
}
