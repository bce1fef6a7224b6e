// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package loading;

public class LoadErrorPolicy {
    public final int minRetryCount;

    public LoadErrorPolicy(int minRetryCount, int unused) {
        this.minRetryCount = minRetryCount;
    }
}
