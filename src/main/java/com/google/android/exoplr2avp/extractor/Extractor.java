package com.google.android.exoplr2avp.extractor;

/**
 * Extracts media from one container format. The factories hand out a new one for each use.
 */
public interface Extractor {
}
