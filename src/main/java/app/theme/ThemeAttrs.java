/*
 * Holds fixed arrays of attribute resource ids for theme, item and dialog styling, plus two empty
 * arrays.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {
        16843173, 16843551, 16844359, 2130968636, 2130969330
    };
    public static final int[] itemAttrs = {
        2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199
    };
    public static final int[] dialogAttrs = {
        16843173, 16844052
    };
    public static final int[] noAttrsA = {};
    public static final int[] noAttrsB = {};
}
