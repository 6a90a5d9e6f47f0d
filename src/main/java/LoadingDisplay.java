import javax.microedition.lcdui.game.GameCanvas;

// Loading display: while a screen switch loads the next screen, a thread keeps drawing render()
public abstract class LoadingDisplay implements Runnable
{
	private GameCanvas canvas;
	private volatile Thread thread;
	private volatile boolean running;

	public final void setCanvas(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	// Starts the loading display
	public final void start()
	{
		if (thread != null) return;
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	// Stops the loading display; its thread ends after its current frame (no join: its flush may wait for the key thread)
	public final void stop()
	{
		running = false;
		thread = null;
	}

	public final void run()
	{
		while (running && thread == Thread.currentThread())
		{
			render();
			if (canvas != null) canvas.flushGraphics();
			try
			{
				Thread.sleep(150);
			}
			catch (InterruptedException e) {}
		}
	}

	public abstract void render();
}
