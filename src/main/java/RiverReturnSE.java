/**
 * River return curve S4->E4 (follows a W->N curve): RiverCurveWS turned a quarter (yaw 1024).
 */
public final class RiverReturnSE implements TrackTile {
    private int defaultA;
    private int defaultB;
    private int defaultC;
    private int defaultD;
    private int defaultE;
    private int[] tableA;
    private int[] tableB;
    private int[] tableC;
    private int[] tableD;
    private int[] tableE;
    private int[] tableF;
    private int[] tableG;
    private int[] tableH;
    public RiverReturnSE() {
        this.defaultA = 72;
        this.defaultB = 4;
        this.defaultC = 0;
        this.defaultD = 0;
        this.defaultE = 4;
        this.tableA = new int[] { 0, 0, 0, 2047, -4096, 0, 0, 100, -99,
            319, 19, 0, 1728, -4033, 0, -711, 99, -99,
            711, 126, 0, 1352, -3848, 0, -1400, 98, -98,
            1025, 256, 0, 1065, -3547, 0, -2048, 96, -96,
            1365, 438, 0, 778, -3137, 0, -2632, 98, -98,
            1712, 678, 0, 528, -2896, 0, -2896, 99, -99,
            2104, 968, 0, 264, -2349, 0, -3355, 96, -96,
            2525, 1347, 0, 81, -1731, 0, -3712, 96, -96,
            2940, 1757, 0, 11, -711, 0, -4033, 99, -99,
            3232, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.tableB = new int[] { 2103 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, 1024, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 8765, 9000, 9000, 9000, 4011, 4001 };
        this.tableG = new int[] { 1666, -231, 1656, 1756, 0, 382, -358, 0, 1017,
            -358, 0, 1017, -136, 0, -158, 1268, 0, -317 };
        this.tableH = new int[] { 0, 1024, 0, 0, 1024, 0, 0, 1024, 0,
            0, 1024, 0, 0, 1024, 0, 0, -341, 0 };
    }
    public final int getEdgeMask() {
        return this.defaultA;
    }
    public final int getEastConnector() {
        return this.defaultB;
    }
    public final int getNorthConnector() {
        return this.defaultC;
    }
    public final int getWestConnector() {
        return this.defaultD;
    }
    public final int getSouthConnector() {
        return this.defaultE;
    }
    public final int[] getPath() {
        return this.tableA;
    }
    public final int[] getSceneIds() {
        return this.tableB;
    }
    public final int[] getScenePositions() {
        return this.tableC;
    }
    public final int[] getSceneRotations() {
        return this.tableD;
    }
    public final int[] getSceneScales() {
        return this.tableE;
    }
    public final int[] getItemIds() {
        return this.tableF;
    }
    public final int[] getItemPositions() {
        return this.tableG;
    }
    public final int[] getItemRotations() {
        return this.tableH;
    }
    public final void release() {
        this.tableA = null;
        this.tableB = null;
        this.tableC = null;
        this.tableD = null;
        this.tableE = null;
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
    }
}
