// Stand-in for the web runtime's utility class io.dcloud.common.util.PdrUtil; only the number
// parser the rich-text tags call, written from its callers.
package io.dcloud.common.util;

public class PdrUtil {
    //"N%" -> N/100*percentBase, "Npx" or "N" -> N*scale, null/empty/unparsable -> defaultValue
    public static float parseFloat(String value, float percentBase, float defaultValue, float scale) {
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            if (value.endsWith("%")) {
                return Float.parseFloat(value.substring(0, value.length() - 1)) / 100 * percentBase;
            }
            if (value.endsWith("px")) {
                value = value.substring(0, value.length() - 2);
            }
            return Float.parseFloat(value) * scale;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
