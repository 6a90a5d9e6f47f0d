import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class CampaignTest
{
	static void playLevel(int level)
	{
		Game.menu();
		GameSettings.tickCount = level;
		GameSettings.soundPlayer.setNextScreen(GameSettings.effectPool[3]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.effectPool[3], 20000));
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.effectPool[2], 20000));
	}

	@Test
	public void fireOnTheMapStartsTheLevelAndItsTrackRunsOn()
	{
		playLevel(0);
		assertFalse(GameScreen.isPracticeMode());
		long start = GameState.getTickCount();
		assertTrue(Game.pressUntil(Game.FIRE, () -> GameState.getTickCount() >= start + 4, 120000));
	}

	@Test
	public void hidingTheCanvasPausesUntilFiveIsReleased() throws Exception
	{
		playLevel(0);
		TankRaidCanvas canvas = (TankRaidCanvas) GameSettings.display.getCurrent();
		Field paused = TankRaidCanvas.class.getDeclaredField("paused");
		paused.setAccessible(true);
		canvas.hideNotify();
		assertTrue(Game.waitFor(() -> {
			try
			{
				return paused.getBoolean(canvas);
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 3000));
		long at = GameState.getTickCount();
		Game.sleep(3000);
		assertTrue(GameState.getTickCount() == at);
		canvas.keyPressed(53);
		canvas.keyReleased(53);
		assertTrue(Game.waitFor(() -> {
			try
			{
				return !paused.getBoolean(canvas);
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 3000));
	}
}
