/**
 * This class represents a collection of TimedActor objects. The class's
 * interface mimics the java.util.ArrayList class.
 */
public final class ObjectList {
	/**
	 * All TimedActor objects in this container.
	 */
	private TimedActor[] items = null;

	/**
	 * Total number TimedActor objects in this container.
	 */
	private int count = 0;

	/**
	 * Appends a TimedActor object to the container.
	 * 
	 * @param item
	 *            TimedActor object to be appended.
	 */
	public final void add(final TimedActor item) {
		// if first time being invoked
		if (this.items == null) {
			this.items = new TimedActor[1];
			this.items[0] = item;
			this.count = 1;
		} else {
			// if the container is full
			if (this.count == this.items.length) {
				// Capacity grows by exactly one slot, and each growth copies every existing item.
				final TimedActor[] replacement = new TimedActor[this.items.length + 1];
				// copy all items to the replacement array
				System.arraycopy(this.items, 0, replacement, 0,
						this.items.length);
				// copy the new item to the last position
				replacement[this.items.length] = item;

				this.items = replacement;
				++this.count;
			} else {
				// else copy the new item to the next available position
				this.items[this.count] = item;
				++this.count;
			}
		}
	}

	/**
	 * Clears the container of all items. The current number of items is reset to
	 * 0. The array slots are kept and will be overwritten by later additions.
	 */
	public final void clear() {
		// Slots beyond count still hold their old references until they are overwritten.
		this.count = 0;
	}

	/**
	 * Passes the given time to every TimedActor object in this container.
	 * 
	 * @param time
	 *            Time to be relayed.
	 */
	public final void update(final long time) {
		for (int index = 0; index < this.count; ++index) {
			// Only the first count slots are visited, so cleared items are skipped.
			this.items[index].setTime(time);
		}
	}

	/**
	 * Calls drawOpaque() on every TimedActor object in this container, then
	 * drawTranslucent() on every one.
	 */
	public final void drawAll() {
		// All opaque parts are drawn before any translucent part, so translucent parts appear over
		// every opaque one.
		for (int index = 0; index < this.count; ++index)
			this.items[index].drawOpaque();

		for (int index = 0; index < this.count; ++index)
			this.items[index].drawTranslucent();
	}
}
