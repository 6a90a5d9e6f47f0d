// Desert ending without boss (levels 7 and 8): base, then base exit, and so on.
public final class DesertEnding implements TileBank
{
  public DesertEnding()
  {
    this.tiles = new TrackTile[] 
            { 
                new DesertBase(), 
                new DesertEndNE(), 
                new DesertEndSE(), 
                new DesertBaseExit() };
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
