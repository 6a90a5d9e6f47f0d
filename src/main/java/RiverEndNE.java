/**
 * Ending variant of RiverReturnNE, N4->E5 (leads to the boss / base exit), enemies only.
 */
public final class RiverEndNE implements TrackTile {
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
    public RiverEndNE() {
        this.defaultA = 66;
        this.defaultB = 5;
        this.defaultC = 4;
        this.defaultD = 0;
        this.defaultE = 0;
        this.tableA = new int[] { 0, 0, 0, -2047, 4096, 0, 0, 99, -100,
            319, 13, 0, -1729, 4033, 0, -711, 99, -99,
            714, 100, 0, -1343, 3848, 0, -1400, 98, -98,
            1069, 242, 0, -1018, 3547, 0, -2048, 96, -96,
            1418, 459, 0, -744, 3137, 0, -2632, 98, -98,
            1766, 721, 0, -515, 2896, 0, -2896, 99, -99,
            2114, 1003, 0, -311, 2349, 0, -3355, 96, -96,
            2454, 1304, 0, -154, 1731, 0, -3712, 96, -96,
            2834, 1665, 0, -32, 711, 0, -4033, 99, -99,
            3218, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.tableB = new int[] { 2101 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, -1024, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 4011, 4001, 4001 };
        this.tableG = new int[] { 136, 0, 158, 1138, 0, 444, -224, 0, -125 };
        this.tableH = new int[] { 0, -1024, 0, 0, -2389, 0, 0, -2389, 0 };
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
