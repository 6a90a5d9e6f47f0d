import javax.microedition.lcdui.Image;

public final class SplashScreen2 extends TimedFlagState
{
	private Image secondLogo, firstLogo;
	private String versionText;
	private boolean introDone;
	private StateSequence sceneManager;
	
	public final int getCode()
	{
		introDone = false;
		try
		{
			String prefix = "";
			secondLogo = ScreenScaler.loadImage ("/contentTankRaid/interface/" + prefix + "abyss_logo.png");																	
			firstLogo = ScreenScaler.loadImage ("/contentTankRaid/interface/" + prefix + "fishlabs_logo.png");																	
		}
		catch(Exception e)
		{
			secondLogo = null; firstLogo = null;
		}
		this.versionText = "Version " + GameSettings.midlet.getAppProperty("MIDlet-Version");		
		
		GameSettings.defaultFont.stringWidth(this.versionText);
				
		InterfaceImages.load();
		
		sceneManager = new StateSequence();

		StateMachine mainMenuSequence = new MenuStateMachine();
		ItemCycler mainMenu = new ActionPanel();	
						
		mainMenu.addItem(new MenuItem(new SetMusicCommand(this, true), LanguageBundle.getString(7) + " " + LanguageBundle.getString(4)));		
		mainMenu.addItem(new MenuItem(new SetMusicCommand(this, false), LanguageBundle.getString(7) + " " + LanguageBundle.getString(5)));
		
		mainMenuSequence.setItemCycler(mainMenu);				
		mainMenuSequence.setLeftSoftKey(new SoftKey(null, false));
		
		sceneManager.add(mainMenuSequence);
		
		return 0; 
	} 
	
	public final void onSet(int keyCode) 
	{
		if(introDone)
		{
			switch(keyCode)
			{
			case 4:
			case 32768: sceneManager.selectPreviousItem(); break;
			case 32:
			case 4096:
			case 131072: sceneManager.confirmSelection(); break;																											
			case 256:
			case 65536: sceneManager.selectNextItem(); break;				
			}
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
	}
	public final void onReset() 
	{ 				
		GameSettings.screenGraphics.setColor(0xffffffff);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);

		if(elapsed > 4000)
		{
			introDone = true;
			
			GameSettings.screenGraphics.setColor(0xff343606);
			GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
			
			sceneManager.tickCurrent();
		}
		else
		{
			if(elapsed > 2000)
			{
				GameSettings.screenGraphics.drawImage(secondLogo, 
						(GameSettings.screenWidth >> 1) - (secondLogo.getWidth() >> 1), (GameSettings.screenHeight >> 1) - (secondLogo.getHeight() >> 1), 0);
			}
			else
			{			
				GameSettings.screenGraphics.drawImage(firstLogo, 
						(GameSettings.screenWidth >> 1) - (firstLogo.getWidth() >> 1), (GameSettings.screenHeight >> 1) - (firstLogo.getHeight() >> 1), 0);
			}
		}

	}
	public final void onTick() 
	{ 
		this.secondLogo = null;
		this.firstLogo = null;
		this.sceneManager = null;		
		this.versionText = null;
		System.gc();
	}
	public final void onRelease() {}
}
