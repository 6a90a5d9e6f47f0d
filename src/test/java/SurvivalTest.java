import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class SurvivalTest
{
	@Test
	public void roundsFollowEachOtherCarryingTheirStateUntilGameOverSubmitsTheScore() throws Exception
	{
		Game.menu();
		GameSettings.screenManager.setNextScreen(GameSettings.screens[4]);
		assertTrue(Game.waitFor(() -> Game.current() == GameSettings.screens[4], 20000));
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[2], 20000));
		GameScreen screen = (GameScreen) GameSettings.screens[2];
		assertTrue(GameScreen.isSurvivalMode());
		assertEquals(1, GameSettings.survivalRound);
		assertEquals(0, GameSettings.currentLevel);
		assertTrue(Game.pressUntil(Game.FIRE, () -> (screen.getFlags() & 8L) != 0L, 60000));

		// the round is won: the next one starts with the next track, round number and carried health
		GameState.getPlayer().changeHealth(-300);
		screen.updateFlags(64L, 32L);
		assertTrue(Game.pressUntil(Game.FIRE, () -> GameSettings.survivalRound == 2, 60000));
		assertEquals(700, GameSettings.survivalHealth);
		assertTrue(Game.pressUntil(Game.FIRE, () -> GameSettings.currentLevel == 1, 60000));
		assertTrue(Game.pressUntil(Game.FIRE, () -> (screen.getFlags() & 8L) != 0L, 60000));
		assertEquals(700, GameState.getPlayer().getHealth());

		// game over: the score goes to the high-score screen, which asks for a name when it makes the table
		GameSettings.highScores[6] = 1000;
		GameSettings.killCounts[2] = 18;
		GameState.getPlayer().changeHealth(-GameState.getPlayer().getHealth());
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[4], 60000));
		assertEquals(0, GameSettings.currentLevel);
		Field entering = ScoreScreen.class.getDeclaredField("entering");
		entering.setAccessible(true);
		assertTrue(Game.waitFor(() -> {
			try
			{
				return entering.getBoolean(GameSettings.screens[4]);
			}
			catch (IllegalAccessException e)
			{
				return false;
			}
		}, 5000));
	}
}
