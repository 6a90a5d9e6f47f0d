// Desert ending with boss (level 9): base, boss tiles, then empty tail tiles.
public final class DesertBossEnding implements TileBank
{
  public DesertBossEnding()
  {
    this.tiles = new TrackTile[] 
            { 
                new DesertBase(), 
                new DesertEndNE(), 
                new DesertEndSE(), 
                new DesertBossApproach(), 
                new DesertBossTile(), 
                new DesertTailOne(), 
                new DesertTailTwo() };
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
