/*
 * Checks that FileProvider, under the app's provider authority, maps an apk in the "update" folder
 * of external files to a content URI whose path segment is "update".
 */
package com.dalsaro.mytv.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkFileProviderTest {
    @Test
    public void givesContentUriForSavedUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getExternalFilesDir(null), "update");
        // Creates update/mytv.apk under the external files directory so the provider has a real
        // file to map.
        dir.mkdirs();
        File apk = new File(dir, "mytv.apk");
        apk.createNewFile();
        // The expected URI shows that the provider exposes this folder under the "update" name and
        // keeps the file name unchanged.
        assertEquals("content://com.dalsaro.mytv.provider/update/mytv.apk",
                FileProvider.getUriForFile(context, "com.dalsaro.mytv.provider", apk).toString());
    }
}
