/*
 * Checks that the game starts and plays with no server, and that two clients on a running
 * SSGhostSheepServer see each other's sheep. The sender's position reaches the receiver, which
 * turns it into an SSGhostSheep on the game stage. A burst of room joins is answered in full.
 * Closing the sender's connection removes its ghost. Game-side work runs on the game thread
 * through HeadlessGame.onGl. Network results are polled by await, up to 100 tries 100 ms apart.
 */
package norneLio.kryoclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.kryonet.Client;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import java.util.concurrent.Callable;

import org.junit.Test;

import norneLio.SSConfiguration;
import norneLio.model.actorao.SSGhostSheep;
import norneLio.screen.SSGameScreen;
import norneLio.server.SSGhostSheepServer;
import testsupport.HeadlessGame;

/**
 * Ghost sheep: two clients joined as SSGameScreen joins them, against the server
 * stand-in on the configured ports.
 */
public class SSGhostSheepTest {

    /** The game starts while no server runs (only this test starts one, and stops it). */
    @Test
    public void noServerMeansNoClientAndTheGamePlays() {
        HeadlessGame.start();
        // At start the screen's kryoClient field holds null. The test then begins a fresh run and
        // renders 40 frames on top of it.
        assertNull(HeadlessGame.field(HeadlessGame.screen(), "kryoClient"));
        HeadlessGame.newRun();
        HeadlessGame.frames(40);
    }

    @Test
    public void sentPositionBecomesGhostAndDisconnectRemovesIt() throws Exception {
        HeadlessGame.start();
        SSGameScreen screen = HeadlessGame.screen();
        AbstractStage gameStage = HeadlessGame.field(screen, "gameStage");
        Camera gameCam = HeadlessGame.field(screen, "gameCam");
        SSGhostSheepServer server = new SSGhostSheepServer();
        server.start();
        try {
            // Both receivers are built on the game thread. The sender's receiver is passed
            // straight to join and not kept.
            SSKryoClient sender = join(HeadlessGame.onGl(() -> new SSGhostSheepReceiver()));
            SSGhostSheepReceiver receiver = HeadlessGame.onGl(() -> new SSGhostSheepReceiver());
            SSKryoClient other = join(receiver);

            Box2dAO sheep = HeadlessGame.objects().getPlayerSheep();
            float[] sent = HeadlessGame.onGl(() -> {
                new SSGhostSheepSender(sender).addSequencePosition(sheep);
                return new float[] {sheep.getX(), sheep.getY()};
            });
            // Each poll drains the receiver's queue into gameStage, then searches for a ghost
            // tagged with the sender's connection id. Returning null makes await try again.
            SSGhostSheep ghost = await(() -> HeadlessGame.onGl(() -> {
                receiver.updateQueueCreateActors(gameStage, gameCam);
                for (Actor actor : gameStage.getActors()) {
                    if (actor instanceof SSGhostSheep && ((SSGhostSheep) actor).getConnectionId() == sender.getConnectionID()) {
                        return (SSGhostSheep) actor;
                    }
                }
                return null;
            }));
            // The ghost must sit within 0.001 of the position read right after sending.
            assertEquals(sent[0], ghost.getX(), 0.001f);
            assertEquals(sent[1], ghost.getY(), 0.001f);

            // Requests queued while the sender thread sends them all arrive: each join is answered.
            int joins = 0;
            // For 1.2 s it sends ten joins per pass, sleeping 1 ms between passes. joins counts
            // every request sent.
            for (long end = System.currentTimeMillis() + 1200; System.currentTimeMillis() < end; Thread.sleep(1)) {
                for (int i = 0; i < 10; i++, joins++) {
                    sender.joinRoom("lobby");
                }
            }
            // One more than joins, because join already added a "lobby" entry. Duplicates each
            // count, so 30 looped joins expect 31 entries.
            int answered = joins + 1;
            await(() -> sender.getInRooms().size() == answered ? sender : null);

            ((Client) HeadlessGame.field(sender, "client")).close();
            // A ghost with no stage has been removed from gameStage.
            await(() -> HeadlessGame.onGl(() -> ghost.getStage() == null ? ghost : null));
            ((Client) HeadlessGame.field(other, "client")).close();
        } finally {
            // Stopped in finally so a failed assertion still frees the configured ports.
            server.stop();
        }
    }

    /** As SSGameScreen.initShow: the configured server, then the default room. */
    private static SSKryoClient join(SSGhostSheepReceiver receiver) throws Exception {
        // Same port, timeout, host and packet-interval settings the game uses.
        SSKryoClient client = new SSKryoClient(SSConfiguration.SERVER_TCP_PORT, SSConfiguration.SERVER_UDP_PORT,
                SSConfiguration.SERVER_TIMEOUT, SSConfiguration.SERVER_HOST, SSConfiguration.PACKAGE_MILLIS, receiver);
        client.joinRoom("lobby");
        // Returns only once the server has confirmed the lobby.
        await(() -> client.getInRooms().contains("lobby") ? client : null);
        return client;
    }

    private static <T> T await(Callable<T> found) throws Exception {
        for (int i = 0; i < 100; i++) {
            // The first non-null result ends the wait.
            T result = found.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(100);
        }
        fail("timed out");
        // Never reached, since fail throws; it only satisfies the return type.
        return null;
    }
}
