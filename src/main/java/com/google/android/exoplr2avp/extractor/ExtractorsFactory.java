package com.google.android.exoplr2avp.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Hands out new extractors. The shared default of the (uri, headers) overload lives in
 * ExtractorsFactory$_CC, which each implementation calls.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
