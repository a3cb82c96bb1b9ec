package com.google.firebase.auth;

import java.util.UUID;

/**
 * Stand-in for Firebase Authentication's anonymous sign-in (Firebase is not on Maven Central),
 * in process: the first sign-in makes a random uid, later ones keep it.
 */
public class FirebaseAuth {

    private static String uid;

    public static String signInAnonymously() {
        if (uid == null) {
            uid = UUID.randomUUID().toString();
        }
        return uid;
    }

    /**
     * Null until someone signs in.
     */
    public static String getUid() {
        return uid;
    }
}
