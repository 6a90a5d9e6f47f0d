// River ending without boss (levels 4 and 5): base, then base exit, and so on.
public final class Stage2VoiceB implements VoiceBank
{
  public Stage2VoiceB()
  {
    this.models = new TuningParams[] 
            { 
                new TuningTableLarge(), 
                new RiverEndNE(), 
                new RiverEndSE(), 
                new RiverBaseExit() };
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
