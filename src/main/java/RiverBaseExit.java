/**
 * River base exit W5->E4 (unit_base + r_straight_01), the non-boss continuation after RiverBase / RiverEnd*.
 */
public final class RiverBaseExit implements TrackTile {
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
    public RiverBaseExit() {
        this.edgeMask = 65;
        this.eastConnector = 4;
        this.northConnector = 0;
        this.westConnector = 5;
        this.southConnector = 0;
        this.path = new int[] { 0, -2048, 0, 0, 0, 0, -4096, 99, -100,
            2457, 409, 0, 0, 0, 0, -4096, 99, -99,
            4096, 2048, 0, -1, 0, 0, -4096, 98, -98 };
        this.sceneIds = new int[] { 9905, 2001 };
        this.scenePositions = new int[] { 0, 0, 0, 0, 0, 0 };
        this.sceneRotations = new int[] { 0, 0, 0, 0, 0, 0 };
        this.sceneScales = new int[] { 4096, 4096, 4096, 4096, 4096, 4096 };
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
