/*
 * Draws a horizontal rule inside rich text. parse reads the align, width and size attributes and
 * defaults width to "100%" and size to "1px". render appends a newline and one placeholder
 * character, then covers that character with a BorderSpan built from those values and the
 * border-color style. parse has to run before render, because render reads the fields it fills.
 */
package io.dcloud.feature.nativeObj.richtext.tag;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import io.dcloud.feature.nativeObj.richtext.RichTextHelper;
import io.dcloud.feature.nativeObj.richtext.span.BorderSpan;

import org.xmlpull.v1.XmlPullParser;

public class HrTag extends HtmlTag{
    String align;//分割线的位置,left,center,right
    String width;//分割线宽度
    String size;//分割线高度
    /**
     * Returns "#EEEEEE" when there is no style map or the map has no border-color entry.
     */
    String getBorderColor(){
        if(styles!=null&&styles.containsKey("border-color")){
            return styles.get("border-color");
        }
        return "#EEEEEE";
    }
    @Override
    public void render(RichTextHelper richTextHelper, TextView textView, SpannableStringBuilder builder) {
        builder.append("\n");
        // The one character gives the span a range of exactly one, from length()-1 to length(),
        // for the rule to be drawn on.
        builder.append("1");
        //获取分割线的样式
        int borderColor = richTextHelper.stringToColor(getBorderColor());
        // The match ignores case, and any other align, including null, maps to 0, so an unknown
        // value draws the rule centred.
        int location = 0;
        //分割线位置: 1 左, 2 右, 0 居中
        if("left".equalsIgnoreCase(align)){
            location = 1;
        }else if("right".equalsIgnoreCase(align)){
            location = 2;
        }else {
            location = 0;
        }
        int lineWidth = (int) richTextHelper.convertWidth(width,1);
        builder.setSpan(new BorderSpan(location,(int)richTextHelper.convertHeight(size,1),lineWidth,borderColor,(int)richTextHelper.convertWidth("100%",1)), builder.length()-1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void parse(XmlPullParser parser) {
        super.parse(parser);
        align = parser.getAttributeValue(parser.getNamespace(),"align");
        width = parser.getAttributeValue(parser.getNamespace(),"width");
        if(TextUtils.isEmpty(width)){
            width = "100%";
        }
        size = parser.getAttributeValue(parser.getNamespace(),"size");
        if(TextUtils.isEmpty(size)){
            size = "1px";
        }
    }
}
