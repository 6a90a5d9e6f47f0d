final class CallbackAction implements Command {
    private final GameScreen owner;

    CallbackAction(GameScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameScreen.goToScreen(owner, 2);
    }

    public final boolean isEnabled() {
        return true;
    }
}
