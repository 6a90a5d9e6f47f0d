// High score table, name entry for a new survival high score, and the start of a survival game
public final class ScoreScreen extends BaseScreen
{
	private static int pendingScore = -1;
	private int score;
	private TextCellBuffer nameBuffer;
	private boolean entering;
	private int rank;
	private int cooldown;

	// Stores the score of a finished survival game for the name entry
	public static void submit(int score)
	{
		pendingScore = score;
	}

	public final int load()
	{
		InterfaceImages.load();

		score = pendingScore;
		pendingScore = -1;
		entering = false;
		if (score > GameSettings.highScores[GameSettings.highScoreCount - 1])
		{
			rank = 0;
			while (GameSettings.highScores[rank] >= score)
			{
				rank++;
			}
			nameBuffer = new TextCellBuffer((byte)0);
			nameBuffer.typeText(GameSettings.playerName);
			entering = true;
		}

		cooldown = 300;
		return 0;
	}

	// Inserts the entered name at its rank and saves the table
	private void enterScore()
	{
		for (int i = GameSettings.highScoreCount - 1; i > rank; i--)
		{
			GameSettings.highScores[i] = GameSettings.highScores[i - 1];
			GameSettings.highScoreNames[i] = GameSettings.highScoreNames[i - 1];
		}
		GameSettings.playerName = nameBuffer.getText();
		GameSettings.highScores[rank] = score;
		GameSettings.highScoreNames[rank] = GameSettings.playerName;
		GameSettings.saveSettings();

		entering = false;
	}

	// Starts a survival game at wave 1 with full health
	private void startSurvival()
	{
		GameScreen.setSurvivalMode(true);
		GameSettings.currentLevel = 0;
		GameSettings.survivalRound = 1;
		GameSettings.survivalRockets = 3;
		GameSettings.survivalHealth = 1000;
		GameSettings.survivalScore = 0;
		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager.setNextScreen(GameSettings.screens[2]);
	}

	public final void onKeyPressed(int keyBit)
	{
		if (cooldown > 0) return;

		if (entering)
		{
			switch (keyBit)
			{
			case 4:
			case 32768: nameBuffer.nextChar(); break;
			case 256:
			case 65536: nameBuffer.prevChar(); break;
			case 16:
			case 8192: nameBuffer.moveLeft(); break;
			case 64:
			case 16384: nameBuffer.moveRight(); break;
			case 32:
			case 4096:
			case 131072: enterScore(); cooldown = 300; break;
			}
		}
		else
		{
			switch (keyBit)
			{
			case 32:
			case 4096:
			case 131072: startSurvival(); break;
			case 262144:
				GameSettings.musicPlayer.stopPlayback();
				GameSettings.screenManager.setNextScreen(GameSettings.screens[1]);
				break;
			}
		}
	}

	public final void onKeyReleased(int keyBit)
	{

	}

	public final void onFlagsChanged(long setMask, long clearMask)
	{

	}

	public final void update()
	{
		InterfaceImages.frameDelta = (int)delta;
		cooldown -= (int)delta;
	}

	public final void draw2D()
	{
		GameSettings.screenGraphics.setColor(0xff343606);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);

		// Title
		FontRenderer.selectFont(2);
		FontRenderer.drawAligned(LanguageBundle.getString(32), GameSettings.screenWidth >> 1, ScreenScaler.scaleHeight(10), 24);
		FontRenderer.selectFont(0);

		// Table panel
		int rowHeight = FontRenderer.getFontHeight();
		int x = ScreenScaler.scaleWidth(10);
		int y = ScreenScaler.scaleHeight(15) + rowHeight;
		int width = GameSettings.screenWidth - (x << 1);
		int height = (GameSettings.highScoreCount + 1) * rowHeight + 10;
		GameSettings.screenGraphics.setColor(-7087311);
		GameSettings.screenGraphics.drawRect(x + 1, y + 1, width - 2, height - 2);
		GameSettings.screenGraphics.setColor(-12227058);
		GameSettings.screenGraphics.drawRect(x + 2, y + 2, width - 3, height - 3);
		GameSettings.screenGraphics.setColor(-9525472);
		GameSettings.screenGraphics.fillRect(x + 2, y + 2, width - 3, height - 3);
		GameSettings.screenGraphics.setColor(0);
		GameSettings.screenGraphics.drawRoundRect(x, y, width, height, 5, 5);

		FontRenderer.drawPlain(LanguageBundle.getString(44), x + 5, y + 5);
		FontRenderer.drawPlain(LanguageBundle.getString(45), x + 5 + FontRenderer.stringWidth("00. "), y + 5);
		FontRenderer.drawAligned(LanguageBundle.getString(107), x + width - 5, y + 5, 2);
		for (int i = 0; i < GameSettings.highScoreCount; i++)
		{
			int rowY = y + 5 + (i + 1) * rowHeight;
			FontRenderer.drawPlain((i + 1) + ".", x + 5, rowY);
			FontRenderer.drawPlain(GameSettings.highScoreNames[i], x + 5 + FontRenderer.stringWidth("00. "), rowY);
			FontRenderer.drawAligned(String.valueOf(GameSettings.highScores[i]), x + width - 5, rowY, 2);
		}

		int textY = y + height + ScreenScaler.scaleHeight(6);
		if (entering)
		{
			// Name entry: the new score, the eight cells and the cursor
			FontRenderer.drawAligned(LanguageBundle.getString(47) + "! " + score, GameSettings.screenWidth >> 1, textY, 24);
			FontRenderer.drawAligned(LanguageBundle.getString(42), GameSettings.screenWidth >> 1, textY + rowHeight, 24);

			int cellWidth = FontRenderer.stringWidth("W") + 4;
			int cellX = (GameSettings.screenWidth >> 1) - (cellWidth << 2);
			int cellY = textY + (rowHeight << 1) + 2;
			for (byte i = 0; i < 8; i++)
			{
				GameSettings.screenGraphics.setColor(i == nameBuffer.getCursor() ? -5450893 : -14398720);
				GameSettings.screenGraphics.fillRect(cellX + i * cellWidth, cellY, cellWidth - 2, rowHeight + 2);
				GameSettings.screenGraphics.setColor(0);
				GameSettings.screenGraphics.drawRect(cellX + i * cellWidth, cellY, cellWidth - 2, rowHeight + 2);
				FontRenderer.drawAligned(String.valueOf(nameBuffer.getChar(i)), cellX + i * cellWidth + (cellWidth - 2 >> 1), cellY + 1, 24);
			}

			FontRenderer.drawAligned(MainMenuScreen.fitText(GameSettings.screenWidth - 4, LanguageBundle.getString(49)), GameSettings.screenWidth >> 1, cellY + rowHeight + 6, 24);
		}
		else
		{
			if (score >= 0)
			{
				FontRenderer.drawAligned(LanguageBundle.getString(48) + ": " + score, GameSettings.screenWidth >> 1, textY, 24);
			}
			FontRenderer.drawAligned(MainMenuScreen.fitText(GameSettings.screenWidth - 4, LanguageBundle.getString(46)), GameSettings.screenWidth >> 1, textY + rowHeight, 24);
		}

		// Soft keys
		ActionPanel.drawStatusBar(true);
		if (entering)
		{
			FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5);
		}
		else
		{
			FontRenderer.drawAligned(LanguageBundle.getString(33), ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5);
			FontRenderer.drawAligned(LanguageBundle.getString(28), GameSettings.screenWidth - ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 6);
		}
	}

	public final void unload()
	{
		InterfaceImages.unload();
		this.nameBuffer = null;
		System.gc();
	}

	public final void draw3D() {}
}
