/**
 * Tuning parameters that provide frame values and additional tables.
 */
public final class ModelDataHeavy implements TuningParams {
	private int maxValue = 65;

	private int speed = 7;

	private int tick = 0;

	private int delay = 8;

	private int lapse = 0;

	/**
	 * Frame values, nine per row.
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
		return null;
	}

	public final int[] getTableH() {
		return null;
	}

	public final int[] getTableG() {
		return null;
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
