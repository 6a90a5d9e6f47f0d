/**
 * River return curve S4->E4 (follows a W->N curve): RiverCurveWS turned a quarter (yaw 1024).
 */
public final class RiverReturnSE implements TrackTile {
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
    public RiverReturnSE() {
        this.edgeMask = 72;
        this.eastConnector = 4;
        this.northConnector = 0;
        this.westConnector = 0;
        this.southConnector = 4;
        this.path = new int[] { 0, 0, 0, 2047, -4096, 0, 0, 100, -99,
            319, 19, 0, 1728, -4033, 0, -711, 99, -99,
            711, 126, 0, 1352, -3848, 0, -1400, 98, -98,
            1025, 256, 0, 1065, -3547, 0, -2048, 96, -96,
            1365, 438, 0, 778, -3137, 0, -2632, 98, -98,
            1712, 678, 0, 528, -2896, 0, -2896, 99, -99,
            2104, 968, 0, 264, -2349, 0, -3355, 96, -96,
            2525, 1347, 0, 81, -1731, 0, -3712, 96, -96,
            2940, 1757, 0, 11, -711, 0, -4033, 99, -99,
            3232, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.sceneIds = new int[] { 2103 };
        this.scenePositions = new int[] { 0, 0, 0 };
        this.sceneRotations = new int[] { 0, 1024, 0 };
        this.sceneScales = new int[] { 4096, 4096, 4096 };
        this.itemIds = new int[] { 8765, 9000, 9000, 9000, 4011, 4001 };
        this.itemPositions = new int[] { 1666, -231, 1656, 1756, 0, 382, -358, 0, 1017,
            -358, 0, 1017, -136, 0, -158, 1268, 0, -317 };
        this.itemRotations = new int[] { 0, 1024, 0, 0, 1024, 0, 0, 1024, 0,
            0, 1024, 0, 0, 1024, 0, 0, -341, 0 };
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
