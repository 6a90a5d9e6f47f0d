public final class HomingMissile extends Context implements Steerable
{

  public HomingMissile(int x, int y, int width, int height, int depth, int rate, int cx2, TimedActor actor, SceneRoot root, Actor effect)
  {
    super(true, width, height, 3000, rate, 400, actor, root, effect);
    int cx = this.maxSpeed;
    this.fuel = 99;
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

  public final void steer(SceneNode node)
  {
    if(this.cooldown <= 0)
    {
      this.dirty = true;
      this.index = this.baseIndex;
      this.trail[this.trailIndex] = node.getX() - GameState.minX;
      this.trailOffsets[this.trailIndex] = -node.getDirX();
      this.trail[this.trailIndex + 1] = node.getY();
      this.trailOffsets[this.trailIndex + 1] = -node.getDirY();
      this.trail[this.trailIndex + 2] = node.getZ() - GameState.minZ;
      this.trailOffsets[this.trailIndex + 2] = -node.getDirZ();

      if(this.mode == 1)
      {
        this.nodes[this.trailIndex / 3].setLayer(node.getTransformData());
      }

      HomingMissile self = this;

      if(super.group != null && !self.group.isEmpty())
      {
        Vehicle candidate = null;
        int bit = 0x1000000;
        Vehicle[] batch = self.group.getMembers();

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

            int dx = (int) (self.trail[self.trailIndex] + GameState.minX - targetVec.x);
            int dy = (int) (self.trail[self.trailIndex + 1] - targetVec.y);
            int dz = (int) (self.trail[self.trailIndex + 2] + GameState.minZ - targetVec.z);
            int distanceSq;
            if((distanceSq = dx * dx + dy * dy + dz * dz) < bit || b)
            {
              candidate = batch[a];
              bit = distanceSq;
            }
          }
        }

        if(candidate != null)
        {
          targetVec.set(candidate.getAmmo(), candidate.getTeam(), candidate.getScore());
          self.scratch.x = targetVec.x - (int) (self.trail[self.trailIndex] + GameState.minX);
          self.scratch.y = targetVec.y + 80 - (int) self.trail[self.trailIndex + 1];
          self.scratch.z = targetVec.z - (int) (self.trail[self.trailIndex + 2] + GameState.minZ);
          self.scratch.normalize();
          self.trailOffsets[self.trailIndex] = self.scratch.x;
          self.trailOffsets[self.trailIndex + 1] = self.scratch.y;
          self.trailOffsets[self.trailIndex + 2] = self.scratch.z;
        }
      }

      this.dirtyFlags[this.trailIndex / 3] = true;
      this.trailIndex += 3;
      this.trailIndex = this.trailIndex == this.trail.length ? 0 : this.trailIndex;
      this.cooldown = this.cooldownReset;
      GameWorld.startFade();
    }
  }

  public final void execute()
  {
    if(this.dirty)
    {
      switch(this.mode)
      {
        default:
          break;

        case 0:
          int[] points = ((SpriteBatch) this.drawNode).getPositions();
          for(int j = 0; j < this.trail.length; j += 3)
          {
            points[j] = (int) (this.trail[j] + GameState.minX);
            points[j + 1] = (int) this.trail[j + 1];
            points[j + 2] = (int) (this.trail[j + 2] + GameState.minZ);
          }

          this.buffer.add(this.drawNode);
          break;

        case 1:
          for(int triangle = 0; triangle < this.trail.length; triangle += 3)
          {
            this.nodes[triangle / 3].setScale((int) (this.trail[triangle] + GameState.minX), (int) this.trail[triangle + 1], (int) (this.trail[triangle + 2] + GameState.minZ));

            if((int) this.trail[triangle + 1] >= -100)
            {
              this.buffer.add(this.nodes[triangle / 3]);
            }
          }

          break;
      }

      if(this.overlay != null)
      {
        this.buffer.add(this.overlay.getModel());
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
