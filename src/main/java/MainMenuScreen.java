// Main menu: start, high scores, options, help, about, more games and exit
public final class MainMenuScreen extends BaseScreen
{
	private static int delay;
	private static boolean musicStarted;
	private StateSequence menuPages;

	// Cuts a text so that it fits into maxWidth pixels, marking the cut with ".."
	public static String fitText(int maxWidth, String text)
	{
		if (FontRenderer.stringWidth(text) <= maxWidth) return text;

		int length = text.length();
		while (length > 0 && FontRenderer.stringWidth(text.substring(0, length) + "..") > maxWidth)
		{
			length--;
		}
		return text.substring(0, length) + "..";
	}

	public static StateSequence getMenuPages(MainMenuScreen host)
	{
		return host.menuPages;
	}

	public final StateSequence getMenuPages()
	{
		return menuPages;
	}

	// Key cooldown in ms
	public static void setDelay(int ms)
	{
		delay = ms;
	}

	public final int load()
	{
		InterfaceImages.load();

		menuPages = new StateSequence();

		// Page 0: main menu
		StateMachine mainMenuSequence = new MenuStateMachine();
		mainMenuSequence.setCallback(new MenuLogo());
		ItemCycler mainMenu = new ActionPanel();
		mainMenu.addItem(new MenuItem(new StartCampaignCommand(this), LanguageBundle.getString(0)));
		mainMenu.addItem(new MenuItem(new ShowHighScoresCommand(this), LanguageBundle.getString(32)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 1), LanguageBundle.getString(6)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 4), LanguageBundle.getString(8)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 5), LanguageBundle.getString(9)));
		if ((GameSettings.catalogFlags & 1) != 0)
		{
			mainMenu.addItem(new MenuItem(new PlatformLinkCommand(this), GameSettings.catalogText));
		}
		mainMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 6), LanguageBundle.getString(10)));
		mainMenuSequence.setItemCycler(mainMenu);
		mainMenuSequence.setLeftSoftKey(new SoftKey(null, false));
		menuPages.add(mainMenuSequence);

		// Page 1: options
		String musicOnLabel = LanguageBundle.getString(7) + " - " + LanguageBundle.getString(4);
		String musicOffLabel = LanguageBundle.getString(7) + " - " + LanguageBundle.getString(5);
		String vibrationOnLabel = LanguageBundle.getString(3) + " - " + LanguageBundle.getString(4);
		String vibrationOffLabel = LanguageBundle.getString(3) + " - " + LanguageBundle.getString(5);
		StateMachine optionsSequence = new MenuStateMachine();
		ItemCycler optionsMenu = new ActionPanel();
		if (GameSettings.musicEnabled)
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleMusicCommand(this), musicOnLabel, musicOffLabel));
		}
		else
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleMusicCommand(this), musicOffLabel, musicOnLabel));
		}
		if (GameSettings.vibrationEnabled)
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleVibrationCommand(this), vibrationOnLabel, vibrationOffLabel));
		}
		else
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleVibrationCommand(this), vibrationOffLabel, vibrationOnLabel));
		}
		optionsMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 2), LanguageBundle.getString(34)));
		optionsMenu.addItem(new MenuItem(new SelectPageCommand(menuPages, 3), LanguageBundle.getString(35)));
		optionsSequence.setItemCycler(optionsMenu);
		optionsSequence.setRightSoftKey(new SoftKey(new SelectPageCommand(menuPages, 0), true));
		optionsSequence.setLeftSoftKey(new SoftKey(null, false));
		menuPages.add(optionsSequence);

		// Pages 2 and 3: reset progress, reset high scores
		MenuBuilder.buildConfirmMenu(new GameResetHandler(this), new SelectPageCommand(menuPages, 1), menuPages, 36);
		MenuBuilder.buildConfirmMenu(new HighScoreResetHandler(this), new SelectPageCommand(menuPages, 1), menuPages, 36);

		// Pages 4 and 5: help, about
		addTextPage(12, 20);
		addTextPage(21, 25);

		// Page 6: exit
		MenuBuilder.buildMenu(new QuitCommand(), menuPages, 0, null, 41);

		delay = 0;
		musicStarted = false;
		return 0;
	}

	// Scrolling text page made of the strings first..last
	private void addTextPage(int first, int last)
	{
		String text = LanguageBundle.getString(first);
		for (int i = first + 1; i <= last; i++)
		{
			text += "\n" + LanguageBundle.getString(i);
		}

		StateMachine textSequence = new MenuStateMachine();
		ItemCycler textPanel = new ActionPanel();
		ScrollingTextPanel listMenu = new ScrollingTextPanel();
		listMenu.setLines(FontRenderer.wrapLines(text, ScrollingTextPanel.textWidth));
		textPanel.setScrollPanel(listMenu);
		textSequence.setItemCycler(textPanel);
		textSequence.setRightSoftKey(new SoftKey(new SelectPageCommand(menuPages, 0), true));
		menuPages.add(textSequence);
	}

	public final void onKeyPressed(int keyBit)
	{
		if (delay >= 0) return;

		switch (keyBit)
		{
		case 4:
		case 32768: menuPages.selectPreviousItem(); break;
		case 32:
		case 4096:
		case 131072: menuPages.confirmSelection(); break;
		case 256:
		case 65536: menuPages.selectNextItem(); break;
		case 262144: menuPages.goBack(); break;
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
		delay -= (int)delta;

		if (!musicStarted)
		{
			if (GameSettings.musicEnabled && !GameSettings.musicPlayer.isPlaying())
			{
				GameSettings.musicPlayer.playTrack();
			}
			musicStarted = true;
		}
	}

	public final void draw2D()
	{
		GameSettings.screenGraphics.setColor(0xff343606);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);

		menuPages.tickCurrent();
	}

	public final void unload()
	{
		InterfaceImages.unload();
		this.menuPages = null;
		System.gc();
	}

	public final void draw3D() {}

	// Exit page "Yes": quits the MIDlet (CCMIDlet.destroyApp saves the settings)
	private static final class QuitCommand implements Command
	{
		public final void execute()
		{
			((CCMIDlet) GameSettings.midlet).quit();
		}

		public final boolean isEnabled()
		{
			return true;
		}
	}
}
