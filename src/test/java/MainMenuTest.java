import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class MainMenuTest
{
	private static void choose(int row)
	{
		for (int i = 0; i < row; i++) Game.press(Game.DOWN);
		Game.press(Game.FIRE);
	}

	private static Object field(Object owner, String name) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static ItemCycler page(GameHost host, int index) throws Exception
	{
		Object machine = ((Object[]) field(host.getStateSequence(), "items"))[index];
		Field f = StateMachine.class.getDeclaredField("primaryTrack");
		f.setAccessible(true);
		return (ItemCycler) f.get(machine);
	}

	/** Waits until the page shown has finished its entry and takes keys. */
	private static void ready(GameHost host, int index) throws Exception
	{
		assertTrue(Game.waitFor(() -> host.getStateSequence().getIndex() == index, 3000));
		Object machine = ((Object[]) field(host.getStateSequence(), "items"))[index];
		Field state = StateMachine.class.getDeclaredField("state");
		state.setAccessible(true);
		Field delay = GameHost.class.getDeclaredField("delay");
		delay.setAccessible(true);
		assertTrue(Game.waitFor(() -> {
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

	private static GameHost options() throws Exception
	{
		GameHost host = Game.menu();
		ready(host, 0);
		choose(2);
		ready(host, 1);
		return host;
	}

	@Test
	public void startOpensTheCampaignMap() throws Exception
	{
		ready(Game.menu(), 0);
		choose(0);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[3], 20000));
	}

	@Test
	public void highScoresShowTheTableAndGoBack() throws Exception
	{
		ready(Game.menu(), 0);
		choose(1);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[4], 20000));
		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> Game.current() == GameSettings.effectPool[1], 20000));
	}

	@Test
	public void musicOptionTogglesAndFlipsItsLabel() throws Exception
	{
		GameHost host = options();
		boolean music = GameSettings.vibrationEnabled;
		MessageBanner row = (MessageBanner) page(host, 1).getSelectedItem();
		String label = row.text;
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.vibrationEnabled != music, 3000));
		assertNotEquals(label, row.text);
		assertEquals(music, GameSettings.mapRenderer.isPlaying() == false);
		Game.sleep(1700);
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.vibrationEnabled == music, 3000));
		assertEquals(label, row.text);
	}

	@Test
	public void vibrationOptionToggles() throws Exception
	{
		GameHost host = options();
		boolean vibration = GameSettings.musicEnabled;
		choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled != vibration, 3000));
		ready(host, 1);
		choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled == vibration, 3000));
	}

	@Test
	public void resetProgressAsksAndClearsOnYesOnly() throws Exception
	{
		GameHost host = options();
		GameSettings.unlockFlags[0] = 3;
		GameSettings.bestTimes[0] = 4200;
		GameSettings.difficulty = 2;
		choose(2);
		ready(host, 2);
		choose(0); // No
		assertTrue(Game.waitFor(() -> host.getStateSequence().getIndex() == 1, 3000));
		assertEquals(3, GameSettings.unlockFlags[0]);
		Game.sleep(1600);
		choose(2);
		ready(host, 2);
		choose(1); // Yes
		assertTrue(Game.waitFor(() -> GameSettings.unlockFlags[0] == 0, 3000));
		assertEquals(0, GameSettings.bestTimes[0]);
		assertEquals(0, GameSettings.difficulty);
		assertTrue(Game.waitFor(() -> host.getStateSequence().getIndex() == 1, 3000));
	}

	@Test
	public void resetHighScoresRestoresTheDefaultTable() throws Exception
	{
		GameHost host = options();
		GameSettings.levelScores[0] = 99999;
		GameSettings.levelNames[0] = "ACE";
		choose(3);
		ready(host, 3);
		choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.levelScores[0] == 7000, 3000));
		assertEquals("...", GameSettings.levelNames[0]);
		assertEquals(1000, GameSettings.levelScores[6]);
	}

	@Test
	public void helpTextScrollsAndGoesBack() throws Exception
	{
		GameHost host = Game.menu();
		ready(host, 0);
		choose(3);
		ready(host, 4);
		ListMenu text = (ListMenu) page(host, 4).listener;
		assertFalse(text.canScrollUp());
		Game.press(Game.DOWN);
		Game.press(Game.DOWN);
		assertTrue(Game.waitFor(text::canScrollUp, 3000));
		Game.press(Game.RIGHT_SOFT);
		assertTrue(Game.waitFor(() -> host.getStateSequence().getIndex() == 0, 3000));
	}

	@Test
	public void moreGamesIsListedWithTheCatalogText() throws Exception
	{
		GameHost host = Game.menu();
		assertEquals(1, GameSettings.menuState);
		assertEquals("More games", GameSettings.titleText);
		assertEquals("http://localhost/games", GameSettings.statusText);
		assertEquals(7, page(host, 0).items.length);
		assertSame(GameSettings.titleText, ((MessageBanner) page(host, 0).items[5]).text);
	}
}
