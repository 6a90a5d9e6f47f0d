/*
 * Draws a fading trail from the last ten positions passed to addSample. The positions sit in a
 * ring of x, y, z triples, and writeIndex always points at the oldest triple, which the next write
 * replaces. Each render call copies the ring into the sprite batch, shifting x and z by the global
 * origin. It also sets the sizes and an alpha ramp from oldest to newest. If no sample came in
 * since the previous frame, it then pushes a 0x7FFF placeholder triple.
 */
import java.util.Random;

public final class SpriteTrail
{
    private long[] samples;
    private TimedActor sprites;
    private		int writeIndex;
	private 	int[] jitter;
    /**
     * Static fields, so each new instance resets the values shared by all trails.
     */
    private static short sampleCount;
    private static short spriteSize;
    private    boolean sampleMissing;

    public SpriteTrail(final byte palette, final short w, final short h) {
    	
        sampleCount = 10;
        
        spriteSize = 20;
        
        this.sprites = TimedActor.create(128, 24, 104, 48, 127, spriteSize, sampleCount, (byte) 2 );
        sprites.setLayer(1);
        sprites.setTextures(ResourceRegistry.getResource(2));

        this.writeIndex = 0;
        this.jitter = new int[sampleCount];

        // random jitter per sample
        Random rnd = new Random();

        // Each slot gets a jitter of 1 or 2, fixed for the life of the trail.
        for(int i=0;i<this.jitter.length;i++)
            this.jitter[i] = rnd.nextInt(2)+1;

        // Three longs per sample: x, y and z, stored in that order.
        this.samples = new long[sampleCount*3];

        for(int i=0;i<this.samples.length;i++)
            this.samples[i] = 0x7FFF; // equals Short.MAX_VALUE

        this.sampleMissing = true;

    }

    public final void clearSamples() {
    
    	// writeIndex and sampleMissing stay as they were, so later samples go on filling the ring
    	// from the current slot.
    	for(int i=0;i<this.samples.length;i++)
            this.samples[i] = 0x7FFF; // equals Short.MAX_VALUE
    }

    public final void addSample(final long x, final long y, final long z) {

        this.samples[this.writeIndex]     =  x;
        this.samples[this.writeIndex + 1] =  y;
        this.samples[this.writeIndex + 2] =  z;

        this.writeIndex  += 3;

        // The ring is a whole number of triples long, so wrapping always lands back on an x slot.
        if(this.writeIndex >= this.samples.length)
            this.writeIndex = 0;

        this.sampleMissing = false;
    }

    public final void render()
    {
        final int[] positions = ((SpriteBatch) this.sprites).getPositions();

        // The loop assumes the batch position array is no longer than samples; y is copied without
        // the origin shift.
        for(int i=0;i<positions.length;i+=3)
        {
        	positions[i]    =  (int)(this.samples[i]+  GameState.originShiftX);                            // X
            positions[i+1]  =  (int)(this.samples[i+1]);                                // Y
            positions[i+2]  =  (int) (this.samples[i+2]+  GameState.originShiftZ);                           // Z
        }

        final int[] scales = ((SpriteBatch) this.sprites).getScales();

        // writeIndex/3 is the oldest slot, so its size is reset to the base before the jitter is
        // added.
        scales[this.writeIndex/3] = spriteSize;

        // add the per-sample jitter
        for(int i=0;i<scales.length;i++)
            scales[i] += this.jitter[i];

        final int[] colors = ((SpriteBatch) this.sprites).getColors();
        
        // alpha fades in from the oldest to the newest sample
        for(int i=(this.writeIndex/3),ii=0;ii<colors.length;ii++)
        {
            // The alpha step for ii runs from 0 at the oldest slot to 255*9/10 = 229 at the newest
            // of ten, and the RGB stays white.
            colors[i]  = ((ii * 255 / colors.length) << 24) | 0xFFFFFF;
        	
            i++;
            if(i >= colors.length)
                i=0;
        }
        GameSettings.renderQueue.render( this.sprites );
        // no sample added since the last frame: push an empty one
        if(this.sampleMissing)
        {
            this.samples[this.writeIndex]     =  0x7FFF;
            this.samples[this.writeIndex + 1] =  0x7FFF;
            this.samples[this.writeIndex + 2] =  0x7FFF;

            this.writeIndex += 3;

            if(this.writeIndex >= this.samples.length)
                this.writeIndex = 0;
        }

        this.sampleMissing = true;
    }

    public final void release()
    {
        this.samples  = null;
        this.sprites = null;
        this.jitter = null;
    }
}
