public final class DesertBase implements TrackTile
{
	private int northConnector = 0;
	private int count = 7;
	private int eastConnector = 8;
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

	public final int getNorthConnector() { return 0; }

	public final int getWestConnector() { return count; }

	public final int getEastConnector() { return eastConnector; }

	public final int getSouthConnector() { return 0; }

	public final int getEdgeMask() { return maxValue; }

	public final int[] getPath() { return keyframes; }

	public final int[] getSceneIds() { return frequencies; }

	public final int[] getItemIds() { return durations; }

	public final int[] getItemRotations() { return buffer; }

	public final int[] getItemPositions() { return matrix; }

	public final int[] getSceneRotations() { return velocities; }

	public final int[] getSceneScales() { return scales; }

	public final int[] getScenePositions() { return accumulators; }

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
