/*
 * Base node of the rich text tree. parse reads id, tag name, the inline style and onclick from the
 * current start tag of the XmlPullParser. parseStyle turns the style string into a name-to-value
 * map, and the default render just appends a newline. Subclasses call super.parse first, then read
 * styles and parent while rendering.
 */
package io.dcloud.feature.nativeObj.richtext.tag;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import io.dcloud.feature.nativeObj.richtext.RichTextHelper;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class HtmlTag {
    //元素id
    public String elementId;
    //元素父标签
    public HtmlTag parent;
    //元素标签名
    public String tagName;
    //标签的样式
    public HashMap<String,String> styles;
    public String onClick;
    //解析标签内的样式
    public void parseStyle(String style){
        if(style!=null) {
            // For "color: red; font-size: 14px" each ';' segment is split again on ':' and
            // trimmed, so the map gets color→red and font-size→14px. A null style leaves styles
            // untouched, and every non-null call replaces the map.
            String[] styleArray = style.split(";");//获取样式分组
            if (styleArray != null && styleArray.length > 0) {
                styles = new HashMap<>(2);
                for (int i = 0; i < styleArray.length; i++) {
                    try {
                        // A segment with no ':', such as the empty tail after a final ';', throws
                        // on index 1; that segment is logged and skipped. With "a:b:c" only "b" is
                        // kept as the value.
                        String[] oneStyle = styleArray[i].split(":");
                        String name = oneStyle[0].trim();
                        String value = oneStyle[1].trim();
                        styles.put(name, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    //渲染开始
    public void render(RichTextHelper richTextHelper, TextView textView, SpannableStringBuilder builder){
        builder.append("\n");
    }

    public void parse(XmlPullParser parser){
        elementId = parser.getAttributeValue(parser.getNamespace(),"id");
        tagName = parser.getName();
        String stylestr = parser.getAttributeValue(parser.getNamespace(),"style");
        parseStyle(stylestr);
        onClick = parser.getAttributeValue(parser.getNamespace(),"onclick");
    }

}
