public final class DesertBoss extends Boss
{
	private Tween[] partOffsets;
	private int swayOffset;
	private int modeTimer;
	private int cycleTimer;
	private boolean swayUp;
	
	private static byte[] shuffleOrder = new byte[8];

	//================================================================================================================================
	//		CONSTRUCTOR(S)
	//================================================================================================================================
	public DesertBoss (SceneNode model, SceneNode gun, SceneNode wreckNode, Vehicle[] parts, SolverGroup context, int xPos, int yPos, int zPos, int angleX, int angleY, int angleZ, int health, int hitRadius, int sightRange, Effect destroyEffect, Weapon weapon, int[] killCounters, int counterIndex, long spawnTime)
	{
		super(model, gun, wreckNode, parts, xPos, yPos, zPos, angleX, angleY, angleZ, 599, 800, 10000, destroyEffect, weapon, killCounters, 24, spawnTime);
		
		barOffset = (short)ScreenScaler.scaleHeight(80);

		partOffsets = new Tween[children.length];
		for (int i = 0; i < children.length; i ++)
		{
			partOffsets[i] = new Tween(-100, 0);
			partOffsets[i].reset(false);
			SceneNode cannon = ((BossPart)children[i]).getNode();
			if (i == 0 || i == 1 || i == 6 || i == 7)
			{
				cannon.setPosition(cannon.getX() - (partOffsets[i].getValue() << 2), cannon.getY() + partOffsets[i].getValue(), cannon.getZ());
			}
			else 
			{
				((BossPart)children[i]).setAiming(false);
				cannon.setAngles(cannon.getAngleX(), cannon.getAngleY() + (1 << 11) + partOffsets[i].getValue(), cannon.getAngleZ());
			}

			((BossPart)children[i]).setEnabled(false);
		}

		swayOffset = 0;
		swayUp = true;

		setFlags(1, 0);
		modeTimer = 18000;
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

		if ((flags & 0x20L) != 0)
		{
			if (health > 0)
				weapon.launchFrom(gun);
		}

		if ((flags & 0x10L) != 0)
		{
			if (health > 0)
				weapon.launchFrom(gun);
		}
		else if (children == null)
			setFlags(0x10L, 0);

		if (children != null)
		{
			for (int i = 0; i < children.length; i ++)
				((BossPart)children[i]).tryFire();

			if ((flags & 0x20L) != 0)
			{
				for (int i = 0; i < 8; i ++)
					movePart(shuffleOrder[i], true, step);
			}
			else
			{
				if ((flags & 0x1L) != 0)
				{
					boolean up = (flags & 0x2L) != 0;

					movePart((byte)0, up, step);
					movePart((byte)1, up, step);
					movePart((byte)2, up, step);
					movePart((byte)3, !up, step);
					movePart((byte)4, !up, step);
					movePart((byte)5, up, step);
				}

				if ((flags & 0x4L) != 0)
				{
					boolean up = (flags & 0x2L) != 0;

					movePart((byte)0, up, step);
					movePart((byte)1, up, step);
					movePart((byte)2, !up, step);
					movePart((byte)3, up, step);
					movePart((byte)4, up, step);
					movePart((byte)5, !up, step);
				}

				if ((flags & 0x8L) != 0)
				{
					boolean up = (flags & 0x2L) != 0;

					movePart((byte)0, !up, step);
					movePart((byte)1, !up, step);
					movePart((byte)2, up, step);
					movePart((byte)3, !up, step);
					movePart((byte)4, !up, step);
					movePart((byte)5, up, step);
					movePart((byte)6, up, step);
					movePart((byte)7, up, step);
				}

				if (cycleTimer < 0)
				{
					if ((flags & 0x2L) != 0)
						setFlags(0, 0x2L);
					else setFlags(0x2L, 0);
				}

				cycleTimer -= time;
			}

			for (int i = 0; i < children.length; i ++)
			{
				BossPart part = ((BossPart)children[i]);
				switch (i)
				{
					case 0:
					case 1:
						part.getNode().setPosition(part.getStartX() - (partOffsets[i].getValue() << 2), part.getStartY() + partOffsets[i].getValue(), part.getStartZ());
						break;
					case 6:
						part.getNode().setPosition(part.getStartX() - (partOffsets[i].getValue() << 2), part.getStartY() + partOffsets[i].getValue(), part.getStartZ() + swayOffset);
						break;
					case 7:
						part.getNode().setPosition(part.getStartX() - (partOffsets[i].getValue() << 2), part.getStartY() + partOffsets[i].getValue(), part.getStartZ() - swayOffset);
						break;
					default:
						part.getNode().setAngles(part.getStartX(), part.getStartY() + (partOffsets[i].getValue() * 20), part.getStartZ());
				}
			}
		}

		if (modeTimer < 0)
		{
			if ((flags & 0x4L) != 0 && (flags & 0x20L) != 0)
			{
				setFlags(0x8L, 0x24L);
				modeTimer = random.nextInt(2000) + 18000;
			}
			if ((flags & 0x4L) != 0 && (flags & 0x20L) == 0)
			{
				setFlags(0x20L, 0);
				modeTimer = 4000;
			}
			if ((flags & 0x1L) != 0 && (flags & 0x20L) != 0)
			{
				setFlags(0x4L, 0x21L);
				modeTimer = random.nextInt(2000) + 18000;
			}
			if ((flags & 0x1L) != 0 && (flags & 0x20L) == 0)
			{
				setFlags(0x20L, 0);
				modeTimer = 4000;
			}
		}

		modeTimer -= time;
	}
	
	protected final void onFlagsChanged(long added, long removed)
	{
		if ((added & 0xCL) != 0)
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

		if ((added & 0x20L) == 0)
			cycleTimer = random.nextInt(1000) + 6000;
	}

	protected final void updateEntrance(int elapsed)
	{

	}

	//================================================================================================================================
	//		PRIVATE HELPER METHODS
	//================================================================================================================================
	private void movePart(byte index, boolean retract, int step)
	{
		if (!retract)
		{
			if (partOffsets[index].getValue() == partOffsets[index].getMax())
			{
				((BossPart)children[index]).setEnabled(true);
				((BossPart)children[index]).setAiming(true);
				return;
			}
			else partOffsets[index].increase(step);
		}
		else
		{
			if (partOffsets[index].getValue() != partOffsets[index].getMin())
				partOffsets[index].decrease(step);
		}

		((BossPart)children[index]).setEnabled(false);
		((BossPart)children[index]).setAiming(false);
	}

	//================================================================================================================================
	//		GARBAGE COLLECT
	//================================================================================================================================
	public final void destroy()
	{
		super.destroy();

		if (partOffsets != null)
		{
			for (int i = 0; i < partOffsets.length; i ++)
				partOffsets[i] = null;
		}
		partOffsets = null;
	}
}
