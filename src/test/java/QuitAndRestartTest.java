import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class QuitAndRestartTest
{
	private static String run(File home, String mode) throws Exception
	{
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-Djava.awt.headless=true");
		command.add("-Duser.home=" + home);
		command.add("-cp");
		command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		command.add("ExitDriver");
		command.add(mode);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(toBytes(process.getInputStream()), "UTF-8");
		process.waitFor();
		return out;
	}

	private static byte[] toBytes(java.io.InputStream in) throws Exception
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	@Test
	public void exitAsksSavesAndEndsAndTheNextStartHasEverythingBack() throws Exception
	{
		File home = Files.createTempDirectory("tankraid").toFile();
		String first = run(home, "play");
		assertTrue(first, first.contains("destroyed true"));
		boolean vibration = first.contains("vibration true");
		String second = run(home, "check");
		assertTrue(second, second.contains("progress 3 4321 1"));
		assertTrue(second, second.contains("table ACE 9999"));
		assertTrue(second, second.contains("vibration " + vibration));
	}

	@Test
	public void moreGamesHandsTheCatalogUrlToThePhoneAndQuitsWhenAskedTo() throws Exception
	{
		String out = run(Files.createTempDirectory("tankraid").toFile(), "catalog");
		assertTrue(out, out.contains("handle the following URL: http://localhost/games"));
		assertTrue(out, out.contains("game still running false"));
	}
}
