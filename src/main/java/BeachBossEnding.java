// Beach ending with boss (level 3): base, boss tile, then empty tail tiles.
public final class BeachBossEnding implements TileBank
{
  public BeachBossEnding()
  {
    this.tiles = new TrackTile[] 
            { 
                new BeachBase(), 
                new BeachEndNE(), 
                new BeachBossTile(), 
                new BeachTailOne(), 
                new BeachTailTwo() };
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
