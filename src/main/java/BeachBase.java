public final class BeachBase implements TrackTile
{
    private int primaryLevel    = 65;
    private int endIndex        = 2; 
    private int northConnector  = 0;
    private int phaseSteps      = 1;
    private int offset          = 0x000;
    private int[] path    =
    {
        0x000, -2048,0x000, 0x000, 0x000, 0x000, -4096, 100, -100, 4096, 2048, 0x000, 0x000, 0x000, 0x000, -4096, 100, -100
    };
    private int[] sceneIds    =
    {
        0x26b2, 0x76d
    };
    private int[] lowTable      = new int[]{ 0x000, 0x000, 0x000, 0x000, 0x000, 0x000 };
    private int[] highTable     = new int[]{ 0x000, 0x000, 0x000, 0x000, 0x000, 0x000 };
    private int[] weightTable   =
    {
        4096, 4096, 4096, 4096, 4096, 4096
    };
    private int[] scaleTable    =
    {
        9000, 9000, 9000, 9000
    };
    private int[] curveTable    =
    {
        -1620, 0x000, -427, -1265,  0x000, 497, 1250, 0x000, 421, 1250, 0x000, -447
    };
    private int[] zeroTable     =
    {
           0,    0,    0,     0,       0,    0,    0,    0,   0,    0,    0,     0
    };
    public final int getSouthConnector() { return 0; }
    public final int getNorthConnector() { return 0; }
    public final int getWestConnector() { return this.phaseSteps; }
    public final int getEastConnector() { return this.endIndex; }
    public final int getEdgeMask() { return this.primaryLevel; }
    public final int[] getPath() { return this.path; }
    public final int[] getSceneIds() { return this.sceneIds; }
    public final int[] getItemIds() { return this.scaleTable; }
    public final int[] getItemRotations() { return this.zeroTable; }
    public final int[] getItemPositions() { return this.curveTable; }
    public final int[] getSceneRotations() { return this.highTable; }
    public final int[] getSceneScales() { return this.weightTable; }
    public final int[] getScenePositions() { return this.lowTable; }
    public final void release()
    {
        this.path  = null;
        this.sceneIds  = null;
        this.lowTable    = null;
        this.highTable   = null;
        this.weightTable = null;
        this.scaleTable  = null;
        this.curveTable  = null;
        this.zeroTable   = null;
    }
}
