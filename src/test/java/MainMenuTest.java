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

	private static ItemCycler page(MainMenuScreen host, int index) throws Exception
	{
		Object machine = ((Object[]) field(host.getMenuPages(), "items"))[index];
		Field f = StateMachine.class.getDeclaredField("itemCycler");
		f.setAccessible(true);
		return (ItemCycler) f.get(machine);
	}

	private static MainMenuScreen options() throws Exception
	{
		MainMenuScreen host = Game.menu();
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
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[3], 20000));
	}

	@Test
	public void highScoresShowTheTableAndGoBack() throws Exception
	{
		Game.ready(Game.menu(), 0);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[4], 20000));
		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> Game.current() == GameSettings.screens[1], 20000));
	}

	@Test
	public void musicOptionTogglesAndFlipsItsLabel() throws Exception
	{
		MainMenuScreen host = options();
		boolean music = GameSettings.musicEnabled;
		MenuItem row = (MenuItem) page(host, 1).getSelectedItem();
		String label = row.text;
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled != music, 3000));
		assertNotEquals(label, row.text);
		assertEquals(music, GameSettings.musicPlayer.isPlaying() == false);
		Game.sleep(1700);
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.musicEnabled == music, 3000));
		assertEquals(label, row.text);
	}

	@Test
	public void vibrationOptionToggles() throws Exception
	{
		MainMenuScreen host = options();
		boolean vibration = GameSettings.vibrationEnabled;
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.vibrationEnabled != vibration, 3000));
		Game.ready(host, 1);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.vibrationEnabled == vibration, 3000));
	}

	@Test
	public void resetProgressAsksAndClearsOnYesOnly() throws Exception
	{
		MainMenuScreen host = options();
		GameSettings.levelStars[0] = 3;
		GameSettings.levelBestScores[0] = 4200;
		GameSettings.lastLevel = 2;
		Game.choose(2);
		Game.ready(host, 2);
		Game.choose(0); // No
		assertTrue(Game.waitFor(() -> host.getMenuPages().getIndex() == 1, 3000));
		assertEquals(3, GameSettings.levelStars[0]);
		Game.sleep(1600);
		Game.choose(2);
		Game.ready(host, 2);
		Game.choose(1); // Yes
		assertTrue(Game.waitFor(() -> GameSettings.levelStars[0] == 0, 3000));
		assertEquals(0, GameSettings.levelBestScores[0]);
		assertEquals(0, GameSettings.lastLevel);
		assertTrue(Game.waitFor(() -> host.getMenuPages().getIndex() == 1, 3000));
	}

	@Test
	public void resetHighScoresRestoresTheDefaultTable() throws Exception
	{
		MainMenuScreen host = options();
		GameSettings.highScores[0] = 99999;
		GameSettings.highScoreNames[0] = "ACE";
		Game.choose(3);
		Game.ready(host, 3);
		Game.choose(1);
		assertTrue(Game.waitFor(() -> GameSettings.highScores[0] == 7000, 3000));
		assertEquals("...", GameSettings.highScoreNames[0]);
		assertEquals(1000, GameSettings.highScores[6]);
	}

	@Test
	public void helpTextScrollsAndGoesBack() throws Exception
	{
		MainMenuScreen host = Game.menu();
		Game.ready(host, 0);
		Game.choose(3);
		Game.ready(host, 4);
		ScrollingTextPanel text = (ScrollingTextPanel) page(host, 4).scrollPanel;
		assertFalse(text.canScrollUp());
		Game.press(Game.DOWN);
		Game.press(Game.DOWN);
		assertTrue(Game.waitFor(text::canScrollUp, 3000));
		Game.press(Game.RIGHT_SOFT);
		assertTrue(Game.waitFor(() -> host.getMenuPages().getIndex() == 0, 3000));
	}

	@Test
	public void moreGamesIsListedWithTheCatalogText() throws Exception
	{
		MainMenuScreen host = Game.menu();
		assertEquals(1, GameSettings.catalogFlags);
		assertEquals("More games", GameSettings.catalogText);
		assertEquals("http://localhost/games", GameSettings.catalogUrl);
		assertEquals(7, page(host, 0).items.length);
		assertSame(GameSettings.catalogText, ((MenuItem) page(host, 0).items[5]).text);
	}
}
