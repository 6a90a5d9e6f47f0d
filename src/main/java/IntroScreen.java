/*
 * Shows a timed splash sequence and then a one-page sound menu. load fetches two logo images, the
 * version string and the interface images, and builds a StateSequence holding a menu with two
 * SetMusicCommand entries. draw2D uses the inherited elapsed time to show the first logo, then the
 * second, and after four seconds runs the menu and sets introDone. onKeyPressed forwards
 * navigation to menuPages only once introDone is set. update passes the frame delta on to
 * InterfaceImages, and unload drops the loaded references.
 */
import javax.microedition.lcdui.Image;

public final class IntroScreen extends BaseScreen
{
	private Image secondLogo, firstLogo;
	private String versionText;
	private boolean introDone;
	private StateSequence menuPages;
	
	public final int load()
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
			// If either image fails to load, both are cleared together.
			secondLogo = null; firstLogo = null;
		}
		this.versionText = "Version " + GameSettings.midlet.getAppProperty("MIDlet-Version");		
		
		GameSettings.defaultFont.stringWidth(this.versionText);
				
		InterfaceImages.load();
		
		menuPages = new StateSequence();

		StateMachine soundSequence = new MenuStateMachine();
		ItemCycler soundMenu = new ActionPanel();	
						
		// Both entries use string 7 as the label start and differ only in the suffix string and in
		// the flag passed to SetMusicCommand.
		soundMenu.addItem(new MenuItem(new SetMusicCommand(this, true), LanguageBundle.getString(7) + " " + LanguageBundle.getString(4)));		
		soundMenu.addItem(new MenuItem(new SetMusicCommand(this, false), LanguageBundle.getString(7) + " " + LanguageBundle.getString(5)));
		
		soundSequence.setItemCycler(soundMenu);				
		soundSequence.setLeftSoftKey(new SoftKey(null, false));
		
		menuPages.add(soundSequence);
		
		return 0; 
	} 
	
	public final void onKeyPressed(int keyBit) 
	{
		if(introDone)
		{
			// Several key bits map to each action, so more than one key can move back, confirm or
			// move forward.
			switch(keyBit)
			{
			case 4:
			case 32768: menuPages.selectPreviousItem(); break;
			case 32:
			case 4096:
			case 131072: menuPages.confirmSelection(); break;																											
			case 256:
			case 65536: menuPages.selectNextItem(); break;				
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
	}
	public final void draw2D() 
	{ 				
		GameSettings.screenGraphics.setColor(0xffffffff);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);

		// Timeline by elapsed milliseconds: up to 2000 shows firstLogo, 2001 to 4000 shows
		// secondLogo, and later frames run the menu. For example, elapsed 2500 draws secondLogo.
		if(elapsed > 4000)
		{
			introDone = true;
			
			GameSettings.screenGraphics.setColor(0xff343606);
			GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
			
			menuPages.tickCurrent();
		}
		else
		{
			if(elapsed > 2000)
			{
				// Centres the image: with screen width 240 and logo width 100, x = 120 - 50 = 70.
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
	public final void unload() 
	{ 
		this.secondLogo = null;
		this.firstLogo = null;
		this.menuPages = null;		
		this.versionText = null;
		System.gc();
	}
	public final void draw3D() {}
}
