public final class WaveScene extends Unit
{
	private Tween[] sprites;
	private int swayOffset;
	private int spawnTimer;
	private int cycleTimer;
	private boolean swayUp;
	
	private static byte[] shuffleOrder = new byte[8];

	//================================================================================================================================
	//		CONSTRUCTOR(S)
	//================================================================================================================================
	public WaveScene (SceneNode world, SceneNode root, SceneNode surrounded, Vehicle[] spawnables, GameContext context, int xPos, int yPos, int zPos, int xVel, int yVel, int zVel, int rotX, int rotY, int rotZ, Actor actor, Context ctx, int[] position, int coins, long t0)
	{
		super(world, root, surrounded, spawnables, xPos, yPos, zPos, xVel, yVel, zVel, 599, 800, 10000, actor, ctx, position, 24, t0);
		
		scrollOffset = (short)ScreenScaler.scaleHeight(80);

		sprites = new Tween[children.length];
		for (int i = 0; i < children.length; i ++)
		{
			sprites[i] = new Tween(-100, 0);
			sprites[i].setBoosted(false);
			SceneNode cannon = ((GameEntity)children[i]).getCannon();
			if (i == 0 || i == 1 || i == 6 || i == 7)
			{
				cannon.setScale(cannon.getTransformA() - (sprites[i].getValue() << 2), cannon.getTransformB() + sprites[i].getValue(), cannon.getTransformC());
			}
			else 
			{
				((GameEntity)children[i]).setSilenced(false);
				cannon.setPivot(cannon.getTransformG(), cannon.getTransformH() + (1 << 11) + sprites[i].getValue(), cannon.getTransformI());
			}

			((GameEntity)children[i]).setEnabled(false);
		}

		swayOffset = 0;
		swayUp = true;

		setFlags(1, 0);
		spawnTimer = 18000;
		cycleTimer = 6000;
		for (int i = 0; i < 8; i ++)
			shuffleOrder[i] = (byte)i;
	}

	//================================================================================================================================
	//		CUSTOM METHODS
	//================================================================================================================================
	protected final void onStep(int time)
	{
		int step = time << 3;
		swayOffset = swayUp ? swayOffset + (time >> 2) : swayOffset - (time >> 2);
		swayOffset = swayOffset > 500 ? 500 : (swayOffset < 0 ? 0 : swayOffset);
		swayUp = swayOffset == 500 || swayOffset == 0 ? !swayUp : swayUp;

		if ((ticks & 0x20L) != 0)
		{
			if (health > 0)
				sensor.launchFrom(position);
		}

		if ((ticks & 0x10L) != 0)
		{
			if (health > 0)
				sensor.launchFrom(position);
		}
		else if (children == null)
			setFlags(0x10L, 0);

		if (children != null)
		{
			for (int i = 0; i < children.length; i ++)
				((GameEntity)children[i]).tickBehavior();

			if ((ticks & 0x20L) != 0)
			{
				for (int i = 0; i < 8; i ++)
					animateLimb(shuffleOrder[i], true, step);
			}
			else
			{
				if ((ticks & 0x1L) != 0)
				{
					boolean up = (ticks & 0x2L) != 0;

					animateLimb((byte)0, up, step);
					animateLimb((byte)1, up, step);
					animateLimb((byte)2, up, step);
					animateLimb((byte)3, !up, step);
					animateLimb((byte)4, !up, step);
					animateLimb((byte)5, up, step);
				}

				if ((ticks & 0x4L) != 0)
				{
					boolean up = (ticks & 0x2L) != 0;

					animateLimb((byte)0, up, step);
					animateLimb((byte)1, up, step);
					animateLimb((byte)2, !up, step);
					animateLimb((byte)3, up, step);
					animateLimb((byte)4, up, step);
					animateLimb((byte)5, !up, step);
				}

				if ((ticks & 0x8L) != 0)
				{
					boolean up = (ticks & 0x2L) != 0;

					animateLimb((byte)0, !up, step);
					animateLimb((byte)1, !up, step);
					animateLimb((byte)2, up, step);
					animateLimb((byte)3, !up, step);
					animateLimb((byte)4, !up, step);
					animateLimb((byte)5, up, step);
					animateLimb((byte)6, up, step);
					animateLimb((byte)7, up, step);
				}

				if (cycleTimer < 0)
				{
					if ((ticks & 0x2L) != 0)
						setFlags(0, 0x2L);
					else setFlags(0x2L, 0);
				}

				cycleTimer -= time;
			}

			for (int i = 0; i < children.length; i ++)
			{
				GameEntity b = ((GameEntity)children[i]);
				switch (i)
				{
					case 0:
					case 1:
						b.getCannon().setScale(b.getStartX() - (sprites[i].getValue() << 2), b.getStartY() + sprites[i].getValue(), b.getStartZ());
						break;
					case 6:
						b.getCannon().setScale(b.getStartX() - (sprites[i].getValue() << 2), b.getStartY() + sprites[i].getValue(), b.getStartZ() + swayOffset);
						break;
					case 7:
						b.getCannon().setScale(b.getStartX() - (sprites[i].getValue() << 2), b.getStartY() + sprites[i].getValue(), b.getStartZ() - swayOffset);
						break;
					default:
						b.getCannon().setPivot(b.getStartX(), b.getStartY() + (sprites[i].getValue() * 20), b.getStartZ());
				}
			}
		}

		if (spawnTimer < 0)
		{
			if ((ticks & 0x4L) != 0 && (ticks & 0x20L) != 0)
			{
				setFlags(0x8L, 0x24L);
				spawnTimer = random.nextInt(2000) + 18000;
			}
			if ((ticks & 0x4L) != 0 && (ticks & 0x20L) == 0)
			{
				setFlags(0x20L, 0);
				spawnTimer = 4000;
			}
			if ((ticks & 0x1L) != 0 && (ticks & 0x20L) != 0)
			{
				setFlags(0x4L, 0x21L);
				spawnTimer = random.nextInt(2000) + 18000;
			}
			if ((ticks & 0x1L) != 0 && (ticks & 0x20L) == 0)
			{
				setFlags(0x20L, 0);
				spawnTimer = 4000;
			}
		}

		spawnTimer -= time;
	}
	
	protected final void onCollide(long theirFlags, long myFlags)
	{
		if ((theirFlags & 0xCL) != 0)
		{
			for (int i = 0; i < 8; i ++)
				shuffleOrder[i] = (byte)i;

			int shuffles = random.nextInt(8) + 1;
			for (int i = 0; i < shuffles; i ++)
			{
				int index = random.nextInt(8);
				int swap = index;
				while ((swap = random.nextInt(8)) == index);
				// swap the two entries without a temporary
				shuffleOrder[index] ^= shuffleOrder[swap];
				shuffleOrder[swap] ^= shuffleOrder[index];
				shuffleOrder[index] ^= shuffleOrder[swap];
			}
		}

		if ((theirFlags & 0x20L) == 0)
			cycleTimer = random.nextInt(1000) + 6000;
	}

	protected final void onTimer(int segment)
	{

	}

	//================================================================================================================================
	//		PRIVATE HELPER METHODS
	//================================================================================================================================
	private void animateLimb(byte index, boolean retract, int step)
	{
		if (!retract)
		{
			if (sprites[index].getValue() == sprites[index].getMax())
			{
				((GameEntity)children[index]).setEnabled(true);
				((GameEntity)children[index]).setSilenced(true);
				return;
			}
			else sprites[index].increase(step);
		}
		else
		{
			if (sprites[index].getValue() != sprites[index].getMin())
				sprites[index].decrease(step);
		}

		((GameEntity)children[index]).setEnabled(false);
		((GameEntity)children[index]).setSilenced(false);
	}

	//================================================================================================================================
	//		GARBAGE COLLECT
	//================================================================================================================================
	public final void destroy()
	{
		super.destroy();

		if (sprites != null)
		{
			for (int i = 0; i < sprites.length; i ++)
				sprites[i] = null;
		}
		sprites = null;
	}
}
