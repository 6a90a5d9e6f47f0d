// Beach pool (level 3, boss level).
public final class BeachPoolThree implements TileBank
{
  public BeachPoolThree()
  {
    this.tiles = new TrackTile[] 
            { 
                new BeachStraight(), 
                new BeachStraight(), 
                new BeachStraight(), 
                new BeachStraight(), 
                new BeachCurveWS(), 
                new BeachReturnNE() };
   }

  public final TrackTile[] getTiles()
  {
    return this.tiles;
  }

  // Calls every tile's release() (nulls backing arrays) and nulls the array itself.
  // Safe to call multiple times; subsequent calls are no-ops.
  public final void clear()
  {
    if(this.tiles != null)
    {
      for(int i = 0; i < this.tiles.length; i += 1)
      {
        if (this.tiles[i] != null)
        {
          this.tiles[i].release();
          this.tiles[i] = null;
         }
      }
    }
    this.tiles = null;
  }

  private TrackTile[] tiles;
}
