public final class DesertTailOne implements TrackTile {
    private int edgeMask = 65;
    private int eastConnector = 10;
    private int northConnector = 0;
    private int westConnector = 10;
    private int southConnector = 0;
    private int[] physicsTable = new int[]{
        0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096,
        2048, 0, 0, 0, 0, -4096, 100, -100
    };
    private int[] soundIds = null;
    private int[] turnRates = null;
    private int[] velocities = null;
    private int[] scales = null;
    private int[] speedTable = null;
    private int[] torqueTable = null;
    private int[] gearTable = null;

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
        return null;
    }

    public final int[] getItemIds() {
        return null;
    }

    public final int[] getItemRotations() {
        return null;
    }

    public final int[] getItemPositions() {
        return null;
    }

    public final int[] getSceneRotations() {
        return null;
    }

    public final int[] getSceneScales() {
        return null;
    }

    public final int[] getScenePositions() {
        return null;
    }

    public final void release() {
        physicsTable = null;
        soundIds = null;
        turnRates = null;
        velocities = null;
        scales = null;
        speedTable = null;
        torqueTable = null;
        gearTable = null;
    }
}
