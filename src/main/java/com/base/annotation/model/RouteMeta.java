package com.base.annotation.model;

import com.base.annotation.enums.RouteType;

import java.util.Map;

/**
 * One entry of a route table: a route's target class, or a group's table class.
 */
public class RouteMeta {
    public final ClassLoader classLoader;
    public final RouteType type;
    public final String destination;
    public final String path;
    public final String group;
    public final Map<String, Integer> paramsType;
    public final int priority;
    public final int extra;

    private RouteMeta(ClassLoader classLoader, RouteType type, String destination, String path, String group,
                      Map<String, Integer> paramsType, int priority, int extra) {
        this.classLoader = classLoader;
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
        this.paramsType = paramsType;
        this.priority = priority;
        this.extra = extra;
    }

    public static RouteMeta build(ClassLoader classLoader, RouteType type, String destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        return new RouteMeta(classLoader, type, destination, path, group, paramsType, priority, extra);
    }
}
