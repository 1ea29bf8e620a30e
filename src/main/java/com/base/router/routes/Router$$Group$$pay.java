/*
 * Registers both routes of group pay: an activity at /pay/GPayActivity and a provider at
 * /pay/googlePayService. Each names its target class by string, stores a lowercased path and has
 * no parameter map.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    ClassLoader classLoader = getClass().getClassLoader();
    atlas.put("/pay/GPayActivity", RouteMeta.build(classLoader, RouteType.ACTIVITY, "com.gs.android.googlepaylib.ForeignPayActivity", "/pay/gpayactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/googlePayService", RouteMeta.build(classLoader, RouteType.PROVIDER, "com.gs.android.anonymous.GooglePayServiceImpl", "/pay/googlepayservice", "pay", null, -1, Integer.MIN_VALUE));
  }
}
