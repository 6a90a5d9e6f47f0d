public final class AutoAimGun extends Weapon implements LimitedAmmo
{

  public AutoAimGun(int startAmmo, int maxAmmo, int count, int speed, int lifetime, int damage, int reload, TimedActor model, RenderQueue root, Effect hitEffect)
  {
    super(true, count, speed, 3000, damage, 400, model, root, hitEffect);
    this.maxAmmo = maxAmmo;
    this.ammo = startAmmo;
  }

  public static void setAimX(int x)
  {
    aimX = x;
  }

  // Active while ammo remains.

  public final boolean hasAmmo()
  {
    if(this.ammo > 0)
    {
      return true;
    }
    return false;
  }

  public final void addAmmo(int delta)
  {
    this.ammo += delta;
    this.ammo = this.ammo > 0 ? this.ammo > this.maxAmmo ? this.maxAmmo : this.ammo : 0;
  }

  public final void launchFrom(SceneNode node)
  {
    if(this.fireCooldown <= 0)
    {
      this.active = true;
      this.timer = this.lifetime;
      this.positions[this.nextSlot] = node.getWorldX() - GameState.originShiftX;
      this.velocities[this.nextSlot] = -node.getWorldDirX();
      this.positions[this.nextSlot + 1] = node.getWorldY();
      this.velocities[this.nextSlot + 1] = -node.getWorldDirY();
      this.positions[this.nextSlot + 2] = node.getWorldZ() - GameState.originShiftZ;
      this.velocities[this.nextSlot + 2] = -node.getWorldDirZ();

      if(this.mode == 1)
      {
        this.nodes[this.nextSlot / 3].setTransform(node.getWorldTransform());
      }

      if(super.target != null && !this.target.isEmpty())
      {
        Vehicle candidate = null;
        int nearestDistance = 0x1000000;
        Vehicle[] members = this.target.getMembers();

        for(int a = 0; a < members.length; a++)
        {
          if(members[a].getHealth() >= 0 && members[a].getType() != 26 && members[a].getType() != 20 && members[a].getType() != 22 && members[a].getType() != 24)
          {
            boolean bossPart;
            if(members[a].getType() == 21 || members[a].getType() == 23 || members[a].getType() == 25)
            {
              if(!((BossPart) members[a]).isEnabled())
              {
                continue;
              }

              bossPart = true;
            }
            else
            {
              bossPart = false;
            }

            scratch.set(members[a].getX(), members[a].getY(), members[a].getZ());
            if(!GameSettings.renderQueue.project(scratch))
            {
              continue;
            }

            if(Math.abs(aimX - scratch.x) > GameWorld.lateralRange)
            {
              continue;
            }

            targetVec.set(members[a].getX(), members[a].getY(), members[a].getZ());

            int dx = (int) (this.positions[this.nextSlot] + GameState.originShiftX - targetVec.x);
            int dy = (int) (this.positions[this.nextSlot + 1] - targetVec.y);
            int dz = (int) (this.positions[this.nextSlot + 2] + GameState.originShiftZ - targetVec.z);
            int distanceSq;
            if((distanceSq = dx * dx + dy * dy + dz * dz) < nearestDistance || bossPart)
            {
              candidate = members[a];
              nearestDistance = bossPart ? Integer.MIN_VALUE : distanceSq;
            }
          }
        }

        if(candidate != null)
        {
          targetVec.set(candidate.getX(), candidate.getY(), candidate.getZ());
          this.scratch.x = targetVec.x - (int) (this.positions[this.nextSlot] + GameState.originShiftX);
          this.scratch.y = targetVec.y + 80 - (int) this.positions[this.nextSlot + 1];
          this.scratch.z = targetVec.z - (int) (this.positions[this.nextSlot + 2] + GameState.originShiftZ);
          this.scratch.normalize();
          this.velocities[this.nextSlot] = this.scratch.x;
          this.velocities[this.nextSlot + 1] = this.scratch.y;
          this.velocities[this.nextSlot + 2] = this.scratch.z;
        }
      }

      this.activeFlags[this.nextSlot / 3] = true;
      this.nextSlot += 3;
      this.nextSlot = this.nextSlot == this.positions.length ? 0 : this.nextSlot;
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

          this.renderQueue.render(this.drawNode);
          break;

        case 1:
          for(int j = 0; j < this.positions.length; j += 3)
          {
            this.nodes[j / 3].setPosition((int) (this.positions[j] + GameState.originShiftX), (int) this.positions[j + 1], (int) (this.positions[j + 2] + GameState.originShiftZ));

            if((int) this.positions[j + 1] >= -100)
            {
              this.renderQueue.render(this.nodes[j / 3]);
            }
          }

          break;
      }

      if(this.hitEffect != null)
      {
        this.renderQueue.render(this.hitEffect.getModel());
      }
    }
  }

  private int maxAmmo = -1;
  private int ammo;
  private static Vector3D scratch = new Vector3D();
  private static Vector3D targetVec;
  private static int aimX;

  static
  {
    new Vector3D();
    targetVec = new Vector3D();
    aimX = 0;
  }
}
