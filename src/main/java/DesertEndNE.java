/**
 * Ending variant of DesertReturnNE, N7->E8 (leads to the boss / base exit), enemies only.
 */
public final class DesertEndNE implements TrackTile {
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
    public DesertEndNE() {
        this.defaultA = 66;
        this.defaultB = 8;
        this.defaultC = 7;
        this.defaultD = 0;
        this.defaultE = 0;
        this.tableA = new int[] { 0, 0, 0, -2048, 4096, 0, 0, 100, -100,
            368, 11, 0, -1679, 4096, 0, 0, 100, -100,
            1026, 156, 0, -1038, 3848, 0, -1400, 150, -150,
            1722, 538, 0, -456, 2896, 0, -2896, 150, -150,
            2427, 1163, 0, -129, 2349, 0, -3355, 144, -155,
            2999, 1725, 0, -25, 0, 0, -4096, 96, -103,
            3322, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.tableB = new int[] { 3101 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, -1024, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 4001, 4011, 4001 };
        this.tableG = new int[] { 1364, 100, 1189, -76, 100, 753, 676, 0, 178 };
        this.tableH = new int[] { 0, -1137, 0, 0, -1024, 0, 0, -1251, 0 };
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
