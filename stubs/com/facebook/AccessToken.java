package com.facebook;

/** Stand-in for Facebook's access token, valid 60 days; none until a login result; see FacebookSdk. */
public class AccessToken {
    private static AccessToken current;
    private final String token;
    /**
     * Expiry is always 60 days from creation; Facebook's token is given its expiry.
     */
    private final long expires = System.currentTimeMillis() + 60L * 24 * 3600 * 1000;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expires;
    }
}
