package pl.mk5.gdx.fireapp.auth;

/**
 * Stand-in for gdx-fireapp's GdxFirebaseUser (the library is not on Maven Central).
 */
public class GdxFirebaseUser {

    private final UserInfo userInfo;

    public GdxFirebaseUser(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
