import java.util.Random;

public abstract class Unit implements Vehicle
{
  public Unit(SceneNode root, SceneNode position, SceneNode shadow, Vehicle[] children, int scaleX, int scaleY, int scaleZ, int orientY, int orientZ, int orientX, int health, int hitRadius, int rangeLimit, Actor weapon, Context sensor, int[] killCounts, int killIndex, long spawnTime)
  {
    this.children = children;
    this.anchor = new GroupNode();
    this.motion = new GroupNode();
    this.motion.addChild(this.anchor);
    this.motion.setScale(scaleX, scaleY, scaleZ);
    this.motion.setPivot(orientY, orientZ, orientX);
    this.root = root;
    this.root.onStep(0);
    this.motion.addChild(this.root);

    for(int sound = 0; sound < this.children.length; sound++)
    {
      this.motion.addChild(this.children[sound].getCannon());
    }

    this.position = position;
    this.position.onStep(0);
    this.anchor.addChild(position);

    if(shadow != null)
    {
      this.shadow = shadow;
      this.shadow.setScale(scaleX, scaleY, scaleZ);
      this.shadow.setPivot(orientY, orientZ, orientX);
      this.shadow.onStep(0);
    }

    this.health = health;
    this.maxHealth = health;
    this.hitRadius = hitRadius;
    this.weapon = weapon;

    if(weapon != null)
    {
      weapon.getModel().setScale(scaleX, scaleY, scaleZ);
    }

    for(int motion = 0; motion < this.children.length; motion++)
    {
      this.motion.addChild(this.children[motion].getTurret());
    }

    this.sensor = sensor;
    this.killCounts = killCounts;
    this.killIndex = killIndex;
    this.spawnTime = spawnTime;
    this.rangeLimit = rangeLimit;

    for(int multiplier = 0; multiplier < this.children.length; multiplier++)
    {
      GameState.getEntities().addMember(this.children[multiplier]);
    }

    alarmRaised = false;
    hitVec = new Vector3D();
    healthBar = new Tween(0, 5000);

    healthBar.setBoosted(true);
    alarmActive = false;
  }

  public final void setState(int posture)
  {
    if(!GameWorld.bossFight)
    {
      return;
    }

    if(this.health <= 0)
    {
      return;
    }

    this.health += posture;

    if(this.health <= 0)
    {
      GroupNode canvas;
      if((canvas = this.motion.getContainer()) != null)
      {
        if(this.shadow != null)
        {
          canvas.removeChild(this.motion);
          canvas.addChild(this.shadow);
          this.shadow.setScale(this.motion.getTransformA(), this.motion.getTransformB(), this.motion.getTransformC());
          this.shadow.setPivot(this.motion.getTransformG(), this.motion.getTransformH(), this.motion.getTransformI());
          this.shadow.onAlphaChanged((byte) 1);
        }
        else
        {
          this.motion.onAlphaChanged((byte) 1);
        }
      }

      if(this.weapon != null)
      {
        this.weapon.getModel().setScale(this.motion.getTransformA(), this.motion.getTransformB() + 100, this.motion.getTransformC());
        this.weapon.stop();
      }


      if (this.killCounts != null)
      {
        this.killCounts[this.killIndex]++;
      }

    }
    alarmRaised = true;
  }

  public static void triggerAlarm()
  {
    alarmActive = true;
  }

  public final int getAmmo()
  {
    return this.motion.getInverseA();
  }

  public final int getTeam()
  {
    return this.motion.getInverseB();
  }

  public final int getScore()
  {
    return this.motion.getInverseC();
  }

  public final SceneNode getCannon()
  {
    return this.motion;
  }

  public final int getHealth()
  {
    int total = this.health;
    Unit self = this;

    if(self.children != null)
    {
      for(int i = 0; i < self.children.length; i++)
      {
        if(self.children[i].getHealth() > 0)
        {
          total += self.children[i].getHealth();
        }
      }
    }

    return total;
  }

  public final boolean isAlive()
  {
    if(this.health <= 0 && (this.weapon == null || !this.weapon.isActive()))
    {
      return true;
    }
    return false;
  }

  public final void attach(Group2 vehicles)
  {
    this.group = vehicles;
  }

  public final void setLevel(int tier)
  {
    this.health = tier;
  }

  public int getMotionX()
  {
    int x = this.motion.getTransformA();
    return x;
  }

  public int getMotionY()
  {
    Unit self = this;
    int y = this.motion.getTransformB();
    return y;
  }

  public int getMotionZ()
  {
    Unit self = this;
    int z = this.motion.getTransformC();
    return z;
  }

  protected abstract void onStep(int tick);
  protected abstract void onTimer(int ticks);

  public final void setFrame(int ticks)
  {
    if(alarmActive)
    {
      onTimer(ticks);
    }

    if(!GameWorld.bossFight)
    {
      return;
    }

    if(isAlive())
    {
      this.group.removeMember(this);

      if(this.motion.getContainer() != null)
      {
        this.motion.getContainer().removeChild(this.motion);
      }
    }

    if(this.weapon != null && this.weapon.isActive())
    {
      this.weapon.update(ticks);
    }

    if(this.sensor != null)
    {
      Unit unit = this;
      boolean activate;
      if(activate = GameState.getPlayerX() - unit.motion.getInverseA() <= unit.rangeLimit && GameState.getPlayerX() - unit.motion.getInverseA() >= -unit.rangeLimit && (GameState.getPlayerZ() - unit.motion.getInverseC() <= unit.rangeLimit && GameState.getPlayerZ() - unit.motion.getInverseC() >= -unit.rangeLimit))
      {
        this.sensor.update(ticks);
      }
    }

    onStep(ticks);

    if(this.children != null)
    {
      boolean down = true;
      for(int i = 0; i < this.children.length; i++)
      {
        down = down && this.children[i].isAlive();
      }
      if(down)
      {
        this.children = null;
        return;
      }
    }

  }

  protected abstract void onCollide(long collisionCount, long flags);

  protected final void setFlags(long requiredFlags, long forbidden)
  {
    this.ticks |= requiredFlags;
    this.ticks &= ~forbidden;
    onCollide(requiredFlags, forbidden);
    return;
  }

  public final SceneNode getTurret()
  {
    if(this.weapon != null)
    {
      return this.weapon.getModel();
    }
    return null;
  }

  public final Context getBody()
  {
    return this.sensor;
  }

  public final void update(int isFiring, int emitDirX, int emitDirY, int emitDirZ, int emitIndex, int gameState, GameContext ownersGameWorldInternalInternalInternalInternal, long detailedWeaponPtrPtr)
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

  public final boolean checkBounds(long maxX, long maxY, long maxZ)
  {
    if(this.health > 0 && this.children == null)
    {
      int dx = (int) (maxX + GameState.originShiftX - this.motion.getInverseA());
      int dy = (int) (maxY - this.motion.getInverseB());
      int dz = (int) (maxZ + GameState.originShiftZ - this.motion.getInverseC());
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
    long ratio = length == 0 ? 0 : ((this.motion.getInverseA() - GameState.originShiftX - x1) * dx + (this.motion.getInverseB() - y1) * dy + (this.motion.getInverseC() - GameState.originShiftZ - z1) * dz << 12) / length;
    ratio = ratio < 0 ? 0 : (ratio > 4096 ? 4096 : ratio);
    return checkBounds(x1 + (dx * ratio >> 12), y1 + (dy * ratio >> 12), z1 + (dz * ratio >> 12));
  }

  public final int getArmor()
  {
    return this.killIndex;
  }

  // Lets living children render themselves, or draws this unit's health bar when it is on screen.
  public final void updateAttack()
  {
    if(this.children != null)
    {
      for(int children = 0; children < this.children.length; children++)
      {
        if(this.children[children].getHealth() > 0)
        {
          ((GameEntity) this.children[children]).render();
        }
      }
    }

    else if(this.health > 0)
    {
      scratchVec.set(this.motion.getInverseA(), this.motion.getInverseB(), this.motion.getInverseC());
      if(GameSettings.gameCanvas.isInside(scratchVec))
      {
        int x = scratchVec.x;
        int y = scratchVec.y - scrollOffset;
        short maxweight = widthUnit;
        short shadow = heightUnit;
        int motion = this.getHealth();
        Unit self = this;
        BarRenderer.drawHealthBar(x, y, maxweight, shadow, motion, self.maxHealth, true ^ alarmRaised);
        alarmRaised = false;
      }
    }
  }

  public void destroy()
  {
    if(this.children != null)
    {
      for(int children = 0; children < this.children.length; children++)
      {
        ((GameEntity) this.children[children]).destroy();
        this.children[children] = null;
      }

      this.children = null;
    }

    this.shadow = null;
    this.position = null;
    this.root = null;
    this.anchor = null;
    this.motion = null;
    if(this.group != null)
    {
      this.group.removeMember(this);
    }
    this.group = null;
    if(this.weapon != null)
    {
      this.weapon.dispose();
    }
    this.weapon = null;
    if(this.sensor != null)
    {
      this.sensor.release();
    }

    this.sensor = null;
    healthBar = null;
    hitVec = null;
  }

  protected long ticks;
  protected static Random random = new Random(0L);
  private SceneNode root;
  protected SceneNode position;
  private SceneNode shadow;
  protected GroupNode motion;
  private GroupNode anchor;
  protected Vehicle[] children;
  protected int health;
  private int maxHealth;
  private int hitRadius;
  private Group2 group;
  private Actor weapon;
  protected Context sensor;
  private int[] killCounts;
  private int killIndex;
  private long spawnTime;
  private int rangeLimit;
  private static Vector3D scratchVec = new Vector3D();
  private static final short heightUnit = (short) ScreenScaler.scaleHeight(6);
  private static final short widthUnit = (short) ScreenScaler.scaleWidth(50);
  protected static short scrollOffset;
  private static boolean alarmRaised;
  protected static Tween healthBar;
  private static boolean alarmActive;
  protected static Vector3D hitVec;
}
