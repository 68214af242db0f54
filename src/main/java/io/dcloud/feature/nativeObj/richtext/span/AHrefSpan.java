package io.dcloud.feature.nativeObj.richtext.span;

/**
 * FontSpan of an "a" tag, keeping its onclick and href for the caller.
 */
public class AHrefSpan extends FontSpan {
    /**
     * Stored as given; this span only draws, and the caller acts on a click.
     */
    public final String onClick;
    public final String href;

    public AHrefSpan(float size, int color, int bold, int italic, int decoration, String onClick, String href) {
        super(size, color, bold, italic, decoration);
        this.onClick = onClick;
        this.href = href;
    }
}
