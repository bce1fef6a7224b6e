// Stand-in for Kotlin's Ref.ObjectRef.
package lang;

public class ValueHolder {
    public Object value;
}
