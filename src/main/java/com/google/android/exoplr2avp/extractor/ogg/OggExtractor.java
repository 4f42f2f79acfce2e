package com.google.android.exoplr2avp.extractor.ogg;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from Ogg streams.
 */
public final class OggExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = OggExtractorsFactory.INSTANCE;

    /** The static initializer's lambda that FACTORY runs: a new extractor on each call. */
    public static Extractor[] _lambda$static$0() {
        return new Extractor[] {new OggExtractor()};
    }
}
