/**
 * Beach base exit W2->E1 (unit_base + b_straight_01), the non-boss continuation after BeachBase / BeachEndNE.
 */
public final class BeachBaseExit implements TrackTile {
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
    public BeachBaseExit() {
        this.defaultA = 65;
        this.defaultB = 1;
        this.defaultC = 0;
        this.defaultD = 2;
        this.defaultE = 0;
        this.tableA = new int[] { 0, -2048, 0, 0, 0, 0, -4096, 100, -100,
            4096, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.tableB = new int[] { 9905, 1001 };
        this.tableC = new int[] { 0, 0, 0, 0, 0, 0 };
        this.tableD = new int[] { 0, 0, 0, 0, 0, 0 };
        this.tableE = new int[] { 4096, 4096, 4096, 4096, 4096, 4096 };
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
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
