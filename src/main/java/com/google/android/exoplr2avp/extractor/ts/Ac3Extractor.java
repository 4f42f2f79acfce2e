package com.google.android.exoplr2avp.extractor.ts;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from AC-3 and E-AC-3 streams.
 */
public final class Ac3Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = Ac3ExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new Ac3Extractor()};
    }
}
