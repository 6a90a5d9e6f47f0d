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
		return f.getBoolean(GameSettings.effectPool[4]);
	}

	private static void showScores(int submitted)
	{
		Game.menu();
		ScoreScreen.submit(submitted);
		GameSettings.soundPlayer.setNextScreen(GameSettings.effectPool[4]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[4], 20000));
		Game.sleep(600);
	}

	@Test
	public void newHighScoreTakesANameAndIsInsertedAtItsRankAndSaved() throws Exception
	{
		GameSettings.levelScores = new int[] {7000, 6000, 5000, 4000, 3000, 2000, 1000};
		GameSettings.levelNames = new String[] {"A", "B", "C", "D", "E", "F", "G"};
		GameSettings.playerName = "AZ";
		showScores(5500);
		assertTrue(entering());
		Game.press(Game.UP);     // A -> B
		Game.press(Game.RIGHT);
		Game.press(Game.UP);     // Z -> 0
		Game.press(Game.RIGHT);
		Game.press(Game.DOWN);   // ' ' -> 9
		Game.press(Game.FIRE);
		assertTrue(Game.waitFor(() -> GameSettings.levelScores[2] == 5500, 3000));
		assertArrayEquals(new int[] {7000, 6000, 5500, 5000, 4000, 3000, 2000}, GameSettings.levelScores);
		assertEquals("B09", GameSettings.levelNames[2]);
		assertEquals("C", GameSettings.levelNames[3]);
		assertEquals("B09", GameSettings.playerName);

		GameSettings.levelScores[2] = 0;
		GameSettings.levelNames[2] = "";
		GameSettings.loadSettings();
		assertEquals(5500, GameSettings.levelScores[2]);
		assertEquals("B09", GameSettings.levelNames[2]);
	}

	@Test
	public void scoreBelowTheTableAsksForNoName() throws Exception
	{
		GameSettings.levelScores = new int[] {7000, 6000, 5000, 4000, 3000, 2000, 1000};
		showScores(1000);
		assertEquals(false, entering());
		assertEquals(1000, GameSettings.levelScores[6]);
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
