// Stand-in for a settable future (AndroidX concurrent).
package app.concurrent;

public class SettableResult {
    public boolean set(Object value) { return false; }
    public boolean setException(Throwable throwable) { return false; }
}
