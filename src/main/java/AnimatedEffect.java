// Effect wrapper around a single TimedActor.
public final class AnimatedEffect implements Effect {

    private TimedActor model;

    /**
     * Wrap a timed actor; its time is reset to zero and it starts disabled.
     *
     * @param model wrapped actor
     */
    public AnimatedEffect(TimedActor model) {
        this.model = model;
        this.model.setTime(0);
        this.model.setVisible(false);
    }

    /**
     * @return the wrapped actor
     */
    public final TimedActor getModel() {
        return model;
    }

    /**
     * Disables the wrapped actor once it is no longer ready.
     *
     * @return true while the wrapped actor is ready
     */
    public final boolean isActive() {
        if (model.isPlaying() != false) {
            return true;
        }
        model.setVisible(false);
        return false;
    }

    /**
     * Enable the wrapped actor, rewind it to time zero and set its mode to 1.
     */
    public final void play() {
        model.setVisible(true);
        model.setTime(0);
        model.setLoopMode((byte) 1);
    }

    /**
     * Disable the wrapped actor once it is no longer ready.
     *
     * @param delta elapsed time, unused
     */
    public final void update(int delta) {
        if (model.isPlaying() == false) {
            model.setVisible(false);
        }
    }

    /**
     * Drop the reference to the wrapped actor.
     */
    public final void dispose() {
        this.model = null;
    }
}
