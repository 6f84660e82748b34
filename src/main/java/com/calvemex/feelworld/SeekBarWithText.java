/*
 * Draws the integer progress, centred over the thumb, after the bar itself is drawn.
 */
package com.calvemex.feelworld;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar that shows its value above the thumb. */
public class SeekBarWithText extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This is 12 sp in pixels: with a scaledDensity of 2.0 the text is 24 px.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb's bounds are relative to the track, which starts at paddingLeft minus
        // thumbOffset; for example, 16 − 8 + 50 gives x = 58.
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        // Using the text size as the baseline puts the digits along the top edge of the view.
        canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
    }
}
