/**
 * Desert return curve S7->E7 (follows a W->N curve): DesertCurveWS turned a quarter (yaw 1024).
 */
public final class DesertReturnSE implements TrackTile {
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
    public DesertReturnSE() {
        this.defaultA = 72;
        this.defaultB = 7;
        this.defaultC = 0;
        this.defaultD = 0;
        this.defaultE = 7;
        this.tableA = new int[] { 0, 0, 0, 2048, -4096, 0, 0, 100, -100,
            322, 13, 0, 1725, -4096, 0, 0, 103, -96,
            906, 137, 0, 1154, -3355, 0, -2349, 155, -144,
            1600, 456, 0, 538, -2896, 0, -2896, 150, -150,
            2272, 1010, 0, 157, -1400, 0, -3848, 150, -150,
            2958, 1679, 0, 12, 0, 0, -4096, 99, -100,
            3326, 2048, 0, 0, 0, 0, -4096, 100, -99 };
        this.tableB = new int[] { 3103 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, 1024, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 8765, 9002, 4001, 4001, 4011 };
        this.tableG = new int[] { 1540, -231, 1631, -526, 0, 1751, -303, 100, -599,
            824, 100, -1081, 1816, 100, -1119 };
        this.tableH = new int[] { 0, 1024, 0, 0, 1024, 0, 0, 683, 0,
            0, 854, 0, 0, 1024, 0 };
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
