package com.pritefen.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleClickUtilsTest {
    @Test
    public void secondClickWithinTwoSecondsIsRepeat() throws Exception {
        assertFalse(SingleClickUtils.isSingle());
        assertTrue(SingleClickUtils.isSingle());
    }
}
