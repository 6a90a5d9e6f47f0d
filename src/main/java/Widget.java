public class Widget
{
  public Widget(Command onTrigger)
  {
    this.action = onTrigger;
  }

  public void onShow() {}

  public void activate()
  {
    if(this.action != null)
    {
      this.action.execute();
    }
  }

  public void onHide() {}

  public boolean isFocusable()
  {
    return true;
  }

  public void onTick() {}

  public boolean isEnabled()
  {
    return true;
  }

  public void execute() {}
  public boolean isVisible()
  {
    return true;
  }

  public final void setSelection(int selection)
  {
    this.selection = selection;
  }

  public final void setFocus(int focus)
  {
    this.focus = focus;
  }

  public final int getIndex()
  {
    return this.index;
  }

  protected Command action;
  protected int selection;
  protected int focus;
  protected int index;
}
