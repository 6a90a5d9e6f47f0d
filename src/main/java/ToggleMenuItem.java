public final class ToggleMenuItem extends MenuItem
{
    private String alternateText;
    private int alternateLength;

    public ToggleMenuItem(final Command command, final String text, final String alternateText)
    {
        super(command, text);
        this.alternateText = alternateText;
    }

    public final void prepare()
    {
        alternateLength = alternateText.length();
        super.prepare();
    }

    public final void activate()
    {
        final int len = text.length();
        final String previous = text;
        text = alternateText;
        visibleLength = alternateLength;
        alternateText = previous;
        alternateLength = len;
        super.activate();
    }
}
