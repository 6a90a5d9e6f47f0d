/**
 * Base element that holds an optional command and a position. activate runs that command unless it
 * is null, and the remaining hooks do nothing or return true.
 */
public class Widget
{
  public Widget(Command onTrigger)
  {
    this.action = onTrigger;
  }

  public void draw() {}

  public void activate()
  {
    if(this.action != null)
    {
      this.action.execute();
    }
  }

  public void select() {}

  public boolean isFinished()
  {
    return true;
  }

  public void deselect() {}

  public boolean isEnabled()
  {
    return true;
  }

  public void prepare() {}
  public boolean isReady()
  {
    return true;
  }

  public final void setX(int x)
  {
    this.x = x;
  }

  public final void setY(int y)
  {
    this.y = y;
  }

  public final int getHeight()
  {
    return this.height;
  }

  protected Command action;
  protected int x;
  protected int y;
  /**
   * No code here sets height, so getHeight returns 0 unless a subclass assigns it.
   */
  protected int height;
}
