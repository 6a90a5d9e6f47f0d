/**
 * Abstract scene actor that draws in a chosen layer and queues itself each frame it is visible and
 * the camera's intersects test passes on its bounds. Before queuing, render sets viewTransform to
 * the camera's inverse world transform post-multiplied by this actor's world transform. create
 * always returns a SpriteBatch.
 */
public abstract class TimedActor extends ActorBase
{

  public TimedActor()
  {
    // Layer 0 is used until setLayer picks another slot, and render passes this value to
    // queue.addItem.
    this.layer = 0;
    this.viewTransform = new Transform3D();
  }

  public final void setLayer(int slot)
  {
    this.layer = slot;
  }
  
  public abstract void drawOpaque();
  public abstract void setTextures(Resource textures);

  public abstract SceneNode copy();

  public void render(CameraNode camera, RenderQueue queue)
  {
    if(this.visible && camera.intersects(this.bounds))
    {
      this.viewTransform = camera.worldTransform.getInverse(this.viewTransform);
      this.viewTransform.postMultiply(this.worldTransform);
      queue.addItem(this.layer, this);
    }
  }

  public void drawTranslucent() {}
  public void setTime(long time) { }

  public static TimedActor create(int texWidth, int x1, int y1, int x2, int y2, int quadSize, int quadCount, byte blendMode)
  {
    return new SpriteBatch(texWidth, x1, y1, x2, y2, quadSize, quadCount, blendMode);
  }


  public void destroy()
  {
    super.destroy();
    // destroy clears viewTransform, so render must not run after destroy.
    this.viewTransform = null;
  }
  protected Transform3D viewTransform;
  protected int layer;
}
