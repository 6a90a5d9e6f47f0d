import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
	@Test
	public void logosThenSoundPromptThenMainMenu()
	{
		Game.start();
		assertSame(GameSettings.screens[0], Game.firstScreen);
		assertTrue(Game.reachedMenu);
	}
}
