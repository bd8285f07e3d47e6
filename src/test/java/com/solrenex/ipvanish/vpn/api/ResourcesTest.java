/*
 * Checks by reflection that each id in R.string and R.raw names a resource of the same entry name
 * with non-empty content, then pins one string's text.
 */
package com.solrenex.ipvanish.vpn.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyCheckedInIdResolvesToItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : R.string.class.getFields()) {
            // The fields are static, so getInt(null) reads each id without an instance.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertFalse(resources.getString(id).isEmpty());
        }
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            try (InputStream raw = resources.openRawResource(id)) {
                // One byte read is enough to show the raw file is not empty; the stream closes
                // right after.
                assertTrue(raw.read() != -1);
            }
        }
        assertEquals("Connected", resources.getString(R.string._vpn_api_state_connected));
    }
}
