// Stand-in for a compiler-made enum switch map: device tier 1..3 to ordinal 0..2.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int tier) {
        return Math.max(0, tier - 1);
    }
}
