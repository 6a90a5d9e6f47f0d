public final class HomingMissile extends Context implements Steerable
{

  public HomingMissile(int x, int y, int width, int height, int depth, int rate, int cx2, TimedActor actor, SceneRoot root, Actor effect)
  {
    super(true, width, height, 3000, rate, 400, actor, root, effect);
    this.maxSpeed = y;
    this.fuel = x;
  }

  public static void setLastFrame(int frame)
  {
    lastFrame = frame;
  }

  // Active while fuel remains.

  public final boolean isActive()
  {
    if(this.fuel > 0)
    {
      return true;
    }
    return false;
  }

  public final void tick(int delta)
  {
    this.fuel += delta;
    this.fuel = this.fuel > 0 ? this.fuel > this.maxSpeed ? this.maxSpeed : this.fuel : 0;
  }

  public final void launchFrom(SceneNode node)
  {
    if(this.fireCooldown <= 0)
    {
      this.active = true;
      this.timer = this.baseIndex;
      this.positions[this.trailIndex] = node.getInverseA() - GameState.originShiftX;
      this.velocities[this.trailIndex] = -node.getInverseD();
      this.positions[this.trailIndex + 1] = node.getInverseB();
      this.velocities[this.trailIndex + 1] = -node.getInverseE();
      this.positions[this.trailIndex + 2] = node.getInverseC() - GameState.originShiftZ;
      this.velocities[this.trailIndex + 2] = -node.getInverseF();

      if(this.mode == 1)
      {
        this.nodes[this.trailIndex / 3].setTransform(node.getInverseTransform());
      }

      HomingMissile self = this;

      if(super.target != null && !self.target.isEmpty())
      {
        Vehicle candidate = null;
        int bit = 0x1000000;
        Vehicle[] batch = self.target.getMembers();

        for(int a = 0; a < batch.length; a++)
        {
          if(batch[a].getHealth() >= 0 && batch[a].getArmor() != 26 && batch[a].getArmor() != 20 && batch[a].getArmor() != 22 && batch[a].getArmor() != 24)
          {
            boolean b;
            if(batch[a].getArmor() == 21 || batch[a].getArmor() == 23 || batch[a].getArmor() == 25)
            {
              if(!((GameEntity) batch[a]).isEnabled())
              {
                continue;
              }

              b = true;
            }
            else
            {
              b = false;
            }

            scratch.set(batch[a].getAmmo(), batch[a].getTeam(), batch[a].getScore());
            if(!GameSettings.gameCanvas.isInside(scratch))
            {
              continue;
            }

            if(Math.abs(lastFrame - scratch.x) > GameWorld.lateralRange)
            {
              continue;
            }

            targetVec.set(batch[a].getAmmo(), batch[a].getTeam(), batch[a].getScore());

            int dx = (int) (self.positions[self.trailIndex] + GameState.originShiftX - targetVec.x);
            int dy = (int) (self.positions[self.trailIndex + 1] - targetVec.y);
            int dz = (int) (self.positions[self.trailIndex + 2] + GameState.originShiftZ - targetVec.z);
            int distanceSq;
            if((distanceSq = dx * dx + dy * dy + dz * dz) < bit || b)
            {
              candidate = batch[a];
              bit = b ? Integer.MIN_VALUE : distanceSq;
            }
          }
        }

        if(candidate != null)
        {
          targetVec.set(candidate.getAmmo(), candidate.getTeam(), candidate.getScore());
          self.scratch.x = targetVec.x - (int) (self.positions[self.trailIndex] + GameState.originShiftX);
          self.scratch.y = targetVec.y + 80 - (int) self.positions[self.trailIndex + 1];
          self.scratch.z = targetVec.z - (int) (self.positions[self.trailIndex + 2] + GameState.originShiftZ);
          self.scratch.normalize();
          self.velocities[self.trailIndex] = self.scratch.x;
          self.velocities[self.trailIndex + 1] = self.scratch.y;
          self.velocities[self.trailIndex + 2] = self.scratch.z;
        }
      }

      this.activeFlags[this.trailIndex / 3] = true;
      this.trailIndex += 3;
      this.trailIndex = this.trailIndex == this.positions.length ? 0 : this.trailIndex;
      this.fireCooldown = this.cooldownReset;
      GameWorld.startRecoil();
    }
  }

  public final void render()
  {
    if(this.active)
    {
      switch(this.mode)
      {
        default:
          break;

        case 0:
          int[] points = ((SpriteBatch) this.drawNode).getPositions();
          for(int j = 0; j < this.positions.length; j += 3)
          {
            points[j] = (int) (this.positions[j] + GameState.originShiftX);
            points[j + 1] = (int) this.positions[j + 1];
            points[j + 2] = (int) (this.positions[j + 2] + GameState.originShiftZ);
          }

          this.buffer.render(this.drawNode);
          break;

        case 1:
          for(int triangle = 0; triangle < this.positions.length; triangle += 3)
          {
            this.nodes[triangle / 3].setScale((int) (this.positions[triangle] + GameState.originShiftX), (int) this.positions[triangle + 1], (int) (this.positions[triangle + 2] + GameState.originShiftZ));

            if((int) this.positions[triangle + 1] >= -100)
            {
              this.buffer.render(this.nodes[triangle / 3]);
            }
          }

          break;
      }

      if(this.actor != null)
      {
        this.buffer.render(this.actor.getModel());
      }
    }
  }

  private int maxSpeed = -1;
  private int fuel;
  private static Vector3D scratch = new Vector3D();
  private static Vector3D targetVec;
  private static int lastFrame;

  static
  {
    new Vector3D();
    targetVec = new Vector3D();
    lastFrame = 0;
  }
}
