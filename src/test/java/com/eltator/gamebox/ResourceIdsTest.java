/*
 * A single Robolectric test. It checks that app_name read through the R classes of com.qq.mta and
 * com.lc.xinge matches the app's own R. It also checks that two generated view ids equal fixed
 * integers, so a resource change that moves those ids fails here.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids that the code writes as numbers resolve to the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsMatchTheGeneratedR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getString(com.qq.mta.R.string.app_name));
        assertEquals(context.getString(R.string.app_name), context.getString(com.lc.xinge.R.string.app_name));
        assertEquals(2131297831, R.id.tv_log_out);
        assertEquals(2131296914, R.id.iv_back_1);
    }
}
