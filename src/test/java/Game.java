import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts CCMIDlet once in MicroEmulator (headless, same class loader) and drives it with key codes. */
final class Game
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static BaseScreen firstScreen;
	static boolean reachedMenu;
	private static boolean started;

	static synchronized void start()
	{
		launch("memory", "src/test/resources/catalog.jad");
	}

	/** Starts the MIDlet with the given record store kind and JAD, and answers the sound prompt. */
	static synchronized void launch(String rms, String jad)
	{
		if (started) return;
		started = true;
		Thread host = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "--rms", rms,
				"--propertiesjad", jad, "CCMIDlet"}));
		host.setDaemon(true);
		host.start();
		waitFor(() -> GameSettings.screenManager != null && GameSettings.screenManager.getCurrentScreen() != null, 30000);
		firstScreen = GameSettings.screenManager.getCurrentScreen();
		// the logos run, then the sound prompt waits for a soft key
		long end = System.currentTimeMillis() + 30000;
		while (current() != GameSettings.screens[1] && System.currentTimeMillis() < end)
		{
			press(LEFT_SOFT);
		}
		reachedMenu = current() == GameSettings.screens[1];
	}

	/** The running game, on its main menu page 0. */
	static MainMenuScreen menu()
	{
		start();
		if (current() != GameSettings.screens[1])
		{
			GameSettings.screenManager.setNextScreen(GameSettings.screens[1]);
			waitFor(() -> current() == GameSettings.screens[1], 20000);
		}
		MainMenuScreen host = (MainMenuScreen) current();
		waitFor(() -> host.getMenuPages() != null, 20000);
		host.getMenuPages().select(0);
		return host;
	}

	static void choose(int row)
	{
		for (int i = 0; i < row; i++) press(DOWN);
		press(FIRE);
	}

	/** Waits until the menu page shown has finished its entry and takes keys. */
	static void ready(MainMenuScreen host, int index) throws Exception
	{
		assertTrue(waitFor(() -> host.getMenuPages().getIndex() == index, 3000));
		Field items = StateSequence.class.getDeclaredField("items");
		items.setAccessible(true);
		Object machine = ((Object[]) items.get(host.getMenuPages()))[index];
		Field state = StateMachine.class.getDeclaredField("state");
		state.setAccessible(true);
		Field delay = MainMenuScreen.class.getDeclaredField("delay");
		delay.setAccessible(true);
		assertTrue(waitFor(() -> {
			try
			{
				return state.getByte(machine) == 3 && delay.getInt(null) < 0;
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 5000));
	}

	static BaseScreen current()
	{
		return GameSettings.screenManager == null ? null : GameSettings.screenManager.getCurrentScreen();
	}

	/** A key press as the emulator delivers it: on its event thread, to the canvas shown. */
	static void press(int key)
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess(GameSettings.midlet).getDisplayAccess();
		display.keyPressed(key);
		sleep(60);
		display.keyReleased(key);
		sleep(400);
	}

	/** Presses the key again and again until the condition holds. */
	static boolean pressUntil(int key, BooleanSupplier condition, long ms)
	{
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end) return false;
			press(key);
		}
		return true;
	}

	static boolean waitFor(BooleanSupplier condition, long ms)
	{
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end) return false;
			sleep(50);
		}
		return true;
	}

	static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e) {}
	}
}
