// Stand-in for Google Play services' parcel helper (base.zac).
package binder;

public final class ParcelHelper {
    public static int marker;
}
