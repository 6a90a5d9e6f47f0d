public class TransitionHook {

    public void onEnter() {
    }

    public void onExit() {
    }

    public boolean isReady() {
        return true;
    }
}
