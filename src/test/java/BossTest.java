import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BossTest
{
	/** Steers the gun (it fires along -aim) toward the first enemy part that can be hit, and taps FIRE every 400 ms (the gun's reload); the game picks the weapon. */
	private static void fight(GameScreen screen, Vector3D aim, int frame)
	{
		screen.releaseKey(Game.LEFT);
		screen.releaseKey(Game.RIGHT);
		Vehicle[] enemies = GameState.getEntities().isEmpty() ? new Vehicle[0] : GameState.getEntities().getMembers();
		Vehicle target = null;
		for (int i = 0; i < enemies.length && target == null; i++)
		{
			if (enemies[i].getHealth() <= 0) continue;
			if (enemies[i] instanceof BossPart ? ((BossPart) enemies[i]).isEnabled()
					: enemies[i] instanceof Boss && ((Boss) enemies[i]).children == null)
				target = enemies[i];
		}
		SceneNode muzzle = GameState.world.getMuzzle(0);
		if (target != null)
		{
			long dx = target.getX() - muzzle.getWorldX(), dz = target.getZ() - muzzle.getWorldZ();
			double side = (aim.x * dz - aim.z * dx) / 4096.0 / Math.sqrt(dx * dx + dz * dz);
			if (side > 0.02) screen.pressKey(Game.LEFT);
			else if (side < -0.02) screen.pressKey(Game.RIGHT);
		}
		if (frame % 10 == 0) screen.pressKey(Game.FIRE);
		if (frame % 10 == 5) screen.releaseKey(Game.FIRE);
	}

	/** Plays the boss level to its end; false if no boss fight came. */
	private static boolean beatBoss(int level) throws Exception
	{
		GameSettings.levelsCompleted = (short) level;
		GameSettings.levelStars[level] = 0;
		CampaignTest.playLevel(level);
		GameScreen screen = (GameScreen) GameSettings.screens[2];
		Field aimDir = GameWorld.class.getDeclaredField("aimDir");
		aimDir.setAccessible(true);
		boolean fought = false;
		// the frames are run here, 40 ms each, while the game's own loop waits
		synchronized (GameSettings.screenManager)
		{
			for (int frame = 0; frame < 40000 && (screen.getFlags() & 0x100L) == 0L; frame++)
			{
				screen.delta = 40;
				screen.elapsed += 40;
				screen.update();
				screen.draw3D();
				screen.draw2D();
				if (GameState.getPlayer().getHealth() > 0 && GameState.getPlayer().getHealth() < 600) GameState.getPlayer().changeHealth(400);
				if (GameState.getSegmentNumber() == 18 && GameSettings.killCounts[2] < 30) GameSettings.killCounts[2] += 30;
				if ((screen.getFlags() & 0x1700L) != 0L)
				{
					if (frame % 20 == 0) screen.pressKey(Game.FIRE);
					if (frame % 20 == 1) screen.releaseKey(Game.FIRE);
				}
				else if (GameWorld.bossFight)
				{
					fought = true;
					fight(screen, (Vector3D) aimDir.get(null), frame);
				}
				else if (frame % 10 == 0)
					screen.pressKey(Game.FIRE);
				else if (frame % 10 == 5)
					screen.releaseKey(Game.FIRE);
			}
		}
		assertTrue((screen.getFlags() & 0x100L) != 0L);
		assertTrue(GameSettings.levelStars[level] > 0);
		assertTrue(GameSettings.levelsCompleted > level);
		return fought;
	}

	@Test
	public void theFirstBossIsFoughtAfterItsFlyByAndDestroyingItCompletesTheLevel() throws Exception
	{
		assertTrue(beatBoss(2));
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[3], 30000));
	}

	@Test
	public void beatingTheLastBossLeadsToTheEnding() throws Exception
	{
		assertTrue(beatBoss(8));
		assertTrue(Game.pressUntil(Game.FIRE, () -> Game.current() == GameSettings.screens[5], 30000));
	}

	@Test
	public void aBossSpawnDropsOnlyThePassedEntitiesFromTheTargets()
	{
		CampaignTest.playLevel(2);
		// the spawns are run here while the game's own loop waits
		synchronized (GameSettings.screenManager)
		{
			long tick = GameState.getSegmentNumber();
			Boss ahead = (Boss) SpawnManager.trySpawn(6501, 0, 0, 0, 0, 0, 0, new SolverGroup(), Math.max(tick, 2L));
			Boss passed = (Boss) SpawnManager.trySpawn(6501, 0, 0, 0, 0, 0, 0, new SolverGroup(), tick + 3);
			SpawnManager.trySpawn(6501, 0, 0, 0, 0, 0, 0, new SolverGroup(), Math.max(tick, 2L));
			List<Vehicle> targets = Arrays.asList(GameState.getEntities().getMembers());
			assertNull(passed.children);
			for (int i = 0; i < ahead.children.length; i++)
				assertTrue(targets.contains(ahead.children[i]));
		}
		Game.menu();
	}
}
