package com.google.android.exoplr2avp.extractor.ts;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from AC-4 streams.
 */
public final class Ac4Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = Ac4ExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
