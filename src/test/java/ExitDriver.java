import java.lang.reflect.Field;

/** Run in a JVM of its own by QuitAndRestartTest: one session of the game on file record stores. */
public final class ExitDriver
{
	public static void main(String[] args) throws Exception
	{
		if (args[0].equals("catalog"))
		{
			Game.launch("memory", "src/test/resources/catalog-quit.jad");
			MainMenuScreen host = Game.menu();
			Game.ready(host, 0);
			Game.choose(5);
			Game.waitFor(() -> org.microemu.MIDletBridge.getCurrentMIDlet() != GameSettings.midlet, 5000);
			System.out.println("game still running " + (org.microemu.MIDletBridge.getCurrentMIDlet() == GameSettings.midlet));
			Runtime.getRuntime().halt(0);
		}
		Game.launch("file", "TankRaid.jad");
		if (args[0].equals("play"))
		{
			GameSettings.levelStars[0] = 3;
			GameSettings.levelBestScores[0] = 4321;
			GameSettings.levelsCompleted = 1;
			GameSettings.highScores[0] = 9999;
			GameSettings.highScoreNames[0] = "ACE";
			boolean vibration = GameSettings.vibrationEnabled;
			MainMenuScreen host = Game.menu();
			Game.ready(host, 0);
			Game.choose(2);
			Game.ready(host, 1);
			Game.choose(1);
			Game.waitFor(() -> GameSettings.vibrationEnabled != vibration, 3000);
			Game.ready(host, 1);
			Game.press(Game.RIGHT_SOFT);
			Game.ready(host, 0);
			Game.choose(5);
			Game.ready(host, 6);
			Game.choose(1);
			Field destroyed = CCMIDlet.class.getDeclaredField("destroyed");
			destroyed.setAccessible(true);
			Game.waitFor(() -> {
				try
				{
					return destroyed.getBoolean(null);
				}
				catch (IllegalAccessException e)
				{
					return false;
				}
			}, 5000);
			System.out.println("destroyed " + destroyed.getBoolean(null));
		}
		System.out.println("progress " + GameSettings.levelStars[0] + " " + GameSettings.levelBestScores[0] + " " + GameSettings.levelsCompleted);
		System.out.println("table " + GameSettings.highScoreNames[0] + " " + GameSettings.highScores[0]);
		System.out.println("vibration " + GameSettings.vibrationEnabled);
		Runtime.getRuntime().halt(0);
	}
}
