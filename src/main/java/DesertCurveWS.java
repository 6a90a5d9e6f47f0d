public final class DesertCurveWS implements TrackTile
{
  public DesertCurveWS()
  {
    this.edgeMask = 0x81;
    this.eastConnector = 0;
    this.northConnector = 0;
    this.westConnector = 7;
    this.southConnector = 7;
    this.path = new int[] { 
            0, -2048, 0, 0, 0, 0, -4096, 100, -100, 322, -1725, 0, 13, 0, 0, -4096, 103, -96, 906, -1154, 
            0, 137, 2349, 0, -3355, 155, -144, 1600, -538, 0, 456, 2896, 0, -2896, 150, -150, 2272, -157, 
            0, 1010, 3848, 0, -1400, 150, -150, 2958, -12, 0, 1679, 4096, 0, 0, 99, -100, 3326, 
            0, 0, 2048, 4096, 0, 0, 100, -99 };

    this.colorTable = new int[] { 0xc1f };
    this.offsetsX = new int[] { 0, 0, 0 };
    this.offsetsY = new int[] { 0, 0, 0 };
    this.scales = new int[] { 4096, 4096, 4096 };
    this.lengths = new int[] { 0x223d, 0x232a, 0xfa1, 0xfa1, 0xfab};
    this.deltas = new int[] { 0, 0, 0, 0, 0, 0, 0, -341, 0, 0, -170, 0, 0, 0, 0 };
    this.itemPositions = new int[] { 
            0xfffff9a1, 0xffffff19, 0x604, 0xfffff929, 0, 0xfffffdf2, 0x257, 0x64, 0xfffffed1, 0x439, 0x64, 0x338, 0x45f, 0x64, 0x718
        };
  }

  public final int getSouthConnector()
  {
    return this.southConnector;
  }

  public final int getWestConnector()
  {
    return this.westConnector;
  }

  public final int getEastConnector()
  {
    return this.eastConnector;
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
    return this.itemPositions;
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
    this.path = null;
    this.colorTable = null;
    this.scales = null;
    this.offsetsX = null;
    this.offsetsY = null;
    this.itemPositions = null;
    this.lengths = null;
    this.deltas = null;
  }

  private int eastConnector;
  private int northConnector;
  private int westConnector;
  private int southConnector;
  private int edgeMask;
  private int[] path;
  private int[] colorTable;
  private int[] offsetsX;
  private int[] offsetsY;
  private int[] scales;
  private int[] lengths;
  private int[] deltas;
  private int[] itemPositions;
}
