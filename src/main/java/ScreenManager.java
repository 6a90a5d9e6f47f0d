import javax.microedition.lcdui.game.GameCanvas;

public final class ScreenManager 
{	
	private static final short READY_FLAG = 0, SWITCH_FLAG = 1, LOAD_FLAG = 2;
	private GameCanvas canvas;
	private Widget2 renderer;
	private TimedFlagState currentScreen, nextScreen;
	private short state = LOAD_FLAG;
		
	public ScreenManager(GameCanvas canvas, Widget2 renderer)
	{
		this.canvas = canvas;
		this.renderer = renderer;
		
		renderer.setCanvas(canvas);
	}
			
	public final synchronized void setNextScreen(TimedFlagState nextScreen)
	{
		this.nextScreen = nextScreen;
		this.state = SWITCH_FLAG;
		
		if(this.nextScreen != null) this.nextScreen.resetFlags();			
	}

	public final synchronized void keyPressed(int keyCode)
	{
		if(this.currentScreen == null || this.state != READY_FLAG)
		{
			return;
		}

		this.currentScreen.setBit(keyCode);
	}

	public final synchronized void keyReleased(int keyCode)
	{
		if(this.currentScreen == null || this.state != READY_FLAG)
		{
			return;
		}

		this.currentScreen.clearBit(keyCode);
	}

	public final synchronized void update()
	{			
		switch(this.state)
		{
		case READY_FLAG:
			if(this.currentScreen != null)
			{
				this.currentScreen.advance();

				this.currentScreen.onPress();

				this.currentScreen.onRelease();
				
				this.currentScreen.onReset();
			}
			break;
		case SWITCH_FLAG:
			if(this.currentScreen != null)
			{
				if(this.renderer != null) this.renderer.detach();
				
				this.currentScreen.onTick();				
			}
			
			this.currentScreen = this.nextScreen;
			
			if(this.currentScreen != null)
			{
				this.currentScreen.clearBits();
			}
			
			this.state = LOAD_FLAG;
			break;
		case LOAD_FLAG:
			if(this.currentScreen != null)
			{
				this.currentScreen.getCode();
				
				if(this.renderer != null) this.renderer.attach();
				
				this.state = READY_FLAG;
								
				this.currentScreen.restart();
			}
			break;

		}		
	}

	public final synchronized void pauseCurrent()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearBits();
		this.currentScreen.updateFlags(0x02, 0x00);
	}

	public final synchronized void resumeCurrent()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearBits();
		this.currentScreen.updateFlags(0x00, 0x02);
	}
	
	public final synchronized void prepareCurrent()
	{
		if(this.currentScreen == null) return;

		this.currentScreen.clearBits();
	}
	
	public final TimedFlagState getCurrentScreen()
	{
		return this.currentScreen;
	}
}
