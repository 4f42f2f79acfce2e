/*
 * Checks, by reflection, that each extractor's public static FACTORY is its factory class's
 * INSTANCE and hands out a fresh extractor of that class on every call. It also checks that a
 * DefaultMediaSourceExtractorsFactory binds each extractor to the Format it was built with.
 * assertHandsOutNew holds the checks both kinds share, and ExtractorsExample reuses EXTRACTORS and
 * factoryOf.
 */
package com.google.android.exoplr2avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;
import com.google.android.exoplr2avp.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplr2avp.extractor.mp4.Mp4Extractor;
import com.google.android.exoplr2avp.extractor.ogg.OggExtractor;
import com.google.android.exoplr2avp.extractor.ts.Ac3Extractor;
import com.google.android.exoplr2avp.extractor.ts.Ac4Extractor;
import com.google.android.exoplr2avp.extractor.ts.AdtsExtractor;
import com.google.android.exoplr2avp.extractor.ts.PsExtractor;
import com.google.android.exoplr2avp.extractor.ts.TsExtractor;
import com.google.android.exoplr2avp.extractor.wav.WavExtractor;
import com.google.android.exoplr2avp.source.DefaultMediaSourceExtractorsFactory;
import com.google.android.exoplr2avp.source.DefaultMediaSourceFactory.FormatExtractor;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class ExtractorsFactoryTest {
    /** Every singleton factory's extractor, whose FACTORY must be its XExtractorsFactory.INSTANCE. */
    static final List<Class<?>> EXTRACTORS = List.of(Mp4Extractor.class, FragmentedMp4Extractor.class,
            OggExtractor.class, Ac3Extractor.class, Ac4Extractor.class, AdtsExtractor.class,
            PsExtractor.class, TsExtractor.class, WavExtractor.class);

    /**
     * getField sees only public fields, and get(null) works because FACTORY is static; a class
     * without it throws NoSuchFieldException and fails the test.
     */
    static ExtractorsFactory factoryOf(Class<?> extractorClass) throws ReflectiveOperationException {
        return (ExtractorsFactory) extractorClass.getField("FACTORY").get(null);
    }

    /** Both overloads hand out a new one-element array with a new extractor on each call. */
    private static Extractor[] assertHandsOutNew(ExtractorsFactory factory) {
        Extractor[] first = factory.createExtractors();
        Extractor[] second = factory.createExtractors(null, Map.of());
        assertEquals(1, first.length);
        assertEquals(1, second.length);
        // Identity checks: a factory that returned one cached array or extractor for both calls
        // passes the length checks but fails here.
        assertNotSame(first, second);
        assertNotSame(first[0], second[0]);
        assertSame(first[0].getClass(), second[0].getClass());
        return first;
    }

    @Test
    public void eachSingletonHandsOutANewExtractorOfItsFormat() throws Exception {
        for (Class<?> extractorClass : EXTRACTORS) {
            ExtractorsFactory factory = factoryOf(extractorClass);
            // INSTANCE must be a public static field of the factory's own runtime class, holding
            // the very object FACTORY refers to.
            assertSame(factory, factory.getClass().getField("INSTANCE").get(null));
            // Only the first call's class is compared, since assertHandsOutNew has already shown
            // that both calls give the same class.
            assertSame(extractorClass, assertHandsOutNew(factory)[0].getClass());
        }
    }

    @Test
    public void perFormatFactoryBindsEachExtractorToItsFormat() {
        Format format = new Format();
        Extractor[] extractors = assertHandsOutNew(new DefaultMediaSourceExtractorsFactory(format));
        // The cast throws ClassCastException, failing the test, if the factory hands out anything
        // but a FormatExtractor.
        assertSame(format, ((FormatExtractor) extractors[0]).format);
    }
}
