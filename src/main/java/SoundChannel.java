// Actor wrapper around a single TimedActor.
public final class SoundChannel implements Actor {

    private TimedActor channel;

    /**
     * Wrap a timed actor; its time is reset to zero and it starts disabled.
     *
     * @param channel wrapped actor
     */
    public SoundChannel(TimedActor channel) {
        this.channel = channel;
        this.channel.onTimeSet(0);
        this.channel.setVisible(false);
    }

    /**
     * @return the wrapped actor
     */
    public final TimedActor getModel() {
        return channel;
    }

    /**
     * Disables the wrapped actor once it is no longer ready.
     *
     * @return true while the wrapped actor is ready
     */
    public final boolean isActive() {
        if (channel.isSkipped() != false) {
            return true;
        }
        channel.setVisible(false);
        return false;
    }

    /**
     * Enable the wrapped actor, rewind it to time zero and set its mode to 1.
     */
    public final void stop() {
        channel.setVisible(true);
        channel.onTimeSet(0);
        channel.onAlphaChanged((byte) 1);
    }

    /**
     * Disable the wrapped actor once it is no longer ready.
     *
     * @param delta elapsed time, unused
     */
    public final void update(int delta) {
        if (channel.isSkipped() == false) {
            channel.setVisible(false);
        }
    }

    /**
     * Drop the reference to the wrapped actor.
     */
    public final void dispose() {
        this.channel = null;
    }
}
