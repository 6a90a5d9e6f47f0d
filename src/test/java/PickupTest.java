import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class PickupTest
{
	/** A pick-up as EntityFactory builds it for item 9000. */
	private static PowerUp pickUp(int kind)
	{
		return new PowerUp(kind, ResourceRegistry.getScene(kind == 0 ? 9004 : 9000), ResourceRegistry.getScene(kind == 0 ? 9005 : 9001), 0, 0, 0, 0, 0, 0, 1,
				150, new SpriteEffect(kind), GameSettings.killCounts, 0, 5L);
	}

	@Test
	public void shootingAPickUpRepairsUpToTheMaximumOrGivesTwoRockets() throws Exception
	{
		CampaignTest.playing(0);
		synchronized (GameSettings.screenManager)
		{
			Vehicle player = GameState.getPlayer();
			PowerUp repair = pickUp(0);
			player.changeHealth(-400);
			int health = player.getHealth();
			repair.changeHealth(-1);
			assertEquals(health + 150, player.getHealth());

			PowerUp full = pickUp(0);
			player.changeHealth(PlayerHitBox.maxHealth);
			full.changeHealth(-1);
			assertEquals(PlayerHitBox.maxHealth, player.getHealth());

			Field weapons = GameScreen.class.getDeclaredField("weapons");
			weapons.setAccessible(true);
			GuidedRocket rockets = (GuidedRocket) ((Weapon[]) weapons.get(null))[2];
			int before = rockets.getAmmo();
			GameScreen.selectedSlot = 0;
			PowerUp ammo = pickUp(1);
			ammo.changeHealth(-1);
			assertEquals(2, GameScreen.selectedSlot);
			assertEquals(before + 2, rockets.getAmmo());
		}
	}
}
