/*
 * Registers the two routes of group gs_web, one activity and one fragment. Each is keyed by its
 * mixed-case path, with the lowercased path stored inside the entry. Both carry a map of extra key
 * names, all set to the same value 8.
 */
package com.base.router.routes;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class Router$$Group$$gs_web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One class loader is fetched and shared by both entries.
    ClassLoader classLoader = getClass().getClassLoader();
    atlas.put("/gs_web/ContainerActivity", RouteMeta.build(classLoader, RouteType.ACTIVITY, "com.gs.webcontainer.WebContainerActivity", "/gs_web/containeractivity", "gs_web", new HashMap<String, Integer>() {{put("url", 8); put("auto_params", 8); put("toolbar", 8); put("container_width", 8);put("web_size", 8);put("container_matching_url", 8); put("route", 8); put("container_height", 8); put("container_url_extra_object", 8);put("enable_close", 8); }}, -1, Integer.MIN_VALUE));
    // This map matches the activity's, plus one more key: container_input_method_ifx.
    atlas.put("/gs_web/ContainerFragment", RouteMeta.build(classLoader, RouteType.FRAGMENT, "com.gs.webcontainer.WebContainerFragment", "/gs_web/containerfragment", "gs_web", new HashMap<String, Integer>() {{put("url", 8); put("auto_params", 8); put("toolbar", 8); put("container_width", 8);put("web_size", 8); put("container_input_method_ifx", 8);put("container_matching_url", 8); put("route", 8); put("container_height", 8); put("container_url_extra_object", 8);put("enable_close", 8); }}, -1, Integer.MIN_VALUE));
  }
}
