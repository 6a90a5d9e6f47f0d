/*
 * Owns the active screen and swaps it through a three-step state machine driven by update.
 * setNextScreen only records the target and enters SWITCHING. The next update unloads the old
 * screen and installs the new one, and the update after that loads it. Only then does READY run
 * the per-frame advance, update and draw calls. Key and pause/resume calls are forwarded to the
 * current screen, and keys are dropped outside READY. All of these methods are synchronized, so
 * input callbacks cannot interleave with a switch.
 */
import javax.microedition.lcdui.game.GameCanvas;

public final class ScreenManager 
{	
	private static final short READY = 0, SWITCHING = 1, LOADING = 2;
	private GameCanvas canvas;
	private LoadingDisplay loadingDisplay;
	private BaseScreen currentScreen, nextScreen;
	/**
	 * Starting in LOADING with no screen makes update do nothing until setNextScreen is called.
	 */
	private short state = LOADING;
		
	public ScreenManager(GameCanvas canvas, LoadingDisplay loadingDisplay)
	{
		this.canvas = canvas;
		this.loadingDisplay = loadingDisplay;
		
		loadingDisplay.setCanvas(canvas);
	}
			
	public final synchronized void setNextScreen(BaseScreen nextScreen)
	{
		this.nextScreen = nextScreen;
		this.state = SWITCHING;
		
		if(this.nextScreen != null) this.nextScreen.resetFlags();			
	}

	public final synchronized void keyPressed(int keyCode)
	{
		if(this.currentScreen == null || this.state != READY)
		{
			return;
		}

		this.currentScreen.pressKey(keyCode);
	}

	public final synchronized void keyReleased(int keyCode)
	{
		if(this.currentScreen == null || this.state != READY)
		{
			return;
		}

		this.currentScreen.releaseKey(keyCode);
	}

	public final synchronized void update()
	{			
		switch(this.state)
		{
		case READY:
			if(this.currentScreen != null)
			{
				this.currentScreen.advance();

				this.currentScreen.update();

				this.currentScreen.draw3D();
				
				// draw2D runs after draw3D, so 2D output lands on top of the 3D frame.
				this.currentScreen.draw2D();
			}
			break;
		case SWITCHING:
			if(this.currentScreen != null)
			{
				if(this.loadingDisplay != null) this.loadingDisplay.start();
				
				this.currentScreen.unload();				
			}
			
			// A null next screen leaves the manager in LOADING with nothing to load until another
			// setNextScreen call.
			this.currentScreen = this.nextScreen;
			
			if(this.currentScreen != null)
			{
				this.currentScreen.clearKeys();
			}
			
			this.state = LOADING;
			break;
		case LOADING:
			if(this.currentScreen != null)
			{
				this.currentScreen.load();
				
				if(this.loadingDisplay != null) this.loadingDisplay.stop();
				
				this.state = READY;
								
				// restart runs only after load has returned and the state is READY.
				this.currentScreen.restart();
			}
			break;

		}		
	}

	public final synchronized void pauseCurrent()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearKeys();
		this.currentScreen.updateFlags(0x02, 0x00);
	}

	public final synchronized void resumeCurrent()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearKeys();
		this.currentScreen.updateFlags(0x00, 0x02);
	}
	
	public final synchronized void clearCurrentKeys()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearKeys();
	}
	
	public final BaseScreen getCurrentScreen()
	{
		return this.currentScreen;
	}
}
