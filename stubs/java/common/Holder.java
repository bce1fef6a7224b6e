// Stand-in for Kotlin's Ref.ObjectRef.
package common;

public class Holder {
    public Object value;
}
