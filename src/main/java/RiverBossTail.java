public final class RiverBossTail
        implements TrackTile {
    private int edgeMask;
    private int eastConnector;
    private int northConnector;
    private int westConnector;
    private int currentFrame;
    private int[] vertexData;
    private int[] indices;
    private int[] translation;
    private int[] rotation;
    private int[] scale;
    private int[] texCoords;
    private int[] normals;
    private int[] itemRotations;

    public RiverBossTail() {
        this.edgeMask = 65;
        this.eastConnector = 6;
        this.northConnector = 0;
        this.westConnector = 6;
        this.currentFrame = 0;
        this.vertexData = new int[]{0, -2048, 0, 0, 0, 0, -4096, 99, -100, 2457, 409, 0, 0, 0, 0, -4096, 99, -99, 4096, 2048, 0, -1, 0, 0, -4096, 98, -98};
        this.indices = new int[]{2203};
        this.translation = new int[]{0, 0, 0};
        this.rotation = new int[]{0, 0, 0};
        this.scale = new int[]{4096, 4096, 4096};
        this.texCoords = null;
        this.normals = null;
        this.itemRotations = null;
    }

    public final int getNorthConnector() {
        return 0;
    }

    public final int getWestConnector() {
        return this.westConnector;
    }

    public final int getEastConnector() {
        return this.eastConnector;
    }

    public final int getSouthConnector() {
        return 0;
    }

    public final int getEdgeMask() {
        return this.edgeMask;
    }

    public final int[] getPath() {
        return this.vertexData;
    }

    public final int[] getSceneIds() {
        return this.indices;
    }

    public final int[] getItemRotations() {
        return null;
    }

    public final int[] getItemIds() {
        return null;
    }

    public final int[] getItemPositions() {
        return null;
    }

    public final int[] getSceneRotations() {
        return this.rotation;
    }

    public final int[] getSceneScales() {
        return this.scale;
    }

    public final int[] getScenePositions() {
        return this.translation;
    }

    public final void release() {
        this.vertexData = null;
        this.indices = null;
        this.translation = null;
        this.rotation = null;
        this.scale = null;
        this.texCoords = null;
        this.normals = null;
        this.itemRotations = null;
    }
}
