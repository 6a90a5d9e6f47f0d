/**
 * Tuning parameters that only provide frame values; all other tables are
 * empty.
 */
public final class ModelDataLight implements TuningParams {
	private int maxValue = 65;

	private int speed = 3;

	private int tick = 0;

	private int delay = 3;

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
		return null;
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
		return null;
	}

	public final int[] getTableE() {
		return null;
	}

	public final int[] getTableC() {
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
