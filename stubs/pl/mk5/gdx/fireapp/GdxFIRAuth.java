package pl.mk5.gdx.fireapp;

import com.google.firebase.auth.FirebaseAuth;

import pl.mk5.gdx.fireapp.auth.GdxFirebaseUser;
import pl.mk5.gdx.fireapp.auth.UserInfo;
import pl.mk5.gdx.fireapp.promises.FuturePromise;

/**
 * Stand-in for gdx-fireapp's GdxFIRAuth (the library is not on Maven Central), over the in-process
 * FirebaseAuth stand-in.
 */
public class GdxFIRAuth {

    private static final GdxFIRAuth INSTANCE = new GdxFIRAuth();

    public static GdxFIRAuth inst() {
        return INSTANCE;
    }

    public FuturePromise<GdxFirebaseUser> signInAnonymously() {
        return new FuturePromise<GdxFirebaseUser>(promise -> {
            FirebaseAuth.signInAnonymously();
            promise.complete(getCurrentUser());
        });
    }

    /**
     * Null until signed in.
     */
    public GdxFirebaseUser getCurrentUser() {
        String uid = FirebaseAuth.getUid();
        return uid == null ? null : new GdxFirebaseUser(new UserInfo(uid));
    }
}
