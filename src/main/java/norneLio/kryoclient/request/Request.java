package norneLio.kryoclient.request;

/**
 * What the client and the server send: a header (room and origin connection) and a body, e.g. a
 * RoomJoin or a UserGhostSheepAO.
 */
public class Request {

    private RequestHeader requestHeader;
    private Object requestBody;

    public Request(String roomName, int origin, Object body) {
        this.requestHeader = new RequestHeader(roomName, origin);
        this.requestBody = body;
    }

    // Needed for Kryo serialize.
    public Request() {
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public Object getRequestBody() {
        return requestBody;
    }
}
