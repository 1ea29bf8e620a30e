/*
 * Resolves route paths in two stages. The constructor loads every root table into groups, and
 * build loads a group's own table into routes on the first request for one of its paths. All
 * generated classes are created by name through newInstance.
 */
package com.base.router.launcher;

import com.base.annotation.model.RouteMeta;
import com.base.router.facade.Postcard;
import com.base.router.facade.template.IRouteGroup;
import com.base.router.facade.template.IRouteRoot;
import com.base.router.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds routes in the generated tables of com.base.router.routes: the roots name each group's
 * table, which is loaded when a path of that group is first built.
 */
public class Router {
    /**
     * Root tables, each an IRouteRoot; if one is missing, INSTANCE fails to initialise.
     */
    private static final String[] ROOTS = {
            "com.base.router.routes.Router$$Root$$googlePayLib",
            "com.base.router.routes.Router$$Root$$googlePurchaseCert",
            "com.base.router.routes.Router$$Root$$webContainerSdk"};
    private static final Router INSTANCE = new Router();
    /**
     * An entry is removed when its table loads, so each group table loads only once.
     */
    private final Map<String, RouteMeta> groups = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();

    private Router() {
        for (String root : ROOTS) {
            ((IRouteRoot) newInstance(Router.class.getClassLoader(), root)).loadInto(groups);
        }
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * @throws IllegalArgumentException when no table holds the path
     */
    public synchronized Postcard build(String path) {
        // The group is the text between the leading slash and the next one: in "/pay/start" the
        // second slash is at index 4, which gives "pay". A path with no second slash makes
        // substring throw. The method is synchronized because it changes both maps.
        RouteMeta group = groups.remove(path.substring(1, path.indexOf('/', 1)));
        if (group != null) {
            ((IRouteGroup) newInstance(group.classLoader, group.destination)).loadInto(routes);
        }
        RouteMeta meta = routes.get(path);
        if (meta == null) {
            throw new IllegalArgumentException("No route for " + path);
        }
        return new Postcard(meta);
    }

    /**
     * Runs the generated TargetClass$$Router$$Autowired on the target.
     */
    public void inject(Object target) {
        Class<?> type = target.getClass();
        ((ISyringe) newInstance(type.getClassLoader(), type.getName() + "$$Router$$Autowired")).inject(target);
    }

    public static Object newInstance(ClassLoader classLoader, String className) {
        try {
            // Needs a public no-argument constructor; any reflection failure becomes an
            // IllegalStateException.
            return Class.forName(className, true, classLoader).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
