/*
 * Registers the one route of group license. It is a provider under /license/licenseService that
 * names its implementation class, with no parameter map.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$license implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/license/licenseService", RouteMeta.build(getClass().getClassLoader(), RouteType.PROVIDER, "com.gs.android.googlepurchasecert.LicenseServiceImpl", "/license/licenseservice", "license", null, -1, Integer.MIN_VALUE));

  }
}
