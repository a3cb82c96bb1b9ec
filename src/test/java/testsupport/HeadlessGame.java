package testsupport;

import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.evsavex.view.Camera;

import norneLio.SSGameState;
import norneLio.SSObjectHandler;
import norneLio.SSConfiguration;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.screen.SSGameScreen;
import norneLio.screen.SSScreenHandler;
import norneLio.view.SSPartialViewState;

/**
 * Runs the game as the desktop start joins it, in a headless libGDX application with a mocked GL,
 * a 1536 × 960 window and a pointer and keyboard that the tests drive: one game for all tests of a
 * JVM.
 */
public final class HeadlessGame {

	private static SSScreenHandler game;
	private static volatile int pointerX, pointerY;
	private static volatile boolean touched, justTouched;
	private static final Set<Integer> keys = ConcurrentHashMap.newKeySet();
	private static volatile InputProcessor processor;
	private static volatile int framesPerSecond = 60;
	/** The listener of the last text dialog the game opened. */
	public static volatile Input.TextInputListener textListener;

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
			game = new SSScreenHandler(null) {
				@Override
				public void create() {
					fakeWindowAndInput();
					super.create();
				}
			};
			new HeadlessApplication(game, new HeadlessApplicationConfiguration()) {
				@Override
				public Input getInput() {
					return Gdx.input;
				}
			};
			long end = System.currentTimeMillis() + 180_000;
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

	private static void fakeWindowAndInput() {
		Graphics graphics = mock(Graphics.class, withSettings().defaultAnswer(delegatesTo(Gdx.graphics)));
		doAnswer(call -> SSConfiguration.GAME_WIDTH).when(graphics).getWidth();
		doAnswer(call -> SSConfiguration.GAME_HEIGHT).when(graphics).getHeight();
		doAnswer(call -> SSConfiguration.GAME_WIDTH).when(graphics).getBackBufferWidth();
		doAnswer(call -> SSConfiguration.GAME_HEIGHT).when(graphics).getBackBufferHeight();
		doAnswer(call -> framesPerSecond).when(graphics).getFramesPerSecond();
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		when(input.getX()).thenAnswer(call -> pointerX);
		when(input.getY()).thenAnswer(call -> pointerY);
		when(input.isTouched()).thenAnswer(call -> touched);
		when(input.isTouched(0)).thenAnswer(call -> touched);
		when(input.justTouched()).thenAnswer(call -> justTouched);
		when(input.isKeyPressed(anyInt())).thenAnswer(call -> keys.contains(call.getArgument(0)));
		doAnswer(call -> processor = call.getArgument(0)).when(input).setInputProcessor(any());
		when(input.getInputProcessor()).thenAnswer(call -> processor);
		doAnswer(call -> textListener = call.getArgument(0)).when(input).getTextInput(any(Input.TextInputListener.class), any(), any(), any());
		Gdx.input = input;
	}

	public static SSGameScreen screen() {
		return game.getSSGameScreen();
	}

	public static SSObjectHandler objects() {
		return screen().getSsGameLogic().getSsObjectHandler();
	}

	/**
	 * A new run at the start, as the settings' reset button makes one.
	 */
	public static void newRun() {
		onGl(() -> {
			objects().resetAfterDeath();
			screen().getSsGameLogic().setGameState(SSGameState.STATE_START);
			SSInfoOverlayV2.setState(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS);
		});
		frames(2);
	}

	/**
	 * Puts the pointer down at a point of the window (y grows downward) and holds it.
	 */
	public static void press(int x, int y) {
		press(x, y, 0);
	}

	/**
	 * The same with a mouse button: 0 left, 1 right.
	 */
	public static void press(int x, int y, int button) {
		onGl(() -> {
			pointerX = x;
			pointerY = y;
			touched = true;
			justTouched = true;
			processor.touchDown(x, y, 0, button);
		});
		frames(2);
		justTouched = false;
	}

	public static void drag(int x, int y) {
		onGl(() -> {
			pointerX = x;
			pointerY = y;
			processor.touchDragged(x, y, 0);
		});
	}

	public static void release() {
		onGl(() -> {
			touched = false;
			processor.touchUp(pointerX, pointerY, 0, 0);
		});
		frames(2);
	}

	public static void click(int x, int y) {
		press(x, y);
		release();
	}

	/**
	 * Clicks a point of the 1536 × 960 layout, whose y grows upward.
	 */
	public static void clickLayout(float x, float y) {
		click((int) x, SSConfiguration.GAME_HEIGHT - (int) y);
	}

	/**
	 * Clicks the middle of an actor of the menu stage.
	 */
	public static void click(Actor actor) {
		Vector2 middle = onGl(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		clickLayout(middle.x, middle.y);
	}

	/**
	 * The window point (y downward) where the camera shows a world point.
	 */
	public static int[] toWindow(Camera camera, float x, float y) {
		Vector3 point = camera.project(new Vector3(x, y, 0));
		return new int[] { Math.round(point.x), SSConfiguration.GAME_HEIGHT - Math.round(point.y) };
	}

	/**
	 * Holds the key down for a few frames.
	 */
	public static void key(int keycode) {
		keys.add(keycode);
		frames(3);
		keys.remove(keycode);
		frames(2);
	}

	/**
	 * A field of the object or of its superclasses, whatever its access.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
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
			return result.get(60, TimeUnit.SECONDS);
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
	 * Renders n frames while the frame rate reads 0, as in the first second after the start.
	 */
	public static void framesAtZeroFrameRate(int n) {
		framesPerSecond = 0;
		frames(n);
		framesPerSecond = 60;
	}

	/**
	 * Waits until the game has rendered n more frames.
	 */
	public static void frames(int n) {
		long target = Gdx.graphics.getFrameId() + n;
		while (Gdx.graphics.getFrameId() < target) {
			sleep(2);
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
