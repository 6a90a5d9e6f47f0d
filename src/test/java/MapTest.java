import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

public class MapTest
{
	private static int station(MapScreen map) throws Exception
	{
		Field f = MapScreen.class.getDeclaredField("stationIndex");
		f.setAccessible(true);
		return f.getInt(map);
	}

	private static boolean still(MapScreen map) throws Exception
	{
		Field f = MapScreen.class.getDeclaredField("moving");
		f.setAccessible(true);
		return !f.getBoolean(map);
	}

	private static boolean at(MapScreen map, int index)
	{
		try
		{
			return station(map) == index && still(map);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Test
	public void theTankMovesOnlyBetweenUnlockedStationsAndTheSoftKeyLeaves() throws Exception
	{
		Game.menu();
		GameSettings.levelsCompleted = 1;
		GameSettings.currentLevel = 0;
		GameSettings.screenManager.setNextScreen(GameSettings.screens[3]);
		MapScreen map = (MapScreen) GameSettings.screens[3];
		assertTrue(Game.waitFor(() -> Game.current() == map, 20000));
		assertTrue(Game.pressUntil(Game.RIGHT, () -> at(map, 1), 30000));
		Game.press(Game.RIGHT);
		Game.press(Game.RIGHT);
		Game.sleep(1500);
		assertEquals(1, station(map));
		assertTrue(Game.pressUntil(Game.LEFT, () -> at(map, 0), 30000));
		assertTrue(Game.pressUntil(Game.RIGHT_SOFT, () -> Game.current() == GameSettings.screens[1], 20000));
	}

	@Test
	public void theOverallRankFollowsTheStarsEarned() throws Exception
	{
		Method rating = MapScreen.class.getDeclaredMethod("starRating");
		rating.setAccessible(true);
		byte[] saved = GameSettings.levelStars.clone();
		int[][] totalsAndRanks = {{5, 0}, {6, 1}, {11, 1}, {12, 2}, {18, 3}, {26, 3}, {27, 4}};
		for (int[] pair : totalsAndRanks)
		{
			java.util.Arrays.fill(GameSettings.levelStars, (byte) 0);
			for (int i = 0, left = pair[0]; left > 0; i++, left -= 3)
				GameSettings.levelStars[i] = (byte) Math.min(3, left);
			assertEquals("stars " + pair[0], pair[1], ((Byte) rating.invoke(null)).intValue());
		}
		System.arraycopy(saved, 0, GameSettings.levelStars, 0, saved.length);
	}
}
