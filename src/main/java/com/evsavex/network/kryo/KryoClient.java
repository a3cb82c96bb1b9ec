/*
 * Wraps a KryoNet client. The constructor stores the connection settings, starts the client and
 * connects within the timeout to the given TCP and UDP ports, then attaches four default
 * listeners. Those listeners print connected, disconnected, idle and received events to standard
 * output. Subclasses can override the add*Listener methods to replace these defaults, and can call
 * register to add message classes to the client's Kryo instance. If the connection fails, the
 * IOException leaves the constructor before any listener is added and before kryo is set.
 */
package com.evsavex.network.kryo;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;

public class KryoClient {

    protected Client client;
    protected Kryo kryo;
    protected String ip;
    protected int tcpPort;
    protected int udpPort;
    protected int timeout;

    public KryoClient(int tcpPort, int udpPort, int timeout, String ip) throws IOException {
        this.tcpPort = tcpPort;
        this.udpPort = udpPort;
        this.timeout = timeout;
        this.ip = ip;

        initClient();
        initListeners();
    }

    /**
     * start launches the client's update thread before connect is called, and connect blocks until
     * it is connected or the timeout runs out.
     */
    private void initClient() throws IOException {
        client = new Client();
        client.start();
        try {
            client.connect(this.timeout, this.ip, this.tcpPort, this.udpPort);
        } catch (IOException e) {
            // Without a server the update thread is stopped again before the failure is passed on.
            client.stop();
            throw e;
        }
        // Reached only after a successful connect, so register cannot be used before the
        // connection is established.
        kryo = client.getKryo();
    }

    /**
     * Kryo gives IDs in the order classes are registered, so the server has to register the same
     * classes in the same order.
     */
    protected void register(Class<? extends Object> clazz){
        kryo.register(clazz);
    }

    /**
     * Registers the object's runtime class; passing a String registers String.class.
     */
    protected void register(Object object){
        kryo.register(object.getClass());
    }

    /**
     * All four listeners are added to the same client, so each event reaches every listener added
     * for it, including any added by overriding methods.
     */
    private void initListeners(){
        addConnectedListener();
        addDisconnectedListener();
        addIdleListener();
        addReceivedListener();
    }

    protected void addReceivedListener(){
        client.addListener(new Listener() {
            public void received(Connection connection, Object o) {
                System.out.println(o.toString() + " received. " + "This is default message.");
            }
        });        
    }

    protected void addConnectedListener(){
        client.addListener(new Listener() {
            public void connected(Connection connection) {
                System.out.println("Client has connected. " + "This is default message.");
            }
        });
    }

    protected void addDisconnectedListener(){
        client.addListener(new Listener() {
            public void disconnected(Connection connection) {
                System.out.println("Client has disconnected. " + "This is default message.");
            }
        });        
    }

    protected void addIdleListener(){
        client.addListener(new Listener() {
            public void idle(Connection connection) {
                System.out.println("Everything is standing idle. " + "This is default message.");
            }
        });        
    }
    

}
