// Stand-in for ExoPlayer's DefaultAllocator (readable name).
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator extends x2.k_2 {
}
