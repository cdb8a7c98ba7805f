/*
 * Checks how AppUtil picks the theme list URL from the load kind and how it names new temporary
 * output files.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void themeListUrlFollowsTheKindOfLoad() {
        AppConst.URL_SEVER = "http://127.0.0.1:8080";
        AppConst.KIND_LOAD = AppConst.LOAD_TRENDING;
        assertEquals("http://127.0.0.1:8080/public_html/android_ads/get_all_magic_theme_trending_gru.php",
                AppUtil.getURL_SEVER_THEME_LIB_ANI_PHP());
        // A kind with no mapped URL yields an empty string.
        AppConst.KIND_LOAD = 7;
        assertEquals("", AppUtil.getURL_SEVER_THEME_LIB_ANI_PHP());
        // KIND_LOAD is static, so it is set back for later tests.
        AppConst.KIND_LOAD = AppConst.LOAD_NEW;
    }

    @Test
    public void eachNewFileGetsItsOwnNameInAnExistingFolder() {
        // The static path getters below are called only after an AppUtil has been built with the
        // application.
        new AppUtil(RuntimeEnvironment.getApplication());
        String first = AppUtil.getPath_Out_Video_Temp(".mp4");
        String second = AppUtil.getPath_Out_Video_Temp(".mp4");
        // Two calls in quick succession must still get different names.
        assertNotEquals(first, second);
        assertTrue(first.endsWith(".mp4"));
        assertTrue(new File(first).getParentFile().isDirectory());
        // The no-argument getter returns the folder that the named files go into.
        assertEquals(AppUtil.getPath_Out_Video_Temp(), new File(first).getParent());
    }
}
