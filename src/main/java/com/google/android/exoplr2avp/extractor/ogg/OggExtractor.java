package com.google.android.exoplr2avp.extractor.ogg;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from Ogg streams.
 */
public final class OggExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = OggExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new OggExtractor()};
    }
}
