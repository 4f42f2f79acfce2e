/*
 * Builds extractors for one fixed Format, which is given once at construction and kept for every
 * later call. Unlike the singleton factories, each instance carries its own format and hands it to
 * DefaultMediaSourceFactory.newExtractors on each no-argument createExtractors call.
 */
package com.google.android.exoplr2avp.source;

import android.net.Uri;

import com.google.android.exoplr2avp.Format;
import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class DefaultMediaSourceExtractorsFactory implements ExtractorsFactory {
    /**
     * Set once in the constructor and read by every no-argument createExtractors call; the
     * constructor stores it as given, without a null check.
     */
    public final Format format;

    public DefaultMediaSourceExtractorsFactory(Format format) {
        this.format = format;
    }

    @Override // com.google.android.exoplr2avp.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // Goes to the interface's default method, so the uri and headers are handled only as that
        // default decides.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override // com.google.android.exoplr2avp.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.newExtractors(this.format);
    }
}
