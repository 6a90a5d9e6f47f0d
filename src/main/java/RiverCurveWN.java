public final class RiverCurveWN implements TrackTile {

    private int edgeMask = 33;
    private int eastConnector = 0;
    private int northConnector = 4;
    private int westConnector = 4;
    private int southConnector = 0;

    private int [] path = {
        0, -2047, 0, 0, 0, 0, -4096, 99, -100, 319, -1729, 0,
        -13, -711, 0, -4033, 99, -99, 714, -1343, 0, -100,
        -1400, 0, -3848, 98, -98, 1069, -1018, 0, -242, -2048,
        0, -3547, 96, -96, 1418, -744, 0, -459, -2632, 0,
        -3137, 98, -98, 1766, -515, 0, -721, -2896, 0, -2896,
        99, -99, 2114, -311, 0, -1003, -3355, 0, -2349, 96,
        -96, 2454, -154, 0, -1304, -3712, 0, -1731, 96, -96,
        2834, -32, 0, -1665, -4033, 0, -711, 99, -99, 3218,
        0, 0, -2048, -4096, 0, 0, 100, -100
    };

    private int [] sceneIds = {2101};
    private int [] rampSteps = {0, 0, 0};
    private int [] sustainSteps = {0, 0, 0};
    private int [] peakLevels = {4096, 4096, 4096};
    private int [] frequencies = {8765, 9000, 9000, 4011, 4001, 4001};
    
    private int [] itemPositions = {
        -1715, 0, -1703, -1787, 0, -464, -655, 0, -1389, 158, 0, -136, 444, 0, -1138, -125, 0, 224
    };
    
    private int [] itemRotations = { 
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1365, 0, 0, -1365, 0
    };

    public final int getEastConnector() {
        return 0;
    }

    public final int getWestConnector() {
        return westConnector;
    }

    public final int getSouthConnector() {
        return 0;
    }

    public final int getNorthConnector() {
        return northConnector;
    }
    
    public final int getEdgeMask() {
        return edgeMask;
    }

    public final int [] getPath() {
        return path;
    }

    public final int [] getSceneIds() {
        return sceneIds;
    }

    public final int [] getItemIds() {
        return frequencies;
    }

    public final int [] getItemRotations() {
        return itemRotations;
    }
    
    public final int [] getItemPositions() {
        return itemPositions;
    }

    public final int [] getSceneRotations() {
        return sustainSteps;
    }

    public final int [] getSceneScales() {
        return peakLevels;
    }

    public final int [] getScenePositions() {
        return rampSteps;
    }
    
    public final void release() {
        path = null;
        sceneIds = null;
        rampSteps = null;
        sustainSteps = null;
        peakLevels = null;
        frequencies = null;
        itemPositions = null;
        itemRotations = null;
    }
}
