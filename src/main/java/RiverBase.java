public final class RiverBase implements TrackTile {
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
    public RiverBase() {
        this.defaultA = 0x41;
        this.defaultB = 0x5;
        this.defaultC = 0x00000000;
        this.defaultD = 0x4;
        this.defaultE = 0x00000000;
        this.tableA = new int[] { 0x00000000, 0xfffff800, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0xfffff000, 0x00000063,
            0xffffff9c, 0x00000999, 0x00000199, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0xfffff000, 0x00000063, 0xffffff9d,
            0x00001000, 0x00000800, 0x00000000, 0xffffffff, 0x00000000,
            0x00000000, 0xfffff000, 0x00000062, 0xffffff9e };
        this.tableB = new int[] { 0x000007d1, 0x000026b2 };
        this.tableC = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000 };
        this.tableD = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000 };
        this.tableE = new int[] { 0x00001000, 0x00001000, 0x00001000,
            0x00001000, 0x00001000, 0x00001000 };
        this.tableF = new int[] { 0x00002328, 0x00002328, 0x00002328,
            0x00002328 };
        this.tableG = new int[] { 0xfffff9ac, 0x00000000, 0xfffffe55,
            0xfffffb0f, 0x00000000, 0x000001f1, 0x000004e2, 0x00000000,
            0x000001a5, 0x000005c0, 0x00000000, 0xfffffe0f };
        this.tableH = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0x00000000 };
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
