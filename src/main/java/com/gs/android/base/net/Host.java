/*
 * Static, mutable host fields, null until assigned; NetworkUtil builds request URLs as the host
 * followed by a path.
 */
package com.gs.android.base.net;

/**
 * The SDK's server hosts, set by the game's configuration.
 */
public class Host {
    public static String dataHost;
    public static String pushHost;
    public static String payHost;
    public static String defaultQuestionnaireHost;
}
