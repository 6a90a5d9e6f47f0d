import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class HighScoreTest
{
	private static boolean entering() throws Exception
	{
		Field f = ScoreScreen.class.getDeclaredField("entering");
		f.setAccessible(true);
		return f.getBoolean(GameSettings.screens[4]);
	}

	private static void showScores(int submitted)
	{
		Game.menu();
		ScoreScreen.submit(submitted);
		GameSettings.screenManager.setNextScreen(GameSettings.screens[4]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[4], 20000));
		Game.sleep(600);
	}

	@Test
	public void newHighScoreTakesANameAndIsInsertedAtItsRankAndSaved() throws Exception
	{
		GameSettings.highScores = new int[] {7000, 6000, 5000, 4000, 3000, 2000, 1000};
		GameSettings.highScoreNames = new String[] {"A", "B", "C", "D", "E", "F", "G"};
		GameSettings.playerName = "AZ";
		showScores(5500);
		assertTrue(entering());
		Game.press(Game.UP);     // A -> B
		Game.press(Game.RIGHT);
		Game.press(Game.UP);     // Z -> 0
		Game.press(Game.RIGHT);
		Game.press(Game.DOWN);   // ' ' -> 9
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.highScores[2] == 5500, 3000));
		assertArrayEquals(new int[] {7000, 6000, 5500, 5000, 4000, 3000, 2000}, GameSettings.highScores);
		assertEquals("B09", GameSettings.highScoreNames[2]);
		assertEquals("C", GameSettings.highScoreNames[3]);
		assertEquals("B09", GameSettings.playerName);

		GameSettings.highScores[2] = 0;
		GameSettings.highScoreNames[2] = "";
		GameSettings.loadSettings();
		assertEquals(5500, GameSettings.highScores[2]);
		assertEquals("B09", GameSettings.highScoreNames[2]);
	}

	@Test
	public void scoreBelowTheTableAsksForNoName() throws Exception
	{
		GameSettings.highScores = new int[] {7000, 6000, 5000, 4000, 3000, 2000, 1000};
		showScores(1000);
		assertEquals(false, entering());
		assertEquals(1000, GameSettings.highScores[6]);
	}

	@Test
	public void lettersCycleThroughAToZAndDigits()
	{
		TextCellBuffer name = new TextCellBuffer((byte)0);
		name.typeText("Z9A0");
		name.nextChar();
		name.moveRight();
		name.nextChar();
		name.moveRight();
		name.prevChar();
		name.moveRight();
		name.prevChar();
		name.moveRight();
		name.nextChar();
		assertEquals("0A9ZA", name.getText());
	}
}
