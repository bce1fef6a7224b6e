// Stand-in for ExoPlayer's DefaultExtractorsFactory (readable name; F1.h_2 is its obfuscated name).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory extends F1.h_2 {
}
