/**
 * Desert return curve S7->E7 (follows a W->N curve): DesertCurveWS turned a quarter (yaw 1024).
 */
public final class DesertReturnSE implements TrackTile {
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
    public DesertReturnSE() {
        this.edgeMask = 72;
        this.eastConnector = 7;
        this.northConnector = 0;
        this.westConnector = 0;
        this.southConnector = 7;
        this.path = new int[] { 0, 0, 0, 2048, -4096, 0, 0, 100, -100,
            322, 13, 0, 1725, -4096, 0, 0, 103, -96,
            906, 137, 0, 1154, -3355, 0, -2349, 155, -144,
            1600, 456, 0, 538, -2896, 0, -2896, 150, -150,
            2272, 1010, 0, 157, -1400, 0, -3848, 150, -150,
            2958, 1679, 0, 12, 0, 0, -4096, 99, -100,
            3326, 2048, 0, 0, 0, 0, -4096, 100, -99 };
        this.sceneIds = new int[] { 3103 };
        this.scenePositions = new int[] { 0, 0, 0 };
        this.sceneRotations = new int[] { 0, 1024, 0 };
        this.sceneScales = new int[] { 4096, 4096, 4096 };
        this.itemIds = new int[] { 8765, 9002, 4001, 4001, 4011 };
        this.itemPositions = new int[] { 1540, -231, 1631, -526, 0, 1751, -303, 100, -599,
            824, 100, -1081, 1816, 100, -1119 };
        this.itemRotations = new int[] { 0, 1024, 0, 0, 1024, 0, 0, 683, 0,
            0, 854, 0, 0, 1024, 0 };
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
