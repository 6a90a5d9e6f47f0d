public final class VoiceMixer extends Unit
{
    private Tween[] envelopes;
    private int eventTimer, sweepTimer; private static byte[] order = new byte[4];
    public VoiceMixer(SceneNode node, SceneNode world, SceneNode theater, Vehicle[] vehicles, GameContext context, int x, int y, int z, int sizeX, int sizeY, int sizeZ, int yaw, int pitch, int roll, Actor layer, Context region, int[] zone, int gapZ, long stamp)
    {
        super(node, world, theater, vehicles, x, y, z, sizeX, sizeY, sizeZ, 399, 500, 4000, layer, region, zone, 20, stamp); Unit.scrollOffset = (short)ScreenScaler.scaleHeight(70);
        envelopes = new Tween[children.length];
        for (int i = 0; i < children.length; i++)
        {
            this.envelopes[i] = new Tween(-100, 0);
            this.envelopes[i].setBoosted(false);
            SceneNode face; (face = ((GameEntity)children[i]).getCannon()).setScale(face.getTransformA(), face.getTransformB() + this.envelopes[i].getValue(), face.getTransformC());
            ((GameEntity)children[i]).setEnabled(false);
        }
        this.setFlags(1L, 0L); this.eventTimer = 0x61a8; this.sweepTimer = 0x1f40;
        for (int i = 0; i < 4; i++) { VoiceMixer.order[i] = (byte)i; }
        Unit.hitVec.set(this.motion.getTransformA(), this.motion.getTransformB(), this.motion.getTransformC());
        this.motion.setScale(Unit.hitVec.x, Unit.hitVec.y, Unit.hitVec.z - (Unit.healthBar.getValue() << 1));
    }
    protected final void onStep(int duration)
    {
        if ((this.ticks & 0x20L) != 0L && this.health > 0) { this.sensor.launchFrom(this.position); }
        if ((this.ticks & 0x10L) != 0L)    { if (this.health > 0) { this.sensor.launchFrom(this.position); } }
        else if (this.children == null)    { this.setFlags(16L, 0L); }
        if (this.children != null)
        {
            for (int i = 0; i < this.children.length; i++) {
            ((GameEntity)this.children[i]).tickBehavior(); }
            if ((this.ticks & 0x20L) != 0L)
            {
                stepEnvelope(VoiceMixer.order[0], true, duration << 3);
                stepEnvelope(VoiceMixer.order[1], true, duration << 3);
                stepEnvelope(VoiceMixer.order[2], true, duration << 3);
                stepEnvelope(VoiceMixer.order[3], true, duration << 3);
            }
            else
            {
                if ((this.ticks &  1L) != 0L)
                {
                    boolean cond = (this.ticks &  2L) != 0L;
                    stepEnvelope(  (byte)0, cond, duration << 3);
                    stepEnvelope(  (byte)3, !cond, duration << 3);
                    stepEnvelope(  (byte)1, cond, duration << 3);
                    stepEnvelope(  (byte)2, !cond, duration << 3);
                }
                if ((this.ticks &  4L) != 0L)
                {
                    boolean cond = (this.ticks &  2L) != 0L;
                    stepEnvelope(  (byte)0, !cond, duration << 3);
                    stepEnvelope(  (byte)3, cond, duration << 3);
                    stepEnvelope(  (byte)1, !cond, duration << 3);
                    stepEnvelope(  (byte)2, cond, duration << 3);
                }
                if ((this.ticks &  8L) != 0L)
                {
                    boolean cond = (this.ticks &  2L) != 0L;
                    stepEnvelope(VoiceMixer.order[0], cond, duration << 3);
                    stepEnvelope(VoiceMixer.order[1], cond, duration << 3);
                    stepEnvelope(VoiceMixer.order[2], cond, duration << 3);
                    stepEnvelope(VoiceMixer.order[3], !cond, duration << 3);
                }
                if (this.sweepTimer < 0)
                {
                    if ((this.ticks &  2L) != 0L) { this.setFlags(0L, 2L); }
                    else this.setFlags(2L, 0L);
                } this.sweepTimer -= duration;
            } for (int i = 0; i < this.children.length; i++)
            {
                GameEntity sail; (sail = (GameEntity)this.children[i]).getCannon().setScale(sail.getStartX(), sail.getStartY() + this.envelopes[i].getValue(), sail.getStartZ()); 
            }
        }
        if (this.eventTimer < 0)
        {
            VoiceMixer mixer = this; if ((mixer.ticks & 4L) != 0L && (mixer.ticks & 0x20L) != 0L) { mixer.setFlags(8L, 36L); mixer.eventTimer = 0x61a8 + Unit.random.nextInt(2000); }
            if ((mixer.ticks & 4L) != 0L && (mixer.ticks & 0x20L) == 0L) { mixer.setFlags(32L, 0L); mixer.eventTimer = 3000; }
            if ((mixer.ticks & 1L) != 0L && (mixer.ticks & 0x20L) != 0L) { mixer.setFlags(4L, 33L); mixer.eventTimer = 0x61a8 + Unit.random.nextInt(2000); }
            if ((mixer.ticks & 1L) != 0L && (mixer.ticks & 0x20L) == 0L) { mixer.setFlags(32L, 0L); mixer.eventTimer = 3000; }
        } this.eventTimer -= duration;
    }
    protected final void onCollide(long mX, long mZ)
    {
        if ((mX & 0xcL) != 0L)
        {
            for (int i = 0; i < 4; i++)
                VoiceMixer.order[i] = (byte)i;
            int a = 0, b = 0, count = Unit.random.nextInt(8) + 1;
            // shuffle the order by swapping random pairs of distinct slots
            for (int i = 0; i < count; i++)
            {
                a = Unit.random.nextInt(4);
                while ((b = Unit.random.nextInt(4)) == a) {}
                VoiceMixer.order[a] ^= VoiceMixer.order[b]; VoiceMixer.order[b] ^= VoiceMixer.order[a]; VoiceMixer.order[a] ^= VoiceMixer.order[b];
            }
        }
        if ((mX & 0x20L) == 0L)
        { this.sweepTimer = Unit.random.nextInt(1000) + 0x1f40; } 
    }
    private void stepEnvelope(byte which, boolean direction, int speed)
    {
        if (direction == false)
        {
            if (this.envelopes[which].getValue() == this.envelopes[which].getMax())
            {
                ((GameEntity)this.children[which]).setEnabled(true);
                return;
            }
            else this.envelopes[which].increase(speed);
        }
        else
        {
            if (this.envelopes[which].getValue() != this.envelopes[which].getMin())
            {
                this.envelopes[which].decrease(speed);
            }
        } ((GameEntity)this.children[which]).setEnabled(false);
    }
    public final void destroy()
    {
        super.destroy();
        if (this.envelopes != null)
            for (int i = 0; i < this.envelopes.length; i++) {
            this.envelopes[i] = null; }
        this.envelopes = null;
    }
    protected final void onTimer(int duration)
    {
        this.motion.setScale(Unit.hitVec.x, Unit.hitVec.y, Unit.hitVec.z - Unit.healthBar.getValue());
        Unit.healthBar.decrease(duration >> 1);
    }
    public final int getMotionX() { return Unit.hitVec.x; }
    public final int getMotionY() { return Unit.hitVec.y; }
    public final int getMotionZ() { return Unit.hitVec.z; }
}
