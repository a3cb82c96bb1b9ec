/*
 * Empty message type. When one is received, the ghosts of the connection in the request header's
 * origin are removed.
 */
package norneLio.kryoclient.request;

public class Disconnect {
}
