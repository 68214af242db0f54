/*
 * Parses a small HTML fragment with the pull parser and builds one tag object per start tag, each
 * linked to the innermost tag still open around it. Each tag renders into one shared
 * SpannableStringBuilder when its end tag arrives, so inner tags render before the tags around
 * them. Finally it prints the text, with newlines escaped, and every metric-affecting span with
 * its range and public final fields.
 */
import android.text.*;
import android.text.style.MetricAffectingSpan;
import android.util.Xml;
import android.widget.TextView;
import io.dcloud.feature.nativeObj.richtext.RichTextHelper;
import io.dcloud.feature.nativeObj.richtext.tag.*;
import java.io.StringReader;
import java.lang.reflect.*;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.xmlpull.v1.XmlPullParser;

// Plays the web runtime's native view: one tag per element, parent and text set, parse, render.
@RunWith(RobolectricTestRunner.class)
public class RichTextExample {
    @Test
    public void run() throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader("<div style='font-size:18px;color:#333333'>"
                + "<p style='color:#FF0000;;font-weight:bold'>Title</p>"
                + "<a href='https://example.com' onclick='go()'>a link</a>"
                + "<hr align='left' width='50%' size='2px'/>"
                + "<span style='font-style:italic'><span>nested</span></span></div>"));
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // RichTextHelper takes percentages of the view's width and height, and both are zero until
        // layout, so the hr's 50% needs this size.
        tv.layout(0, 0, 400, 300);
        RichTextHelper helper = new RichTextHelper(tv);
        SpannableStringBuilder b = new SpannableStringBuilder();
        ArrayDeque<HtmlTag> open = new ArrayDeque<>();
        for (int ev = p.next(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
            if (ev == XmlPullParser.START_TAG) {
                String n = p.getName();
                // hr becomes an HrTag, the four text tags become StyledTextTags, and any other
                // name becomes a plain HtmlTag.
                HtmlTag t = n.equals("hr") ? new HrTag()
                        : n.matches("p|a|span|div") ? new StyledTextTag() : new HtmlTag();
                // The deque is used as a stack: peek gives the innermost open tag, or null for the
                // outer div.
                t.parent = open.peek();
                t.parse(p);
                open.push(t);
            } else if (ev == XmlPullParser.TEXT) {
                ((StyledTextTag) open.peek()).text = p.getText();
            } else if (ev == XmlPullParser.END_TAG) {
                // By the time a tag's end arrives, its children have already rendered into the
                // builder.
                open.pop().render(helper, tv, b);
            }
        }
        tv.setText(b);
        Spanned s = (Spanned) tv.getText();
        System.out.println("text: " + s.toString().replace("\n", "\\n"));
        // BorderSpan is a ReplacementSpan, which extends MetricAffectingSpan, so the hr rule is
        // listed along with the font spans.
        for (Object o : s.getSpans(0, s.length(), MetricAffectingSpan.class)) {
            String v = o.getClass().getSimpleName() + " " + s.getSpanStart(o) + "-" + s.getSpanEnd(o);
            for (Field f : o.getClass().getFields()) {
                // Only fields whose modifiers are exactly public and final match, so FontSpan's
                // static DEFAULT_FONT_SIZE is skipped.
                if (f.getModifiers() == (Modifier.PUBLIC | Modifier.FINAL)) {
                    // Colour is printed in hex; for example, opaque red prints as ffff0000.
                    v += " " + f.getName() + "=" + (f.getName().equals("color")
                            ? Integer.toHexString(f.getInt(o)) : f.get(o));
                }
            }
            System.out.println(v);
        }
    }
}
