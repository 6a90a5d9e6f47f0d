public abstract class Animation
{
  public void onStart() {}
  public void onStop() {}
  public void onPause() {}
  public void onResume() {}

  protected int originX;
  protected int originY;
  protected int extentX;
  protected int extentY;
}
