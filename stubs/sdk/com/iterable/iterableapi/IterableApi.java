// Stand-in for Iterable's marketing SDK (com.iterable.iterableapi.IterableApi), which no registry serves.
// Plain: keeps the user's email and whether push registration was asked for; sends nothing.
package com.iterable.iterableapi;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();

    private String email;
    private boolean pushRegistrationRequested;

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void registerForPush() {
        pushRegistrationRequested = email != null;
    }
}
