public final class DesertBossApproach implements TrackTile {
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
    public DesertBossApproach() {
        this.defaultA = 0x41;
        this.defaultB = 0x9;
        this.defaultC = 0x00000000;
        this.defaultD = 0x8;
        this.defaultE = 0x00000000;
        this.tableA = new int[] { 0x00000000, 0xfffff800, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0xfffff000, 0x00000063,
            0xffffff9c, 0x000003f6, 0xfffffbf7, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0xfffff000, 0x00000063, 0xffffff9c,
            0x00000800, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0xfffff000, 0x00000064, 0xffffff9c, 0x00000ba7,
            0x000003a7, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
            0xfffff000, 0x00000064, 0xffffff9d, 0x00001000, 0x00000800,
            0x00000000, 0x00000000, 0x00000000, 0x00000000, 0xfffff000,
            0x00000064, 0xffffff9d };
        this.tableB = new int[] { 0x00000c83 };
        this.tableC = new int[] { 0x00000000, 0x00000000, 0x00000000 };
        this.tableD = new int[] { 0x00000000, 0x00000000, 0x00000000 };
        this.tableE = new int[] { 0x00001000, 0x00001000, 0x00001000 };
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
        return null;
    }
    public final int[] getItemPositions() {
        return null;
    }
    public final int[] getItemRotations() {
        return null;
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
