public final class TextField extends MessageBanner
{
    private String text2;
    private int length;

    public TextField(final Command command, final String text, final String text2)
    {
        super(command, text);
        this.text2 = text2;
    }

    public final void execute()
    {
        length = text2.length();
        super.execute();
    }

    public final void activate()
    {
        final int len = text.length();
        final String previous = text;
        text = text2;
        visibleLength = length;
        text2 = previous;
        length = len;
        super.activate();
    }
}
