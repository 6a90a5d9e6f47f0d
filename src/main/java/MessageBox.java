// Text box for the in-game dialogs and map messages: a page of wrapped lines, scrolled on by fire
public final class MessageBox
{
	// Wrap width in pixels for the lines given to show()
	public static int wrapWidth = ScrollingTextPanel.textWidth;

	private ScrollingTextPanel panel;

	public MessageBox()
	{
		panel = new ScrollingTextPanel();
	}

	public final void show(String[] lines, boolean flag)
	{
		panel.setLines(lines);
		panel.resetScroll();
	}

	// Draws the box; called each frame
	public final void draw()
	{
		panel.draw();
	}

	// More lines below the visible ones
	public final boolean hasNext()
	{
		return panel.canScrollDown();
	}

	public final void next()
	{
		panel.scrollDown();
	}

	public final void dispose()
	{
		panel.clearLines();
	}
}
