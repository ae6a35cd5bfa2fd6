package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root route table of the app: one group table per path prefix, written as ARouter's annotation
 * processor writes it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("wifishare", ARouter$$Group$$wifishare.class);
    routes.put("atlas", ARouter$$Group$$atlas.class);
  }
}
