public final class DesertBossApproach implements TrackTile {
    private int edgeMask;
    private int eastConnector;
    private int northConnector;
    private int westConnector;
    private int southConnector;
    private int[] tableA;
    private int[] tableB;
    private int[] tableC;
    private int[] tableD;
    private int[] tableE;
    private int[] itemIds;
    private int[] itemPositions;
    private int[] itemRotations;
    public DesertBossApproach() {
        this.edgeMask = 0x41;
        this.eastConnector = 0x9;
        this.northConnector = 0x00000000;
        this.westConnector = 0x8;
        this.southConnector = 0x00000000;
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
        this.itemIds = null;
        this.itemPositions = null;
        this.itemRotations = null;
    }
    public final int getEdgeMask() {
        return this.edgeMask;
    }
    public final int getEastConnector() {
        return this.eastConnector;
    }
    public final int getNorthConnector() {
        return this.northConnector;
    }
    public final int getWestConnector() {
        return this.westConnector;
    }
    public final int getSouthConnector() {
        return this.southConnector;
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
        this.itemIds = null;
        this.itemPositions = null;
        this.itemRotations = null;
    }
}
