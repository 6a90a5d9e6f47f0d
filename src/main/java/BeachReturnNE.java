public final class BeachReturnNE implements TrackTile {
    private int edgeMask = 66;
    private int eastConnector = 1;
    private int northConnector = 1;
    private int westConnector = 0;
    private int southConnector = 0;
    private int[] physicsTable = new int[]{
        0, 0, 0, -2048, 4096, 0, 0, 100, -100, 666,
        97, 0, -1388, 4009, 0, -839, 164, -164, 1190, 249,
        0, -887, 3560, 0, -2024, 228, -228, 1608, 475,
        0, -535, 3222, 0, -2528, 283, -283, 2053, 811,
        0, -242, 2500, 0, -3244, 288, -288, 2575, 1315,
        0, -108, 1033, 0, -3963, 203, -203, 3316, 2048,
        0, 0, 0, 0, -4096, 100, -100
    };
    private int[] soundIds = new int[]{1101};
    private int[] turnRates = new int[]{0, 0, 0};
    private int[] velocities = new int[]{0, 0, 0};
    private int[] scales = new int[]{4096, 4096, 4096};
    private int[] itemIds = new int[]{
        8765, 9000, 9000, 4005, 4001, 4001
    };
    private int[] itemPositions = new int[]{
        1785, 0, -1778, 918, 0, -902, -110, 0, -387,
        617, -13, 2396, 1413, 0, 475, -210, 0, -1091
    };
    private int[] itemRotations = new int[]{
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        -1024, 0, 0, -1251, 0, 0, -2161, 0
    };

    public final int getSouthConnector() {
        return 0;
    }

    public final int getWestConnector() {
        return 0;
    }

    public final int getEastConnector() {
        return eastConnector;
    }

    public final int getNorthConnector() {
        return northConnector;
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
        return itemPositions;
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
        itemPositions = null;
        itemRotations = null;
    }
}
