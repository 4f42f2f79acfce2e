package com.google.android.exoplr2avp;

/**
 * The format of a media stream. DefaultMediaSourceExtractorsFactory binds its extractors to one.
 */
public final class Format {
}
