package norneLio.kryoclient;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.FrameworkMessage;
import com.esotericsoftware.kryonet.Listener;
import com.evsavex.network.kryo.KryoClient;

import java.io.IOException;
import java.util.ArrayList;

import norneLio.kryoclient.request.Disconnect;
import norneLio.kryoclient.request.Request;
import norneLio.kryoclient.request.RequestHeader;
import norneLio.kryoclient.request.RequestPackage;
import norneLio.kryoclient.request.RoomJoin;
import norneLio.kryoclient.request.RoomLeave;
import norneLio.kryoclient.request.UserGhostSheepAO;

/**
 * Collects outgoing requests and sends them from a background thread every packageMillis. Incoming
 * ghost updates and disconnects are passed to the ghost receiver.
 */
public class SSKryoClient extends KryoClient {

    private ArrayList<String> inRooms = new ArrayList<>();
    private ArrayList<Request> requestArray = new ArrayList<>();
    private int packageMillis;
    private SSGhostSheepReceiver ssGhostSheepReceiver;

    /**
     * The sender thread starts here in the constructor, so sendRequest works right after
     * construction.
     */
    public SSKryoClient(int tcpPort, int udpPort, int timeout, String server, int packageMillis, SSGhostSheepReceiver ssGhostSheepReceiver) throws IOException {
        super(tcpPort, udpPort, timeout, server);
        this.packageMillis = packageMillis;
        this.ssGhostSheepReceiver = ssGhostSheepReceiver;
        init();
    }

    private void init() {
        // All of these classes must be registered with Kryo
        register(Request.class);
        register(RequestHeader.class);
        register(RoomJoin.class);
        register(RoomLeave.class);
        register(RequestPackage.class);
        register(UserGhostSheepAO.class);
        register(Disconnect.class);

        // Sends the queued requests every packageMillis
        new Thread() {
            public void run() {
                Gdx.app.log("SSKryoClient", "Kryo-thread startet");
                // An interrupt, also one arriving during sleep, ends this loop.
                while (!Thread.interrupted()) {
                    // Each queued request goes out as its own TCP send. The queue is then emptied,
                    // under the queue's lock, so the game thread adds none in between.
                    synchronized (requestArray) {
                        for (Request request : requestArray) {
                            client.sendTCP(request);
                        }
                        requestArray.clear();
                    }
                    try {
                        Thread.sleep(packageMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }.start();
    }

    public void joinRoom(String roomName) {
        sendRequest(roomName, new RoomJoin());
    }

    public void leaveRoom(String roomName) {
        sendRequest(roomName, new RoomLeave());
    }


    public void sendRequest(String roomName, Object requestObject) {
        // The request is stamped with this client's ID as its origin.
        Request request = new Request(roomName, client.getID(), requestObject);
        queueRequest(request);
    }


    private void queueRequest(Request request) {
        // Add to request-queue
        synchronized (requestArray) {
            requestArray.add(request);
        }
    }

    @Override
    protected void addReceivedListener() {
        client.addListener(new Listener() {
            public void received(Connection connection, Object object) {
                // A batch is unpacked, and each request is handled as if it had arrived alone.
                if (object instanceof RequestPackage) {
                    // Invoked every time when a package is received
                    RequestPackage requestPackage = (RequestPackage) object;
                    for (Request request : requestPackage) {
                        handleObject(request);
                    }
                } else {
                    handleObject(object);
                }

            }
        });
    }

    /**
     * Anything other than a FrameworkMessage is cast to Request, so any other type throws
     * ClassCastException.
     */
    private void handleObject(Object object) {

        // Ignore FrameworkMessage
        if (object instanceof FrameworkMessage) {
            return;
        }

        Request request = (Request) object;
        RequestHeader requestHeader = request.getRequestHeader();
        Object requestObject = request.getRequestBody();

        // Join room message
        if (requestObject instanceof RoomJoin) {
            RoomJoin roomJoin = (RoomJoin) requestObject;
            // There is no duplicate check, so repeated joins add the same room name again.
            inRooms.add(roomJoin.getRoomName());
        }

        if (requestObject instanceof UserGhostSheepAO) {
            UserGhostSheepAO receivedActorAO = (UserGhostSheepAO) requestObject;
            // kryo send it also to its client, but that info is not needed
            if (getConnectionID() != receivedActorAO.getConnectionId()) {
                ssGhostSheepReceiver.addMoveToAction(receivedActorAO);
            }
        }


        if (requestObject instanceof Disconnect) {

            // The leaving user's connection id is taken from the header origin, not the message
            // body.
            ssGhostSheepReceiver.disconnectedUser(requestHeader.getOrigin());

        }
    }

    @Override
    protected void addConnectedListener() {
        client.addListener(new Listener() {
            // Invoked every time client is connected to the network server
            public void connected(Connection connection) {
                System.out.println("Client has connected. This is default message.");
            }
        });
    }

    @Override
    protected void addDisconnectedListener() {
        client.addListener(new Listener() {
            // Invoked every time when client is disconnected from the server
            public void disconnected(Connection connection) {
                System.out.println("Client has disconnected. This is default message.");
            }
        });
    }

    @Override
    protected void addIdleListener() {
        client.addListener(new Listener() {
            // Invoked every time when the client is not sending or receiving any object
            public void idle(Connection connection) {
            }
        });
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getInRooms() {
        return inRooms;
    }

    public void setInRooms(ArrayList<String> inRooms) {
        this.inRooms = inRooms;
    }

    public int getConnectionID() {
        return client.getID();
    }
}
