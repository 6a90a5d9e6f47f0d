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

	public final int getFlags() { return 0; }

	public final int getDepth() { return count; }

	public final int getShift() { return shift; }

	public final int getOffset() { return 0; }

	public final int getLimit() { return maxValue; }

	public final int[] getKeyframes() { return keyframes; }

	public final int[] getFrequencies() { return frequencies; }

	public final int[] getDurations() { return durations; }

	public final int[] getBuffer() { return buffer; }

	public final int[] getMatrix() { return matrix; }

	public final int[] getVelocities() { return velocities; }

	public final int[] getScales() { return scales; }

	public final int[] getAccumulators() { return accumulators; }

	public final void releaseArrays()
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
