import java.util.Random;

public final class TraceGraph
{
    private long[] samples;
    private TimedActor renderer;
    private		int writeIndex;
	private 	int[] jitter;
    private static short columns;
    private static short rows;
    private    boolean dirty;

    public TraceGraph(final byte palette, final short w, final short h) {
    	
        columns = 10;
        
        rows = (short) 20;
        
        this.renderer = TimedActor.create(128, 24, 104, 48, 127, rows, columns, (byte) 2 );
        renderer.setSlot(1);
        renderer.draw(ResourceRegistry.getResource(2));

        this.writeIndex = 0;
        this.jitter = new int[columns];

        // random jitter per column
        Random rnd = new Random();

        for(int i=0;i<this.jitter.length;i++)
            this.jitter[i] = rnd.nextInt(2)+1;

        this.samples = new long[columns*3];

        for(int i=0;i<this.samples.length;i++)
            this.samples[i] = 0x7FFF; // equals Short.MAX_VALUE

        this.dirty = true;

    }

    public final void clearSamples() {
    
    	for(int i=0;i<this.samples.length;i++)
            this.samples[i] = 0x7FFF; // equals Short.MAX_VALUE
    }

    public final void addSample(final long x, final long y, final long z) {

        this.samples[this.writeIndex]     =  x;
        this.samples[this.writeIndex + 1] =  y;
        this.samples[this.writeIndex + 2] =  z;

        this.writeIndex  += 3;

        if(this.writeIndex >= this.samples.length)
            this.writeIndex = 0;

        this.dirty = false;
    }

    public final void render()
    {
        final int[] positions = ((SpriteBatch) this.renderer).getPositions();

        for(int i=0;i<positions.length;i+=3)
        {
        	positions[i]    =  (int)(this.samples[i]+  GameState.originShiftX);                            // X
            positions[i+1]  =  (int)(this.samples[i+1]);                                // Y
            positions[i+2]  =  (int) (this.samples[i+2]+  GameState.originShiftZ);                           // Z
        }

        final int[] scales = ((SpriteBatch) this.renderer).getScales();

        scales[this.writeIndex/3] = rows;

        // add the per-column jitter
        for(int i=0;i<scales.length;i++)
            scales[i] += this.jitter[i];

        final int[] colors = ((SpriteBatch) this.renderer).getColors();
        
        // alpha fades in from the oldest to the newest sample
        for(int i=(this.writeIndex/3),ii=0;ii<colors.length;ii++)
        {
            colors[i]  = ((ii * 255 / colors.length) << 24) | 0xFFFFFF;
        	
            i++;
            if(i >= colors.length)
                i=0;
        }
        GameSettings.gameCanvas.render( this.renderer );
        // no sample added since the last frame: push an empty one
        if(this.dirty)
        {
            this.samples[this.writeIndex]     =  0x7FFF;
            this.samples[this.writeIndex + 1] =  0x7FFF;
            this.samples[this.writeIndex + 2] =  0x7FFF;

            this.writeIndex += 3;

            if(this.writeIndex >= this.samples.length)
                this.writeIndex = 0;
        }

        this.dirty = true;
    }

    public final void release()
    {
        this.samples  = null;
        this.renderer = null;
        this.jitter = null;
    }
}
