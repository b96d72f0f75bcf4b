package com.pritefen;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's host part: Robolectric uses this class in place of AppContext because it is named
 * Test + the manifest's application class. Fresco's SoLoader finds no native library dir under
 * Robolectric unless it runs in test mode, so that is switched on before the real onCreate.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
