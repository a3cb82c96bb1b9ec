/*
 * Fixed set of rooms, each constant holding the slash-prefixed room path that val() returns.
 */
package norneLio.kryoclient;

public enum Channel {

    ALL("/all"),
    MOD("/mod"),
    ADMIN("/admin"),
    SERVER("/server");

    public String roomName;

    Channel(String roomName) {
        this.roomName = roomName;
    }

    public String val() {
        return roomName;
    }
}
