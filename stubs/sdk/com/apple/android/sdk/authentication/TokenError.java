// Stand-in for Apple MusicKit's authentication SDK (com.apple.android.sdk.authentication): why no token came back.
package com.apple.android.sdk.authentication;

public enum TokenError {
    NO_SUBSCRIPTION,
    SUBSCRIPTION_EXPIRED,
    TOKEN_FETCH_ERROR,
    USER_CANCELLED,
    UNKNOWN
}
