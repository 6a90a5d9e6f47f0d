public final class RiverBase implements TrackTile {
    private int edgeMask;
    private int eastConnector;
    private int northConnector;
    private int westConnector;
    private int southConnector;
    private int[] path;
    private int[] sceneIds;
    private int[] scenePositions;
    private int[] tableD;
    private int[] tableE;
    private int[] tableF;
    private int[] tableG;
    private int[] tableH;
    public RiverBase() {
        this.edgeMask = 0x41;
        this.eastConnector = 0x5;
        this.northConnector = 0x00000000;
        this.westConnector = 0x4;
        this.southConnector = 0x00000000;
        this.path = new int[] { 0x00000000, 0xfffff800, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0xfffff000, 0x00000063,
            0xffffff9c, 0x00000999, 0x00000199, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0xfffff000, 0x00000063, 0xffffff9d,
            0x00001000, 0x00000800, 0x00000000, 0xffffffff, 0x00000000,
            0x00000000, 0xfffff000, 0x00000062, 0xffffff9e };
        this.sceneIds = new int[] { 0x000007d1, 0x000026b2 };
        this.scenePositions = new int[] { 0x00000000, 0x00000000, 0x00000000,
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
        return this.path;
    }
    public final int[] getSceneIds() {
        return this.sceneIds;
    }
    public final int[] getScenePositions() {
        return this.scenePositions;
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
        this.path = null;
        this.sceneIds = null;
        this.scenePositions = null;
        this.tableD = null;
        this.tableE = null;
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
    }
}
