import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class InLevelMenuTest
{
	private static StateSequence pages(GameScreen screen) throws Exception
	{
		Field f = GameScreen.class.getDeclaredField("menu");
		f.setAccessible(true);
		return (StateSequence) f.get(screen);
	}

	/** Presses a key once the given menu page has finished its entry and the menu's key pause is over. */
	private static void pressOn(GameScreen screen, int page, int key) throws Exception
	{
		StateSequence pages = pages(screen);
		Field items = StateSequence.class.getDeclaredField("items");
		items.setAccessible(true);
		Field state = StateMachine.class.getDeclaredField("state");
		state.setAccessible(true);
		assertTrue(Game.waitFor(() -> {
			try
			{
				return pages.getIndex() == page && state.getByte(((Object[]) items.get(pages))[page]) == 3;
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 5000));
		Game.sleep(600);
		Game.press(key);
	}

	@Test
	public void continueRestartMusicAndQuitWithConfirmation() throws Exception
	{
		GameSettings.levelsCompleted = 1;
		CampaignTest.playLevel(1);
		GameScreen screen = (GameScreen) GameSettings.screens[2];
		assertTrue(Game.pressUntil(Game.FIRE, () -> screen.getFlags() == 8L, 60000));

		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> (screen.getFlags() & 2L) != 0L, 5000));
		pressOn(screen, 0, Game.FIRE); // Continue
		assertTrue(Game.waitFor(() -> (screen.getFlags() & 2L) == 0L, 3000));

		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> (screen.getFlags() & 2L) != 0L, 5000));
		pressOn(screen, 0, Game.DOWN);
		pressOn(screen, 0, Game.FIRE); // Restart
		assertTrue(Game.waitFor(() -> (screen.getFlags() & 4L) != 0L, 10000));
		assertTrue(Game.pressUntil(Game.FIRE, () -> screen.getFlags() == 8L, 60000));

		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> (screen.getFlags() & 2L) != 0L, 5000));
		boolean music = GameSettings.musicEnabled;
		pressOn(screen, 0, Game.DOWN);
		pressOn(screen, 0, Game.DOWN);
		pressOn(screen, 0, Game.FIRE); // Music on/off
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled != music, 3000));
		Game.sleep(1500);
		pressOn(screen, 0, Game.UP);
		pressOn(screen, 0, Game.FIRE); // Quit
		pressOn(screen, 1, Game.FIRE); // No
		StateSequence pages = pages(screen);
		assertTrue(Game.waitFor(() -> pages.getIndex() == 0, 3000));
		pressOn(screen, 0, Game.UP);
		pressOn(screen, 0, Game.FIRE);
		pressOn(screen, 1, Game.DOWN);
		pressOn(screen, 1, Game.FIRE); // Yes
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[3], 20000));
		GameSettings.musicEnabled = music;
	}
}
