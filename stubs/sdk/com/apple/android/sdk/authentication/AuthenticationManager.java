// Stand-in for Apple MusicKit's authentication SDK (com.apple.android.sdk.authentication). A sign-in
// service, not rebuilt: the intent it builds asks the installed Apple Music app for a token, and a
// result counts only when that app's reply carries one; nothing signs in by itself.
package com.apple.android.sdk.authentication;

import android.content.Intent;

public final class AuthenticationManager {
    static final String APPLE_MUSIC_PACKAGE = "com.apple.android.music";
    static final String EXTRA_DEVELOPER_TOKEN = "developer_token";
    static final String EXTRA_HIDE_START_SCREEN = "hide_start_screen";
    static final String EXTRA_MUSIC_USER_TOKEN = "music_user_token";
    static final String EXTRA_ERROR = "error";

    AuthenticationManager() {}

    public IntentBuilder createIntentBuilder(String developerToken) {
        return new IntentBuilder(developerToken);
    }

    public TokenResult handleTokenResult(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_MUSIC_USER_TOKEN);
        if (token != null && !token.isEmpty()) return new TokenResult(token, null);
        TokenError error = TokenError.USER_CANCELLED;
        String name = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        if (name != null) {
            try {
                error = TokenError.valueOf(name);
            } catch (IllegalArgumentException e) {
                error = TokenError.UNKNOWN;
            }
        }
        return new TokenResult(null, error);
    }

    public final class IntentBuilder {
        private final String developerToken;
        private boolean hideStartScreen;

        IntentBuilder(String developerToken) {
            this.developerToken = developerToken;
        }

        public IntentBuilder setHideStartScreen(boolean hide) {
            hideStartScreen = hide;
            return this;
        }

        public Intent build() {
            return new Intent(Intent.ACTION_VIEW)
                    .setPackage(APPLE_MUSIC_PACKAGE)
                    .putExtra(EXTRA_DEVELOPER_TOKEN, developerToken)
                    .putExtra(EXTRA_HIDE_START_SCREEN, hideStartScreen);
        }
    }
}
