package testsupport;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import norneLio.screen.SSGameScreen;
import norneLio.screen.SSScreenHandler;

/**
 * Runs the game, as the desktop start joins it, in a headless libGDX application with a mocked GL:
 * one game for all tests of a JVM.
 */
public final class HeadlessGame {

	private static SSScreenHandler game;

	private HeadlessGame() {
	}

	/**
	 * Starts the game once and waits until the load screen has handed over to the game screen.
	 */
	public static synchronized SSScreenHandler start() {
		if (game == null) {
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
			doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
			Gdx.gl = Gdx.gl20 = gl;
			game = new SSScreenHandler(null);
			new HeadlessApplication(game, new HeadlessApplicationConfiguration());
			long end = System.currentTimeMillis() + 60_000;
			while (!(game.getScreen() instanceof SSGameScreen) || screen().getSsGameLogic() == null) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("the game screen did not show");
				}
				sleep(50);
			}
			frames(2);
		}
		return game;
	}

	public static SSGameScreen screen() {
		return game.getSSGameScreen();
	}

	/**
	 * Runs the code on the game's thread and returns its result.
	 */
	public static <T> T onGl(Callable<T> code) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(code.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
	}

	public static void onGl(Runnable code) {
		onGl(() -> {
			code.run();
			return null;
		});
	}

	/**
	 * Waits until the game has rendered n more frames.
	 */
	public static void frames(int n) {
		long target = Gdx.graphics.getFrameId() + n;
		while (Gdx.graphics.getFrameId() < target) {
			sleep(5);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
