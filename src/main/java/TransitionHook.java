/**
 * No-op hook: draw and prepare do nothing, isReady always returns true.
 */
public class TransitionHook {

    public void draw() {
    }

    public void prepare() {
    }

    public boolean isReady() {
        return true;
    }
}
