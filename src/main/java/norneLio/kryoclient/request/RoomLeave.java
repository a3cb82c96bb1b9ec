/*
 * Empty message type whose class alone signals leaving the named room.
 */
package norneLio.kryoclient.request;

public class RoomLeave {
}
