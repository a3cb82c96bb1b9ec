package norneLio.kryoclient.request;

/**
 * Sent empty by joinRoom; the server sends it back with the name of the room joined.
 */
public class RoomJoin {

    private String roomName;

    public RoomJoin(String roomName) {
        this.roomName = roomName;
    }

    public RoomJoin() {
    }

    public String getRoomName() {
        return roomName;
    }
}
