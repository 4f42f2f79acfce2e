package com.google.android.exoplr2avp.extractor.wav;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from WAV files.
 */
public final class WavExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = WavExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new WavExtractor()};
    }
}
