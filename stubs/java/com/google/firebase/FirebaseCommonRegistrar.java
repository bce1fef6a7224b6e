// Stand-in for Firebase's FirebaseCommonRegistrar.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String s) { return s.replace(' ', '_').replace('/', '_'); }
}
