public abstract class BaseActor {
    protected SceneNode primaryScene;
    protected SceneNode secondaryScene;
    protected RenderBuffer viewport;
    protected int health;

    public final SceneNode getPrimaryScene() {
        return this.primaryScene;
    }

    public final SceneNode getSecondaryScene() {
        return this.secondaryScene;
    }

    public final RenderBuffer getViewport() {
        return this.viewport;
    }

    public SceneNode pickScene(int index) {
        return this.secondaryScene;
    }

    public int getHealth() {
        return this.health;
    }

    public void onEvent(int code) {
    }

    public void onPress(int code) {
    }

    public void onRelease(int code) {
    }

    public void onHold(int code) {
    }

    public boolean isActive() {
        return true;
    }
}
