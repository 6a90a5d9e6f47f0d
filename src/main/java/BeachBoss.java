public final class BeachBoss extends Boss
{
    private Tween[] partOffsets;
    private int modeTimer, cycleTimer; private static byte[] shuffleOrder = new byte[4];
    public BeachBoss(SceneNode model, SceneNode gun, SceneNode wreckNode, Vehicle[] parts, SolverGroup context, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, int sightRange, Effect destroyEffect, Weapon weapon, int[] killCounters, int counterIndex, long spawnTime)
    {
        super(model, gun, wreckNode, parts, x, y, z, angleX, angleY, angleZ, 399, 500, 4000, destroyEffect, weapon, killCounters, 20, spawnTime); Boss.barOffset = (short)ScreenScaler.scaleHeight(70);
        partOffsets = new Tween[children.length];
        for (int i = 0; i < children.length; i++)
        {
            this.partOffsets[i] = new Tween(-100, 0);
            this.partOffsets[i].reset(false);
            SceneNode face; (face = ((BossPart)children[i]).getNode()).setPosition(face.getX(), face.getY() + this.partOffsets[i].getValue(), face.getZ());
            ((BossPart)children[i]).setEnabled(false);
        }
        this.setFlags(1L, 0L); this.modeTimer = 0x61a8; this.cycleTimer = 0x1f40;
        for (int i = 0; i < 4; i++) { BeachBoss.shuffleOrder[i] = (byte)i; }
        Boss.homePosition.set(this.motion.getX(), this.motion.getY(), this.motion.getZ());
        this.motion.setPosition(Boss.homePosition.x, Boss.homePosition.y, Boss.homePosition.z - (Boss.entranceOffset.getValue() << 1));
    }
    protected final void onStep(int duration)
    {
        if ((this.flags & 0x20L) != 0L && this.health > 0) { this.weapon.launchFrom(this.gun); }
        if ((this.flags & 0x10L) != 0L)    { if (this.health > 0) { this.weapon.launchFrom(this.gun); } }
        else if (this.children == null)    { this.setFlags(16L, 0L); }
        if (this.children != null)
        {
            for (int i = 0; i < this.children.length; i++) {
            ((BossPart)this.children[i]).tryFire(); }
            if ((this.flags & 0x20L) != 0L)
            {
                movePart(BeachBoss.shuffleOrder[0], true, duration << 3);
                movePart(BeachBoss.shuffleOrder[1], true, duration << 3);
                movePart(BeachBoss.shuffleOrder[2], true, duration << 3);
                movePart(BeachBoss.shuffleOrder[3], true, duration << 3);
            }
            else
            {
                if ((this.flags &  1L) != 0L)
                {
                    boolean cond = (this.flags &  2L) != 0L;
                    movePart(  (byte)0, cond, duration << 3);
                    movePart(  (byte)3, !cond, duration << 3);
                    movePart(  (byte)1, cond, duration << 3);
                    movePart(  (byte)2, !cond, duration << 3);
                }
                if ((this.flags &  4L) != 0L)
                {
                    boolean cond = (this.flags &  2L) != 0L;
                    movePart(  (byte)0, !cond, duration << 3);
                    movePart(  (byte)3, cond, duration << 3);
                    movePart(  (byte)1, !cond, duration << 3);
                    movePart(  (byte)2, cond, duration << 3);
                }
                if ((this.flags &  8L) != 0L)
                {
                    boolean cond = (this.flags &  2L) != 0L;
                    movePart(BeachBoss.shuffleOrder[0], cond, duration << 3);
                    movePart(BeachBoss.shuffleOrder[1], cond, duration << 3);
                    movePart(BeachBoss.shuffleOrder[2], cond, duration << 3);
                    movePart(BeachBoss.shuffleOrder[3], !cond, duration << 3);
                }
                if (this.cycleTimer < 0)
                {
                    if ((this.flags &  2L) != 0L) { this.setFlags(0L, 2L); }
                    else this.setFlags(2L, 0L);
                } this.cycleTimer -= duration;
            } for (int i = 0; i < this.children.length; i++)
            {
                BossPart sail; (sail = (BossPart)this.children[i]).getNode().setPosition(sail.getStartX(), sail.getStartY() + this.partOffsets[i].getValue(), sail.getStartZ()); 
            }
        }
        if (this.modeTimer < 0)
        {
            if ((this.flags & 4L) != 0L && (this.flags & 0x20L) != 0L) { this.setFlags(8L, 36L); this.modeTimer = 0x61a8 + Boss.random.nextInt(2000); }
            if ((this.flags & 4L) != 0L && (this.flags & 0x20L) == 0L) { this.setFlags(32L, 0L); this.modeTimer = 3000; }
            if ((this.flags & 1L) != 0L && (this.flags & 0x20L) != 0L) { this.setFlags(4L, 33L); this.modeTimer = 0x61a8 + Boss.random.nextInt(2000); }
            if ((this.flags & 1L) != 0L && (this.flags & 0x20L) == 0L) { this.setFlags(32L, 0L); this.modeTimer = 3000; }
        } this.modeTimer -= duration;
    }
    protected final void onFlagsChanged(long added, long removed)
    {
        if ((added & 0xcL) != 0L)
        {
            for (int i = 0; i < 4; i++)
                BeachBoss.shuffleOrder[i] = (byte)i;
            int a = 0, b = 0, count = Boss.random.nextInt(8) + 1;
            // shuffle the order by swapping random pairs of distinct slots
            for (int i = 0; i < count; i++)
            {
                a = Boss.random.nextInt(4);
                while ((b = Boss.random.nextInt(4)) == a) {}
                BeachBoss.shuffleOrder[a] ^= BeachBoss.shuffleOrder[b]; BeachBoss.shuffleOrder[b] ^= BeachBoss.shuffleOrder[a]; BeachBoss.shuffleOrder[a] ^= BeachBoss.shuffleOrder[b];
            }
        }
        if ((added & 0x20L) == 0L)
        { this.cycleTimer = Boss.random.nextInt(1000) + 0x1f40; } 
    }
    private void movePart(byte which, boolean retract, int speed)
    {
        if (retract == false)
        {
            if (this.partOffsets[which].getValue() == this.partOffsets[which].getMax())
            {
                ((BossPart)this.children[which]).setEnabled(true);
                return;
            }
            else this.partOffsets[which].increase(speed);
        }
        else
        {
            if (this.partOffsets[which].getValue() != this.partOffsets[which].getMin())
            {
                this.partOffsets[which].decrease(speed);
            }
        } ((BossPart)this.children[which]).setEnabled(false);
    }
    public final void destroy()
    {
        super.destroy();
        if (this.partOffsets != null)
            for (int i = 0; i < this.partOffsets.length; i++) {
            this.partOffsets[i] = null; }
        this.partOffsets = null;
    }
    protected final void updateEntrance(int duration)
    {
        this.motion.setPosition(Boss.homePosition.x, Boss.homePosition.y, Boss.homePosition.z - Boss.entranceOffset.getValue());
        Boss.entranceOffset.decrease(duration >> 1);
    }
    public final int getMotionX() { return Boss.homePosition.x; }
    public final int getMotionY() { return Boss.homePosition.y; }
    public final int getMotionZ() { return Boss.homePosition.z; }
}
