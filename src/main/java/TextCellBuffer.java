// Typ-Klasse, kapselt die Buchstaben und Operationen für ein Eingabefeld ein
public final class TextCellBuffer
{
  /**
   * Must stay declared before cells. Field initializers run in order, and cells is sized from this
   * value (8 cells).
   */
  private byte cellCount = 8; // Maximale Eingabestellen
  private CharEntry[] cells = new CharEntry[cellCount];
  private byte cursor;  // Aktuelle Cursor-Position

  // Constructor, Cursor startet immer bei 0
  public TextCellBuffer(byte _initialPosition)
  {
    // Felder initialisieren
    for (int i = 0; i < cellCount; i++)
    {
      cells[i] = new CharCycler(this);
    }

    // Cursor initalisieren
    cursor = 0;
  }

  // Setze Text, Cursor bleibt
  public final void typeText(String _withName)
  {
    for (int i = 0; i < cellCount; i++)
    {
      // Shorter text is padded with spaces, and characters beyond the eighth are dropped.
      cells[i].setChar(i < _withName.length() ? _withName.charAt(i) : ' ');
    }
  }

  // Loescht aktuelle Stelle
  public final void blankCell()
  {
    cells[cursor].setChar(' ');
  }

  // Liefert das Zeichen an der gegebenen Stelle
  public final char getChar(byte cell)
  {
    return cells[cell].getChar();
  }

  public final byte getCursor()
  {
    return cursor;
  }

  // Verschiebt Cursor
  public final void moveRight()
  {
    // Keeps the cursor between 0 and 7.
    if (cursor < cellCount-1)
    {
      cursor++;
    }
  }

  // Verschiebt Cursor
  public final void moveLeft()
  {
    if (cursor > 0)
    {
      cursor--;
    }
  }

  // Veraendere Zeichen an aktueller Stelle
  public final void nextChar()
  {
    cells[cursor].nextChar();
  }

  public final void prevChar()
  {
    cells[cursor].prevChar();
  }

  public final String getText()
  {
    String output = "";
    for (int i = 0; i < cellCount; i++)
    {
      output += cells[i].getChar();
    }
    // trim removes the padding spaces at both ends, so a buffer holding only spaces gives "".
    return output.trim();
  }
}
