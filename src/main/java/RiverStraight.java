/**
 * River straight, W4->E4 (module r_straight_01; path as RiverBase, items as DesertStraight).
 */
public final class RiverStraight implements TrackTile {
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
    public RiverStraight() {
        this.defaultA = 65;
        this.defaultB = 4;
        this.defaultC = 0;
        this.defaultD = 4;
        this.defaultE = 0;
        this.tableA = new int[] { 0, -2048, 0, 0, 0, 0, -4096, 99, -100,
            2457, 409, 0, 0, 0, 0, -4096, 99, -99,
            4096, 2048, 0, -1, 0, 0, -4096, 98, -98 };
        this.tableB = new int[] { 2001 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, 0, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 9002, 9000, 9000, 4001, 4011 };
        this.tableG = new int[] { 830, 0, 465, 1591, 0, -418, -1265, 0, 497,
            -381, 0, -284, 166, 100, -895 };
        this.tableH = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, -1137, 0, 0, 0, 0 };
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
