/*
 * Registers the single route of group common. The path /common/webCommonActivity maps to an
 * activity route that names its target class and has no parameter map.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/webCommonActivity", RouteMeta.build(getClass().getClassLoader(), RouteType.ACTIVITY, "com.gs.android.commonweb.WebCommonActivity", "/common/webcommonactivity", "common", null, -1, Integer.MIN_VALUE));

  }
}
