// Stand-in for ExoPlayer's DefaultDataSourceFactory (readable name).
package com.google.android.exoplayer2.upstream;

public class DefaultDataSourceFactory extends j0.a_2 {
    public DefaultDataSourceFactory(android.content.Context context, DefaultHttpDataSource.Factory http) {
        super(context, http);
    }
}
