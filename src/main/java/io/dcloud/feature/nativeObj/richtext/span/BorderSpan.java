/*
 * Draws a filled bar in place of the span's text. getSize reserves fullWidth pixels of the line,
 * and draw places the bar inside that slot. The paint's colour and style are restored afterwards
 * so that text drawn later keeps its own look.
 */
package io.dcloud.feature.nativeObj.richtext.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces its placeholder character with an hr rule: lineWidth wide and height high, placed
 * left (1), right (2) or centred (0) within fullWidth, and centred on the line vertically.
 */
public class BorderSpan extends ReplacementSpan {
    public final int location;
    public final int height;
    public final int lineWidth;
    public final int color;
    public final int fullWidth;

    public BorderSpan(int location, int height, int lineWidth, int color, int fullWidth) {
        this.location = location;
        this.height = height;
        this.lineWidth = lineWidth;
        this.color = color;
        this.fullWidth = fullWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width does not depend on the text. fm is left untouched, so the line's height still
        // comes from the surrounding text.
        return fullWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float left = x;
        if (location == 2) {
            // Any location other than 2 or 0, including 1, keeps left at x.
            left = x + fullWidth - lineWidth;
        } else if (location == 0) {
            // For example, x 0, fullWidth 400 and lineWidth 200 give left 100, so the bar runs
            // from 100 to 300.
            left = x + (fullWidth - lineWidth) / 2f;
        }
        // For example, top 0, bottom 20 and height 2 give lineTop 9, so the bar covers 9 to 11.
        float lineTop = top + (bottom - top - height) / 2f;
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, lineTop, left + lineWidth, lineTop + height, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
