public abstract class SceneNode
{
    protected byte alpha = 32;
    protected GroupNode container = null;
    protected SceneNode child;
    protected boolean visible = true;
    protected boolean matrixDirty;
    protected boolean boundsDirty;
    protected Transform2 transform = new Transform2();
    protected Transform2 inverseTransform = new Transform2();
    protected PartList parts = new PartList();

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

    public abstract void render(RenderBuffer renderBuffer, SceneRoot sceneRoot);

    public abstract void setEnabled(boolean enabled);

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

    public final void setOffset(int y, int z, int x)
    {
        transform.setOffset(y, z, x);
        matrixDirty = true;
        markDirty();
    }

    public final void setScale(int a, int b, int c)
    {
        transform.setScale(a, b, c);
        matrixDirty = true;
        markDirty();
    }

    public final void setPosition(Vector3D position)
    {
        transform.setPosition(position);
        matrixDirty = true;
        markDirty();
    }

    public final Vector3D transformPoint(Vector3D point)
    {
        return transform.transformPoint(point);
    }

    public final Vector3D inverseTransformPoint(Vector3D point)
    {
        return inverseTransform.transformPoint(point);
    }

    public final int getTransformA()
    {
        return transform.getX();
    }

    public final int getInverseA()
    {
        return inverseTransform.getX();
    }

    public final int getTransformB()
    {
        return transform.getY();
    }

    public final int getInverseB()
    {
        return inverseTransform.getY();
    }

    public final int getTransformC()
    {
        return transform.getZ();
    }

    public final int getInverseC()
    {
        return inverseTransform.getZ();
    }

    public final int getTransformD()
    {
        return transform.getAxisX();
    }

    public final int getTransformE()
    {
        return transform.getAxisY();
    }

    public final int getTransformF()
    {
        return transform.getAxisZ();
    }

    public final int getInverseD()
    {
        return inverseTransform.getAxisX();
    }

    public final int getInverseE()
    {
        return inverseTransform.getAxisY();
    }

    public final int getInverseF()
    {
        return inverseTransform.getAxisZ();
    }

    public final Vector3D transformVector(Vector3D vector)
    {
        return transform.transformVector(vector);
    }

    public final Vector3D inverseTransformVector(Vector3D vector)
    {
        return inverseTransform.transformVector(vector);
    }

    public final Vector3D transformAxis(Vector3D axis)
    {
        return transform.transformAxis(axis);
    }

    public final Vector3D getRight(Vector3D right)
    {
        return transform.getRight(right);
    }

    public final Vector3D inverseTransformAxis(Vector3D axis)
    {
        return inverseTransform.transformAxis(axis);
    }

    public final void setFactor(short factor)
    {
        transform.setFactor(factor);
        inverseTransform.setFactor(factor);
    }

    public final Vector3D fetchCopy()
    {
        return getTransform().getPivot(new Vector3D());
    }

    public final int getTransformG()
    {
        return transform.getExtentX();
    }

    public final int getTransformH()
    {
        return transform.getExtentY();
    }

    public final int getTransformI()
    {
        return transform.getExtentZ();
    }

    public final void setSize(int a, int b, int c)
    {
        transform.setSize(a, b, c);
        matrixDirty = true;
        markDirty();
    }

    public final void setPivot(int a, int b, int c)
    {
        transform.setPivot(a, b, c);
        matrixDirty = true;
        markDirty();
    }

    public final void setYawOffset(int a, int b, int c)
    {
        transform.setYawOffset(a, b, c);
        matrixDirty = true;
        markDirty();
    }

    public final Transform2 getTransform()
    {
        return transform;
    }

    public final Transform2 getInverseTransform()
    {
        return inverseTransform;
    }

    public final void setTransform(Transform2 transform2)
    {
        transform.set(transform2);
        matrixDirty = true;
        markDirty();
    }

    public final void setTransformVectors(Vector3D x, Vector3D y, Vector3D z)
    {
        transform.setAxes(x, y, z);
        matrixDirty = true;
        markDirty();
    }

    public final void setAlpha(byte alpha)
    {
        this.alpha = (alpha > 0) ? alpha : 1;
    }

    public void onAlphaChanged(byte alpha)
    {
    }

    public void onStep(int deltaMs){}

    public boolean isSkipped()
    {
        return false;
    }

    public void dispose()
    {
        parts = null;
        transform = null;
        inverseTransform = null;
        container = null;
        if (child != null)
        {
            child.dispose();
        }
        child = null;
    }
}
