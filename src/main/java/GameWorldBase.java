public abstract class GameWorldBase {
    protected SceneNode rootNode;
    protected SceneNode playerNode;
    protected CameraNode camera;
    protected int stepDistance;

    public final SceneNode getRootNode() {
        return this.rootNode;
    }

    public final SceneNode getPlayerNode() {
        return this.playerNode;
    }

    public final CameraNode getCamera() {
        return this.camera;
    }

    public SceneNode getMuzzle(int index) {
        return this.playerNode;
    }

    public int getStepDistance() {
        return this.stepDistance;
    }

    public void updateStepDistance(int code) {
    }

    public void turnLeft(int code) {
    }

    public void turnRight(int code) {
    }

    public void update(int code) {
    }

    public boolean isActive() {
        return true;
    }
}
