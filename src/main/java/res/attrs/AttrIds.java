/*
 * Two constant arrays of attribute resource ids, each kept in a fixed order.
 */
package res.attrs;

public abstract class AttrIds {
    public static final int[] themeAttrs = {2130969419, 2130970000};
    public static final int[] styleableAttrs = {
            16842931,
            2130969432,
            2130969433,
            2130969434,
            2130969483,
            2130969493,
            2130969494
    };
}
