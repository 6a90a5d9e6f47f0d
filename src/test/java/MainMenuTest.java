import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class MainMenuTest
{
	static Object field(Object owner, String name) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static ItemCycler page(GameHost host, int index) throws Exception
	{
		Object machine = ((Object[]) field(host.getStateSequence(), "items"))[index];
		Field f = StateMachine.class.getDeclaredField("itemCycler");
		f.setAccessible(true);
		return (ItemCycler) f.get(machine);
	}

	private static GameHost options() throws Exception
	{
		GameHost host = Game.menu();
		Game.ready(host, 0);
		Game.choose(2);
		Game.ready(host, 1);
		return host;
	}

	@Test
	public void startOpensTheCampaignMap() throws Exception
	{
		Game.ready(Game.menu(), 0);
		Game.choose(0);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[3], 20000));
	}

	@Test
	public void highScoresShowTheTableAndGoBack() throws Exception
	{
		Game.ready(Game.menu(), 0);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[4], 20000));
		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> Game.current() == GameSettings.effectPool[1], 20000));
	}

	@Test
	public void musicOptionTogglesAndFlipsItsLabel() throws Exception
	{
		GameHost host = options();
		boolean music = GameSettings.vibrationEnabled;
		MenuItem row = (MenuItem) page(host, 1).getSelectedItem();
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
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled != vibration, 3000));
		Game.ready(host, 1);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled == vibration, 3000));
	}

	@Test
	public void resetProgressAsksAndClearsOnYesOnly() throws Exception
	{
		GameHost host = options();
		GameSettings.unlockFlags[0] = 3;
		GameSettings.bestTimes[0] = 4200;
		GameSettings.difficulty = 2;
		Game.choose(2);
		Game.ready(host, 2);
		Game.choose(0); // No
		assertTrue(Game.waitFor(() -> host.getStateSequence().getIndex() == 1, 3000));
		assertEquals(3, GameSettings.unlockFlags[0]);
		Game.sleep(1600);
		Game.choose(2);
		Game.ready(host, 2);
		Game.choose(1); // Yes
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
		Game.choose(3);
		Game.ready(host, 3);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.levelScores[0] == 7000, 3000));
		assertEquals("...", GameSettings.levelNames[0]);
		assertEquals(1000, GameSettings.levelScores[6]);
	}

	@Test
	public void helpTextScrollsAndGoesBack() throws Exception
	{
		GameHost host = Game.menu();
		Game.ready(host, 0);
		Game.choose(3);
		Game.ready(host, 4);
		ScrollingTextPanel text = (ScrollingTextPanel) page(host, 4).scrollPanel;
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
		assertSame(GameSettings.titleText, ((MenuItem) page(host, 0).items[5]).text);
	}
}
