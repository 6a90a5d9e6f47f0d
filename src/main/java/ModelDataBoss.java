/**
 * Tuning parameters that provide three rows of frame values and additional
 * tables.
 */
public final class ModelDataBoss implements TuningParams {
	private int maxValue = 65;

	private int speed = 6;

	private int tick = 0;

	private int delay = 5;

	private int lapse = 0;

	/**
	 * Frame values, nine per row.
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

	public final int getFirstFrame() {
		return 0;
	}

	public final int getDelay() {
		return this.delay;
	}

	public final int getSpeed() {
		return this.speed;
	}

	public final int getTick() {
		return 0;
	}

	public final int getStartValue() {
		return this.maxValue;
	}

	public final int[] getFrames() {
		return this.frames;
	}

	public final int[] getXs() {
		return this.xs;
	}

	public final int[] getYs() {
		return this.ids;
	}

	public final int[] getZs() {
		return this.masks;
	}

	public final int[] getScales() {
		return this.weights;
	}

	public final int[] getIds() {
		return this.zs;
	}

	public final int[] getWeights() {
		return this.scales;
	}

	public final int[] getMasks() {
		return this.ys;
	}

	public final void reset() {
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
