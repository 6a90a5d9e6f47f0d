/**
 * Tuning parameters that only provide frame values; all other tables are
 * empty.
 */
public final class ModelDataMedium implements TuningParams {
	private int maxValue = 65;

	private int speed = 10;

	private int tick = 0;

	private int delay = 10;

	private int lapse = 0;

	/**
	 * Frame values, nine per row.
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
		return null;
	}

	public final int[] getYs() {
		return null;
	}

	public final int[] getZs() {
		return null;
	}

	public final int[] getScales() {
		return null;
	}

	public final int[] getIds() {
		return null;
	}

	public final int[] getWeights() {
		return null;
	}

	public final int[] getMasks() {
		return null;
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
