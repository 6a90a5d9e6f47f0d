// Desert ending with boss (level 9): base, boss tiles, then empty tail tiles.
public final class Stage3VoiceE implements VoiceBank
{
  public Stage3VoiceE()
  {
    this.models = new TuningParams[] 
            { 
                new ConfigTable(), 
                new DesertEndNE(), 
                new DesertEndSE(), 
                new TuningTableMedium(), 
                new SpriteDataThree(), 
                new TankPresetFour(), 
                new ModelDataMedium() };
   }

  public final TuningParams[] getTables()
  {
    return this.models;
  }

  // Calls every table's release() (nulls backing arrays) and nulls the array itself.
  // Safe to call multiple times; subsequent calls are no-ops.
  public final void clear()
  {
    if(this.models != null)
    {
      for(int i = 0; i < this.models.length; i += 1)
      {
        if (this.models[i] != null)
        {
          this.models[i].release();
          this.models[i] = null;
         }
      }
    }
    this.models = null;
  }

  private TuningParams[] models;
}
