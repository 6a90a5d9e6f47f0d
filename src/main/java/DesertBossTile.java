public final class DesertBossTile implements TrackTile
{
  public DesertBossTile()
  {
    this.edgeMask = 0x41;
    this.eastConnector = 10;
    this.northConnector = 0;
    this.westConnector = 9;
    this.southConnector = 0;
    this.path = new int[] { 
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
    return this.eastConnector;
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
    return this.path;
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
      this.path = null;

      this.deltas = null;
      this.lengths = null;
  }

  private int edgeMask;
  private int eastConnector;
  private int northConnector;
  private int westConnector;
  private int southConnector;
  private int[] path;
  private int[] colorTable;
  private int[] offsetsX;
  private int[] offsetsY;  
  private int[] scales;
  private int[] angles;
  private int[] deltas;
  private int[] lengths;
}
