import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class EndingTest
{
	private static int distanceLeft() throws Exception
	{
		Field f = EndingScene.class.getDeclaredField("timeLeft");
		f.setAccessible(true);
		return f.getInt(null);
	}

	private static boolean menuReady(EndingScene scene, int selected)
	{
		try
		{
			Field menu = EndingScene.class.getDeclaredField("menu");
			menu.setAccessible(true);
			Field items = StateSequence.class.getDeclaredField("items");
			items.setAccessible(true);
			Object page = ((Object[]) items.get(menu.get(scene)))[0];
			Field state = StateMachine.class.getDeclaredField("state");
			state.setAccessible(true);
			Field itemCycler = StateMachine.class.getDeclaredField("itemCycler");
			itemCycler.setAccessible(true);
			return state.getByte(page) == 3 && ((ItemCycler) itemCycler.get(page)).selectedIndex == selected;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private static EndingScene ending()
	{
		Game.menu();
		GameSettings.screenManager.setNextScreen(GameSettings.screens[5]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[5], 20000));
		return (EndingScene) GameSettings.screens[5];
	}

	@Test
	public void theEndingRunsToItsEndAndReturnsToTheMap() throws Exception
	{
		ending();
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[3], 90000));
		assertTrue(distanceLeft() <= 0);
	}

	@Test
	public void itsPauseMenuResumesOnNoAndLeavesOnYes() throws Exception
	{
		EndingScene scene = ending();
		Game.sleep(2000);
		Game.press(Game.RIGHT_SOFT);
		assertTrue(Game.waitFor(() -> menuReady(scene, 1), 5000));
		int frozen = distanceLeft();
		Game.sleep(1000);
		assertEquals(frozen, distanceLeft());
		Game.press(Game.FIRE); // No
		assertTrue(Game.waitFor(() -> {
			try
			{
				return distanceLeft() < frozen;
			}
			catch (Exception e)
			{
				return false;
			}
		}, 5000));
		Game.press(Game.RIGHT_SOFT);
		assertTrue(Game.waitFor(() -> menuReady(scene, 1), 5000));
		Game.press(Game.DOWN);
		assertTrue(Game.waitFor(() -> menuReady(scene, 2), 5000));
		Game.press(Game.FIRE); // Yes
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[3], 20000));
		assertTrue(distanceLeft() > 0);
	}
}
