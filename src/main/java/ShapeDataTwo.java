public final class ShapeDataTwo implements TuningParams
{
  public ShapeDataTwo()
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

  public final int getDefaultB()
  {
    return this.frameCount;
  }

  public final int getDefaultD()
  {
    return this.width;
  }

  public final int getDefaultE()
  {
    return this.height;
  }

  public final int getDefaultC()
  {
    return this.phase;
  }

  public final int getDefaultA()
  {
    return this.kind;
  }

  public final int[] getTableA()
  {
    return this.vertexData;
  }

  public final int[] getTableB()
  {
    return this.colorTable;
  }

  public final int[] getTableF()
  {
    return this.lengths;
  }

  public final int[] getTableH()
  {
    return this.deltas;
  }

  public final int[] getTableG()
  {
    return this.angles;
  }

  public final int[] getTableD()
  {
    return this.offsetsY;
  }

  public final int[] getTableE()
  {
    return this.scales;
  }

  public final int[] getTableC()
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
