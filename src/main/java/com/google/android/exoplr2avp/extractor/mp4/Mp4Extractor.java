package com.google.android.exoplr2avp.extractor.mp4;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

/**
 * Extracts media from MP4 files.
 */
public final class Mp4Extractor implements Extractor {
    public static final ExtractorsFactory FACTORY = Mp4ExtractorsFactory.INSTANCE;

    /** What FACTORY hands out: a new extractor on each call. */
    public static Extractor[] newExtractors() {
        return new Extractor[] {new Mp4Extractor()};
    }
}
