/**
 * A leaf scene node with a bounding sphere of the given size (radius in model
 * units, scaled with the node).
 */
public abstract class ActorBase extends SceneNode
{
    protected int size;

    public void setEnabled(boolean enabled)
    {
        if (matrixDirty || enabled)
        {
            if (container != null)
                inverseTransform = container.inverseTransform.multiply(transform, inverseTransform);
            else
                inverseTransform.set(transform);

            parts.set(inverseTransform.getX(), inverseTransform.getY(), inverseTransform.getZ(),
                    (int)((long)inverseTransform.getMaxScale() * size >> 12));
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
