import java.util.Random;

public abstract class Boss implements Vehicle
{
  public Boss(SceneNode model, SceneNode gun, SceneNode wreckNode, Vehicle[] children, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, int sightRange, Effect destroyEffect, Weapon weapon, int[] killCounters, int counterIndex, long spawnTime)
  {
    this.children = children;
    this.anchor = new GroupNode();
    this.motion = new GroupNode();
    this.motion.addChild(this.anchor);
    this.motion.setPosition(x, y, z);
    this.motion.setAngles(angleX, angleY, angleZ);
    this.model = model;
    this.model.setFrame(0);
    this.motion.addChild(this.model);

    for(int i = 0; i < this.children.length; i++)
    {
      this.motion.addChild(this.children[i].getNode());
    }

    this.gun = gun;
    this.gun.setFrame(0);
    this.anchor.addChild(gun);

    if(wreckNode != null)
    {
      this.wreckNode = wreckNode;
      this.wreckNode.setPosition(x, y, z);
      this.wreckNode.setAngles(angleX, angleY, angleZ);
      this.wreckNode.setFrame(0);
    }

    this.health = health;
    this.maxHealth = health;
    this.hitRadius = hitRadius;
    this.destroyEffect = destroyEffect;

    if(destroyEffect != null)
    {
      destroyEffect.getModel().setPosition(x, y, z);
    }

    for(int i = 0; i < this.children.length; i++)
    {
      this.motion.addChild(this.children[i].getEffectNode());
    }

    this.weapon = weapon;
    this.killCounters = killCounters;
    this.counterIndex = counterIndex;
    this.spawnTime = spawnTime;
    this.sightRange = sightRange;

    for(int i = 0; i < this.children.length; i++)
    {
      GameState.getEntities().addMember(this.children[i]);
    }

    hitFlash = false;
    homePosition = new Vector3D();
    entranceOffset = new Tween(0, 5000);

    entranceOffset.reset(true);
    entranceStarted = false;
  }

  public final void changeHealth(int amount)
  {
    if(!GameWorld.bossFight)
    {
      return;
    }

    if(this.health <= 0)
    {
      return;
    }

    this.health += amount;

    if(this.health <= 0)
    {
      GroupNode canvas;
      if((canvas = this.motion.getContainer()) != null)
      {
        if(this.wreckNode != null)
        {
          canvas.removeChild(this.motion);
          canvas.addChild(this.wreckNode);
          this.wreckNode.setPosition(this.motion.getX(), this.motion.getY(), this.motion.getZ());
          this.wreckNode.setAngles(this.motion.getAngleX(), this.motion.getAngleY(), this.motion.getAngleZ());
          this.wreckNode.setLoopMode((byte) 1);
        }
        else
        {
          this.motion.setLoopMode((byte) 1);
        }
      }

      if(this.destroyEffect != null)
      {
        this.destroyEffect.getModel().setPosition(this.motion.getX(), this.motion.getY() + 100, this.motion.getZ());
        this.destroyEffect.play();
      }


      if (this.killCounters != null)
      {
        this.killCounters[this.counterIndex]++;
      }

    }
    hitFlash = true;
  }

  public static void startEntrance()
  {
    entranceStarted = true;
  }

  public final int getX()
  {
    return this.motion.getWorldX();
  }

  public final int getY()
  {
    return this.motion.getWorldY();
  }

  public final int getZ()
  {
    return this.motion.getWorldZ();
  }

  public final SceneNode getNode()
  {
    return this.motion;
  }

  public final int getHealth()
  {
    int total = this.health;

    if(this.children != null)
    {
      for(int i = 0; i < this.children.length; i++)
      {
        if(this.children[i].getHealth() > 0)
        {
          total += this.children[i].getHealth();
        }
      }
    }

    return total;
  }

  public final boolean isDead()
  {
    if(this.health <= 0 && (this.destroyEffect == null || !this.destroyEffect.isActive()))
    {
      return true;
    }
    return false;
  }

  public final void attach(VehicleGroup vehicles)
  {
    this.group = vehicles;
  }

  public final void setHealth(int health)
  {
    this.health = health;
  }

  public int getMotionX()
  {
    return this.motion.getX();
  }

  public int getMotionY()
  {
    return this.motion.getY();
  }

  public int getMotionZ()
  {
    return this.motion.getZ();
  }

  protected abstract void onStep(int tick);
  protected abstract void updateEntrance(int elapsed);

  public final void tick(int elapsed)
  {
    if(entranceStarted)
    {
      updateEntrance(elapsed);
    }

    if(!GameWorld.bossFight)
    {
      return;
    }

    if(isDead())
    {
      this.group.removeMember(this);

      if(this.motion.getContainer() != null)
      {
        this.motion.getContainer().removeChild(this.motion);
      }
    }

    if(this.destroyEffect != null && this.destroyEffect.isActive())
    {
      this.destroyEffect.update(elapsed);
    }

    if(this.weapon != null)
    {
      if(GameState.getPlayerX() - this.motion.getWorldX() <= this.sightRange && GameState.getPlayerX() - this.motion.getWorldX() >= -this.sightRange && (GameState.getPlayerZ() - this.motion.getWorldZ() <= this.sightRange && GameState.getPlayerZ() - this.motion.getWorldZ() >= -this.sightRange))
      {
        this.weapon.update(elapsed);
      }
    }

    onStep(elapsed);

    if(this.children != null)
    {
      boolean down = true;
      for(int i = 0; i < this.children.length; i++)
      {
        down = down && this.children[i].isDead();
      }
      if(down)
      {
        this.children = null;
        return;
      }
    }

  }

  protected abstract void onFlagsChanged(long added, long removed);

  protected final void setFlags(long added, long removed)
  {
    this.flags |= added;
    this.flags &= ~removed;
    onFlagsChanged(added, removed);
    return;
  }

  public final SceneNode getEffectNode()
  {
    if(this.destroyEffect != null)
    {
      return this.destroyEffect.getModel();
    }
    return null;
  }

  public final Weapon getWeapon()
  {
    return this.weapon;
  }

  public final void respawn(int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long spawnTime)
  {
  }

  public final boolean isActive()
  {
    if(this.spawnTime < GameState.getSegmentNumber() || this.spawnTime >= GameState.getSegmentNumber() + GameState.segments.length)
    {
      return false;
    }
    return true;
  }

  public final boolean checkBounds(long x, long y, long z)
  {
    if(this.health > 0 && this.children == null)
    {
      int dx = (int) (x + GameState.originShiftX - this.motion.getWorldX());
      int dy = (int) (y - this.motion.getWorldY());
      int dz = (int) (z + GameState.originShiftZ - this.motion.getWorldZ());
      if(dx <= this.hitRadius && dx >= -this.hitRadius && dy <= this.hitRadius && dy >= -this.hitRadius && (dz <= this.hitRadius && dz >= -this.hitRadius))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  // tests the point of the segment closest to this unit against its box
  public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2)
  {
    long dx = x2 - x1, dy = y2 - y1, dz = z2 - z1, length = dx * dx + dy * dy + dz * dz;
    long ratio = length == 0 ? 0 : ((this.motion.getWorldX() - GameState.originShiftX - x1) * dx + (this.motion.getWorldY() - y1) * dy + (this.motion.getWorldZ() - GameState.originShiftZ - z1) * dz << 12) / length;
    ratio = ratio < 0 ? 0 : (ratio > 4096 ? 4096 : ratio);
    return checkBounds(x1 + (dx * ratio >> 12), y1 + (dy * ratio >> 12), z1 + (dz * ratio >> 12));
  }

  public final int getType()
  {
    return this.counterIndex;
  }

  // Lets living children render themselves, or draws this unit's health bar when it is on screen.
  public final void drawHealthBar()
  {
    if(this.children != null)
    {
      for(int i = 0; i < this.children.length; i++)
      {
        if(this.children[i].getHealth() > 0)
        {
          ((BossPart) this.children[i]).drawHealthBar();
        }
      }
    }

    else if(this.health > 0)
    {
      scratchVec.set(this.motion.getWorldX(), this.motion.getWorldY(), this.motion.getWorldZ());
      if(GameSettings.renderQueue.project(scratchVec))
      {
        int x = scratchVec.x;
        int y = scratchVec.y - barOffset;
        BarRenderer.drawHealthBar(x, y, barWidth, barHeight, this.getHealth(), this.maxHealth, true ^ hitFlash);
        hitFlash = false;
      }
    }
  }

  public void destroy()
  {
    if(this.children != null)
    {
      for(int i = 0; i < this.children.length; i++)
      {
        ((BossPart) this.children[i]).destroy();
        this.children[i] = null;
      }

      this.children = null;
    }

    this.wreckNode = null;
    this.gun = null;
    this.model = null;
    this.anchor = null;
    this.motion = null;
    if(this.group != null)
    {
      this.group.removeMember(this);
    }
    this.group = null;
    if(this.destroyEffect != null)
    {
      this.destroyEffect.dispose();
    }
    this.destroyEffect = null;
    if(this.weapon != null)
    {
      this.weapon.release();
    }

    this.weapon = null;
    entranceOffset = null;
    homePosition = null;
  }

  protected long flags;
  protected static Random random = new Random(0L);
  private SceneNode model;
  protected SceneNode gun;
  private SceneNode wreckNode;
  protected GroupNode motion;
  private GroupNode anchor;
  protected Vehicle[] children;
  protected int health;
  private int maxHealth;
  private int hitRadius;
  private VehicleGroup group;
  private Effect destroyEffect;
  protected Weapon weapon;
  private int[] killCounters;
  private int counterIndex;
  private long spawnTime;
  private int sightRange;
  private static Vector3D scratchVec = new Vector3D();
  private static final short barHeight = (short) ScreenScaler.scaleHeight(6);
  private static final short barWidth = (short) ScreenScaler.scaleWidth(50);
  protected static short barOffset;
  private static boolean hitFlash;
  protected static Tween entranceOffset;
  private static boolean entranceStarted;
  protected static Vector3D homePosition;
}
