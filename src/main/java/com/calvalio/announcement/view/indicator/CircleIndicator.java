/*
 * Adds nothing to the library's circle indicator view; it offers only the XML-inflation
 * constructor.
 */
package com.calvalio.announcement.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class CircleIndicator extends me.relex.circleindicator.CircleIndicator {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
