package pl.mk5.gdx.fireapp.auth;

/**
 * Stand-in for gdx-fireapp's UserInfo (the library is not on Maven Central): the signed-in
 * user's uid.
 */
public class UserInfo {

    private final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
