package com.google.android.exoplr2avp.source;

import com.google.android.exoplr2avp.Format;
import com.google.android.exoplr2avp.extractor.Extractor;

/**
 * Of the media source factory, only what DefaultMediaSourceExtractorsFactory hands out.
 */
public final class DefaultMediaSourceFactory {
    private DefaultMediaSourceFactory() {
    }

    /** A new extractor bound to format on each call. */
    public static Extractor[] newExtractors(Format format) {
        return new Extractor[] {new FormatExtractor(format)};
    }

    /** Extracts the one stream of a known format. */
    public static final class FormatExtractor implements Extractor {
        public final Format format;

        FormatExtractor(Format format) {
            this.format = format;
        }
    }
}
