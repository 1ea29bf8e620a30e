/*
 * Maps the group name gs_web to the class name of its route loader, with type UNKNOWN and no path
 * or group.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteRoot;

import java.util.Map;

public class Router$$Root$$webContainerSdk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("gs_web", RouteMeta.build(getClass().getClassLoader(), RouteType.UNKNOWN, "com.base.router.routes.Router$$Group$$gs_web", null, null, null, -1, Integer.MIN_VALUE));
  }
}
