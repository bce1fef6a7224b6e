// Stand-in for kotlinx.coroutines' NullSurrogate symbol.
package symbols;

public final class Symbols {
    public static final Object NULL = new Object();
}
