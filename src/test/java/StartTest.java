import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest
{
	@Test
	public void logosThenSoundPromptThenMainMenu()
	{
		Game.start();
		assertSame(GameSettings.effectPool[0], Game.firstScreen);
		assertSame(GameSettings.effectPool[1], Game.current());
	}
}
