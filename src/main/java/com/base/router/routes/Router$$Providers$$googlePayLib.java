/*
 * Maps the interface name IPayService to the provider meta of its implementation class, so the
 * provider can be found by interface. The same class is registered in group pay.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IProviderGroup;

import java.util.Map;

public class Router$$Providers$$googlePayLib implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gs.android.base.service.IPayService", RouteMeta.build(getClass().getClassLoader(), RouteType.PROVIDER, "com.gs.android.anonymous.GooglePayServiceImpl", "/pay/googlePayService", "pay", null, -1, Integer.MIN_VALUE));
  }
}
