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

	public final int getDefaultE() {
		return 0;
	}

	public final int getDefaultD() {
		return this.delay;
	}

	public final int getDefaultB() {
		return this.speed;
	}

	public final int getDefaultC() {
		return 0;
	}

	public final int getDefaultA() {
		return this.maxValue;
	}

	public final int[] getTableA() {
		return this.frames;
	}

	public final int[] getTableB() {
		return this.xs;
	}

	public final int[] getTableF() {
		return this.ids;
	}

	public final int[] getTableH() {
		return this.masks;
	}

	public final int[] getTableG() {
		return this.weights;
	}

	public final int[] getTableD() {
		return this.zs;
	}

	public final int[] getTableE() {
		return this.scales;
	}

	public final int[] getTableC() {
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
