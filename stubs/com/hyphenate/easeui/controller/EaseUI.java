// Stand-in for EaseUI com.hyphenate.easeui.controller.EaseUI: holds the chat UI settings; voice is
// played through the speaker unless a provider says otherwise.
package com.hyphenate.easeui.controller;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseSettingsProvider settingsProvider = new EaseSettingsProvider() {
        @Override
        public boolean isSpeakerOpened() {
            return true;
        }
    };

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public interface EaseSettingsProvider {
        boolean isSpeakerOpened();
    }
}
