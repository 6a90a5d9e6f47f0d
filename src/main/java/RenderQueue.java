/**
 * This class holds the current scene buffer and a set of TimedActor buffers
 * that are updated each frame.
 */
public final class RenderQueue {
	/**
	 * Camera
	 */
	private CameraNode camera = null;

	/**
	 * Topmost container of the camera.
	 */
	private SceneNode cameraRoot;

	/**
	 * All TimedActor buffers.
	 */
	private ObjectList[] layers = new ObjectList[1];

	/**
	 * Per-buffer flags telling whether the listener is cleared after that
	 * buffer is refreshed.
	 */
	private boolean[] flags;

	/**
	 * Reference to the rendering engine’s interface.
	 */
	private Renderer renderer;

	/**
	 * @param renderer
	 */
	public RenderQueue(final Renderer renderer) {
		this.layers[0] = new ObjectList();

		this.flags = new boolean[1];
		this.flags[0] = true;
		this.renderer = renderer;
	}

	/**
	 * Sets the CameraNode for this system.
	 * 
	 * @param camera
	 *            Reference to the external graphics container.
	 */
	public final void setCamera(final CameraNode camera) {
		this.camera = camera;
		this.camera.activate();

		// find the topmost container
		this.cameraRoot = this.camera;
		while (this.cameraRoot.getContainer() != null) {
			this.cameraRoot = this.cameraRoot.getContainer();
		}
	}

	/**
	 * Updates the transforms of the given subgraph and the scene, then renders
	 * the subgraph into the scene buffer.
	 * 
	 * @param root
	 *            Reference to the subgraph root.
	 */
	public final void render(final SceneNode root) {
		try {
			if (root != null && this.layers != null && this.camera != null) {
				root.updateTransforms(false);

				if (this.cameraRoot != null)
					this.cameraRoot.updateTransforms(false);
				else
					this.camera.updateTransforms(false);

				root.render(this.camera, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the time to every buffer, refreshes its items, clears the
	 * listener for flagged buffers, and then empties each buffer.
	 * 
	 * @param time
	 *            Playback position, in milliseconds
	 */
	public final void update(final long time) {
		for (int i = 0; i < this.layers.length; i++) {
			this.layers[i].update(time);
			this.layers[i].drawAll();

			if (this.flags[i])
				this.renderer.clear();

			// clear array
			this.layers[i].clear();
		}
	}

	/**
	 * Appends a new, unflagged buffer. A buffer can be identified by index.
	 * 
	 * @param active
	 *            Not used.
	 */
	public final void addLayer(final boolean active) {
		final ObjectList[] replacement = new ObjectList[this.layers.length + 1];
		System.arraycopy(this.layers, 0, replacement, 0,
				this.layers.length);
		replacement[this.layers.length] = new ObjectList();
		this.layers = replacement;

		final boolean[] flagReplacement = new boolean[this.flags.length + 1];
		System.arraycopy(this.flags, 0, flagReplacement, 0, this.flags.length);

		flagReplacement[this.flags.length] = false;
		this.flags = flagReplacement;
	}

	/**
	 * Adds an item to the buffer at the given index.
	 * 
	 * @param layer
	 *            Index of the buffer.
	 * @param item
	 *            Item to be added.
	 */
	public final void addItem(final int layer, final TimedActor item) {
		this.layers[layer].add(item);
	}

	/**
	 * Returns the scene buffer's answer for whether the given point is inside.
	 */
	public final boolean project(final Vector3D point) {
		return this.camera.project(point);
	}
}
