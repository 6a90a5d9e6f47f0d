import java.util.Random;

/**
 * This class represents a type of emitter whose visibility toggles on and off
 * after random time intervals.
 */
public final class IntermittentEmitter extends Context {
	/**
	 * Time after which this emitter will toggle from on to off.
	 */
	private int onTime;

	/**
	 * Time after which this emitter will toggle from off to on.
	 */
	private int offTime;

	/**
	 * Lower limit for possible on times.
	 */
	private int minOn;

	/**
	 * Upper limit for possible on times.
	 */
	private int maxOn;

	/**
	 * Lower limit for possible off times.
	 */
	private int minOff;

	/**
	 * Upper limit for possible off times.
	 */
	private int maxOff;

	/**
	 * Random-number generator used for setting on and off times.
	 */
	private static Random random = new Random();

	/**
	 * Whether this emitter is currently on.
	 */
	private boolean on;

	/**
	 * Creates an emitter that starts off. The z argument is not used; 4000 is
	 * passed on instead.
	 */
	public IntermittentEmitter(final int x, final int y, final int z,
			final int scale, final int level, final int minOn,
			final int maxOn, final int minOff, final int maxOff,
			final TimedActor owner, final SceneRoot root,
			final Actor textureSet) {
		super(x, y, 4000, scale, level, owner, root, textureSet);

		this.minOn = minOn;
		this.maxOn = maxOn;
		this.minOff = minOff;
		this.maxOff = maxOff;
		this.onTime = random.nextInt(this.maxOn - this.minOn) + this.minOn;
		this.offTime = random.nextInt(this.maxOff - this.minOff) + this.minOff;
		this.on = false;
	}

	/**
	 * Fires from the given node only while this emitter is on.
	 * 
	 * @param root
	 *            Reference to the active scene.
	 */
	public final void launchFrom(final SceneNode root) {
		if (!this.on)
			return;

		super.launchFrom(root);
	}

	public final void update(final int posX) {
		super.update(posX);

		if (this.on) {
			this.onTime -= posX;

			if (this.onTime <= 0) {
				this.onTime = random.nextInt(this.maxOn - this.minOn)
						+ this.minOn;
				this.on = false;
			}
		} else {
			this.offTime -= posX;

			if (this.offTime <= 0) {
				this.offTime = random.nextInt(this.maxOff - this.minOff)
						+ this.minOff;
				this.on = true;
			}
		}
	}
}
