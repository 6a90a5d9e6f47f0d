public final class PlayerTank extends Unit
{
    private static Tween speedGauge;
    private static Counter steer;
    private static Counter gunElevation;
    private static int moveSpeed;
    private static Vector3D basePosition;
    private static int cooldown;

    public PlayerTank(SceneNode body, SceneNode turret, SceneNode cannon, Vehicle[] extras, GameContext gameContext, int x, int y, int z, int rx, int ry, int rz, int sx, int sy, int sz, Actor actor, Context context, int[] data, int extra, long flags)
    {
        super(body, turret, cannon, extras, x, y, z, rx, ry, rz, 499, 400, 4000, actor, context, data, 22, flags);
        Unit.scrollOffset = (short)ScreenScaler.scaleHeight(40);
        gameContext.addSolver(new IkSolver(GameWorld.getCenterTarget(), turret));
        speedGauge = new Tween(0, 700);
        gunElevation = new Counter(-128, 128, 0);
        steer = new Counter(-1700, 1700, 0);
        setFlags(21L, 0L);
        motion.setPivot(0, 1024, 0);
        Unit.hitVec.set(motion.getTransformA(), motion.getTransformB(), motion.getTransformC());
        basePosition = motion.fetchCopy();
        for (int i = 0; i < children.length; i++)
        {
            ((GameEntity)children[i]).setEnabled(true);
        }
        motion.setScale(Unit.hitVec.x, Unit.hitVec.y + (Unit.healthBar.getValue() << 3), Unit.hitVec.z);
        cooldown = 2000;
    }

    protected final void onStep(int delta)
    {
        moveSpeed = (int)((float)delta * 0.8f);
        if ((ticks & 0x180L) != 0L)
        {
            moveSpeed >>= 1;
        }
        if ((ticks & 0x20L) != 0L && health > 0)
        {
            sensor.launchFrom(position);
        }
        if ((ticks & 0x40L) != 0L)
        {
            gunElevation.settle(delta);
        }
        if ((ticks & 0x200L) != 0L && (ticks & 0x40L) == 0L)
        {
            if ((cooldown -= delta) < 0)
            {
                cooldown = 2000;
                setFlags(0L, 512L);
            }
        }
        else
        {
            if ((ticks & 4L) != 0L)
            {
                if (speedGauge.getValue() < 700)
                {
                    speedGauge.increase(moveSpeed);
                }
                else
                {
                    setFlags(8L, 4L);
                }
            }
            if ((ticks & 8L) != 0L)
            {
                if (speedGauge.getValue() > 0)
                {
                    speedGauge.decrease(moveSpeed);
                }
                else if ((ticks & 0x40L) == 0L)
                {
                    setFlags(4L, 8L);
                }
            }
            if ((ticks & 1L) != 0L)
            {
                if (steer.getValue() < 1700)
                {
                    steer.increase(moveSpeed);
                }
                else
                {
                    setFlags(2L, 1L);
                }
            }
            if ((ticks & 2L) != 0L)
            {
                if (steer.getValue() > -1700)
                {
                    steer.decrease(moveSpeed);
                }
                else
                {
                    setFlags(1L, 2L);
                }
            }
            if ((ticks & 0x100L) != 0L)
            {
                if (gunElevation.getValue() < 128)
                {
                    gunElevation.increase(delta);
                }
                else
                {
                    setFlags(128L, 256L);
                }
            }
            if ((ticks & 0x80L) != 0L)
            {
                if (gunElevation.getValue() > -128)
                {
                    gunElevation.decrease(delta);
                }
                else
                {
                    setFlags(256L, 128L);
                }
            }
        }
        motion.setScale(Unit.hitVec.x, Unit.hitVec.y + speedGauge.getValue(), Unit.hitVec.z + steer.getValue());
        motion.setPivot(basePosition.x, basePosition.y - (steer.getValue() >> 2), basePosition.z - gunElevation.getValue());

        if (children != null)
        {
            if (((ticks & 448L) == 0L) && (children[3].getHealth() <= 0 || (children[2].getHealth() <= 0)))
            {
                setFlags(256L, 0L);
            }
            if (((ticks & 64L) == 0L) && (children[3].getHealth() <= 0 && children[2].getHealth() <= 0))
            {
                setFlags(72L, 391L);
            }
            if (((ticks & 32L) == 0L) && (children[1].getHealth() <= 0 && children[0].getHealth() <= 0))
            {
                setFlags(32L, 0L);
            }
            if ((ticks & 16L) != 0L)
            {
                for (int i = 0; i < children.length; i++)
                {
                    ((GameEntity)children[i]).tickBehavior();
                }
            }
        }

    }

    protected final void onCollide(long oldFlags, long newFlags)
    {
        if ((newFlags & 3L) != 0L && oldFlags != 512L)
        {
            setFlags(512L, 0L);
        }
    }

    public final void destroy()
    {
        super.destroy();
        speedGauge = null;
        steer = null;
        gunElevation = null;
        basePosition = null;
    }

    protected final void onTimer(int value)
    {
        motion.setScale(Unit.hitVec.x, Unit.hitVec.y + (Unit.healthBar.getValue() << 1), Unit.hitVec.z);
        Unit.healthBar.decrease(value >> 1);
    }

    public final int getMotionX()
    {
        return Unit.hitVec.x;
    }

    public final int getMotionY()
    {
        return Unit.hitVec.y;
    }

    public final int getMotionZ()
    {
        return Unit.hitVec.z;
    }
}
