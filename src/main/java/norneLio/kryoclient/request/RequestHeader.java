package norneLio.kryoclient.request;

/**
 * The room a request is for and the connection id it comes from.
 */
public class RequestHeader {

    private String roomName;
    private int origin;

    public RequestHeader(String roomName, int origin) {
        this.roomName = roomName;
        this.origin = origin;
    }

    // Needed for Kryo serialize.
    public RequestHeader() {
    }

    public String getRoomName() {
        return roomName;
    }

    public int getOrigin() {
        return origin;
    }
}
