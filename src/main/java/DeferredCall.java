public final class DeferredCall implements Command {
    private int delay;
    private StateSequence target;

    public DeferredCall(StateSequence target, int delay) {
        this.target = target;
        this.delay = delay;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final void execute() {
        if (target != null) {
            target.select(delay);
        }
    }
}
