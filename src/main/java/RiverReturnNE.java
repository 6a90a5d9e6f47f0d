/**
 * River return curve N4->E4 (follows a W->S curve): RiverCurveWN turned a quarter (yaw -1024).
 */
public final class RiverReturnNE implements TrackTile {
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
    public RiverReturnNE() {
        this.edgeMask = 66;
        this.eastConnector = 4;
        this.northConnector = 4;
        this.westConnector = 0;
        this.southConnector = 0;
        this.path = new int[] { 0, 0, 0, -2047, 4096, 0, 0, 99, -100,
            319, 13, 0, -1729, 4033, 0, -711, 99, -99,
            714, 100, 0, -1343, 3848, 0, -1400, 98, -98,
            1069, 242, 0, -1018, 3547, 0, -2048, 96, -96,
            1418, 459, 0, -744, 3137, 0, -2632, 98, -98,
            1766, 721, 0, -515, 2896, 0, -2896, 99, -99,
            2114, 1003, 0, -311, 2349, 0, -3355, 96, -96,
            2454, 1304, 0, -154, 1731, 0, -3712, 96, -96,
            2834, 1665, 0, -32, 711, 0, -4033, 99, -99,
            3218, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.sceneIds = new int[] { 2101 };
        this.scenePositions = new int[] { 0, 0, 0 };
        this.sceneRotations = new int[] { 0, -1024, 0 };
        this.sceneScales = new int[] { 4096, 4096, 4096 };
        this.itemIds = new int[] { 8765, 9000, 9000, 4011, 4001, 4001 };
        this.itemPositions = new int[] { 1703, 0, -1715, 464, 0, -1787, 1389, 0, -655,
            136, 0, 158, 1138, 0, 444, -224, 0, -125 };
        this.itemRotations = new int[] { 0, -1024, 0, 0, -1024, 0, 0, -1024, 0,
            0, -1024, 0, 0, -2389, 0, 0, -2389, 0 };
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
