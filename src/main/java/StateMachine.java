// Drives the show, active and hide states of a list, its keys and a transition hook
public class StateMachine {

	private byte state = 0;
	private byte nextState = 0;
	private ItemCycler primaryTrack;
	private Widget secondaryTrack;
	protected Widget auxTrack;
	private TransitionHook callback;
	private boolean finished;

	public final void setPrimaryTrack(ItemCycler track) {
		primaryTrack = track;
	}

	public final void setCallback(TransitionHook cb) {
		callback = cb;
	}

	public final void setSecondaryTrack(Widget track) {
		secondaryTrack = track;
	}

	public final void setAuxTrack(Widget track) {
		auxTrack = track;
	}

	public final void activate() {
		if (primaryTrack == null) {
			return;
		}
		if (state == 1 || state == 2) {
			finishPending();
		}
		if (state == 3) {
			primaryTrack.selectNext();
		}
	}

	public final void deactivate() {
		if (primaryTrack == null) {
			return;
		}
		if (state == 1 || state == 2) {
			finishPending();
		}
		if (state == 3) {
			primaryTrack.selectPrevious();
		}
	}

	public final void poll() {
		if (state == 1 || state == 2) {
			finishPending();
			return;
		}
		if (state == 3 && primaryTrack != null
				&& primaryTrack.getSelectedItem() != null
				&& primaryTrack.getSelectedItem().isEnabled()) {
			state = 2;
			nextState = 1;
		}
	}

	public void update() {
		if (auxTrack != null && auxTrack.isEnabled()) {
			state = 2;
			nextState = 3;
		} else if (state == 1 || state == 2) {
			finishPending();
		}
	}

	public final void run() {
		switch (state) {
		case 0:
			if (callback != null) {
				callback.onExit();
			}
			if (primaryTrack != null) {
				primaryTrack.resetSelection();
			}
			if (secondaryTrack != null) {
				secondaryTrack.execute();
			}
			if (auxTrack != null) {
				auxTrack.execute();
			}
			state = 1;
			// falls through to the readiness check
		case 1:
			boolean transitionOk = true;
			if (callback != null) {
				transitionOk = callback.isReady();
			}
			if (primaryTrack != null) {
				transitionOk = transitionOk && primaryTrack.allReady();
			}
			if (secondaryTrack != null) {
				transitionOk = transitionOk && secondaryTrack.isVisible();
			}
			if (auxTrack != null) {
				transitionOk = transitionOk && auxTrack.isVisible();
			}
			if (transitionOk) {
				state = 3;
			}
			break;
		case 2:
			boolean exitOk = finished;
			if (!exitOk) {
				exitOk = true;
				if (callback != null) {
					exitOk = true;
				}
				if (primaryTrack != null) {
					exitOk = primaryTrack.allFinished();
				}
				if (secondaryTrack != null) {
					exitOk = exitOk && secondaryTrack.isFocusable();
				}
				if (auxTrack != null) {
					exitOk = exitOk && auxTrack.isFocusable();
				}
			}
			if (exitOk) {
				if (nextState == 1 && primaryTrack != null) {
					primaryTrack.activateSelected();
				}
				if (nextState == 2 && secondaryTrack != null) {
					secondaryTrack.activate();
				}
				if (nextState == 3 && auxTrack != null) {
					auxTrack.activate();
				}
				reset();
			}
		default:
			break;
		}
		if (callback != null) {
			callback.onEnter();
		}
		if (primaryTrack != null) {
			primaryTrack.updateAll();
		}
		if (secondaryTrack != null) {
			secondaryTrack.onShow();
		}
		if (auxTrack != null) {
			auxTrack.onShow();
		}
	}

	public final void reset() {
		state = 0;
		nextState = 0;
		finished = false;
	}

	private void finishPending() {
		if (state == 1) {
			if (auxTrack != null) {
				return;
			}
		} else if (state == 2) {
			finished = true;
			return;
		}
	}
}
