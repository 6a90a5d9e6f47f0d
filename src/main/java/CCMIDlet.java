import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CCMIDlet extends MIDlet implements Runnable
{
	private TankRaidCanvas gameCanvas;
	private Display display;
	private boolean started = false;

	private static boolean destroyed = false;
	private int state;

	private Thread thread;

	//================================================================================================================================
	//		CONSTRUCTOR(S)
	//================================================================================================================================
	public CCMIDlet()
	{
		new Vector();
		
		GameSettings.loadSettings();
		
		display = Display.getDisplay(this);
		GameSettings.display = display;
		
		gameCanvas = new TankRaidCanvas(this);
		
		thread = new Thread(this);

		state = 1;
	}

	//================================================================================================================================
	//		MIDlet imp
	//================================================================================================================================
	public void startApp()
	{
		display.setCurrent(gameCanvas);
		if(!started)
		{
			thread.start();
			started = true;
		}
	}

	public void pauseApp()
	{
		pause();
	}

	public void destroyApp(boolean unconditional)
	{
		destroyed = true;
		
		if (gameCanvas != null)
			GameSettings.saveSettings();
		
		notifyDestroyed();
	}

	public void shutDownThread()
	{
		if (thread != null)
		{
			try
			{
				thread.join();
				thread = null;
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void createThread()
	{
		if (thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}

	public void run()
	{
		try
		{
			while (!destroyed)
			{
				switch (state)
				{
					case 1:
						gameCanvas.tick();
						break;
					case 2: 
						state = 1;
						gameCanvas.prepareResume();
						break;
					case 3:
						gameCanvas.drawPauseScreen();
						break;
					case 4:
						gameCanvas.pauseGame();
						state = 3;
						break;
					default:
				}
				
				try
				{
					Thread.sleep(20);
				}
				catch (InterruptedException e) {}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void quit()
	{
		destroyApp(false);
	}

	public void resume()
	{
		state = 2;
	}

	public void pause()
	{
		state = 4;
	}
}
