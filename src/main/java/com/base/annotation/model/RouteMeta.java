/*
 * Generated route tables build these entries; Router and Postcard read them and load destination
 * as a class name through classLoader.
 */
package com.base.annotation.model;

import com.base.annotation.enums.RouteType;

import java.util.Map;

/**
 * One entry of a route table: a route's target class, or a group's table class.
 */
public class RouteMeta {
    public ClassLoader classLoader;
    public RouteType type;
    public String destination;
    public String path;
    public String group;
    public Map<String, Integer> paramsType;
    public int priority;
    public int extra;

    /**
     * Copies every argument as given, with no checks; the paramsType map is kept by reference, so
     * later changes to it show through.
     */
    public static RouteMeta build(ClassLoader classLoader, RouteType type, String destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        RouteMeta meta = new RouteMeta();
        meta.classLoader = classLoader;
        meta.type = type;
        meta.destination = destination;
        meta.path = path;
        meta.group = group;
        meta.paramsType = paramsType;
        meta.priority = priority;
        meta.extra = extra;
        return meta;
    }
}
