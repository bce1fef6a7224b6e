// Stand-in for ExoPlayer's DefaultHttpDataSource (only its Factory is used).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    // Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (readable name; N1.f_2 is its obfuscated name).
    public static class Factory extends N1.f_2 {
        public String userAgent;
        public int connectTimeoutMs = 8000, readTimeoutMs = 8000;
        public boolean allowCrossProtocolRedirects;

        public Factory(int unused) {
            super(unused);
        }

        @Override
        public String ua() {
            return userAgent;
        }

        @Override
        public int connectMs() {
            return connectTimeoutMs;
        }

        @Override
        public int readMs() {
            return readTimeoutMs;
        }
    }
}
