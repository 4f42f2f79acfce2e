/*
 * Supplies fragmented MP4 extractors to callers that hold an ExtractorsFactory, through one shared
 * instance. The no-argument createExtractors builds the array with
 * FragmentedMp4Extractor.newExtractors.
 */
package com.google.android.exoplr2avp.extractor.mp4;

import android.net.Uri;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {
    /**
     * The only instance, because the constructor is private; callers share it instead of
     * constructing their own.
     */
    public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

    private FragmentedMp4ExtractorsFactory() {
    }

    @Override // com.google.android.exoplr2avp.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // Runs the interface's default method, so whatever that method does with the uri and
        // header map comes from the interface and not from this class.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override // com.google.android.exoplr2avp.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.newExtractors();
    }
}
