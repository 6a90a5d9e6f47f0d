public final class DesertBossTile implements TrackTile
{
  public DesertBossTile()
  {
    this.kind = 0x41;
    this.frameCount = 10;
    this.phase = 0;
    this.width = 9;
    this.height = 0;
    this.vertexData = new int[] { 
        0, -2048, 0, 0, 0, 0, -4096, 99, -100, 1014, -1033, 0, 0, 0, 0, -4096, 99, -100,
        2048, 0, 0, 0, 0, 0, -4096, 100, -100, 2983, 935, 0, 0, 0, 0, -4096, 100, -99, 
        4096, 2048, 0, 0, 0, 0, -4096, 100, -99 };

    this.colorTable = new int[] { 0xc85 };
    this.offsetsX = new int[] { 0, 0, 0 };
    this.offsetsY = new int[] { 0, 0, 0 };    
    this.scales = new int[] { 4096, 4096, 4096 };
    this.lengths = new int[] { 0x1a2d };
    this.angles = new int[] { 0, 0, 0 };
    this.deltas = new int[] { 0, 0, 0 };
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

  public final int[] getItemPositions()
  {
    return this.angles;
  }

  public final int[] getItemRotations()
  {
    return this.deltas;
  }

  public final int[] getItemIds()
  {
    return this.lengths;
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
      this.colorTable = null;
      this.offsetsX = null;
      this.offsetsY = null;
      this.scales = null;
      this.angles = null;
      this.vertexData = null;

      this.deltas = null;
      this.lengths = null;
  }

  private int kind;
  private int frameCount;
  private int phase;
  private int width;
  private int height;
  private int[] vertexData;
  private int[] colorTable;
  private int[] offsetsX;
  private int[] offsetsY;  
  private int[] scales;
  private int[] angles;
  private int[] deltas;
  private int[] lengths;
}
