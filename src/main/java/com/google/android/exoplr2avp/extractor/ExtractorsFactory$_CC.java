package com.google.android.exoplr2avp.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * The default methods of ExtractorsFactory, as statics that take the factory first.
 */
public final class ExtractorsFactory$_CC {
    private ExtractorsFactory$_CC() {
    }

    /** The uri and the response headers do not choose the extractors: the factory's plain set serves. */
    public static Extractor[] $default$createExtractors(ExtractorsFactory factory, Uri uri,
            Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
