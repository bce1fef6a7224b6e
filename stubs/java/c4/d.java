// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException.
package c4;

public class d extends RuntimeException {
    public d(String message, Throwable cause) { super(message, cause); }
}
