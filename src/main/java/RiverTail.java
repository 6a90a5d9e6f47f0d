public final class RiverTail implements TrackTile
{
  public RiverTail()
  {
    this.edgeMask = 0x41;
    this.frameCount = 6;
    this.northConnector = 0;
    this.westConnector = 6;
    this.southConnector = 0;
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
    return this.westConnector;
  }

  public final int getSouthConnector()
  {
    return this.southConnector;
  }

  public final int getNorthConnector()
  {
    return this.northConnector;
  }

  public final int getEdgeMask()
  {
    return this.edgeMask;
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
  private int northConnector;
  private int westConnector;
  private int southConnector;
  private int edgeMask;
  private int[] vertexData;
  private int[] colorTable;
  private int[] offsetsX;
  private int[] offsetsY;
  private int[] scales;
  private int[] lengths;
  private int[] deltas;
  private int[] angles;
}
