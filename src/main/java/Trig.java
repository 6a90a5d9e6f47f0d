/**
 * Fixed-point (Q12, 4096 = 1.0) trigonometry and roots. Angles use 4096 units
 * per full turn.
 */
public final class Trig
{
	/**
	 * sin over one quarter turn, 1024 steps (index 1024 = 90 degrees).
	 */
	private static final int[] quarter = new int[1025];

	static
	{
		for (int i = 0; i <= 1024; i++)
			quarter[i] = (int)(Math.sin(i * Math.PI / 2048.0) * 4096.0 + 0.5);
	}

	public static int sin(int angle)
	{
		int a = angle & 4095;
		int i = a & 1023;

		switch (a >> 10)
		{
		case 0:
			return quarter[i];
		case 1:
			return quarter[1024 - i];
		case 2:
			return -quarter[i];
		default:
			return -quarter[1024 - i];
		}
	}

	public static int cos(int angle)
	{
		return sin(angle + 1024);
	}

	/**
	 * Square root of a Q12 value, as Q12 (r * r >> 12 = v).
	 */
	public static int sqrt(int value)
	{
		if (value <= 0)
			return 0;

		return (int)Math.sqrt(value * 4096.0);
	}

	/**
	 * 1 / sqrt of a Q12 value, as Q12; 0 for a value of 0 or less.
	 */
	public static int inverseSqrt(int value)
	{
		if (value <= 0)
			return 0;

		return (int)(16777216.0 / Math.sqrt(value * 4096.0));
	}
}
