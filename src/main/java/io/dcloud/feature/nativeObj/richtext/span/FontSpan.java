/*
 * Sets size, bold and italic in updateMeasureState, and updateDrawState reuses that method before
 * adding colour and decoration. This way measuring and drawing use the same metrics.
 */
package io.dcloud.feature.nativeObj.richtext.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text size (px), colour, bold (1), italic (1) and decoration: 1 underline, 2 line-through.
 */
public class FontSpan extends MetricAffectingSpan {
    public static final float DEFAULT_FONT_SIZE = 16;
    public final float size;
    public final int color;
    public final int bold;
    public final int italic;
    public final int decoration;

    public FontSpan(float size, int color, int bold, int italic, int decoration) {
        this.size = size;
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.decoration = decoration;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        updateMeasureState(tp);
        tp.setColor(color);
        if (decoration == 1) {
            tp.setUnderlineText(true);
        } else if (decoration == 2) {
            tp.setStrikeThruText(true);
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTextSize(size);
        // A flag adds its style only when it is exactly 1; any other value adds nothing.
        int style = (bold == 1 ? Typeface.BOLD : 0) | (italic == 1 ? Typeface.ITALIC : 0);
        // When neither flag is set, the paint's typeface is left as it is.
        if (style != 0) {
            Typeface old = tp.getTypeface();
            // Merges in the style the paint already has, so a nested span adds to an outer span's
            // bold or italic instead of replacing it.
            style |= old == null ? 0 : old.getStyle();
            Typeface tf = Typeface.create(old, style);
            //字体本身没有粗体/斜体时用假粗体/倾斜
            int fake = style & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                tp.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyph tops to the right, as italic text does.
                tp.setTextSkewX(-0.25f);
            }
            tp.setTypeface(tf);
        }
    }
}
