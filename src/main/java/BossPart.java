public final class BossPart implements Vehicle
{
    private static final short barHeight = (short)ScreenScaler.scaleHeight(4);
    private static final short barWidth = (short)ScreenScaler.scaleWidth(18);
    private static Vector3D scratchVector = new Vector3D();

    private SceneNode model;
    private SceneNode wreckNode;      // node swapped in when the health runs out
    private GroupNode motion;
    private GroupNode anchor = new GroupNode();
    private int health;
    private int initialHealth;
    private int hitRadius;                // half-size of the collision box
    private VehicleGroup group;
    private Effect destroyEffect;
    private Weapon weapon;
    private int[] killCounters;
    private int counterIndex;
    private long spawnTime;
    private int sightRange;           // distance to the player within which the weapon runs
    private short barOffset;       // vertical screen offset of the bar
    private boolean hitFlash;
    private boolean enabled;
    private int startX;
    private int startY;
    private int startZ;
    private IkSolver aimSolver;

    public BossPart(SceneNode model, SceneNode wreckNode, SolverGroup context,
                      int x, int y, int z, int angleX, int angleY, int angleZ,
                      int health, int hitRadius, int sightRange, Effect destroyEffect,
                      Weapon weapon, int[] killCounters, int counterIndex,
                      long spawnTime, boolean useLimitForStart, boolean withAimSolver,
                      short barOffset)
    {
        this.motion = new GroupNode();
        this.motion.addChild(this.anchor);
        this.motion.setPosition(x, y, z);
        this.motion.setAngles(angleX, angleY, angleZ);
        this.model = model;
        this.model.setFrame(0);
        this.anchor.addChild(model);
        if (withAimSolver)
        {
            this.aimSolver = new IkSolver(GameWorld.getCenterTarget(), model);
            context.addSolver(this.aimSolver);
        }
        if (wreckNode != null)
        {
            this.wreckNode = wreckNode;
            this.wreckNode.setPosition(x, y, z);
            this.wreckNode.setAngles(angleX, angleY, angleZ);
            this.wreckNode.setFrame(0);
        }
        this.health = health;
        this.initialHealth = health;
        this.hitRadius = hitRadius;
        this.destroyEffect = destroyEffect;
        if (this.destroyEffect != null)
        {
            this.destroyEffect.getModel().setPosition(x, y, z);
        }
        this.weapon = weapon;
        this.killCounters = killCounters;
        this.counterIndex = counterIndex;
        this.spawnTime = spawnTime;
        this.sightRange = sightRange;
        this.barOffset = barOffset;
        this.enabled = false;
        this.hitFlash = false;
        if (useLimitForStart)
        {
            this.startX = this.motion.getX();
            this.startY = this.motion.getY();
            this.startZ = this.motion.getZ();
        }
        else
        {
            this.startX = this.motion.getX();
            this.startY = this.motion.getY();
            this.startZ = this.motion.getZ();
        }
    }

    public BossPart(SceneNode model, SolverGroup context,
                      int x, int y, int z, int angleX, int angleY, int angleZ,
                      int health, int hitRadius, int sightRange, Effect destroyEffect,
                      Weapon weapon, int[] killCounters, int counterIndex,
                      long spawnTime, boolean useLimitForStart, boolean withAimSolver,
                      short barOffset)
    {
        this(model, null, context, x, y, z, angleX, angleY, angleZ,
             health, hitRadius, sightRange, destroyEffect, weapon,
             killCounters, counterIndex, spawnTime, true, withAimSolver, barOffset);
    }

    public final void changeHealth(int delta)
    {
        if (!this.enabled) return;
        if (!GameWorld.bossFight) return;
        if (this.health <= 0) return;
        this.health += delta;
        if (this.health <= 0)
        {
            GroupNode container;
            if ((container = this.motion.getContainer()) != null)
            {
                if (this.wreckNode != null)
                {
                    container.removeChild(this.motion);
                    container.addChild(this.wreckNode);
                    this.wreckNode.setLoopMode((byte)1);
                }
                else
                {
                    this.motion.setVisible(false);
                }
            }
            if (this.destroyEffect != null)
            {
                this.destroyEffect.getModel().setPosition(
                    this.motion.getX(),
                    this.motion.getY() + 60,
                    this.motion.getZ());
                this.destroyEffect.play();
            }
            if (this.killCounters != null)
            {
                this.killCounters[this.counterIndex]++;
            }
        }
        this.hitFlash = true;
    }

    public final int getX()  { return this.motion.getWorldX(); }
    public final int getY()  { return this.motion.getWorldY(); }
    public final int getZ() { return this.motion.getWorldZ(); }

    public final int getStartX() { return this.startX; }
    public final int getStartY() { return this.startY; }
    public final int getStartZ() { return this.startZ; }

    public final void setAiming(boolean aiming)
    {
        if (this.aimSolver != null)
        {
            this.aimSolver.setEnabled(aiming);
        }
    }

    public final boolean isEnabled()      { return this.enabled; }
    public final void setEnabled(boolean v) { this.enabled = v; }
    public final SceneNode getNode()      { return this.motion; }
    public final int getHealth()           { return this.health; }

    // true once the health is used up and no effect is still running
    public final boolean isDead()
    {
        if (this.health <= 0)
        {
            if (this.destroyEffect == null || !this.destroyEffect.isActive())
            {
                return true;
            }
        }
        return false;
    }

    public final void attach(VehicleGroup handler)
    {
        this.group = handler;
    }

    public final void setHealth(int health) { this.health = health; }

    public final void tryFire()
    {
        if (!this.enabled) return;
        if (this.weapon != null && isNearPlayer())
        {
            if (this.health > 0)
            {
                if (GameState.getSegmentNumber() >= this.spawnTime)
                {
                    int dx = GameState.world.getCamera().getWorldX() - this.motion.getWorldX();
                    int dy = GameState.world.getCamera().getWorldY() - this.motion.getWorldY();
                    int dz = GameState.world.getCamera().getWorldZ() - this.motion.getWorldZ();
                    int dist = Trig.sqrt((dx * dx >> 12) + (dy * dy >> 12) + (dz * dz >> 12));
                    if ((dx * dist >> 12) * GameState.world.getCamera().getWorldDirX()
                      + (dy * dist >> 12) * GameState.world.getCamera().getWorldDirY()
                      + (dz * dist >> 12) * GameState.world.getCamera().getWorldDirZ() > 0)
                    {
                        this.weapon.launchFrom(this.model);
                    }
                }
                else
                {
                    this.weapon.launchFrom(this.model);
                }
            }
        }
    }

    public final void drawHealthBar()
    {
        if (!this.enabled) return;
        scratchVector.set(this.motion.getWorldX(), this.motion.getWorldY(), this.motion.getWorldZ());
        if (GameSettings.renderQueue.project(scratchVector))
        {
            BarRenderer.drawHealthBar(scratchVector.x, scratchVector.y - this.barOffset,
                barWidth, barHeight,
                this.health, this.initialHealth, !this.hitFlash);
            this.hitFlash = false;
        }
    }

    public final void tick(int elapsed)
    {
        if (!GameWorld.bossFight) return;
        if (this.isDead())
        {
            this.group.removeMember(this);
            if (this.motion.getContainer() != null)
            {
                this.motion.getContainer().removeChild(this.motion);
            }
        }
        if (this.destroyEffect != null && this.destroyEffect.isActive())
        {
            this.destroyEffect.update(elapsed);
        }
        if (this.weapon != null && isNearPlayer())
        {
            this.weapon.update(elapsed);
        }
    }

    private boolean isNearPlayer()
    {
        int playerX = GameState.getPlayerX();
        if (playerX - this.motion.getWorldX() <= this.sightRange
            && playerX - this.motion.getWorldX() >= -this.sightRange)
        {
            int playerZ = GameState.getPlayerZ();
            if (playerZ - this.motion.getWorldZ() <= this.sightRange
                && playerZ - this.motion.getWorldZ() >= -this.sightRange)
            {
                return true;
            }
        }
        return false;
    }

    public final SceneNode getEffectNode()
    {
        return this.destroyEffect != null ? this.destroyEffect.getModel() : null;
    }

    public final Weapon getWeapon()
    {
        return this.weapon;
    }

    public final void respawn(int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long spawnTime)
    {
        this.motion.setPosition(x, y, z);
        this.motion.setAngles(angleX, angleY, angleZ);
        this.motion.setFrame(0);
        if (this.wreckNode != null)
        {
            this.wreckNode.setPosition(x, y, z);
            this.wreckNode.setAngles(angleX, angleY, angleZ);
            this.wreckNode.setFrame(0);
        }
        if (this.aimSolver != null)
        {
            context.addSolver(this.aimSolver);
        }
        if (this.destroyEffect != null)
        {
            this.destroyEffect.getModel().setPosition(x, y, z);
        }
        this.health = this.initialHealth;
        if (this.motion.getContainer() != null)
        {
            this.motion.getContainer().removeChild(this.motion);
        }
        if (this.destroyEffect != null && this.destroyEffect.getModel().getContainer() != null)
        {
            this.destroyEffect.getModel().getContainer().removeChild(this.destroyEffect.getModel());
        }
        if (this.wreckNode != null && this.wreckNode.getContainer() != null)
        {
            this.wreckNode.getContainer().removeChild(this.wreckNode);
        }
        this.spawnTime = spawnTime;
        if (this.weapon != null)
        {
            this.weapon.reset();
        }
    }

    public final boolean isActive()
    {
        return this.spawnTime >= GameState.getSegmentNumber()
            && this.spawnTime < GameState.getSegmentNumber() + GameState.segments.length;
    }

    public final boolean checkBounds(long dx, long dy, long dz)
    {
        if (!this.enabled) return false;
        if (this.health <= 0) return false;
        int ddx = (int)(dx + GameState.originShiftX - this.motion.getWorldX());
        int ddy = (int)(dy - this.motion.getWorldY());
        int ddz = (int)(dz + GameState.originShiftZ - this.motion.getWorldZ());
        return ddx <= this.hitRadius && ddx >= -this.hitRadius
            && ddy <= this.hitRadius && ddy >= -this.hitRadius
            && ddz <= this.hitRadius && ddz >= -this.hitRadius;
    }

    private static Vector3D tmpVectorA = new Vector3D();
    private static Vector3D tmpVectorB = new Vector3D();

    // finds the point of the segment closest to this entity and tests it against the hitRadius box
    public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2)
    {
        if (!this.enabled) return false;
        if (this.health <= 0) return false;
        tmpVectorA.set(
            (int)(x1 + GameState.originShiftX - this.motion.getWorldX()),
            (int)(y1 - this.motion.getWorldY()),
            (int)(z1 + GameState.originShiftZ - this.motion.getWorldZ()));
        scratchVector.set(
            (int)(x2 + GameState.originShiftX - this.motion.getWorldX()),
            (int)(y2 - this.motion.getWorldY()),
            (int)(z2 + GameState.originShiftZ - this.motion.getWorldZ()));
        tmpVectorB = scratchVector.subtract(tmpVectorA, tmpVectorB);
        scratchVector = tmpVectorA.scaleTo(-4096, scratchVector);
        int dot = scratchVector.dot(tmpVectorB);
        int dot2 = tmpVectorB.dot(tmpVectorB);
        int ratio = dot2 != 0 ? (dot << 12) / dot2 : 0x1000;
        if (ratio < 0) ratio = 0;
        if (ratio > 0x1000) ratio = 0x1000;
        scratchVector = tmpVectorB.scaleTo(ratio, scratchVector);
        tmpVectorB = tmpVectorA.add(scratchVector, tmpVectorB);
        return tmpVectorB.x <= this.hitRadius && tmpVectorB.x >= -this.hitRadius
            && tmpVectorB.y <= this.hitRadius && tmpVectorB.y >= -this.hitRadius
            && tmpVectorB.z <= this.hitRadius && tmpVectorB.z >= -this.hitRadius;
    }

    public final int getType()
    {
        return this.counterIndex;
    }

    public final void destroy()
    {
        this.group.removeMember(this);
        if (this.motion.getContainer() != null)
        {
            this.motion.getContainer().removeChild(this.motion);
        }
        if (this.destroyEffect != null && this.destroyEffect.getModel().getContainer() != null)
        {
            this.destroyEffect.getModel().getContainer().removeChild(this.destroyEffect.getModel());
        }
        if (this.wreckNode != null && this.wreckNode.getContainer() != null)
        {
            this.wreckNode.getContainer().removeChild(this.wreckNode);
        }
        this.wreckNode = null;
        this.model = null;
        this.anchor = null;
        this.motion = null;
        if (this.group != null)
        {
            this.group.removeMember(this);
        }
        this.group = null;
        if (this.destroyEffect != null)
        {
            this.destroyEffect.dispose();
        }
        this.destroyEffect = null;
        if (this.weapon != null)
        {
            this.weapon.release();
        }
        this.weapon = null;
        this.aimSolver = null;
    }
}
