package app.ui;

/**
 * Holds the object a list or click listener works for (an activity, fragment, dispatcher or
 * ActivityRef). Kind 10 is the fetch step of ConfigFetchTask: it resolves to the held response.
 */
public final class ContextHolder implements b3.g {
    public final Object ref;
    public final int kind;

    public ContextHolder(Object ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final b3.q_2 f(Object result) {
        return I0.a_2.i(kind == 10 ? ref : result);
    }
}
