public final class BeachTailOne implements TrackTile {
    private int defaultA;
    private int defaultB;
    private int defaultC;
    private int defaultD;
    private int defaultE;
    private int[] tableA;
    private int[] sceneIds;
    private int[] scenePositions;
    private int[] sceneRotations;
    private int[] sceneScales;
    private int[] tableF;
    private int[] tableG;
    private int[] tableH;
    public BeachTailOne() {
        this.defaultA = 0x41;
        this.defaultB = 0x3;
        this.defaultC = 0x00000000;
        this.defaultD = 0x3;
        this.defaultE = 0x00000000;
        this.tableA = new int[] { 0x00000000, 0xfffff800, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0xfffff000, 0x00000064,
            0xffffff9c, 0x00001000, 0x00000800, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0xfffff000, 0x00000064, 0xffffff9c };
        this.sceneIds = null;
        this.scenePositions = null;
        this.sceneRotations = null;
        this.sceneScales = null;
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
        return this.sceneIds;
    }
    public final int[] getScenePositions() {
        return this.scenePositions;
    }
    public final int[] getSceneRotations() {
        return this.sceneRotations;
    }
    public final int[] getSceneScales() {
        return this.sceneScales;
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
        this.sceneIds = null;
        this.scenePositions = null;
        this.sceneRotations = null;
        this.sceneScales = null;
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
    }
}
