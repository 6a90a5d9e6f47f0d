import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpawnTest
{
	private static int kills()
	{
		int total = 0;
		for (int i = 0; i < GameSettings.killCounts.length; i++) total += GameSettings.killCounts[i];
		return total;
	}

	@Test
	public void nothingButMarkersSpawnsAtTheStartAndNoWavesAfterTheEndOfANormalLevel()
	{
		Game.start();
		if (GameState.segments == null) GameState.segments = new Segment[3];
		GameSettings.currentLevel = 0;
		GameScreen.setSurvivalMode(false);
		SolverGroup context = new SolverGroup();
		assertNull(SpawnManager.trySpawn(4001, 0, 0, 0, 0, 0, 0, context, 1L));
		assertNull(SpawnManager.trySpawn(9000, 0, 0, 0, 0, 0, 0, context, 0L));
		assertNotNull(SpawnManager.trySpawn(8765, 0, 0, 0, 0, 0, 0, context, 0L));
		assertNull(SpawnManager.trySpawn(9000, 0, 0, 0, 0, 0, 0, context, 20L));
		assertNull(SpawnManager.trySpawn(4001, 0, 0, 0, 0, 0, 0, context, 21L));
	}

	@Test
	public void anEnemyTakesDamageAndCountsOneKillWhenDestroyed()
	{
		Game.start();
		if (GameState.segments == null) GameState.segments = new Segment[3];
		GameSettings.currentLevel = 0;
		GameScreen.setSurvivalMode(false);
		Vehicle tank = null;
		for (int i = 0; i < 500 && tank == null; i++)
			tank = SpawnManager.trySpawn(4001, 0, 0, 0, 0, 0, 0, new SolverGroup(), 5L);
		assertNotNull(tank);
		int health = tank.getHealth();
		int before = kills();
		tank.changeHealth(-1);
		assertEquals(health - 1, tank.getHealth());
		assertEquals(before, kills());
		tank.changeHealth(-health);
		assertTrue(tank.getHealth() <= 0);
		assertEquals(before + 1, kills());
		tank.changeHealth(-health);
		assertEquals(before + 1, kills());
		assertFalse(tank.getHealth() > 0);
	}

	@Test
	public void aShotHitsTheEnemyInItsPathOnceForItsDamage()
	{
		Game.start();
		if (GameState.segments == null) GameState.segments = new Segment[3];
		GameSettings.currentLevel = 0;
		GameScreen.setSurvivalMode(false);
		GameState.originShiftX = 0L;
		GameState.originShiftZ = 0L;
		Vehicle tank = null;
		for (int i = 0; i < 500 && tank == null; i++)
			tank = SpawnManager.trySpawn(4001, 0, 0, -2000, 0, 0, 0, new SolverGroup(), 5L);
		tank.getNode().updateTransforms(true);
		int health = tank.getHealth();
		VehicleGroup targets = new VehicleGroup();
		targets.addMember(tank);
		Weapon gun = new Weapon(1, 4000, 3000, 40, 900, ResourceRegistry.getScene(1001), GameSettings.renderQueue, null);
		gun.setTargets(targets);
		GroupNode muzzle = new GroupNode();
		muzzle.updateTransforms(true);
		gun.launchFrom(muzzle);
		for (int i = 0; i < 100; i++) gun.update(50);
		assertEquals(health - 40, tank.getHealth());
	}
}
