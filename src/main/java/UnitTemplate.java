public final class UnitTemplate implements TuningParams
{
  private int turnRate = 65;
  private int fireRate = 7;

  private int spawnDelay = 0;
  private int fireCooldown = 7;

  private int burstIndex = 0;

  private int[] keyframes = new int[]
  {
0,-2048,0,0,0,0,-4096,99,-100,1014,-1033,0,0,0,0,-4096,99,-100,2048,0,0,0,0,0,-4096,100,-100,2983,935,0,0,0,0,-4096,100,-99,4096,2048,0,0,0,0,-4096,100,-99,

  };

  private int[] moduleIds = new int[]
  {
    3001
  };
  private int[] position = new int[]
  {
    0, 0, 0
  };
  private int[] velocity = new int[]
  {
    0, 0, 0
  };
  private int[] scales = new int[]
  {
    4096, 4096, 4096,
  };

  private int[] effectIds = new int[]
  {
    9002, 9000, 9000, 4001, 4011
  };

  private int[] vertices = new int[]
  {
    830,0,465,
    1591,0,-418,
    -1265,0,497,
-381,0,-284,
    166,100,-895
  };
  private int[] offsets = new int[]
  {
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1137, 0, 0, 0, 0
  };

  public final int getDefaultC()
  {
    return 0;
  }

  public final int getDefaultD()
  {
    return fireCooldown;
  }

  public final int getDefaultB()
  {
    return fireRate;
  }

  public final int getDefaultE()
  {
    return 0;
  }

  public final int getDefaultA()
  {
    return turnRate;
  }

  public final int[] getTableA()
  {
    return keyframes;
  }

  public final int[] getTableB()
  {
    return moduleIds;
  }

  public final int[] getTableF()
  {
    return effectIds;
  }

  public final int[] getTableH()
  {
    return offsets;
  }

  public final int[] getTableG()
  {
    return vertices;
  }

  public final int[] getTableD()
  {
    return velocity;
  }

  public final int[] getTableE()
  {
    return scales;
  }

  public final int[] getTableC()
  {
    return position;
  }

  public final void release()
  {
    keyframes = null;
    moduleIds = null;
    position = null;
    velocity = null;
    scales = null;
    effectIds = null;
    vertices = null;
    offsets = null;
  }
}
