// Stand-in for Firebase Components' OptionalProvider.
package app.components;

public class ValueHolder {
    public static final Object UNSET = new Object();

    public Object value = UNSET, completer;
}
