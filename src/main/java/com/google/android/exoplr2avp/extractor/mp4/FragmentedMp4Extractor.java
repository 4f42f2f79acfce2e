package com.google.android.exoplr2avp.extractor.mp4;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from fragmented MP4 streams.
 */
public final class FragmentedMp4Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = FragmentedMp4ExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new FragmentedMp4Extractor()};
    }
}
