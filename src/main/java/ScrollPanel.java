public abstract class ScrollPanel
{
  public void scrollUp() {}
  public void scrollDown() {}
  public void draw() {}
  public void resetScroll() {}

  protected int originX;
  protected int originY;
  protected int extentX;
  protected int extentY;
}
