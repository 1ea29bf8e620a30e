/*
 * Holds the flags object and applies it to views. A colour flag tints backgrounds, and other flags
 * name drawable resources that replace icons. When a flag is missing, empty or can't be resolved,
 * the view is left unchanged. setFlags replaces the whole object.
 */
package com.gs.android.base.featureflags;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.android.base.utils.ResourceUtil;

import org.json.JSONObject;

/**
 * The feature flags that the game's configuration hands the SDK, as one JSON object.
 */
public class FeatureFlagsManager {
    private static final FeatureFlagsManager INSTANCE = new FeatureFlagsManager();
    private JSONObject flags = new JSONObject();

    public static FeatureFlagsManager getInstance() {
        return INSTANCE;
    }

    public void setFlags(JSONObject flags) {
        this.flags = flags;
    }

    /**
     * The parsed "mainColor" flag, 0 when none or not a colour.
     */
    public int getMainParseColor() {
        String color = flags.optString("mainColor");
        try {
            // "#FF0000" parses to 0xFFFF0000; a fully transparent "#00000000" also gives 0 and so
            // reads as no colour.
            return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public boolean isCommonWPSwitchOn() {
        return flags.optBoolean("commonWPSwitch", false);
    }

    public void updateActivelyButtonStyle(View view) {
        int color = getMainParseColor();
        if (color != 0) {
            view.setBackgroundColor(color);
        }
    }

    public void updateTvLeftDrawable(TextView textView, String key) {
        int id = getFlagDrawableId(textView, key);
        if (id != 0) {
            Drawable drawable = textView.getResources().getDrawable(id);
            // setCompoundDrawables draws nothing without bounds, so the bounds are first set to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Also replaces any top, right and bottom drawables with none.
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void updateImageSource(ImageView imageView, String key) {
        int id = getFlagDrawableId(imageView, key);
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }

    private int getFlagDrawableId(View view, String key) {
        String name = flags.optString(key);
        // The flag's value is a drawable name, resolved in the view's own package; 0 means none.
        return TextUtils.isEmpty(name) ? 0 : ResourceUtil.getDrawableId(view.getContext(), name);
    }
}
