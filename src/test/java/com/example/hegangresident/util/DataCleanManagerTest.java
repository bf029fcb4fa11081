/*
 * Checks that DataCleanManager totals the app's cache across nested folders and that clearing
 * removes it. Two files are made in Robolectric's cache directory, one in a subfolder. The size
 * text is checked before and after clearing, and the subfolder must be gone after clearing.
 */
package com.example.hegangresident.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    /**
     * setLength gives the file exactly that many bytes without writing any data, so the sizes the
     * test expects are exact.
     */
    private static void write(File file, long length) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
    }

    @Test
    public void cacheSizeBeforeAndAfterClearing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File sub = new File(context.getCacheDir(), "images");
        sub.mkdirs();
        write(new File(context.getCacheDir(), "a.tmp"), 1024 * 1024);
        write(new File(sub, "b.tmp"), 512 * 1024);
        // 1,048,576 + 524,288 = 1,572,864 bytes, which is 1.5 × 1024 × 1024, so the text reads
        // "1.5MB".
        assertEquals("1.5MB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));
        assertFalse(sub.exists());
    }
}
