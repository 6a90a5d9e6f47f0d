/**
 * Desert return curve N7->E7 (follows a W->S curve): DesertCurveWN turned a quarter (yaw -1024).
 */
public final class DesertReturnNE implements TrackTile {
    private int edgeMask;
    private int eastConnector;
    private int northConnector;
    private int westConnector;
    private int southConnector;
    private int[] path;
    private int[] sceneIds;
    private int[] scenePositions;
    private int[] sceneRotations;
    private int[] sceneScales;
    private int[] itemIds;
    private int[] itemPositions;
    private int[] itemRotations;
    public DesertReturnNE() {
        this.edgeMask = 66;
        this.eastConnector = 7;
        this.northConnector = 7;
        this.westConnector = 0;
        this.southConnector = 0;
        this.path = new int[] { 0, 0, 0, -2048, 4096, 0, 0, 100, -100,
            368, 11, 0, -1679, 4096, 0, 0, 100, -100,
            1026, 156, 0, -1038, 3848, 0, -1400, 150, -150,
            1722, 538, 0, -456, 2896, 0, -2896, 150, -150,
            2427, 1163, 0, -129, 2349, 0, -3355, 144, -155,
            2999, 1725, 0, -25, 0, 0, -4096, 96, -103,
            3322, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.sceneIds = new int[] { 3101 };
        this.scenePositions = new int[] { 0, 0, 0 };
        this.sceneRotations = new int[] { 0, -1024, 0 };
        this.sceneScales = new int[] { 4096, 4096, 4096 };
        this.itemIds = new int[] { 8765, 4001, 9000, 9000, 4011, 4001 };
        this.itemPositions = new int[] { 1720, 0, -1549, 1364, 100, 1189, 512, 0, -1682,
            1736, 0, 552, -76, 100, 753, 676, 0, 178 };
        this.itemRotations = new int[] { 0, -1024, 0, 0, -1137, 0, 0, -1024, 0,
            0, -1024, 0, 0, -1024, 0, 0, -1251, 0 };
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
        return this.sceneRotations;
    }
    public final int[] getSceneScales() {
        return this.sceneScales;
    }
    public final int[] getItemIds() {
        return this.itemIds;
    }
    public final int[] getItemPositions() {
        return this.itemPositions;
    }
    public final int[] getItemRotations() {
        return this.itemRotations;
    }
    public final void release() {
        this.path = null;
        this.sceneIds = null;
        this.scenePositions = null;
        this.sceneRotations = null;
        this.sceneScales = null;
        this.itemIds = null;
        this.itemPositions = null;
        this.itemRotations = null;
    }
}
