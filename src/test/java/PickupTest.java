import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class PickupTest
{
	/** A pick-up as EntityFactory builds it for item 9000. */
	private static Destructible pickUp(int kind)
	{
		return new Destructible(kind, ResourceRegistry.getScene(kind == 0 ? 9004 : 9000), ResourceRegistry.getScene(kind == 0 ? 9005 : 9001), 0, 0, 0, 0, 0, 0, 1,
				150, new Spinner(kind), GameSettings.levelProgress, 0, 5L);
	}

	@Test
	public void shootingAPickUpRepairsUpToTheMaximumOrGivesTwoRockets() throws Exception
	{
		CampaignTest.playing(0);
		synchronized (GameSettings.soundPlayer)
		{
			Vehicle player = GameState.getPlayer();
			Destructible repair = pickUp(0);
			player.setState(-400);
			int health = player.getHealth();
			repair.setState(-1);
			assertEquals(health + 150, player.getHealth());

			Destructible full = pickUp(0);
			player.setState(Ship.countdown);
			full.setState(-1);
			assertEquals(Ship.countdown, player.getHealth());

			Field weapons = GameScreen.class.getDeclaredField("weapons");
			weapons.setAccessible(true);
			Rope rockets = (Rope) ((Context[]) weapons.get(null))[2];
			int before = rockets.getHealth();
			GameScreen.selectedSlot = 0;
			Destructible ammo = pickUp(1);
			ammo.setState(-1);
			assertEquals(2, GameScreen.selectedSlot);
			assertEquals(before + 2, rockets.getHealth());
		}
	}
}
