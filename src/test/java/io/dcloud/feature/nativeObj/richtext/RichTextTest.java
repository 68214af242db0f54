/*
 * Tests how rich-text tags parse a small XML element and render it into a SpannableStringBuilder
 * through a real TextView, checking the text and spans produced. Every test goes through render:
 * it parses the tag's attributes, links it to an optional parent so inherited styles can be
 * checked, and renders into a fresh builder kept in b. The helpers span, font, assertFont and
 * assertBorder then read back the one span of a type and compare its fields. Each render replaces
 * b, so span checks see only the latest render.
 */
package io.dcloud.feature.nativeObj.richtext;

import static android.graphics.Color.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.text.*;
import android.util.Xml;
import android.widget.TextView;
import io.dcloud.feature.nativeObj.richtext.span.*;
import io.dcloud.feature.nativeObj.richtext.tag.*;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RichTextTest {
    /**
     * Shared by every render in a test. The 400-px width that render lays it out at is the full
     * width the hr test expects, and the base for its 50% rule.
     */
    TextView tv = new TextView(RuntimeEnvironment.getApplication());
    SpannableStringBuilder b;

    <T extends HtmlTag> T render(T t, String xml, HtmlTag parent) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml));
        // Moves past the document start to the root element's start tag, so parse sees that
        // element's attributes.
        p.nextTag();
        t.parent = parent;
        t.parse(p);
        // nextText reads the element's text and stops at its end tag. An empty element such as
        // "<p/>" gives "", which is why the styled parents in the tests render no text.
        if (t instanceof StyledTextTag) ((StyledTextTag) t).text = p.nextText();
        tv.layout(0, 0, 400, 100);
        // Gray is the colour a span ends up with when no tag in its chain sets one, as
        // defaultSizeAndColour expects.
        tv.setTextColor(GRAY);
        b = new SpannableStringBuilder();
        t.render(new RichTextHelper(tv), tv, b);
        return t;
    }

    <S> S span(Class<S> c) {
        S[] s = b.getSpans(0, b.length(), c);
        // Requires exactly one span of the class over the whole text, so a render that adds two
        // fails here instead of checking an arbitrary one.
        assertEquals(1, s.length);
        return s[0];
    }

    FontSpan font(String xml, HtmlTag parent) throws Exception {
        render(new StyledTextTag(), xml, parent);
        return span(FontSpan.class);
    }

    void assertFont(FontSpan s, float... v) {
        // Fields are compared as floats in this order with delta 0. The colour int is widened the
        // same way on both sides, so the match is exact. Bold, italic and decoration are 0/1
        // flags.
        assertArrayEquals(v, new float[]{s.size, s.color, s.bold, s.italic, s.decoration}, 0);
    }

    void assertBorder(BorderSpan s, int... v) {
        // Order is location, height, line width, colour, full width. For example, a right-aligned
        // 3-px rule at half of 400 reads 2, 3, 200, colour, 400.
        assertArrayEquals(v, new int[]{s.location, s.height, s.lineWidth, s.color, s.fullWidth});
    }

    @Test
    public void htmlTagRendersLineBreak() throws Exception {
        // A bare HtmlTag turns br into a single newline.
        render(new HtmlTag(), "<br/>", null);
        assertEquals("\n", b.toString());
    }

    @Test
    public void hrDrawsPlacedRule() throws Exception {
        // align right gives location 2, size 3px gives height 3, and 50% of the 400-px view gives
        // line width 200.
        render(new HrTag(), "<hr align='right' width='50%' size='3px' style='border-color:#FF0000'/>", null);
        assertEquals("\n1", b.toString());
        BorderSpan s = span(BorderSpan.class);
        assertBorder(s, 2, 3, 200, RED, 400);
        Bitmap bm = Bitmap.createBitmap(400, 20, Bitmap.Config.ARGB_8888);
        // The span covers the character after the newline (1 to 2) and is drawn into rows 0 to 20
        // with baseline 15.
        s.draw(new Canvas(bm), b, 1, 2, 0, 0, 15, 20, new Paint());
        // The right-aligned 200-px rule fills x 200 to 400, so x 210 is red and x 190 is empty. y
        // 7 lies above the 3-px band that covers y 10.
        assertEquals(RED, bm.getPixel(210, 10));
        assertEquals(0, bm.getPixel(190, 10));
        assertEquals(0, bm.getPixel(210, 7));
        render(new HrTag(), "<hr/>", null);
        // Defaults for a bare hr: left, 1 px high, full 400-px width, colour 0xFFEEEEEE.
        assertBorder(span(BorderSpan.class), 0, 1, 400, 0xFFEEEEEE, 400);
    }

    @Test
    public void pAndASetFontOnPaint() throws Exception {
        // A font-size with no unit is read as plain pixels (20).
        FontSpan s = font("<p style='font-size:20;color:#00FF00;font-weight:bold;font-style:italic;"
                + "text-decoration:line-through'>Hi</p>", null);
        assertEquals("\nHi\n", b.toString());
        // The span ends at 3, after "Hi" and before the closing newline.
        assertEquals(3, b.getSpanEnd(s));
        TextPaint tp = new TextPaint();
        s.updateDrawState(tp);
        assertEquals(20f, tp.getTextSize(), 0);
        assertEquals(GREEN, tp.getColor());
        assertTrue(tp.isStrikeThruText() && tp.getTypeface().isBold() && tp.getTypeface().isItalic());
        // The link span is also a FontSpan, so font can return it. href and onclick are kept as
        // written.
        AHrefSpan a = (AHrefSpan) font("<a href='h' onclick='f()' color='#00FF00'>L</a>", null);
        assertEquals("L h f()", b + " " + a.href + " " + a.onClick);
        // The link's own color attribute does not change it: it stays 16, blue and not bold or
        // italic, with decoration 1, which is underline per the check below.
        assertFont(a, 16, BLUE, 0, 0, 1);
        a.updateDrawState(tp);
        assertTrue(tp.isUnderlineText());
    }

    @Test
    public void styleInheritedUpTheChainUnlessOwn() throws Exception {
        StyledTextTag div = render(new StyledTextTag(), "<div style='font-size:30px;color:#0000FF;"
                + "font-weight:bold;font-style:italic;text-decoration:underline'/>", null);
        StyledTextTag p = render(new StyledTextTag(), "<p/>", div);
        // The span and the p set nothing, so all five values come from the div two levels up;
        // "30px" is read as 30.
        assertFont(font("<span>x</span>", p), 30, BLUE, 1, 1, 1);
        // Only size and colour are overridden; the empty ";;" declaration is skipped and bold,
        // italic and underline are still inherited.
        assertFont(font("<span style='color:#FF0000;;font-size:12'>x</span>", p), 12, RED, 1, 1, 1);
        // On a span, unlike on a, a bare color attribute does set the colour.
        assertEquals(GREEN, font("<span color='#00FF00'>x</span>", p).color);
    }

    @Test
    public void defaultSizeAndColour() throws Exception {
        StyledTextTag div = render(new StyledTextTag(), "<div style='font-size:30px;color:#0000FF'/>", null);
        // With a plain HtmlTag between the span and the div, the span gets the defaults 16 and
        // gray, not 30 and blue, and the b tag adds no bold.
        assertFont(font("<span>x</span>", render(new HtmlTag(), "<b/>", div)), 16, GRAY, 0, 0, 0);
        // An unknown size keyword falls back to 16.
        assertEquals(16f, font("<span style='font-size:big'>x</span>", null).size, 0);
        render(new StyledTextTag(), "<p style='color:#FF0000'></p>", null);
        // A p with empty text adds nothing, not even the newlines it adds around text.
        assertEquals(0, b.length());
    }
}
