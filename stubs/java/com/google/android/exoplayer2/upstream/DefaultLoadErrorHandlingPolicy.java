// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

/**
 * Only stores; ExoPlayer also computes retries.
 */
public class DefaultLoadErrorHandlingPolicy {
    public final int minRetryCount;

    public DefaultLoadErrorHandlingPolicy(int minRetryCount, int unused) {
        this.minRetryCount = minRetryCount;
    }
}
