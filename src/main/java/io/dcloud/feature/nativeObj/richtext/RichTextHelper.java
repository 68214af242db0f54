package io.dcloud.feature.nativeObj.richtext;

import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.common.util.PdrUtil;

/**
 * Colours and lengths for the rich-text tags. Lengths are in pixels; percentages are taken of the
 * text view's current width or height.
 */
public class RichTextHelper {
    TextView textView;

    public RichTextHelper(TextView textView) {
        this.textView = textView;
    }

    //"#RRGGBB", "#AARRGGBB" or a colour name
    public int stringToColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unknown format or name.
        return Color.parseColor(color);
    }

    public float convertWidth(String value, float defaultValue) {
        // getWidth() is 0 until the view is laid out, and a percentage is taken of that.
        return PdrUtil.parseFloat(value, textView.getWidth(), defaultValue, 1.0f);
    }

    public float convertHeight(String value, float defaultValue) {
        return PdrUtil.parseFloat(value, textView.getHeight(), defaultValue, 1.0f);
    }

    //链接默认蓝色, 其他文字用TextView自身的颜色
    public int getDefaultColor(boolean isLink) {
        return isLink ? Color.BLUE : textView.getCurrentTextColor();
    }
}
