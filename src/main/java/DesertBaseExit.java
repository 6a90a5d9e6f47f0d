/**
 * Track tile that provides path keyframes and scenes.
 */
public final class DesertBaseExit implements TrackTile {
	private int maxValue = 65;

	private int eastConnector = 7;

	private int northConnector = 0;

	private int westConnector = 8;

	private int southConnector = 0;

	/**
	 * Path keyframes, nine values each.
	 */
	private int[] frames = new int[] {

			0, -2048, 0, 0, 0, 0, -4096, 100, -100,

			4096, 2048, 0, 0, 0, 0, -4096, 100, -100 };

	private int[] xs = new int[] { 9905, 3001 };

	private int[] ys = new int[] { 0, 0, 0, 0, 0, 0 };

	private int[] zs = new int[] { 0, 0, 0, 0, 0, 0 };

	private int[] scales = new int[] { 4096, 4096, 4096, 4096, 4096, 4096 };

	private int[] ids = null;

	private int[] weights = null;

	private int[] masks = null;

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
		return null;
	}

	public final int[] getItemRotations() {
		return null;
	}

	public final int[] getItemPositions() {
		return null;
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
