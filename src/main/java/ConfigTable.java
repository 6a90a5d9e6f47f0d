public final class ConfigTable implements TuningParams
{
	private int flag = 0;
	private int count = 7;
	private int shift = 8;
	private int offsetX = 0;
	private int maxValue = 65;
	private int[] keyframes = { 0, -2048, 0,		0, 0, 0,	-4096, 99, -100,	1014, -1033, 0,		0, 0, 0,	-4096, 99, -100,
								2048, 0, 0,		0, 0, 0,	-4096, 100, -100,	2983, 935, 0,		0, 0, 0,	-4096, 100, -99,
								4096, 2048, 0,	0, 0, 0,	-4096, 100, -99 };
	private int[] buffer = { 0, 0, 0,		0, 0, 0,	0, 0, 0,	0, 0, 0	};
	private int[] matrix = { 1250, 0, -447,		1250, 0, 421,	-1620, 0, -427,	-1265, 0, 497 };
	private int[] velocities = { 0, 0, 0,	0, 0, 0 };
	private int[] scales = { 1 << 12, 1 << 12, 1 << 12,		1 << 12, 1 << 12, 1 << 12 };
	private int[] frequencies = { 3201, 9906 };
	private int[] accumulators = { 0, 0, 0,	0, 0, 0 };
	private int[] durations = { 9000, 9000, 9000, 9000 };

	public final int getDefaultC() { return 0; }

	public final int getDefaultD() { return count; }

	public final int getDefaultB() { return shift; }

	public final int getDefaultE() { return 0; }

	public final int getDefaultA() { return maxValue; }

	public final int[] getTableA() { return keyframes; }

	public final int[] getTableB() { return frequencies; }

	public final int[] getTableF() { return durations; }

	public final int[] getTableH() { return buffer; }

	public final int[] getTableG() { return matrix; }

	public final int[] getTableD() { return velocities; }

	public final int[] getTableE() { return scales; }

	public final int[] getTableC() { return accumulators; }

	public final void release()
	{
		keyframes = null;
		frequencies = null;
		accumulators = null;
		velocities = null;
		scales = null;
		durations = null;
		matrix = null;
		buffer = null;
	}
}
