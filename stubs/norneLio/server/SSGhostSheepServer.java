package norneLio.server;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import norneLio.SSConfiguration;
import norneLio.kryoclient.Channel;
import norneLio.kryoclient.request.Disconnect;
import norneLio.kryoclient.request.Request;
import norneLio.kryoclient.request.RequestHeader;
import norneLio.kryoclient.request.RequestPackage;
import norneLio.kryoclient.request.RoomJoin;
import norneLio.kryoclient.request.RoomLeave;
import norneLio.kryoclient.request.UserGhostSheepAO;

/**
 * Stand-in for the game's own (kryonet) ghost-sheep server, which is not in this repository.
 * Written from SSKryoClient: it keeps rooms, answers a RoomJoin with the room's name, passes every
 * other request on to the other connections in its room ("/all" is every other connection) and,
 * when a connection drops, sends the rest of its rooms a Disconnect whose origin is that connection.
 * Ports from SSConfiguration.
 */
public class SSGhostSheepServer {

    private Server server = new Server();
    private Map<String, Set<Connection>> rooms = new HashMap<>();

    public SSGhostSheepServer() {
        // Same classes in the same order as SSKryoClient, so the registration ids match.
        Kryo kryo = server.getKryo();
        kryo.register(Request.class);
        kryo.register(RequestHeader.class);
        kryo.register(RoomJoin.class);
        kryo.register(RoomLeave.class);
        kryo.register(RequestPackage.class);
        kryo.register(UserGhostSheepAO.class);
        kryo.register(Disconnect.class);

        // Kryonet calls these on the server's one update thread.
        server.addListener(new Listener() {
            public void received(Connection connection, Object object) {
                if (object instanceof Request) {
                    handleRequest(connection, (Request) object);
                }
            }

            public void disconnected(Connection connection) {
                for (Map.Entry<String, Set<Connection>> room : rooms.entrySet()) {
                    if (room.getValue().remove(connection)) {
                        sendToRoom(room.getKey(), connection, new Request(room.getKey(), connection.getID(), new Disconnect()));
                    }
                }
            }
        });
    }

    private void handleRequest(Connection connection, Request request) {
        String roomName = request.getRequestHeader().getRoomName();
        Object body = request.getRequestBody();
        if (body instanceof RoomJoin) {
            rooms.computeIfAbsent(roomName, name -> new HashSet<>()).add(connection);
            connection.sendTCP(new Request(roomName, connection.getID(), new RoomJoin(roomName)));
        } else if (body instanceof RoomLeave) {
            rooms.getOrDefault(roomName, new HashSet<>()).remove(connection);
        } else if (Channel.ALL.val().equals(roomName)) {
            server.sendToAllExceptTCP(connection.getID(), request);
        } else {
            sendToRoom(roomName, connection, request);
        }
    }

    private void sendToRoom(String roomName, Connection sender, Request request) {
        for (Connection connection : rooms.getOrDefault(roomName, new HashSet<>())) {
            if (connection != sender) {
                connection.sendTCP(request);
            }
        }
    }

    public void start() throws IOException {
        server.start();
        server.bind(SSConfiguration.SERVER_TCP_PORT, SSConfiguration.SERVER_UDP_PORT);
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws IOException {
        new SSGhostSheepServer().start();
        System.out.println("Ghost sheep server on TCP " + SSConfiguration.SERVER_TCP_PORT + ", UDP " + SSConfiguration.SERVER_UDP_PORT);
    }
}
