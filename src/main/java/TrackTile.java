public interface TrackTile {
    int getEdgeMask();
    int getEastConnector();
    int getNorthConnector();
    int getWestConnector();
    int getSouthConnector();
    int[] getPath();
    int[] getSceneIds();
    int[] getScenePositions();
    int[] getSceneRotations();
    int[] getSceneScales();
    int[] getItemIds();
    int[] getItemPositions();
    int[] getItemRotations();
    void release();
}
