// Stand-in for Apple MusicKit's authentication SDK (com.apple.android.sdk.authentication), whose AARs no
// registry serves: supplies the developer and Music user tokens.
package com.apple.android.sdk.authentication;

public interface TokenProvider {
    String getDeveloperToken();

    String getUserToken();
}
