// Beach pool (level 2).
public final class Stage1VoiceC implements VoiceBank
{
  public Stage1VoiceC()
  {
    this.models = new TuningParams[] 
            { 
                new TankPresetTwo(), 
                new TankPresetTwo(), 
                new TankPresetTwo(), 
                new TankPresetTwo(), 
                new SpringConfig(), 
                new TankPresetThree() };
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
