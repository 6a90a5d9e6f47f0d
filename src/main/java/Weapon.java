/**
 * Projectile weapon: fires up to count projectiles from a node, moves them,
 * tests them against a target group and draws them through the render queue.
 * Positions are absolute (node coordinate - GameState.originShiftX / originShiftZ); free
 * slots sit far below the ground (-2147483648) so they are never drawn.
 * The ints after count are speed (4096 = 1 unit a ms), lifetime (ms after
 * the last launch), damage and reload (ms): count x reload covers the
 * lifetime of the player's weapons, so no shot in flight is reused.
 */
public class Weapon
{
  protected long[] positions;
  protected int[] velocities;
  protected int nextSlot;
  protected boolean[] activeFlags;
  protected VehicleGroup target;
  protected int fireCooldown;
  protected int cooldownReset;
  protected boolean active;
  protected int timer;
  protected int lifetime;
  protected int speedScale;
  protected int damage;
  protected Effect hitEffect;
  protected long lastX;
  protected long lastY;
  protected long lastZ;
  protected SceneNode shotModel;
  protected int mode;
  protected SceneNode[] nodes;
  protected TimedActor drawNode;
  protected RenderQueue renderQueue;

  public Weapon(int count, int speed, int lifetime, int damage, int reload, TimedActor model, RenderQueue root, Effect hitEffect)
  {
    this(!(model instanceof SpriteBatch), count, speed, lifetime, damage, reload, model, root, hitEffect);
  }

  public Weapon(boolean mode, int count, int speed, int lifetime, int damage, int reload, TimedActor model, RenderQueue root, Effect hitEffect)
  {
    this.mode = mode ? 1 : 0;
    this.positions = new long[count * 3];
    this.velocities = new int[count * 3];
    this.activeFlags = new boolean[count];
    this.lifetime = lifetime;
    this.speedScale = speed;
    this.damage = damage;
    this.cooldownReset = reload;
    this.drawNode = model;
    this.renderQueue = root;
    this.hitEffect = hitEffect;

    if(this.mode == 1)
    {
      this.nodes = new SceneNode[count];
      for(int i = 0; i < count; i++)
      {
        this.nodes[i] = model.copy();
      }
      this.shotModel = this.nodes[0];
    }
    else
    {
      this.shotModel = model;
    }

    for(int k = 0; k < this.positions.length; k++)
    {
      this.positions[k] = -2147483648L;
    }
  }

  public void launchFrom(SceneNode from)
  {
    if(this.fireCooldown <= 0)
    {
      this.active = true;
      this.timer = this.lifetime;
      this.positions[this.nextSlot] = from.getWorldX() - GameState.originShiftX;
      this.velocities[this.nextSlot] = -from.getWorldDirX();
      this.positions[this.nextSlot + 1] = from.getWorldY();
      this.velocities[this.nextSlot + 1] = -from.getWorldDirY();
      this.positions[this.nextSlot + 2] = from.getWorldZ() - GameState.originShiftZ;
      this.velocities[this.nextSlot + 2] = -from.getWorldDirZ();

      if(this.mode == 1)
      {
        this.nodes[this.nextSlot / 3].setTransform(from.getWorldTransform());
      }

      this.activeFlags[this.nextSlot / 3] = true;
      this.nextSlot += 3;
      this.nextSlot = this.nextSlot == this.positions.length ? 0 : this.nextSlot;
      this.fireCooldown = this.cooldownReset;
    }
  }

  public void update(int elapsed)
  {
    if(this.active)
    {
      int step = elapsed * this.speedScale >> 12;

      for(int index = 0; index < this.positions.length; index += 3)
      {
        if(this.activeFlags[index / 3])
        {
          this.positions[index] += this.velocities[index] * step >> 12;
          this.positions[index + 1] += this.velocities[index + 1] * step >> 12;
          this.positions[index + 2] += this.velocities[index + 2] * step >> 12;
        }
        else
        {
          this.positions[index] = -2147483648L;
          this.positions[index + 1] = -2147483648L;
          this.positions[index + 2] = -2147483648L;
        }
      }

      if(this.target != null && !this.target.isEmpty())
      {
        Vehicle[] vehicles = this.target.getMembers();

        for(int v = 0; v < vehicles.length; v++)
        {
          for(int index = 0; index < this.positions.length; index += 3)
          {
            if(this.activeFlags[index / 3] && vehicles[v].checkBounds(this.positions[index], this.positions[index + 1], this.positions[index + 2]))
            {
              vehicles[v].changeHealth(-this.damage);
              this.activeFlags[index / 3] = false;

              if(this.hitEffect != null && vehicles[v].getHealth() > 0)
              {
                this.lastX = this.positions[index];
                this.lastY = this.positions[index + 1];
                this.lastZ = this.positions[index + 2];
                this.hitEffect.getModel().setPosition((int) (this.lastX + GameState.originShiftX), (int) this.lastY, (int) (this.lastZ + GameState.originShiftZ));
                this.hitEffect.play();
              }
            }
          }
        }
      }

      this.timer -= elapsed;
      if(this.timer < 0)
      {
        this.reset();
      }
    }

    if(this.fireCooldown > 0)
    {
      this.fireCooldown -= elapsed;
    }

    if(this.hitEffect != null && this.hitEffect.isActive())
    {
      this.hitEffect.getModel().setPosition((int) (this.lastX + GameState.originShiftX), (int) this.lastY, (int) (this.lastZ + GameState.originShiftZ));
      this.hitEffect.update(elapsed);
    }
  }

  public void setTargets(VehicleGroup targets)
  {
    this.target = targets;
  }

  public void render()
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
            if(this.activeFlags[j / 3])
            {
              this.nodes[j / 3].setPosition((int) (this.positions[j] + GameState.originShiftX), (int) this.positions[j + 1], (int) (this.positions[j + 2] + GameState.originShiftZ));
              this.renderQueue.render(this.nodes[j / 3]);
            }
          }

          break;
      }
    }

    if(this.hitEffect != null && this.hitEffect.isActive())
    {
      this.renderQueue.render(this.hitEffect.getModel());
    }
  }

  public void reset()
  {
    this.active = false;
    this.timer = 0;

    for(int i = 0; i < this.activeFlags.length; i++)
    {
      this.activeFlags[i] = false;
    }

    for(int k = 0; k < this.positions.length; k++)
    {
      this.positions[k] = -2147483648L;
    }
  }

  public void release()
  {
    if(this.hitEffect != null)
    {
      this.hitEffect.dispose();
    }

    this.hitEffect = null;
    this.target = null;
    this.nodes = null;
    this.shotModel = null;
    this.drawNode = null;
    this.renderQueue = null;
  }

  public int getAmmo()
  {
    return this.timer;
  }
}
