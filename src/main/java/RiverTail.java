public final class RiverTail implements TrackTile
{
  public RiverTail()
  {
    this.kind = 0x41;
    this.frameCount = 6;
    this.phase = 0;
    this.width = 6;
    this.height = 0;
    this.vertexData = new int[] { 
            0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096, 2048, 0, 0, 0, 0, -4096, 100, -100
        };
    this.colorTable = null;
    this.angles = null;
  }

  public final int getEastConnector()
  {
    return this.frameCount;
  }

  public final int getWestConnector()
  {
    return this.width;
  }

  public final int getSouthConnector()
  {
    return this.height;
  }

  public final int getNorthConnector()
  {
    return this.phase;
  }

  public final int getEdgeMask()
  {
    return this.kind;
  }

  public final int[] getPath()
  {
    return this.vertexData;
  }

  public final int[] getSceneIds()
  {
    return this.colorTable;
  }

  public final int[] getItemIds()
  {
    return this.lengths;
  }

  public final int[] getItemRotations()
  {
    return this.deltas;
  }

  public final int[] getItemPositions()
  {
    return this.angles;
  }

  public final int[] getSceneRotations()
  {
    return this.offsetsY;
  }

  public final int[] getSceneScales()
  {
    return this.scales;
  }

  public final int[] getScenePositions()
  {
    return this.offsetsX;
  }

  public final void release()
  {
    this.vertexData = null;
    this.colorTable = null;
    this.scales = null;
    this.offsetsX = null;
    this.offsetsY = null;
    this.angles = null;
    this.lengths = null;
    this.deltas = null;
  }

  private int frameCount;
  private int phase;
  private int width;
  private int height;
  private int kind;
  private int[] vertexData;
  private int[] colorTable;
  private int[] offsetsX;
  private int[] offsetsY;
  private int[] scales;
  private int[] lengths;
  private int[] deltas;
  private int[] angles;
}
