package norneLio.kryoclient.request;

import com.evsavex.model.Box2dAO;

/**
 * A player's sheep position (world metres) and user name, sent to the other players.
 */
public class UserGhostSheepAO {

    private int connectionId;
    private String userName;
    private float x;
    private float y;

    public UserGhostSheepAO(Box2dAO box2dAO) {
        this.userName = box2dAO.getUserName();
        this.x = box2dAO.getX();
        this.y = box2dAO.getY();
    }

    // Needed for Kryo serialize.
    public UserGhostSheepAO() {
    }

    public int getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(int connectionId) {
        this.connectionId = connectionId;
    }

    public String getUserName() {
        return userName;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
