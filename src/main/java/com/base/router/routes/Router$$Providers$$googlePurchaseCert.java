/*
 * Maps the interface name ILicenseService to the provider meta of its implementation class. That
 * same class is registered as /license/licenseService in group license.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IProviderGroup;

import java.util.Map;

public class Router$$Providers$$googlePurchaseCert implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.gs.android.base.service.ILicenseService", RouteMeta.build(getClass().getClassLoader(), RouteType.PROVIDER, "com.gs.android.googlepurchasecert.LicenseServiceImpl", "/license/licenseService", "license", null, -1, Integer.MIN_VALUE));
  }
}
