/**
 * Base of the scene graph: each node holds a local transform, a world transform and a bounding
 * sphere, and links to its parent container and next sibling. Each mutator of the local transform
 * sets matrixDirty and calls markDirty, which flags bounds stale on this node and on every
 * ancestor up to the root, leaving updateTransforms and render to subclasses.
 */
public abstract class SceneNode
{
    /**
     * Frame length for animated nodes; setFrameDuration keeps it at least 1.
     */
    protected byte frameDuration = 32;
    protected GroupNode container = null;
    /**
     * Nodes sharing a container form a singly linked list through this field.
     */
    protected SceneNode nextSibling;
    protected boolean visible = true;
    /**
     * Set by the constructor and by every local-transform mutator; nothing in this class clears
     * it.
     */
    protected boolean matrixDirty;
    protected boolean boundsDirty;
    protected Transform3D transform = new Transform3D();
    protected Transform3D worldTransform = new Transform3D();
    protected BoundingSphere bounds = new BoundingSphere();

    public SceneNode()
    {
        matrixDirty = true;
        boundsDirty = true;
    }

    public final void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    public final GroupNode getContainer()
    {
        return container;
    }

    public abstract void render(CameraNode camera, RenderQueue queue);

    public abstract void updateTransforms(boolean force);

    /**
     * Walks up through container links, one recursive call per level; it touches only boundsDirty,
     * so ancestors' matrices are not flagged.
     */
    protected final void markDirty()
    {
        boundsDirty = true;
        if (container != null)
        {
            container.markDirty();
        }
    }

    public String toString()
    {
        return toDebugString("", 0);
    }

    protected abstract String toDebugString(String indent, int depth);

    public final void translate(int dx, int dy, int dz)
    {
        transform.translate(dx, dy, dz);
        matrixDirty = true;
        markDirty();
    }

    public final void setPosition(int x, int y, int z)
    {
        transform.setPosition(x, y, z);
        matrixDirty = true;
        markDirty();
    }

    public final void setPosition(Vector3D position)
    {
        transform.setPosition(position);
        matrixDirty = true;
        markDirty();
    }

    /**
     * getPosition, getX and the other unprefixed getters read the local transform; the World
     * variants read worldTransform as the last transform update left it.
     */
    public final Vector3D getPosition(Vector3D point)
    {
        return transform.getPosition(point);
    }

    public final Vector3D getWorldPosition(Vector3D point)
    {
        return worldTransform.getPosition(point);
    }

    public final int getX()
    {
        return transform.getX();
    }

    public final int getWorldX()
    {
        return worldTransform.getX();
    }

    public final int getY()
    {
        return transform.getY();
    }

    public final int getWorldY()
    {
        return worldTransform.getY();
    }

    public final int getZ()
    {
        return transform.getZ();
    }

    public final int getWorldZ()
    {
        return worldTransform.getZ();
    }

    public final int getDirX()
    {
        return transform.getDirX();
    }

    public final int getDirY()
    {
        return transform.getDirY();
    }

    public final int getDirZ()
    {
        return transform.getDirZ();
    }

    public final int getWorldDirX()
    {
        return worldTransform.getDirX();
    }

    public final int getWorldDirY()
    {
        return worldTransform.getDirY();
    }

    public final int getWorldDirZ()
    {
        return worldTransform.getDirZ();
    }

    public final Vector3D getDir(Vector3D vector)
    {
        return transform.getDir(vector);
    }

    public final Vector3D getWorldDir(Vector3D vector)
    {
        return worldTransform.getDir(vector);
    }

    public final Vector3D getUp(Vector3D axis)
    {
        return transform.getUp(axis);
    }

    public final Vector3D getRight(Vector3D right)
    {
        return transform.getRight(right);
    }

    public final Vector3D getWorldUp(Vector3D axis)
    {
        return worldTransform.getUp(axis);
    }

    /**
     * Applied to both transforms so local and world angles use the same order.
     */
    public final void setRotationOrder(short factor)
    {
        transform.setRotationOrder(factor);
        worldTransform.setRotationOrder(factor);
    }

    /**
     * Allocates a new Vector3D on every call.
     */
    public final Vector3D getAngles()
    {
        return getTransform().getAngles(new Vector3D());
    }

    public final int getAngleX()
    {
        return transform.getAngleX();
    }

    public final int getAngleY()
    {
        return transform.getAngleY();
    }

    public final int getAngleZ()
    {
        return transform.getAngleZ();
    }

    public final void setScale(int x, int y, int z)
    {
        transform.setScale(x, y, z);
        matrixDirty = true;
        markDirty();
    }

    public final void setAngles(int x, int y, int z)
    {
        transform.setAngles(x, y, z);
        matrixDirty = true;
        markDirty();
    }

    public final void rotate(int x, int y, int z)
    {
        transform.rotate(x, y, z);
        matrixDirty = true;
        markDirty();
    }

    public final Transform3D getTransform()
    {
        return transform;
    }

    public final Transform3D getWorldTransform()
    {
        return worldTransform;
    }

    public final void setTransform(Transform3D source)
    {
        transform.set(source);
        matrixDirty = true;
        markDirty();
    }

    public final void setAxes(Vector3D right, Vector3D up, Vector3D dir)
    {
        transform.setAxes(right, up, dir);
        matrixDirty = true;
        markDirty();
    }

    /**
     * Zero or negative durations become 1: setFrameDuration(0) stores 1.
     */
    public final void setFrameDuration(byte duration)
    {
        this.frameDuration = (duration > 0) ? duration : 1;
    }

    /**
     * No-op defaults here; isPlaying reports false.
     */
    public void setLoopMode(byte mode)
    {
    }

    public void setFrame(int frame){}

    public boolean isPlaying()
    {
        return false;
    }

    /**
     * Disposing a node also disposes every sibling after it in the list, recursively, and nulls
     * its transforms so the node can no longer be moved or read.
     */
    public void dispose()
    {
        bounds = null;
        transform = null;
        worldTransform = null;
        container = null;
        if (nextSibling != null)
        {
            nextSibling.dispose();
        }
        nextSibling = null;
    }
}
