/*
 * Clipping starts only when setRadius is called; each call replaces the previous outline.
 */
package com.gs.android.base.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to rounded corners.
 */
public class RoundRadiusLayout extends FrameLayout {
    public RoundRadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current size on each request, so the corners follow resizing; the
                // radius is in pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would shape only the shadow, not the drawn content.
        setClipToOutline(true);
    }
}
