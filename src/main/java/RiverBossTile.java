/**
 * Track tile that provides three path keyframes, the scenes and the
 * items.
 */
public final class RiverBossTile implements TrackTile {
	private int maxValue = 65;

	private int eastConnector = 6;

	private int northConnector = 0;

	private int westConnector = 5;

	private int southConnector = 0;

	/**
	 * Path keyframes, nine values each.
	 */
	private int[] frames = new int[] {

			0, -2048, 0, 0, 0, 0, -4096, 99, -100,

			2457, 409, 0, 0, 0, 0, -4096, 99, -99,

			4096, 2048, 0, -1, 0, 0, -4096, 98, -98 };

	private int[] xs = new int[] { 2201 };

	private int[] ys = new int[] { 0, 0, 0 };

	private int[] zs = new int[] { 0, 0, 0 };

	private int[] scales = new int[] { 4096, 4096, 4096 };

	private int[] ids = new int[] { 6601 };

	private int[] weights = new int[] { 1600, 0, 0 };

	private int[] masks = new int[] { 0, -1024, 0 };

	public final int getSouthConnector() {
		return 0;
	}

	public final int getWestConnector() {
		return this.westConnector;
	}

	public final int getEastConnector() {
		return this.eastConnector;
	}

	public final int getNorthConnector() {
		return 0;
	}

	public final int getEdgeMask() {
		return this.maxValue;
	}

	public final int[] getPath() {
		return this.frames;
	}

	public final int[] getSceneIds() {
		return this.xs;
	}

	public final int[] getItemIds() {
		return this.ids;
	}

	public final int[] getItemRotations() {
		return this.masks;
	}

	public final int[] getItemPositions() {
		return this.weights;
	}

	public final int[] getSceneRotations() {
		return this.zs;
	}

	public final int[] getSceneScales() {
		return this.scales;
	}

	public final int[] getScenePositions() {
		return this.ys;
	}

	public final void release() {
		this.frames = null;
		this.xs = null;
		this.ys = null;
		this.zs = null;
		this.scales = null;
		this.ids = null;
		this.weights = null;
		this.masks = null;
	}
}
