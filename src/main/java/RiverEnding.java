// River ending without boss (levels 4 and 5): base, then base exit, and so on.
public final class RiverEnding implements TileBank
{
  public RiverEnding()
  {
    this.tiles = new TrackTile[] 
            { 
                new RiverBase(), 
                new RiverEndNE(), 
                new RiverEndSE(), 
                new RiverBaseExit() };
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
