package com.calvemex.feelworld;

import android.content.Context;
import android.util.AttributeSet;

/** The font size bar of the settings: a SeekBarWithText of its own type. */
public class SeekBarWithText2 extends SeekBarWithText {
    public SeekBarWithText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
