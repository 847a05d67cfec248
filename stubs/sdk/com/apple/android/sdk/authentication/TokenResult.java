// Stand-in for Apple MusicKit's authentication SDK (com.apple.android.sdk.authentication): the outcome of a
// sign-in, either a Music user token or an error.
package com.apple.android.sdk.authentication;

public final class TokenResult {
    private final String musicUserToken;
    private final TokenError error;

    TokenResult(String musicUserToken, TokenError error) {
        this.musicUserToken = musicUserToken;
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    public TokenError getError() {
        return error;
    }

    public String getMusicUserToken() {
        return musicUserToken;
    }
}
