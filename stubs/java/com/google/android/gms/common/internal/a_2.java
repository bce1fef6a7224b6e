// Stand-in for Play services' BaseGmsClient (no service is bound).
package com.google.android.gms.common.internal;

public class a_2 {
    public Object r() { return null; }
}
