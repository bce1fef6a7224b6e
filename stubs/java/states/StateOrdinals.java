// Stand-in for Kotlin's enum-ordinal switch map (SpecialEffectsController).
package states;

public final class StateOrdinals {
    public static int ordinal(int state) { return state; }
}
