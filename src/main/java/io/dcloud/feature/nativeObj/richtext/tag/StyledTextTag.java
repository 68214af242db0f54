/*
 * Draws a run of styled text. parse adds the color and href attributes. render appends the text
 * and covers exactly that range with a FontSpan, or with an AHrefSpan for "a" tags, carrying size,
 * color, bold, italic and decoration. Each style getter checks this tag's own styles first, then
 * asks its parent while the parent is a StyledTextTag, which gives CSS-like inheritance that stops
 * at the first parent of another type. "p" tags get a newline before and after their text.
 */
package io.dcloud.feature.nativeObj.richtext.tag;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.nativeObj.richtext.RichTextHelper;
import io.dcloud.feature.nativeObj.richtext.span.AHrefSpan;
import io.dcloud.feature.nativeObj.richtext.span.FontSpan;

import org.xmlpull.v1.XmlPullParser;

public class StyledTextTag extends HtmlTag{
    public String text;
    public String color;
    public String href;


    /**
     * Only the word "bold", in any case, sets the flag; numeric weights such as "700" give 0.
     */
    private int getBoldFlag(){
        return "bold".equalsIgnoreCase(getFontWeight())?1:0;
    }
    private int getItalicFlag(){
        return "italic".equalsIgnoreCase(getFontStyle())?1:0;
    }

    String getFontSize(){
        if(styles!=null&&styles.containsKey("font-size")){
            return styles.get("font-size");
        }else {
            if(parent!=null&&parent instanceof  StyledTextTag){
                return ((StyledTextTag)parent).getFontSize();
            }
        }
        return null;
    }

    @Override
    public void render(RichTextHelper richTextHelper, TextView textView, SpannableStringBuilder builder) {
        // Null or empty text appends nothing at all, not even the newlines of a "p" tag.
        if(!TextUtils.isEmpty(text)){
            boolean isAHref = "a".equalsIgnoreCase(tagName);
            boolean isP = "p".equalsIgnoreCase(tagName);
            if(isP){
                builder.append("\n");
            }
            builder.append(text);
            String size = getFontSize();
            float fontSize = PdrUtil.parseFloat(size,100,FontSpan.DEFAULT_FONT_SIZE,1.0f);
            int color = richTextHelper.getDefaultColor(isAHref);
            int boldFlag = getBoldFlag();
            int italicFlag = getItalicFlag();
            int decorationFlag = getTextDecorationFlag();
            // A color found in styles, the attribute or an ancestor replaces the default from
            // getDefaultColor, which differs for links.
            String textcolor = getTextColor();
            if(!TextUtils.isEmpty(textcolor)){
                color = richTextHelper.stringToColor(textcolor);
            }
            if(isAHref){
                // The start is length() - text.length() because the text was just appended, so the
                // span covers only the text and not the leading newline of a "p".
                builder.setSpan(new AHrefSpan(fontSize, color, boldFlag, italicFlag,decorationFlag,onClick, href), builder.length() - text.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                builder.setSpan(new FontSpan(fontSize, color, boldFlag, italicFlag,decorationFlag), builder.length() - text.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }   
            if(isP){
                builder.append("\n");
            }
        }
    }

    @Override
    public void parse(XmlPullParser parser) {
        super.parse(parser);
        color = parser.getAttributeValue(parser.getNamespace(),"color");
        href = parser.getAttributeValue(parser.getNamespace(),"href");
    }

    String getFontWeight(){
        if(styles!=null&&styles.containsKey("font-weight")){
            return styles.get("font-weight");
        }else {
            if(parent!=null&&parent instanceof  StyledTextTag){
                return ((StyledTextTag)parent).getFontWeight();
            }
        }
        return null;
    }
    String getFontStyle(){
        if(styles!=null&&styles.containsKey("font-style")){
            return styles.get("font-style");
        }else {
            if(parent!=null&&parent instanceof  StyledTextTag){
                return ((StyledTextTag)parent).getFontStyle();
            }
        }
        return null;
    }
    //1 下划线, 2 删除线, 0 无; a标签默认带下划线
    int getTextDecorationFlag(){
        int flag = 0;
        String decoration = getTextDecoration();
        if("underline".equalsIgnoreCase(decoration)){
            flag = 1;
        }else if("line-through".equalsIgnoreCase(decoration)){
            flag = 2;
        }else if("a".equalsIgnoreCase(tagName)&&!"none".equalsIgnoreCase(decoration)){
            flag = 1;
        }
        return flag;
    }
    String getTextDecoration(){
        if(styles!=null&&styles.containsKey("text-decoration")){
            return styles.get("text-decoration");
        }else {
            if(parent!=null&&parent instanceof  StyledTextTag){
                return ((StyledTextTag)parent).getTextDecoration();
            }
        }
        return null;
    }
    /**
     * Order of lookup: this tag's color style, then its color attribute (skipped for "a"), then
     * the parent's result. So style="color:red" with color="blue" gives red.
     */
    String getTextColor(){
        if(styles!=null&&styles.containsKey("color")){
            return styles.get("color");
        }else if(!TextUtils.isEmpty(color)&&!"a".equalsIgnoreCase(tagName)){//a标签不使用color属性
            return color;
        }else {
            if(parent!=null&&parent instanceof  StyledTextTag){
                return ((StyledTextTag)parent).getTextColor();
            }
        }
        return null;
    }

}
