// Drives the show, active and hide states of a list, its keys and a transition hook
public class StateMachine {

	/**
	 * 0 not yet set up, 1 waiting for the parts to become ready, 2 waiting for them to finish
	 * before leaving, 3 active and taking input.
	 */
	private byte state = 0;
	/**
	 * What run() activates once state 2 ends: 1 the selected item, 2 the left soft key, 3 the
	 * right soft key, 0 nothing.
	 */
	private byte exitTarget = 0;
	private ItemCycler itemCycler;
	private Widget leftSoftKey;
	protected Widget rightSoftKey;
	private TransitionHook callback;
	/**
	 * Set by finishPending() in state 2 so run() leaves without waiting for the parts' finish
	 * checks; cleared by reset().
	 */
	private boolean finished;

	public final void setItemCycler(ItemCycler cycler) {
		itemCycler = cycler;
	}

	public final void setCallback(TransitionHook cb) {
		callback = cb;
	}

	public final void setLeftSoftKey(Widget softKey) {
		leftSoftKey = softKey;
	}

	public final void setRightSoftKey(Widget softKey) {
		rightSoftKey = softKey;
	}

	/**
	 * Input during state 1 or 2 first calls finishPending(), and the selection only moves in state
	 * 3.
	 */
	public final void selectNextItem() {
		if (itemCycler == null) {
			return;
		}
		if (state == 1 || state == 2) {
			finishPending();
		}
		if (state == 3) {
			itemCycler.selectNext();
		}
	}

	public final void selectPreviousItem() {
		if (itemCycler == null) {
			return;
		}
		if (state == 1 || state == 2) {
			finishPending();
		}
		if (state == 3) {
			itemCycler.selectPrevious();
		}
	}

	/**
	 * Only an enabled selected item starts the exit; a press during state 1 or 2 goes to
	 * finishPending() instead.
	 */
	public final void confirmSelection() {
		if (state == 1 || state == 2) {
			finishPending();
			return;
		}
		if (state == 3 && itemCycler != null
				&& itemCycler.getSelectedItem() != null
				&& itemCycler.getSelectedItem().isEnabled()) {
			state = 2;
			exitTarget = 1;
		}
	}

	/**
	 * An enabled right soft key starts the exit from any state, even mid-transition.
	 */
	public void goBack() {
		if (rightSoftKey != null && rightSoftKey.isEnabled()) {
			state = 2;
			exitTarget = 3;
		} else if (state == 1 || state == 2) {
			finishPending();
		}
	}

	/**
	 * Called once per frame: advances the state, then draws every present part in hook, list,
	 * left, right order whatever the state.
	 */
	public final void run() {
		switch (state) {
		case 0:
			if (callback != null) {
				callback.prepare();
			}
			if (itemCycler != null) {
				itemCycler.resetSelection();
			}
			if (leftSoftKey != null) {
				leftSoftKey.prepare();
			}
			if (rightSoftKey != null) {
				rightSoftKey.prepare();
			}
			state = 1;
			// falls through to the readiness check
		case 1:
			boolean transitionOk = true;
			if (callback != null) {
				transitionOk = callback.isReady();
			}
			if (itemCycler != null) {
				transitionOk = transitionOk && itemCycler.allReady();
			}
			if (leftSoftKey != null) {
				transitionOk = transitionOk && leftSoftKey.isReady();
			}
			if (rightSoftKey != null) {
				transitionOk = transitionOk && rightSoftKey.isReady();
			}
			if (transitionOk) {
				state = 3;
			}
			break;
		case 2:
			// Once finishPending() has set finished, the parts' finish checks are skipped.
			boolean exitOk = finished;
			if (!exitOk) {
				exitOk = true;
				if (callback != null) {
					exitOk = true;
				}
				if (itemCycler != null) {
					exitOk = itemCycler.allFinished();
				}
				if (leftSoftKey != null) {
					exitOk = exitOk && leftSoftKey.isFinished();
				}
				if (rightSoftKey != null) {
					exitOk = exitOk && rightSoftKey.isFinished();
				}
			}
			if (exitOk) {
				if (exitTarget == 1 && itemCycler != null) {
					itemCycler.activateSelected();
				}
				if (exitTarget == 2 && leftSoftKey != null) {
					leftSoftKey.activate();
				}
				if (exitTarget == 3 && rightSoftKey != null) {
					rightSoftKey.activate();
				}
				// Back in state 0, the next run() prepares every part again.
				reset();
			}
		default:
			break;
		}
		if (callback != null) {
			callback.draw();
		}
		if (itemCycler != null) {
			itemCycler.draw();
		}
		if (leftSoftKey != null) {
			leftSoftKey.draw();
		}
		if (rightSoftKey != null) {
			rightSoftKey.draw();
		}
	}

	public final void reset() {
		state = 0;
		exitTarget = 0;
		finished = false;
	}

	/**
	 * Has an effect only in state 2, where it marks the exit finished; in state 1 it returns
	 * without changing anything.
	 */
	private void finishPending() {
		if (state == 1) {
			if (rightSoftKey != null) {
				return;
			}
		} else if (state == 2) {
			finished = true;
			return;
		}
	}
}
