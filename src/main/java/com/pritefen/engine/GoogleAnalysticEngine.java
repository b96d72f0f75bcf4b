/*
 * A lazily created, double-checked singleton with no fields or behaviour beyond getInstance, so
 * obtaining it has no other effect.
 */
package com.pritefen.engine;

public class GoogleAnalysticEngine {
    private volatile static GoogleAnalysticEngine mInstance;
    private GoogleAnalysticEngine() {
    }

    public static GoogleAnalysticEngine getInstance() {
        if (mInstance == null) {
            synchronized (GoogleAnalysticEngine.class) {
                if (mInstance == null) {
                    mInstance = new GoogleAnalysticEngine();
                }
            }
        }
        return mInstance;
    }


}
