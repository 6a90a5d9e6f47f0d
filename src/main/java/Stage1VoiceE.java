// Beach ending with boss (level 3): base, boss tile, then empty tail tiles.
public final class Stage1VoiceE implements VoiceBank
{
  public Stage1VoiceE()
  {
    this.models = new TuningParams[] 
            { 
                new VoiceTableB(), 
                new TankPresetOne(), 
                new StageConfig(), 
                new TuningTableSmall(), 
                new ModelDataLight() };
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
