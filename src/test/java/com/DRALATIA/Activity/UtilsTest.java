/*
 * Robolectric checks of two Utils helpers. getMd5 must give lowercase hex and an empty string for
 * null. getMetaValue must read manifest meta-data, and its second argument decides what a missing
 * key gives back.
 */
package com.DRALATIA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void md5IsLowercaseHexAndNullGivesEmpty() {
        // "abc" must give this exact lowercase 32-digit hex digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.getMd5("abc"));
        // A null input gives "" rather than throwing.
        assertEquals("", Utils.getMd5(null));
    }

    @Test
    public void metaValuesFromTheManifest() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("dralatia", Utils.getMetaValue(context, "DC_CHANNEL", 0));
        assertEquals("1001", Utils.getMetaValue(context, "Q1_APPID", 1));
        // With mode 0 a missing key gives null.
        assertNull(Utils.getMetaValue(context, "NO_SUCH_KEY", 0));
        // With mode 1 the same missing key gives "0".
        assertEquals("0", Utils.getMetaValue(context, "NO_SUCH_KEY", 1));
    }
}
