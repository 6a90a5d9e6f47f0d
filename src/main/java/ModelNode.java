/*
 * Wraps a model loaded from an .m3g file as a scene actor and draws it through
 * Graphics3DRenderer.graphics3D with depth test and depth write off and the view translation
 * removed. render caches the inverse camera transform and queues the node on its layer;
 * setTextures rewrites the textures of every mesh under the root.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;

public final class ModelNode extends TimedActor
{
    private static Transform renderTransform;
    private static float[] matrix;
    private Node root;
    /**
     * Shared by every instance and every submesh applyTextures touches; created once by the first
     * public constructor.
     */
    private static CompositingMode compositingMode;

    static
    {
        renderTransform = new Transform();
        matrix = new float[16];
    }

    public ModelNode(String path)
    {
        try
        {
            Object3D[] models;
            models = Loader.load(new StringBuffer().append(path).append(".m3g").toString());
            // The first Group among the loaded objects becomes the root; if none exists or loading
            // throws, root stays null.
            for (int i = 0; i < models.length; ++i)
                if (models[i] instanceof Group)
                {
                    this.root = (Node)models[i];
                    break;
                }
        }
        catch (Exception e)
        {
            this.root = null;
        }
        size = 0;
        if (ModelNode.compositingMode == null)
        {
            ModelNode.compositingMode = new CompositingMode();
            ModelNode.compositingMode.setDepthTestEnable(false);
            ModelNode.compositingMode.setDepthWriteEnable(false);
        }
    }

    /**
     * Copies share the same root node, and with it the same meshes and appearances.
     */
    private ModelNode(ModelNode model)
    {
        size = 0;
        root = model.root;
        super.layer = model.layer;
        visible = model.visible;
    }

    public final void drawOpaque()
    {
        viewTransform.getMatrix(ModelNode.matrix);
        // Zeroing elements 3, 7 and 11 of the row-major matrix removes translation, so the model
        // turns with the camera but never moves relative to it.
        ModelNode.matrix[11] = 0.0f;
        ModelNode.matrix[7] = 0.0f;
        ModelNode.matrix[3] = 0.0f;
        ModelNode.renderTransform.set(ModelNode.matrix);
        Graphics3DRenderer.graphics3D.render(root, ModelNode.renderTransform);
    }

    public final void render(CameraNode camera, RenderQueue queue)
    {
        if (visible)
        {
            viewTransform = camera.worldTransform.getInverse(viewTransform);
            queue.addItem(super.layer, this);
        }
    }

    public final SceneNode copy()
    {
        return new ModelNode(this);
    }

    public final void setTextures(Resource resource)
    {
        applyTextures((Group)root, ((TextureSet)resource).getTextures());
    }

    private void applyTextures(Group group, Texture2D[] textures)
    {
        for (int i = 0; i < group.getChildCount(); ++i)
        {
            Node child;
            if ((child = group.getChild(i)) instanceof Mesh)
            {
                int userID = ((Mesh)child).getUserID();
                for (int submesh = 0; submesh < ((Mesh)child).getSubmeshCount(); ++submesh)
                {
                    Appearance appearance;
                    (appearance = ((Mesh)child).getAppearance(submesh)).setMaterial(null);
                    appearance.setCompositingMode(ModelNode.compositingMode);
                    // Only submeshes already textured in unit 0 change: userID picks the texture,
                    // with textures[0] when it is past the end, e.g. userID 3 with two textures; a
                    // null array clears it.
                    if (appearance.getTexture(0) != null)
                        if (textures != null)
                        {
                            if (userID < textures.length)
                                appearance.setTexture(0, textures[userID]);
                            else
                                appearance.setTexture(0, textures[0]);
                        }
                        else
                            appearance.setTexture(0, null);
                }
            }
            else if (child instanceof Group)
                applyTextures((Group)child, textures);
        }
    }

    public final void dispose()
    {
        super.dispose();
    }
}
