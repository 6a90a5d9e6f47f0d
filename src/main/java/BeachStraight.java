public final class BeachStraight implements TrackTile {
    private int edgeMask = 65;
    private int eastConnector = 1;
    private int northConnector = 0;
    private int westConnector = 1;
    private int southConnector = 0;
    private int[] physicsTable = new int[]{
        0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096,
        2048, 0, 0, 0, 0, -4096, 100, -100
    };
    private int[] soundIds = new int[]{1001};
    private int[] turnRates = new int[]{0, 0, 0};
    private int[] velocities = new int[]{0, 0, 0};
    private int[] scales = new int[]{4096, 4096, 4096};
    private int[] itemIds = new int[]{
        9002, 9002, 9000, 9000, 4005, 4011, 4001, 4001, 4001
    };
    private int[] torqueTable = new int[]{
        -1757, 0, -359, -1187, 0, 637, 1362, 0, 458,
        -1452, 0, -428, 1514, -13, 2365, -797, 0, -656,
        1427, 0, -434, 1001, 0, 668, -257, 0, 260
    };
    private int[] itemRotations = new int[]{
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, -1024, 0, 0, -398, 0, 0, -1308,
        0, 0, -739, 0, 0, -1024, 0
    };

    public final int getSouthConnector() {
        return 0;
    }

    public final int getWestConnector() {
        return westConnector;
    }

    public final int getEastConnector() {
        return eastConnector;
    }

    public final int getNorthConnector() {
        return 0;
    }

    public final int getEdgeMask() {
        return edgeMask;
    }

    public final int[] getPath() {
        return physicsTable;
    }

    public final int[] getSceneIds() {
        return soundIds;
    }

    public final int[] getItemIds() {
        return itemIds;
    }

    public final int[] getItemRotations() {
        return itemRotations;
    }

    public final int[] getItemPositions() {
        return torqueTable;
    }

    public final int[] getSceneRotations() {
        return velocities;
    }

    public final int[] getSceneScales() {
        return scales;
    }

    public final int[] getScenePositions() {
        return turnRates;
    }

    public final void release() {
        physicsTable = null;
        soundIds = null;
        turnRates = null;
        velocities = null;
        scales = null;
        itemIds = null;
        torqueTable = null;
        itemRotations = null;
    }
}
