/**
 * This class aggregates several StateMachine objects together.
 */
public final class StateSequence {
	/**
	 * All StateMachines in this sequence.
	 */
	private StateMachine[] items;

	/**
	 * Position of the current StateMachine.
	 */
	private int index = 0;

	/**
	 * Appends a StateMachine to this sequence.
	 * 
	 * @param item
	 *            StateMachine to be appended.
	 */
	public final void add(final StateMachine item) {
		// The array always holds exactly as many machines as were added; its length serves as the
		// count.
		if (this.items == null) {
			this.items = new StateMachine[1];
			this.items[0] = item;
		} else {
			final StateMachine[] replacement = new StateMachine[this.items.length + 1];

			System.arraycopy(this.items, 0, replacement, 0, this.items.length);
			replacement[this.items.length] = item;

			this.items = replacement;
		}
	}

	/**
	 * Causes the StateMachine at a given position to become the current
	 * StateMachine and resets it.
	 * 
	 * @param index
	 *            Position index for the desired StateMachine.
	 */
	public final void select(final int index) {
		// An index past the end is ignored, and the current selection stays unchanged.
		if (this.items != null && index < this.items.length) {
			this.index = index;

			// The machine is reset on every select, even when it is already current.
			this.items[index].reset();
		}
	}

	/**
	 * Returns the position index for the current StateMachine, or -1 if the
	 * sequence is empty.
	 */
	public final int getIndex() {
		// After the first add this returns 0 even without select(), because index starts at 0.
		if (this.items == null)
			return -1;
		else
			return this.index;
	}

	/**
	 * Calls run() on the current StateMachine.
	 */
	public final void tickCurrent() {
		// This and the forwarding methods below do nothing while the sequence is empty.
		if (this.items != null)
			this.items[this.index].run();
	}

	/**
	 * Calls selectNextItem() on the current StateMachine.
	 */
	public final void selectNextItem() {
		if (this.items != null)
			this.items[this.index].selectNextItem();
	}

	/**
	 * Calls selectPreviousItem() on the current StateMachine.
	 */
	public final void selectPreviousItem() {
		if (this.items != null)
			this.items[this.index].selectPreviousItem();
	}

	/**
	 * Calls confirmSelection() on the current StateMachine.
	 */
	public final void confirmSelection() {
		if (this.items != null)
			this.items[this.index].confirmSelection();
	}

	/**
	 * Calls goBack() on the current StateMachine.
	 */
	public final void goBack() {
		if (this.items != null)
			this.items[this.index].goBack();
	}
}
