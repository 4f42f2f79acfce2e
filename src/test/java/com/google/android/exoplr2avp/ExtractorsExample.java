/*
 * Prints what both createExtractors overloads return on back-to-back calls, for every extractor
 * class's FACTORY and for a format-bound DefaultMediaSourceExtractorsFactory; it asserts nothing.
 */
package com.google.android.exoplr2avp;

import com.google.android.exoplr2avp.extractor.Extractor;
import com.google.android.exoplr2avp.extractor.ExtractorsFactory;
import com.google.android.exoplr2avp.source.DefaultMediaSourceExtractorsFactory;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/**
 * The README's example: prints what each factory hands out on two calls. Run it with
 * mvn -q test -Dtest=ExtractorsExample
 */
public class ExtractorsExample {
    @Test
    public void run() throws Exception {
        for (Class<?> extractorClass : ExtractorsFactoryTest.EXTRACTORS) {
            print(ExtractorsFactoryTest.factoryOf(extractorClass));
        }
        print(new DefaultMediaSourceExtractorsFactory(new Format()));
    }

    private static void print(ExtractorsFactory factory) {
        Extractor[] first = factory.createExtractors();
        // Passes a null uri and empty headers, which the interface's default two-argument body
        // ignores.
        Extractor[] second = factory.createExtractors(null, Map.of());
        // The shown extractors keep Object's toString, so differing class@hash pairs show distinct
        // instances.
        System.out.println(factory.getClass().getSimpleName() + ": " + Arrays.toString(first)
                + ", then " + Arrays.toString(second));
    }
}
