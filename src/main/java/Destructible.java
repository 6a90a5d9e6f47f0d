public final class Destructible extends Pickup
{
  private int kind;

  public final void applyDamage(int damage)
  {
    // Stop if dead
    if (hitPoints <= 0)
    {
      return;
    }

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

          wreckNode.onAlphaChanged((byte)1);
        }
        else
        {
          node.onAlphaChanged((byte)1);
        }
      }

      // Spawn destruction effect
      if (destroyEffect != null)
      {
        destroyEffect.getModel().setScale(node.getTransformA(),node.getTransformB(),node.getTransformC());
        destroyEffect.stop();
      }

      switch (kind)
      {
        case 0:

           // Punkte gutschreiben, hoechstens bis zum Limit
           int newScore;

           if ((newScore = (GameState.getPlayer().getHealth() + 150)) > Ship.countdown)
           {
             newScore = 150 - (newScore - Ship.countdown);
           }
           else
           {
             newScore = 150;
           }

           GameState.getPlayer().setState(newScore);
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

  public Destructible(int newKind, SceneNode newNode, SceneNode newWreckNode, int newPosX, int newPosY, int newPosZ, int newY, int newX, int newAngleZ, int newSpinZ, int newSpinX, Actor newDestroyEffect, int[] newKillCounters, int newCounterIndex, long newTime)
  {
    super(newNode, newWreckNode, newPosX, newPosY, newPosZ, newY, newX, newAngleZ, 1, 150, newDestroyEffect, newKillCounters, newCounterIndex, newTime);

    kind = newKind;
  }

  public final void onDamageTaken(int nodeIndex)
  {
    super.onDamageTaken(nodeIndex);

    if (kind == 0)
    {
      node.setOffset(0,nodeIndex, 0);
    }
  }

  public final void init(int newPosX, int newPosY, int newPosZ, int newY, int newX, int newAngleZ, GameContext newShape, long newTime)
  {
    super.init(newPosX, newPosY, newPosZ, newY, newX, newAngleZ, newShape, newTime);
  }
}
