/*
 * Wraps an M3G Camera, creating it on the first setPerspective call and binding it to Graphics3D
 * in activate with one shared Transform, which is identity when constructed.
 */
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Transform;

public final class PerspectiveCamera
        extends CameraNode {
    private Camera camera;
    private static Transform cameraTransform = new Transform();

    public PerspectiveCamera(int width, int height, int fov, int near, int far) {
        super(width, height, fov, near, far);
    }

    public final void setPerspective(int angle, int near, int far) {
        float aspect = 0.8F;
        super.setPerspective(angle, near, far);
        if (this.camera == null) {
            this.camera = new Camera();
        }

        // Falls back to an aspect of 0.8 when width or height is zero. For example, 240 by 320
        // gives 0.75.
        if (super.width != 0 && super.height != 0) {
            aspect = (float) super.width / super.height;
        }

        // 0.087890625 = 360 / 4096: converts the fixed-point angle to degrees
        this.camera.setPerspective(angle * 0.087890625F, aspect, near, far);
    }

    /**
     * Does nothing until Graphics3DRenderer.graphics3D is set.
     */
    public final void activate() {
        if (Graphics3DRenderer.graphics3D != null) {
            Graphics3DRenderer.graphics3D.setCamera(this.camera, cameraTransform);
        }

    }
}
