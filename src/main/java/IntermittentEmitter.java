import java.util.Random;

/**
 * This class represents a type of emitter whose visibility toggles on and off
 * after random time intervals.
 */
public final class IntermittentEmitter extends Weapon {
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
	 * Creates an emitter that starts off. The lifetime argument is not used; 4000 is
	 * passed on instead.
	 */
	public IntermittentEmitter(final int count, final int speed, final int lifetime,
			final int damage, final int reload, final int minOn,
			final int maxOn, final int minOff, final int maxOff,
			final TimedActor model, final RenderQueue root,
			final Effect hitEffect) {
		// The lifetime argument is ignored here.
		super(count, speed, 4000, damage, reload, model, root, hitEffect);

		this.minOn = minOn;
		this.maxOn = maxOn;
		this.minOff = minOff;
		this.maxOff = maxOff;
		// nextInt needs a positive bound, so maxOn must exceed minOn and maxOff must exceed
		// minOff. The range is [min, max). For example, 500 and 1500 give 500 to 1499.
		this.onTime = random.nextInt(this.maxOn - this.minOn) + this.minOn;
		this.offTime = random.nextInt(this.maxOff - this.minOff) + this.minOff;
		// The emitter starts off, so the first shot waits at least minOff.
		this.on = false;
	}

	/**
	 * Fires from the given node only while this emitter is on.
	 * 
	 * @param node
	 *            Node to fire from.
	 */
	public final void launchFrom(final SceneNode node) {
		// Launches requested while off are dropped, not queued.
		if (!this.on)
			return;

		super.launchFrom(node);
	}

	public final void update(final int elapsed) {
		// The base update runs every tick whether the emitter is on or off.
		super.update(elapsed);

		if (this.on) {
			this.onTime -= elapsed;

			// Any overshoot past zero is discarded, and the next interval starts fresh.
			if (this.onTime <= 0) {
				this.onTime = random.nextInt(this.maxOn - this.minOn)
						+ this.minOn;
				this.on = false;
			}
		} else {
			this.offTime -= elapsed;

			if (this.offTime <= 0) {
				this.offTime = random.nextInt(this.maxOff - this.minOff)
						+ this.minOff;
				this.on = true;
			}
		}
	}
}
