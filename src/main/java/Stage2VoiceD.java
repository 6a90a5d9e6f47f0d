// River ending with boss (level 6): base, boss tile, then tail tiles.
public final class Stage2VoiceD implements VoiceBank
{
  public Stage2VoiceD()
  {
    this.models = new TuningParams[] 
            { 
                new TuningTableLarge(), 
                new RiverEndNE(), 
                new RiverEndSE(), 
                new ModelDataBoss(), 
                new ModelData(), 
                new ShapeDataTwo() };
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
