public final class DesertStraight implements TrackTile
{
  private int edgeMask = 65;
  private int eastConnector = 7;

  private int northConnector = 0;
  private int westConnector = 7;

  private int southConnector = 0;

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
  private int[] sceneScales = new int[]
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
  private int[] itemRotations = new int[]
  {
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1137, 0, 0, 0, 0
  };

  public final int getNorthConnector()
  {
    return 0;
  }

  public final int getWestConnector()
  {
    return westConnector;
  }

  public final int getEastConnector()
  {
    return eastConnector;
  }

  public final int getSouthConnector()
  {
    return 0;
  }

  public final int getEdgeMask()
  {
    return edgeMask;
  }

  public final int[] getPath()
  {
    return keyframes;
  }

  public final int[] getSceneIds()
  {
    return moduleIds;
  }

  public final int[] getItemIds()
  {
    return effectIds;
  }

  public final int[] getItemRotations()
  {
    return itemRotations;
  }

  public final int[] getItemPositions()
  {
    return vertices;
  }

  public final int[] getSceneRotations()
  {
    return velocity;
  }

  public final int[] getSceneScales()
  {
    return sceneScales;
  }

  public final int[] getScenePositions()
  {
    return position;
  }

  public final void release()
  {
    keyframes = null;
    moduleIds = null;
    position = null;
    velocity = null;
    sceneScales = null;
    effectIds = null;
    vertices = null;
    itemRotations = null;
  }
}
