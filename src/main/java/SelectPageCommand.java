public final class SelectPageCommand implements Command {
    private int pageIndex;
    private StateSequence target;

    public SelectPageCommand(StateSequence target, int pageIndex) {
        this.target = target;
        this.pageIndex = pageIndex;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final void execute() {
        if (target != null) {
            target.select(pageIndex);
        }
    }
}
