public final class GameEntity implements Vehicle
{
    private static final short defaultDamage = (short)ScreenScaler.scaleHeight(4);
    private static final short defaultScale = (short)ScreenScaler.scaleWidth(18);
    private static Vector3D scratchVector = new Vector3D();

    private SceneNode ownerRef;
    private SceneNode linkedRef;      // node swapped in when the lifetime runs out
    private GroupNode motion;
    private GroupNode motionRef = new GroupNode();
    private int lifetime;
    private int initialLifetime;
    private int range;                // half-size of the collision box
    private Group2 handler;
    private Actor slot;
    private Context behavior;
    private int[] counters;
    private int counterIndex;
    private long spawnTime;
    private int sightRange;           // distance to the player within which the behavior runs
    private short damageOffset;       // vertical screen offset of the bar
    private boolean dirty;
    private boolean enabled;
    private int startX;
    private int startY;
    private int startZ;
    private IkSolver soundEffect;

    public GameEntity(SceneNode ownerRef, SceneNode linkedRef, GameContext context,
                      int ox, int oy, int oz, int vx, int vy, int vz,
                      int lifetime, int collisionRange, int sightRange, Actor slot,
                      Context behavior, int[] counters, int counterIndex,
                      long spawnTime, boolean useLimitForStart, boolean withSound,
                      short damageOffset)
    {
        this.motion = new GroupNode();
        this.motion.addChild(this.motionRef);
        this.motion.setScale(ox, oy, oz);
        this.motion.setPivot(vx, vy, vz);
        this.ownerRef = ownerRef;
        this.ownerRef.onStep(0);
        this.motionRef.addChild(ownerRef);
        if (withSound)
        {
            this.soundEffect = new IkSolver(GameWorld.getCenterTarget(), ownerRef);
            context.addSolver(this.soundEffect);
        }
        if (linkedRef != null)
        {
            this.linkedRef = linkedRef;
            this.linkedRef.setScale(ox, oy, oz);
            this.linkedRef.setPivot(vx, vy, vz);
            this.linkedRef.onStep(0);
        }
        this.lifetime = lifetime;
        this.initialLifetime = lifetime;
        this.range = collisionRange;
        this.slot = slot;
        if (this.slot != null)
        {
            this.slot.getModel().setScale(ox, oy, oz);
        }
        this.behavior = behavior;
        this.counters = counters;
        this.counterIndex = counterIndex;
        this.spawnTime = spawnTime;
        this.sightRange = sightRange;
        this.damageOffset = damageOffset;
        this.enabled = false;
        this.dirty = false;
        if (useLimitForStart)
        {
            this.startX = this.motion.getTransformA();
            this.startY = this.motion.getTransformB();
            this.startZ = this.motion.getTransformC();
        }
        else
        {
            this.startX = this.motion.getTransformA();
            this.startY = this.motion.getTransformB();
            this.startZ = this.motion.getTransformC();
        }
    }

    public GameEntity(SceneNode ownerRef, GameContext context,
                      int ox, int oy, int oz, int vx, int vy, int vz,
                      int lifetime, int collisionRange, int sightRange, Actor slot,
                      Context behavior, int[] counters, int counterIndex,
                      long spawnTime, boolean useLimitForStart, boolean withSound,
                      short damageOffset)
    {
        this(ownerRef, null, context, ox, oy, oz, vx, vy, vz,
             lifetime, collisionRange, sightRange, slot, behavior,
             counters, counterIndex, spawnTime, true, withSound, damageOffset);
    }

    public final void setState(int delta)
    {
        if (!this.enabled) return;
        if (!GameWorld.bossFight) return;
        if (this.lifetime <= 0) return;
        this.lifetime += delta;
        if (this.lifetime <= 0)
        {
            GroupNode container;
            if ((container = this.motion.getContainer()) != null)
            {
                if (this.linkedRef != null)
                {
                    container.removeChild(this.motion);
                    container.addChild(this.linkedRef);
                    this.linkedRef.onAlphaChanged((byte)1);
                }
                else
                {
                    this.motion.setVisible(false);
                }
            }
            if (this.slot != null)
            {
                this.slot.getModel().setScale(
                    this.motion.getTransformA(),
                    this.motion.getTransformB() + 60,
                    this.motion.getTransformC());
                this.slot.stop();
            }
            if (this.counters != null)
            {
                this.counters[this.counterIndex]++;
            }
        }
        this.dirty = true;
    }

    public final int getAmmo()  { return this.motion.getInverseA(); }
    public final int getTeam()  { return this.motion.getInverseB(); }
    public final int getScore() { return this.motion.getInverseC(); }

    public final int getStartX() { return this.startX; }
    public final int getStartY() { return this.startY; }
    public final int getStartZ() { return this.startZ; }

    public final void setSilenced(boolean silenced)
    {
        if (this.soundEffect != null)
        {
            this.soundEffect.setEnabled(silenced);
        }
    }

    public final boolean isEnabled()      { return this.enabled; }
    public final void setEnabled(boolean v) { this.enabled = v; }
    public final SceneNode getCannon()      { return this.motion; }
    public final int getHealth()           { return this.lifetime; }

    // true once the lifetime is used up and no effect is still running
    public final boolean isAlive()
    {
        if (this.lifetime <= 0)
        {
            if (this.slot == null || !this.slot.isActive())
            {
                return true;
            }
        }
        return false;
    }

    public final void attach(Group2 handler)
    {
        this.handler = handler;
    }

    public final void setLevel(int level) { this.lifetime = level; }

    public final void tickBehavior()
    {
        if (!this.enabled) return;
        if (this.behavior != null && isNearPlayer())
        {
            if (this.lifetime > 0)
            {
                if (GameState.getSegmentNumber() >= this.spawnTime)
                {
                    int dx = GameState.world.getViewport().getInverseA() - this.motion.getInverseA();
                    int dy = GameState.world.getViewport().getInverseB() - this.motion.getInverseB();
                    int dz = GameState.world.getViewport().getInverseC() - this.motion.getInverseC();
                    int dist = Trig.sqrt((dx * dx >> 12) + (dy * dy >> 12) + (dz * dz >> 12));
                    if ((dx * dist >> 12) * GameState.world.getViewport().getInverseD()
                      + (dy * dist >> 12) * GameState.world.getViewport().getInverseE()
                      + (dz * dist >> 12) * GameState.world.getViewport().getInverseF() > 0)
                    {
                        this.behavior.launchFrom(this.ownerRef);
                    }
                }
                else
                {
                    this.behavior.launchFrom(this.ownerRef);
                }
            }
        }
    }

    public final void render()
    {
        if (!this.enabled) return;
        scratchVector.set(this.motion.getInverseA(), this.motion.getInverseB(), this.motion.getInverseC());
        if (GameSettings.gameCanvas.isInside(scratchVector))
        {
            int screenY = scratchVector.y - this.damageOffset;
            BarRenderer.drawHealthBar(scratchVector.x, screenY,
                defaultScale, defaultDamage,
                this.lifetime, this.initialLifetime, !this.dirty);
            this.dirty = false;
        }
    }

    public final void setFrame(int frame)
    {
        if (!GameWorld.bossFight) return;
        if (this.isAlive())
        {
            this.handler.removeMember(this);
            if (this.motion.getContainer() != null)
            {
                this.motion.getContainer().removeChild(this.motion);
            }
        }
        if (this.slot != null && this.slot.isActive())
        {
            this.slot.update(frame);
        }
        if (this.behavior != null && isNearPlayer())
        {
            this.behavior.update(frame);
        }
    }

    private boolean isNearPlayer()
    {
        int playerX = GameState.getPlayerX();
        if (playerX - this.motion.getInverseA() <= this.sightRange
            && playerX - this.motion.getInverseA() >= -this.sightRange)
        {
            int playerZ = GameState.getPlayerZ();
            if (playerZ - this.motion.getInverseC() <= this.sightRange
                && playerZ - this.motion.getInverseC() >= -this.sightRange)
            {
                return true;
            }
        }
        return false;
    }

    public final SceneNode getTurret()
    {
        return this.slot != null ? this.slot.getModel() : null;
    }

    public final Context getBody()
    {
        return this.behavior;
    }

    public final void update(int ox, int oy, int oz, int vx, int vy, int vz, GameContext context, long spawnTime)
    {
        this.motion.setScale(ox, oy, oz);
        this.motion.setPivot(vx, vy, vz);
        this.motion.onStep(0);
        if (this.linkedRef != null)
        {
            this.linkedRef.setScale(ox, oy, oz);
            this.linkedRef.setPivot(vx, vy, vz);
            this.linkedRef.onStep(0);
        }
        if (this.soundEffect != null)
        {
            context.addSolver(this.soundEffect);
        }
        if (this.slot != null)
        {
            this.slot.getModel().setScale(ox, oy, oz);
        }
        this.lifetime = this.initialLifetime;
        if (this.motion.getContainer() != null)
        {
            this.motion.getContainer().removeChild(this.motion);
        }
        if (this.slot != null && this.slot.getModel().getContainer() != null)
        {
            this.slot.getModel().getContainer().removeChild(this.slot.getModel());
        }
        if (this.linkedRef != null && this.linkedRef.getContainer() != null)
        {
            this.linkedRef.getContainer().removeChild(this.linkedRef);
        }
        this.spawnTime = spawnTime;
        if (this.behavior != null)
        {
            this.behavior.reset();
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
        if (this.lifetime <= 0) return false;
        int ddx = (int)(dx + GameState.originShiftX - this.motion.getInverseA());
        int ddy = (int)(dy - this.motion.getInverseB());
        int ddz = (int)(dz + GameState.originShiftZ - this.motion.getInverseC());
        return ddx <= this.range && ddx >= -this.range
            && ddy <= this.range && ddy >= -this.range
            && ddz <= this.range && ddz >= -this.range;
    }

    private static Vector3D tmpVectorA = new Vector3D();
    private static Vector3D tmpVectorB = new Vector3D();

    // finds the point of the segment closest to this entity and tests it against the range box
    public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2)
    {
        if (!this.enabled) return false;
        if (this.lifetime <= 0) return false;
        tmpVectorA.set(
            (int)(x1 + GameState.originShiftX - this.motion.getInverseA()),
            (int)(y1 - this.motion.getInverseB()),
            (int)(z1 + GameState.originShiftZ - this.motion.getInverseC()));
        scratchVector.set(
            (int)(x2 + GameState.originShiftX - this.motion.getInverseA()),
            (int)(y2 - this.motion.getInverseB()),
            (int)(z2 + GameState.originShiftZ - this.motion.getInverseC()));
        tmpVectorB = scratchVector.subtract(tmpVectorA, tmpVectorB);
        scratchVector = tmpVectorA.scaleTo(-4096, scratchVector);
        int dot = scratchVector.dot(tmpVectorB);
        int dot2 = tmpVectorB.dot(tmpVectorB);
        int ratio = dot2 != 0 ? (dot << 12) / dot2 : 0x1000;
        if (ratio < 0) ratio = 0;
        if (ratio > 0x1000) ratio = 0x1000;
        scratchVector = tmpVectorB.scaleTo(ratio, scratchVector);
        tmpVectorB = tmpVectorA.add(scratchVector, tmpVectorB);
        return tmpVectorB.x <= this.range && tmpVectorB.x >= -this.range
            && tmpVectorB.y <= this.range && tmpVectorB.y >= -this.range
            && tmpVectorB.z <= this.range && tmpVectorB.z >= -this.range;
    }

    public final int getArmor()
    {
        return this.counterIndex;
    }

    public final void destroy()
    {
        this.handler.removeMember(this);
        if (this.motion.getContainer() != null)
        {
            this.motion.getContainer().removeChild(this.motion);
        }
        if (this.slot != null && this.slot.getModel().getContainer() != null)
        {
            this.slot.getModel().getContainer().removeChild(this.slot.getModel());
        }
        if (this.linkedRef != null && this.linkedRef.getContainer() != null)
        {
            this.linkedRef.getContainer().removeChild(this.linkedRef);
        }
        this.linkedRef = null;
        this.ownerRef = null;
        this.motionRef = null;
        this.motion = null;
        if (this.handler != null)
        {
            this.handler.removeMember(this);
        }
        this.handler = null;
        if (this.slot != null)
        {
            this.slot.dispose();
        }
        this.slot = null;
        if (this.behavior != null)
        {
            this.behavior.release();
        }
        this.behavior = null;
        this.soundEffect = null;
    }
}
