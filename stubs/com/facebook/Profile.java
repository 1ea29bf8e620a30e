package com.facebook;

/** Stand-in for Facebook's signed-in profile; none until a login result; see FacebookSdk. */
public class Profile {
    private static Profile current;
    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
