/*
 * Registers the album screen under group "atlas", the name ARouter$$Root$$app maps to this class;
 * loadInto adds its single path-to-activity entry to the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belraro.atlas.ui.AlbumActivity;
import java.util.Map;

/**
 * Route table of group "atlas", written as ARouter's annotation processor writes it.
 */
public class ARouter$$Group$$atlas implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/atlas/AlbumActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/atlas/AlbumActivity", "atlas", null, -1, -2147483648));
  }
}
