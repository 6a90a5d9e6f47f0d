import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class CampaignTest
{
	static void playLevel(int level)
	{
		Game.menu();
		GameSettings.currentLevel = level;
		GameSettings.screenManager.setNextScreen(GameSettings.screens[3]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[3], 20000));
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[2], 20000));
	}

	@Test
	public void fireOnTheMapStartsTheLevelAndItsTrackRunsOn()
	{
		playLevel(0);
		assertFalse(GameScreen.isSurvivalMode());
		long start = GameState.getSegmentNumber();
		assertTrue(Game.pressUntil(Game.FIRE, () -> GameState.getSegmentNumber() >= start + 4, 120000));
	}

	static GameScreen playing(int level)
	{
		playLevel(level);
		GameScreen screen = (GameScreen) GameSettings.screens[2];
		assertTrue(Game.pressUntil(Game.FIRE, () -> (screen.getFlags() & 8L) != 0L, 60000));
		return screen;
	}

	@Test
	public void reachingTheEndWithEnoughKillsSavesStarsScoreAndUnlocksTheNextLevel()
	{
		GameSettings.levelStars[1] = 0;
		GameSettings.levelsCompleted = 1;
		GameScreen screen = playing(1);
		GameSettings.killCounts[2] = (short) (GameSettings.requiredKills[1] + 4);
		screen.updateFlags(128L, 64L);
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[3], 60000));
		assertEquals(2, GameSettings.levelStars[1]);
		assertEquals(2, GameSettings.levelsCompleted);
	}

	@Test
	public void losingAllHealthFailsTheLevelWithoutProgress()
	{
		GameSettings.levelStars[0] = 0;
		GameSettings.levelsCompleted = 0;
		playing(0);
		GameState.getPlayer().changeHealth(-GameState.getPlayer().getHealth());
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[3], 60000));
		assertEquals(0, GameSettings.levelStars[0]);
		assertEquals(0, GameSettings.levelsCompleted);
	}

	@Test
	public void hidingTheCanvasPausesUntilFiveIsReleased() throws Exception
	{
		GameSettings.musicEnabled = true; // the music flag
		playLevel(0);
		TankRaidCanvas canvas = (TankRaidCanvas) GameSettings.display.getCurrent();
		Field paused = TankRaidCanvas.class.getDeclaredField("paused");
		paused.setAccessible(true);
		GameSettings.display.setCurrent(new Form("Incoming call"));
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
		long at = GameState.getSegmentNumber();
		Field musicPaused = MusicPlayer.class.getDeclaredField("paused");
		musicPaused.setAccessible(true);
		assertTrue(musicPaused.getBoolean(GameSettings.musicPlayer));
		Game.sleep(3000);
		assertTrue(GameState.getSegmentNumber() == at);
		GameSettings.display.setCurrent(canvas);
		Game.sleep(500);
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
		assertTrue(Game.waitFor(() -> {
			try
			{
				return !musicPaused.getBoolean(GameSettings.musicPlayer);
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 3000));
	}
}
