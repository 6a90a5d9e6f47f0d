/**
 * Track tile that only provides path keyframes; the scene and item arrays are
 * null.
 */
public final class BeachTailTwo implements TrackTile {
	private int maxValue = 65;

	private int eastConnector = 3;

	private int northConnector = 0;

	private int delay = 3;

	private int lapse = 0;

	/**
	 * Path keyframes, nine values each.
	 */
	private int[] frames = new int[] {

			0, -2048, 0, 0, 0, 0, -4096, 100, -100,

			4096, 2048, 0, 0, 0, 0, -4096, 100, -100 };

	private int[] xs = null;

	private int[] ys = null;

	private int[] zs = null;

	private int[] scales = null;

	private int[] ids = null;

	private int[] weights = null;

	private int[] masks = null;

	public final int getSouthConnector() {
		return 0;
	}

	public final int getWestConnector() {
		return this.delay;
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
		return null;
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
		return null;
	}

	public final int[] getSceneScales() {
		return null;
	}

	public final int[] getScenePositions() {
		return null;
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
