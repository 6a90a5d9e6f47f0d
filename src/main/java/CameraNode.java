/**
 * A viewpoint in the scene graph: a perspective view volume looking down the
 * node's -z axis, with a vertical field of view (4096 per turn), near and far
 * distances, and a screen of width x height pixels.
 */
public abstract class CameraNode extends SceneNode
{
    protected int width;
    protected int height;

    /**
     * Inward plane normals (Q12) of the view volume in camera space: left,
     * right, bottom, top. The near and far planes are the distances below.
     */
    private int[] planes = new int[12];
    private int near;
    private int far;

    /**
     * Screen distance in pixels at which one unit subtends one pixel.
     */
    private int focal;

    /**
     * World to camera space, the inverse of the world matrix.
     */
    private Transform3D view = new Transform3D();

    private static Vector3D center = new Vector3D();

    public static CameraNode create(int width, int height, int fov, int near, int far)
    {
        return new PerspectiveCamera(width, height, fov, near, far);
    }

    protected CameraNode(int width, int height, int fov, int near, int far)
    {
        this.width = width;
        this.height = height;
        setPerspective(fov, near, far);
    }

    public void setPerspective(int fov, int near, int far)
    {
        this.near = near;
        this.far = far;

        int s = Trig.sin(fov >> 1);
        int c = Trig.cos(fov >> 1);
        int h = height > 0 ? height : 1;

        // horizontal half angle: tan = tan(fov / 2) * width / height
        long tx = (long)s * width / h;
        int length = Trig.sqrt((int)((tx * tx + (long)c * c) >> 12));
        int sx = length != 0 ? (int)(tx * 4096 / length) : 0;
        int cx = length != 0 ? (int)((long)c * 4096 / length) : 0;

        // left, right: x cos >= z sin, -x cos >= z sin
        planes[0] = cx; planes[1] = 0; planes[2] = -sx;
        planes[3] = -cx; planes[4] = 0; planes[5] = -sx;
        // bottom, top
        planes[6] = 0; planes[7] = c; planes[8] = -s;
        planes[9] = 0; planes[10] = -c; planes[11] = -s;

        focal = s != 0 ? (int)((long)(height >> 1) * c / s) : 0;
    }

    public abstract void activate();

    public void updateTransforms(boolean force)
    {
        if (matrixDirty || force)
        {
            if (container != null)
                worldTransform = container.worldTransform.multiply(transform, worldTransform);
            else
                worldTransform.set(transform);

            view = worldTransform.getInverse(view);
            bounds.set(worldTransform.getX(), worldTransform.getY(), worldTransform.getZ(), 0);
            boundsDirty = matrixDirty = false;
        }
    }

    public void render(CameraNode camera, RenderQueue queue)
    {
    }

    protected String toDebugString(String indent, int depth)
    {
        StringBuffer buffer = new StringBuffer().append(indent);
        for (int i = 0; i < depth; ++i)
            buffer.append("  ");
        return buffer.append("camera\n").toString();
    }

    /**
     * Whether the bounding sphere touches the view volume.
     */
    public final boolean intersects(BoundingSphere sphere)
    {
        center.set(sphere.x, sphere.y, sphere.z);
        view.mapPoint(center);

        int r = sphere.radius;
        if (-center.z + r < near || -center.z - r > far)
            return false;

        for (int i = 0; i < 12; i += 3)
        {
            long distance = ((long)planes[i] * center.x + (long)planes[i + 1] * center.y + (long)planes[i + 2] * center.z) >> 12;
            if (distance < -r)
                return false;
        }
        return true;
    }

    /**
     * Projects the world point v in place to screen x, y (pixels, y down; z =
     * distance in front of the camera) and returns whether it is on screen.
     */
    public final boolean project(Vector3D v)
    {
        view.mapPoint(v);

        int depth = -v.z;
        if (depth < near || depth > far || depth <= 0)
            return false;

        v.x = (width >> 1) + (int)((long)v.x * focal / depth);
        v.y = (height >> 1) - (int)((long)v.y * focal / depth);
        v.z = depth;
        return v.x >= 0 && v.x < width && v.y >= 0 && v.y < height;
    }
}
