// Stand-in for the Facebook SDK's Profile: the signed-in account's public profile (set by the stand-in LoginManager).
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static volatile Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The test account has no picture: null. */
    public Uri getProfilePictureUri(int width, int height) {
        return null;
    }
}
