// Text box for the in-game dialogs and map messages: a page of wrapped lines, scrolled on by fire
public final class MessageBox
{
	// Wrap width in pixels for the lines given to show()
	public static int wrapWidth = ListMenu.itemSize;

	private ListMenu panel;

	public MessageBox()
	{
		panel = new ListMenu();
	}

	public final void show(String[] lines, boolean flag)
	{
		panel.setLines(lines);
		panel.onResume();
	}

	// Draws the box; called each frame
	public final void refresh()
	{
		panel.onPause();
	}

	// More lines below the visible ones
	public final boolean hasNext()
	{
		return panel.canScrollDown();
	}

	public final void next()
	{
		panel.onStop();
	}

	public final void dispose()
	{
		panel.clearLines();
	}
}
