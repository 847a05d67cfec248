// Stand-in for Apple MusicKit's authentication SDK (com.apple.android.sdk.authentication); see AuthenticationManager.
package com.apple.android.sdk.authentication;

import android.content.Context;

public final class AuthenticationFactory {
    private AuthenticationFactory() {}

    public static AuthenticationManager createAuthenticationManager(Context context) {
        return new AuthenticationManager();
    }
}
