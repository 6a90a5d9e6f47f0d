public final class RiverEndWN implements TrackTile
{
    private int primaryLevel    = 33;
    private int secondaryLevel  = 0;
    private int shiftCount      = 5;
    private int phaseSteps      = 4;
    private int offset          = 0x000; 
    private int[] path    =
    {
        0x000, -2047, 0x000, 0x000, 0x000, 0x000, -4096,  99,   -100,  339, -1713, 0x000, -58, -711, 0x000, -4033,  99,  -99,  763, -1307, 0x000, -180, -1400, 0x000, -3848,  98,  -98, 1105,  -1002, 0x000, -334, -2048, 0x000, -3547,  96,  -96, 1445,  -713, 0x000, -514, -2632, 0x000, -3137,  98,  -98, 1775,  -464, 0x000, -731, -2896, 0x000, -2896,  99,  -99, 2158,  -201, 0x000, -1010,-3355, 0x000, -2349,  96,  -96, 2496,  0x000, 0x000, -1281,-3712, 0x000, -1731,  96,  -96, 2900,  162,  0x000, -1650,-4033, 0x000, -711,   99,  -99, 3299, 199,  0x000, -2048, -4096, 0x000, 0x000, 100, -100
    };
    private int[] sceneIds    =
    {
        0x835
    };
    private int[] lowTable      = new int[]{ 0x000, 0x000, 0x000 };
    private int[] highTable     = new int[]{ 0x000, 0x000, 0x000 };
    private int[] sceneScales   =
    {
        4096, 4096, 4096
    };
    private int[] itemIds    =
    {
        4011, 4001, 4001
    };
    private int[] itemPositions    =
    {
         158,  0x000, -136, 444,   0x000, -1138, -125,   0x000,  224
    };
    private int[] zeroTable     =
    {
           0,    0,    0,     0, -1365,     0,    0, -1365,     0
    };
    public final int getSouthConnector() { return 0; }
    public final int getWestConnector() { return this.phaseSteps; }
    public final int getEastConnector() { return 0; }
    public final int getNorthConnector() { return this.shiftCount; }
    public final int getEdgeMask() { return this.primaryLevel; }
    public final int[] getPath() { return this.path; }
    public final int[] getSceneIds() { return this.sceneIds; }
    public final int[] getItemIds() { return this.itemIds; }
    public final int[] getItemRotations() { return this.zeroTable; }
    public final int[] getItemPositions() { return this.itemPositions; }
    public final int[] getSceneRotations() { return this.highTable; }
    public final int[] getSceneScales() { return this.sceneScales; }
    public final int[] getScenePositions() { return this.lowTable; }
    public final void release()
    {
        this.path  = null;
        this.sceneIds  = null;
        this.lowTable    = null;
        this.highTable   = null;
        this.sceneScales = null;
        this.itemIds  = null;
        this.itemPositions  = null;
        this.zeroTable   = null;
    }
}
