package com.google.android.exoplr2avp.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Hands out new extractors.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /** The uri and the response headers do not choose the extractors: the factory's plain set serves. */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
