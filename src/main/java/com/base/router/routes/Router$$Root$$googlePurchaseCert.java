/*
 * Maps the group name license to the class that loads its routes. The class is named as a string,
 * with type UNKNOWN and no path or group.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteRoot;

import java.util.Map;

public class Router$$Root$$googlePurchaseCert implements IRouteRoot {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("license", RouteMeta.build(getClass().getClassLoader(), RouteType.UNKNOWN, "com.base.router.routes.Router$$Group$$license", null, null, null, -1, Integer.MIN_VALUE));
  }
}
