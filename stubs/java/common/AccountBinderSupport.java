// Stand-in for Google Play services' IAccountAccessor.Stub statics.
package common;

public final class AccountBinderSupport {
    public static int code;
}
