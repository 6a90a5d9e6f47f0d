/**
 * A leaf scene node with a bounding sphere of the given size (radius in model
 * units, scaled with the node).
 */
public abstract class ActorBase extends SceneNode
{
    protected int size;

    public void updateTransforms(boolean force)
    {
        if (matrixDirty || force)
        {
            if (container != null)
                worldTransform = container.worldTransform.multiply(transform, worldTransform);
            else
                worldTransform.set(transform);

            bounds.set(worldTransform.getX(), worldTransform.getY(), worldTransform.getZ(),
                    (int)((long)worldTransform.getMaxScale() * size >> 12));
            boundsDirty = matrixDirty = false;
        }
    }

    protected String toDebugString(String indent, int depth)
    {
        StringBuffer buffer = new StringBuffer().append(indent);
        for (int i = 0; i < depth; ++i)
            buffer.append("  ");
        return buffer.append("actor\n").toString();
    }

    public void destroy()
    {
        dispose();
    }
}
