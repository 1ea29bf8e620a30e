/*
 * Kinds of route target; Postcard.navigation builds only FRAGMENT targets.
 */
package com.base.annotation.enums;

public enum RouteType {
    ACTIVITY, FRAGMENT, PROVIDER, UNKNOWN
}
