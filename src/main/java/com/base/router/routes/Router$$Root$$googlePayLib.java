/*
 * Maps group names to the classes that load each group's routes. The groups common and pay point
 * to their Router$$Group classes by name, with type UNKNOWN and no path or group of their own.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteRoot;

import java.util.Map;

public class Router$$Root$$googlePayLib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    ClassLoader classLoader = getClass().getClassLoader();
    routes.put("common", RouteMeta.build(classLoader, RouteType.UNKNOWN, "com.base.router.routes.Router$$Group$$common", null, null, null, -1, Integer.MIN_VALUE));
    routes.put("pay", RouteMeta.build(classLoader, RouteType.UNKNOWN, "com.base.router.routes.Router$$Group$$pay", null, null, null, -1, Integer.MIN_VALUE));
  }
}
