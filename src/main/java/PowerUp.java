/**
 * A pickup that takes effect when its hit points fall to zero or below. At that moment it swaps
 * its model for the wreck if one was given, and plays the destroy effect at the model's position.
 * It then grants health for kind 0 or rockets for kinds 1 and 2, and increments a shared
 * destruction counter. A kind 0 pickup also drifts along the y axis by the elapsed amount on every
 * tick.
 */
public final class PowerUp extends Pickup
{
  private int kind;

  public final void applyDamage(int damage)
  {
    // Stop if dead
    if (hitPoints <= 0)
    {
      return;
    }

    // Damage is added, so callers pass negative values to wear hit points down. Because of the
    // early return above, everything below runs only on the call that crosses zero.
    hitPoints += damage;

    // Zerstoert
    if (hitPoints <= 0)
    {

      GroupNode group;

      if ((group = node.getContainer()) != null)
      {
        if (wreckNode != null)
        {
          // Modell durch Wrack ersetzen
          group.removeChild(node);
          group.addChild(wreckNode);

          wreckNode.setLoopMode((byte)1);
        }
        else
        {
          node.setLoopMode((byte)1);
        }
      }

      // Spawn destruction effect
      if (destroyEffect != null)
      {
        destroyEffect.getModel().setPosition(node.getX(),node.getY(),node.getZ());
        destroyEffect.play();
      }

      switch (kind)
      {
        case 0:

           // Punkte gutschreiben, hoechstens bis zum Limit
           int healAmount;

           if ((healAmount = (GameState.getPlayer().getHealth() + 150)) > PlayerHitBox.maxHealth)
           {
             // Example with maxHealth 1000 and health 900: the sum 1050 exceeds the limit by 50,
             // so healAmount becomes 100 and health lands exactly on the maximum.
             healAmount = 150 - (healAmount - PlayerHitBox.maxHealth);
           }
           else
           {
             healAmount = 150;
           }

           GameState.getPlayer().changeHealth(healAmount);
           break;

        case 1:
          GameScreen.collectRockets((short)2,2);
          break;

        case 2:
          GameScreen.collectRockets((short)2,2);
          break;
      }

      // Zerstoerungszaehler erhoehen
      if (killCounters != null)
      {
        killCounters[counterIndex]++;
      }
    }
  }

  public PowerUp(int newKind, SceneNode newNode, SceneNode newWreckNode, int newPosX, int newPosY, int newPosZ, int newAngleX, int newAngleY, int newAngleZ, int newHitPoints, int newHitRadius, Effect newDestroyEffect, int[] newKillCounters, int newCounterIndex, long newTime)
  {
    super(newNode, newWreckNode, newPosX, newPosY, newPosZ, newAngleX, newAngleY, newAngleZ, 1, 150, newDestroyEffect, newKillCounters, newCounterIndex, newTime);

    kind = newKind;
  }

  public final void onTick(int elapsed)
  {
    super.onTick(elapsed);

    if (kind == 0)
    {
      node.translate(0,elapsed, 0);
    }
  }

  public final void init(int newPosX, int newPosY, int newPosZ, int newAngleX, int newAngleY, int newAngleZ, SolverGroup newContext, long newTime)
  {
    super.init(newPosX, newPosY, newPosZ, newAngleX, newAngleY, newAngleZ, newContext, newTime);
  }
}
