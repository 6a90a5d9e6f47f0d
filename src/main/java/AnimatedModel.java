/*
 * Loads an M3G scene, splits its meshes and groups into an opaque list and a translucent list, and
 * draws them with the actor's view transform, animating them when they have keyframes. The
 * constructor walks the loaded objects. It breaks unanimated groups into standalone meshes and
 * keeps animated groups whole, while computeDuration finds the longest keyframe sequence to set
 * the playback range. setTime turns a clock value into currentFrame, which drawOpaque and
 * drawTranslucent pass to animate before rendering. setTextures assigns textures and the render
 * modes that initStates creates once for all instances; copies share the same node arrays, so such
 * changes reach every copy.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.KeyframeSequence;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

// Loads and manages 3D model scenes with animation support
public final class AnimatedModel extends TimedActor {

    /**
     * Longest keyframe duration found among the kept nodes; zero means static, so drawing skips
     * animate() and setLoopMode leaves playback off.
     */
    private int maxDuration;
    private int startFrame;
    private int endFrame;
    /**
     * Frame passed to animate() when drawing, updated by setTime while playing or set directly by
     * setFrame.
     */
    private int currentFrame;
    /**
     * Clock value matching startFrame; -1 means the next setTime call anchors it to the time it
     * receives.
     */
    private long startTime;
    private boolean playing;
    /**
     * 2 loops back when endFrame is passed; any other value stops playback on endFrame.
     */
    private byte loopMode;

    /**
     * Scratch transform and matrix shared by all instances, refilled from viewTransform on every
     * draw call.
     */
    private static Transform renderTransform = new Transform();
    private static float[] matrix = new float[16];

    /**
     * Nodes with no submesh flagged translucent; stays null until addNode appends to it.
     */
    private Node[] nodes;
    /**
     * Nodes with at least one flagged submesh, drawn by drawTranslucent; also null until first
     * used.
     */
    private Node[] translucentNodes;

    /**
     * Created once by initStates, shared by every model, and attached to appearances in
     * applyAppearance.
     */
    private static PolygonMode normalPolygonMode;
    private static PolygonMode translucentPolygonMode;
    private static CompositingMode translucentCompositingMode;

    // --- Constructor: load from M3G file ---

    public AnimatedModel(String name, int size) {
        // The render modes are built before loading so applyAppearance can use them later.
        initStates();
        try {
            // Any load or traversal exception is caught below, leaving both node lists null so the
            // model draws nothing.
            Object3D[] objects = Loader.load(name + ".m3g");
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof World) {
                    World world = (World) objects[i];
                    for (int j = 0; j < world.getChildCount(); j++) {
                        Node child = world.getChild(j);
                        // Each direct child of the World is judged by the longest keyframe
                        // duration on it and its descendants.
                        int duration = computeDuration(child, 0);
                        if (child instanceof Group) {
                            // An unanimated group is dissolved: each direct Mesh child is detached
                            // and added as its own node, and other children stay in the discarded
                            // group.
                            if (duration == 0) {
                                for (int k = 0; k < ((Group) child).getChildCount(); k++) {
                                    Node sub = ((Group) child).getChild(k);
                                    if (sub instanceof Mesh) {
                                        Transform t = new Transform();
                                        // The mesh's own composite transform is copied into its
                                        // matrix component before it leaves the group.
                                        sub.getCompositeTransform(t);
                                        ((Group) child).removeChild(sub);
                                        sub.setTransform(t);
                                        addNode(sub);
                                        // the removed child's slot is taken by the next one
                                        k--;
                                    }
                                }
                            } else {
                                // Animated groups are kept whole so their hierarchy and animation
                                // stay together, and they raise maxDuration.
                                addNode(child);
                                maxDuration = maxDuration < duration ? duration : maxDuration;
                            }
                        } else if (child instanceof Mesh) {
                            // A plain Mesh child is kept as is; children that are neither Group
                            // nor Mesh are ignored.
                            addNode(child);
                            maxDuration = maxDuration < duration ? duration : maxDuration;
                        }
                    }
                } else if (objects[i] instanceof Group) {
                    // Groups loaded outside a World get the same treatment as World children.
                    int duration = computeDuration((Group) objects[i], 0);
                    if (duration == 0) {
                        for (int k = 0; k < ((Group) objects[i]).getChildCount(); k++) {
                            Node sub = ((Group) objects[i]).getChild(k);
                            if (sub instanceof Mesh) {
                                Transform t = new Transform();
                                sub.getCompositeTransform(t);
                                ((Group) objects[i]).removeChild(sub);
                                sub.setTransform(t);
                                addNode(sub);
                                // the removed child's slot is taken by the next one
                                k--;
                            }
                        }
                    } else {
                        addNode((Group) objects[i]);
                        maxDuration = maxDuration < duration ? duration : maxDuration;
                    }
                }
            }
            // With animation found, playback covers 0 to maxDuration, loops (mode 2) and is
            // anchored at the next setTime call.
            if (maxDuration != 0) {
                startFrame = 0;
                endFrame = maxDuration;
                currentFrame = 0;
                startTime = -1L;
                playing = true;
                loopMode = 2;
            }
        } catch (Exception e) {
            nodes = null;
            translucentNodes = null;
        }
        // Size is set even when loading failed.
        super.size = size;
    }

    // --- Copy constructor ---

    private AnimatedModel(AnimatedModel source) {
        initStates();
        super.size = source.size;
        // The node arrays are shared, not copied, so both models render the same scene objects and
        // texture changes on one show on the other; only the timing fields are independent.
        nodes = source.nodes;
        translucentNodes = source.translucentNodes;
        super.layer = source.layer;
        visible = source.visible;
        maxDuration = source.maxDuration;
        startFrame = source.startFrame;
        endFrame = source.endFrame;
        currentFrame = source.currentFrame;
        startTime = source.startTime;
        playing = source.playing;
        loopMode = source.loopMode;
    }

    // --- Render state setup ---

    private static void initStates() {
        // Each mode is built only if missing, so repeated construction reuses the same objects.
        if (normalPolygonMode == null) {
            normalPolygonMode = new PolygonMode();
            // Opaque surfaces cull back faces, while translucent ones draw both sides.
            normalPolygonMode.setCulling(PolygonMode.CULL_BACK);
            normalPolygonMode.setShading(PolygonMode.SHADE_FLAT);
        }
        if (translucentPolygonMode == null) {
            translucentPolygonMode = new PolygonMode();
            translucentPolygonMode.setCulling(PolygonMode.CULL_NONE);
            translucentPolygonMode.setShading(PolygonMode.SHADE_FLAT);
        }
        if (translucentCompositingMode == null) {
            translucentCompositingMode = new CompositingMode();
            translucentCompositingMode.setBlending(CompositingMode.ALPHA);
            // Translucent surfaces blend by alpha and test depth without writing it, so they do
            // not hide surfaces drawn after them.
            translucentCompositingMode.setDepthTestEnable(true);
            translucentCompositingMode.setDepthWriteEnable(false);
        }
    }

    // --- Node management ---

    private void addNode(Node node) {
        // A node counts as translucent if any submesh of it, or of a direct Mesh child when it is
        // a Group, has a material whose specular colour is exactly 65280; deeper descendants are
        // not checked.
        boolean alphaBlended = false;
        if (node instanceof Group) {
            for (int i = 0; i < ((Group) node).getChildCount(); i++) {
                Node child = ((Group) node).getChild(i);
                if (child instanceof Mesh) {
                    for (int j = 0; j < ((Mesh) child).getSubmeshCount(); j++) {
                        Appearance app = ((Mesh) child).getAppearance(j);
                        Material mat = app.getMaterial();
                        if (mat != null && mat.getColor(Material.SPECULAR) == 65280) {
                            alphaBlended = true;
                            break;
                        }
                    }
                    if (alphaBlended) {
                        break;
                    }
                }
            }
        } else if (node instanceof Mesh) {
            for (int i = 0; i < ((Mesh) node).getSubmeshCount(); i++) {
                Appearance app = ((Mesh) node).getAppearance(i);
                Material mat = app.getMaterial();
                if (mat != null && mat.getColor(Material.SPECULAR) == 65280) {
                    alphaBlended = true;
                    break;
                }
            }
        }

        // The chosen array grows by one on each add, copying the old entries, so insertion order
        // becomes draw order.
        if (alphaBlended) {
            if (translucentNodes == null) {
                translucentNodes = new Node[1];
                translucentNodes[0] = node;
            } else {
                Node[] newArr = new Node[translucentNodes.length + 1];
                System.arraycopy(translucentNodes, 0, newArr, 0, translucentNodes.length);
                newArr[translucentNodes.length] = node;
                translucentNodes = newArr;
            }
        } else if (nodes == null) {
            nodes = new Node[1];
            nodes[0] = node;
        } else {
            Node[] newArr = new Node[nodes.length + 1];
            System.arraycopy(nodes, 0, newArr, 0, nodes.length);
            newArr[nodes.length] = node;
            nodes = newArr;
        }
    }

    /**
     * Returns the largest of the incoming maxDuration and every keyframe duration on the node and
     * its descendants, recursing into child groups. For a group whose own track lasts 40 and whose
     * mesh child has one lasting 120, called with 0, it returns 120.
     */
    private int computeDuration(Node node, int maxDuration) {
        for (int i = 0; i < node.getAnimationTrackCount(); i++) {
            KeyframeSequence track = node.getAnimationTrack(i).getKeyframeSequence();
            if (track.getDuration() > maxDuration) {
                maxDuration = track.getDuration();
            }
        }
        if (node instanceof Group) {
            for (int i = 0; i < ((Group) node).getChildCount(); i++) {
                Object3D child = ((Group) node).getChild(i);
                for (int j = 0; j < child.getAnimationTrackCount(); j++) {
                    KeyframeSequence track = child.getAnimationTrack(j).getKeyframeSequence();
                    if (track.getDuration() > maxDuration) {
                        maxDuration = track.getDuration();
                    }
                }
                if (child instanceof Group) {
                    maxDuration = computeDuration((Group) child, maxDuration);
                }
            }
        }
        return maxDuration;
    }

    // --- Rendering ---

    public final void drawOpaque() {
        if (nodes != null) {
            // The inherited viewTransform is copied through the float matrix so one
            // renderTransform serves every node.
            viewTransform.getMatrix(matrix);
            renderTransform.set(matrix);
            if (maxDuration > 0) {
                for (int i = 0; i < nodes.length; i++) {
                    // currentFrame is the world time for animate(), so frames share the time units
                    // of the keyframe durations behind maxDuration.
                    nodes[i].animate(currentFrame);
                    Graphics3DRenderer.graphics3D.render(nodes[i], renderTransform);
                }
            } else {
                for (int i = 0; i < nodes.length; i++) {
                    Graphics3DRenderer.graphics3D.render(nodes[i], renderTransform);
                }
            }
        }
    }

    /**
     * Mirrors drawOpaque for the translucent list, whose appearances carry the blending modes set
     * by setTextures.
     */
    public final void drawTranslucent() {
        if (translucentNodes != null) {
            viewTransform.getMatrix(matrix);
            renderTransform.set(matrix);
            if (maxDuration > 0) {
                for (int i = 0; i < translucentNodes.length; i++) {
                    translucentNodes[i].animate(currentFrame);
                    Graphics3DRenderer.graphics3D.render(translucentNodes[i], renderTransform);
                }
            } else {
                for (int i = 0; i < translucentNodes.length; i++) {
                    Graphics3DRenderer.graphics3D.render(translucentNodes[i], renderTransform);
                }
            }
        }
    }

    // --- Animation control ---

    public final void setTime(long time) {
        // Does nothing when stopped, so currentFrame keeps whatever setFrame or the last update
        // left.
        if (playing) {
            if (startTime == -1L) {
                startTime = time;
            }
            // Elapsed frames are the time since startTime divided by the inherited frameDuration,
            // truncated.
            currentFrame = startFrame + (int)((time - startTime) / frameDuration);
            if (currentFrame > endFrame) {
                if (loopMode == 2) {
                    // Looping wraps the overshoot and re-anchors startTime to match. With
                    // startFrame 0, endFrame 100, frameDuration 50 and startTime 1000, time 6500
                    // gives frame 110, which wraps to 10, and startTime becomes 6000.
                    currentFrame -= (endFrame - startFrame) * (currentFrame / (endFrame - startFrame));
                    startTime = time - (currentFrame - startFrame) * frameDuration;
                } else {
                    // Other loop modes stop on endFrame and clear startTime so a later restart
                    // re-anchors.
                    playing = false;
                    currentFrame = endFrame;
                    startTime = -1L;
                }
            }
        }
    }

    // --- Public API ---

    public final void setLoopMode(byte mode) {
        // Changing the mode restarts timing from the next setTime call and resumes playback only
        // for animated models.
        loopMode = mode;
        startTime = -1L;
        playing = maxDuration > 0;
    }

    public final void setFrame(int frame) {
        // Frames outside 0 to maxDuration fall back to 0, so 150 with maxDuration 100 gives 0;
        // playback stops so setTime leaves the frame alone.
        currentFrame = (frame >= 0 && frame <= maxDuration) ? frame : 0;
        playing = false;
    }

    public final boolean isPlaying() { return playing; }

    /**
     * The copy shares this model's nodes through the copy constructor.
     */
    public final SceneNode copy() {
        return new AnimatedModel(this);
    }

    /**
     * The resource is cast to TextureSet; opaque nodes get the normal modes and translucent ones
     * the blended modes.
     */
    public final void setTextures(Resource tex) {
        if (nodes != null) {
            for (int i = 0; i < nodes.length; i++) {
                applyAppearance(nodes[i], ((TextureSet)tex).getTextures(), false);
            }
        }
        if (translucentNodes != null) {
            for (int i = 0; i < translucentNodes.length; i++) {
                applyAppearance(translucentNodes[i], ((TextureSet)tex).getTextures(), true);
            }
        }
    }

    private void applyAppearance(Node node, Texture2D[] textures, boolean translucent) {
        if (node instanceof Mesh) {
            // The mesh's user ID indexes the texture array, and an ID past its end falls back to
            // textures[0], so ID 3 with two textures uses textures[0].
            int mapping = ((Mesh) node).getUserID();
            for (int i = 0; i < ((Mesh) node).getSubmeshCount(); i++) {
                Appearance app = ((Mesh) node).getAppearance(i);
                if (translucent) {
                    app.setCompositingMode(translucentCompositingMode);
                    app.setPolygonMode(translucentPolygonMode);
                } else {
                    // Opaque submeshes drop any compositing mode so the defaults apply.
                    app.setCompositingMode(null);
                    app.setPolygonMode(normalPolygonMode);
                }
                // Materials without animation tracks are removed; animated ones remain and change
                // the texture handling below.
                if (app.getMaterial() != null && app.getMaterial().getAnimationTrackCount() < 1) {
                    app.setMaterial(null);
                }
                if (app.getTexture(0) != null && textures != null) {
                    // If the texture is animated or an animated material remains, only the image
                    // is replaced so the existing Texture2D keeps its tracks and settings;
                    // otherwise the whole texture is swapped for the shared one.
                    if (app.getTexture(0).getAnimationTrackCount() > 0 || app.getMaterial() != null) {
                        if (mapping < textures.length) {
                            app.getTexture(0).setImage(textures[mapping].getImage());
                        } else {
                            app.getTexture(0).setImage(textures[0].getImage());
                        }
                    } else if (mapping < textures.length) {
                        app.setTexture(0, textures[mapping]);
                    } else {
                        app.setTexture(0, textures[0]);
                    }
                }
                ((Mesh) node).setAppearance(i, app);
            }
        } else if (node instanceof Group) {
            // Groups are walked recursively down to their meshes.
            for (int i = 0; i < ((Group) node).getChildCount(); i++) {
                applyAppearance(((Group) node).getChild(i), textures, translucent);
            }
        }
    }
}
