// River pool (level 4): straights, left and right curves and their returns.
public final class Stage2VoiceA implements VoiceBank
{
  public Stage2VoiceA()
  {
    this.models = new TuningParams[] 
            { 
                new ToneTable(), 
                new ToneTable(), 
                new ToneTable(), 
                new ToneTable(), 
                new EnvelopeData(), 
                new ToneProfileA(), 
                new RiverReturnNE(), 
                new RiverReturnSE() };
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
