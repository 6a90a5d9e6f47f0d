// Main menu: start, high scores, options, help, about, more games and exit
public final class GameHost extends TimedFlagState
{
	private static int delay;
	private static boolean musicStarted;
	private StateSequence sceneManager;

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

	public static StateSequence getScreenManager(GameHost host)
	{
		return host.sceneManager;
	}

	public final StateSequence getStateSequence()
	{
		return sceneManager;
	}

	// Key cooldown in ms
	public static void setDelay(int ms)
	{
		delay = ms;
	}

	public final int getCode()
	{
		InterfaceImages.load();

		sceneManager = new StateSequence();

		// Page 0: main menu
		StateMachine mainMenuSequence = new MenuStateMachine();
		mainMenuSequence.setCallback(new SplashScreen());
		ItemCycler mainMenu = new ActionPanel();
		mainMenu.addItem(new MenuItem(new StartCampaignCommand(this), LanguageBundle.getString(0)));
		mainMenu.addItem(new MenuItem(new ShowHighScoresCommand(this), LanguageBundle.getString(32)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 1), LanguageBundle.getString(6)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 4), LanguageBundle.getString(8)));
		mainMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 5), LanguageBundle.getString(9)));
		if ((GameSettings.menuState & 1) != 0)
		{
			mainMenu.addItem(new MenuItem(new PlatformLinkCommand(this), GameSettings.titleText));
		}
		mainMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 6), LanguageBundle.getString(10)));
		mainMenuSequence.setItemCycler(mainMenu);
		mainMenuSequence.setLeftSoftKey(new SoftKey(null, false));
		sceneManager.add(mainMenuSequence);

		// Page 1: options
		String s1 = LanguageBundle.getString(7) + " - " + LanguageBundle.getString(4);
		String s2 = LanguageBundle.getString(7) + " - " + LanguageBundle.getString(5);
		String s3 = LanguageBundle.getString(3) + " - " + LanguageBundle.getString(4);
		String s4 = LanguageBundle.getString(3) + " - " + LanguageBundle.getString(5);
		StateMachine optionsSequence = new MenuStateMachine();
		ItemCycler optionsMenu = new ActionPanel();
		if (GameSettings.vibrationEnabled)
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleMusicCommand(this), s1, s2));
		}
		else
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleMusicCommand(this), s2, s1));
		}
		if (GameSettings.musicEnabled)
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleVibrationCommand(this), s3, s4));
		}
		else
		{
			optionsMenu.addItem(new ToggleMenuItem(new ToggleVibrationCommand(this), s4, s3));
		}
		optionsMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 2), LanguageBundle.getString(34)));
		optionsMenu.addItem(new MenuItem(new SelectPageCommand(sceneManager, 3), LanguageBundle.getString(35)));
		optionsSequence.setItemCycler(optionsMenu);
		optionsSequence.setRightSoftKey(new SoftKey(new SelectPageCommand(sceneManager, 0), true));
		optionsSequence.setLeftSoftKey(new SoftKey(null, false));
		sceneManager.add(optionsSequence);

		// Pages 2 and 3: reset progress, reset high scores
		MenuBuilder.buildConfirmMenu(new GameResetHandler(this), new SelectPageCommand(sceneManager, 1), sceneManager, 36);
		MenuBuilder.buildConfirmMenu(new HighScoreResetHandler(this), new SelectPageCommand(sceneManager, 1), sceneManager, 36);

		// Pages 4 and 5: help, about
		addTextPage(12, 20);
		addTextPage(21, 25);

		// Page 6: exit
		MenuBuilder.buildMenu(new QuitCommand(), sceneManager, 0, null, 41);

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
		textSequence.setRightSoftKey(new SoftKey(new SelectPageCommand(sceneManager, 0), true));
		sceneManager.add(textSequence);
	}

	public final void onSet(int keyCode)
	{
		if (delay >= 0) return;

		switch (keyCode)
		{
		case 4:
		case 32768: sceneManager.selectPreviousItem(); break;
		case 32:
		case 4096:
		case 131072: sceneManager.confirmSelection(); break;
		case 256:
		case 65536: sceneManager.selectNextItem(); break;
		case 262144: sceneManager.goBack(); break;
		}
	}

	public final void onClear(int keyCode)
	{

	}

	public final void onChange(long newStage, long oldStage)
	{

	}

	public final void onPress()
	{
		InterfaceImages.pendingCount = (int)delta;
		delay -= (int)delta;

		if (!musicStarted)
		{
			if (GameSettings.vibrationEnabled && !GameSettings.mapRenderer.isPlaying())
			{
				GameSettings.mapRenderer.playTrack();
			}
			musicStarted = true;
		}
	}

	public final void onReset()
	{
		GameSettings.screenGraphics.setColor(0xff343606);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);

		sceneManager.tickCurrent();
	}

	public final void onTick()
	{
		InterfaceImages.unload();
		this.sceneManager = null;
		System.gc();
	}

	public final void onRelease() {}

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
