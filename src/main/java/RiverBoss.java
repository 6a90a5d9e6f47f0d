public final class RiverBoss extends Boss
{
    private static Tween hoverHeight;
    private static Counter sideOffset;
    private static Counter tilt;
    private static int moveSpeed;
    private static Vector3D baseAngles;
    private static int cooldown;

    public RiverBoss(SceneNode model, SceneNode gun, SceneNode wreckNode, Vehicle[] parts, SolverGroup gameContext, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, int sightRange, Effect destroyEffect, Weapon weapon, int[] killCounters, int counterIndex, long spawnTime)
    {
        super(model, gun, wreckNode, parts, x, y, z, angleX, angleY, angleZ, 499, 400, 4000, destroyEffect, weapon, killCounters, 22, spawnTime);
        Boss.barOffset = (short)ScreenScaler.scaleHeight(40);
        gameContext.addSolver(new IkSolver(GameWorld.getCenterTarget(), gun));
        hoverHeight = new Tween(0, 700);
        tilt = new Counter(-128, 128, 0);
        sideOffset = new Counter(-1700, 1700, 0);
        setFlags(21L, 0L);
        motion.setAngles(0, 1024, 0);
        Boss.homePosition.set(motion.getX(), motion.getY(), motion.getZ());
        baseAngles = motion.getAngles();
        for (int i = 0; i < children.length; i++)
        {
            ((BossPart)children[i]).setEnabled(true);
        }
        motion.setPosition(Boss.homePosition.x, Boss.homePosition.y + (Boss.entranceOffset.getValue() << 3), Boss.homePosition.z);
        cooldown = 2000;
    }

    protected final void onStep(int delta)
    {
        moveSpeed = (int)(delta * 0.8f);
        if ((flags & 0x180L) != 0L)
        {
            moveSpeed >>= 1;
        }
        if ((flags & 0x20L) != 0L && health > 0)
        {
            weapon.launchFrom(gun);
        }
        if ((flags & 0x40L) != 0L)
        {
            tilt.settle(delta);
        }
        if ((flags & 0x200L) != 0L && (flags & 0x40L) == 0L)
        {
            if ((cooldown -= delta) < 0)
            {
                cooldown = 2000;
                setFlags(0L, 512L);
            }
        }
        else
        {
            if ((flags & 4L) != 0L)
            {
                if (hoverHeight.getValue() < 700)
                {
                    hoverHeight.increase(moveSpeed);
                }
                else
                {
                    setFlags(8L, 4L);
                }
            }
            if ((flags & 8L) != 0L)
            {
                if (hoverHeight.getValue() > 0)
                {
                    hoverHeight.decrease(moveSpeed);
                }
                else if ((flags & 0x40L) == 0L)
                {
                    setFlags(4L, 8L);
                }
            }
            if ((flags & 1L) != 0L)
            {
                if (sideOffset.getValue() < 1700)
                {
                    sideOffset.increase(moveSpeed);
                }
                else
                {
                    setFlags(2L, 1L);
                }
            }
            if ((flags & 2L) != 0L)
            {
                if (sideOffset.getValue() > -1700)
                {
                    sideOffset.decrease(moveSpeed);
                }
                else
                {
                    setFlags(1L, 2L);
                }
            }
            if ((flags & 0x100L) != 0L)
            {
                if (tilt.getValue() < 128)
                {
                    tilt.increase(delta);
                }
                else
                {
                    setFlags(128L, 256L);
                }
            }
            if ((flags & 0x80L) != 0L)
            {
                if (tilt.getValue() > -128)
                {
                    tilt.decrease(delta);
                }
                else
                {
                    setFlags(256L, 128L);
                }
            }
        }
        motion.setPosition(Boss.homePosition.x, Boss.homePosition.y + hoverHeight.getValue(), Boss.homePosition.z + sideOffset.getValue());
        motion.setAngles(baseAngles.x, baseAngles.y - (sideOffset.getValue() >> 2), baseAngles.z - tilt.getValue());

        if (children != null)
        {
            if (((flags & 448L) == 0L) && (children[3].getHealth() <= 0 || (children[2].getHealth() <= 0)))
            {
                setFlags(256L, 0L);
            }
            if (((flags & 64L) == 0L) && (children[3].getHealth() <= 0 && children[2].getHealth() <= 0))
            {
                setFlags(72L, 391L);
            }
            if (((flags & 32L) == 0L) && (children[1].getHealth() <= 0 && children[0].getHealth() <= 0))
            {
                setFlags(32L, 0L);
            }
            if ((flags & 16L) != 0L)
            {
                for (int i = 0; i < children.length; i++)
                {
                    ((BossPart)children[i]).tryFire();
                }
            }
        }

    }

    protected final void onFlagsChanged(long added, long removed)
    {
        if ((removed & 3L) != 0L && added != 512L)
        {
            setFlags(512L, 0L);
        }
    }

    public final void destroy()
    {
        super.destroy();
        hoverHeight = null;
        sideOffset = null;
        tilt = null;
        baseAngles = null;
    }

    protected final void updateEntrance(int value)
    {
        motion.setPosition(Boss.homePosition.x, Boss.homePosition.y + (Boss.entranceOffset.getValue() << 1), Boss.homePosition.z);
        Boss.entranceOffset.decrease(value >> 1);
    }

    public final int getMotionX()
    {
        return Boss.homePosition.x;
    }

    public final int getMotionY()
    {
        return Boss.homePosition.y;
    }

    public final int getMotionZ()
    {
        return Boss.homePosition.z;
    }
}
