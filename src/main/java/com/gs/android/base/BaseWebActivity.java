/*
 * Shared base for web screens, with a helper that adds the device language to a URL.
 */
package com.gs.android.base;

import java.util.Locale;

/**
 * Base of the SDK's web screens.
 */
public class BaseWebActivity extends BaseActivity {
    /**
     * The device language as one query parameter, joined to url with ? or &amp;.
     */
    public static String getLangParams(String url) {
        return (url.contains("?") ? "&" : "?") + "lang=" + Locale.getDefault().getLanguage();
    }
}
