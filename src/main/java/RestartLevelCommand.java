/**
 * Command that is always enabled and, when executed, calls GameScreen.goToScreen with its owner
 * and 2.
 */
final class RestartLevelCommand implements Command {
    private final GameScreen owner;

    RestartLevelCommand(GameScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameScreen.goToScreen(owner, 2);
    }

    public final boolean isEnabled() {
        return true;
    }
}
