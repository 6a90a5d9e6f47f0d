public abstract class TimedActor extends ActorBase
{

  public TimedActor()
  {
    this.slot = 0;
    this.effect = new Transform2();
  }

  public final void setSlot(int slot)
  {
    this.slot = slot;
  }
  
  public abstract void reset();
  public abstract void draw(Resource resource0);

  public abstract SceneNode getModel();

  public void render(RenderBuffer buffer, SceneRoot root)
  {
    if(this.visible && buffer.intersects(this.parts))
    {
      this.effect = buffer.inverseTransform.obtain(this.effect);
      this.effect.setTint(this.inverseTransform);
      root.addItem(this.slot, this);
    }
  }

  public void onFrame() {}
  public void onTimeSet(long seconds) { }

  public static TimedActor create(int x, int y, int z, int option, int kind, int value0, int value1, byte flags)
  {
    return new SpriteBatch(x, y, z, option, kind, value0, value1, flags);
  }


  public void destroy()
  {
    super.destroy();
    this.effect = null;
  }
  protected Transform2 effect;
  protected int slot;
}
