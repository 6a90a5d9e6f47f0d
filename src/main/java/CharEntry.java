// One input cell of a TextCellBuffer; subclasses define how the character cycles
public abstract class CharEntry
{
	protected char character = ' ';

	public CharEntry(TextCellBuffer parent)
	{
	}

	public final void setChar(char c)
	{
		character = c;
	}

	public final char getChar()
	{
		return character;
	}

	public abstract void nextChar();

	public abstract void prevChar();
}
