/**
 * This class holds the current scene buffer and a set of TimedActor buffers
 * that are updated each frame.
 */
public final class SceneRoot {
	/**
	 * Scene buffer
	 */
	private RenderBuffer scene = null;

	/**
	 * Topmost container of the scene buffer.
	 */
	private SceneNode lastNode;

	/**
	 * All TimedActor buffers.
	 */
	private ObjectList[] bufferLists = new ObjectList[1];

	/**
	 * Per-buffer flags telling whether the listener is cleared after that
	 * buffer is refreshed.
	 */
	private boolean[] flags;

	/**
	 * Reference to the rendering engine’s interface.
	 */
	private Renderer listener;

	/**
	 * @param listener
	 */
	public SceneRoot(final Renderer listener) {
		this.bufferLists[0] = new ObjectList();

		this.flags = new boolean[1];
		this.flags[0] = true;
		this.listener = listener;
	}

	/**
	 * Sets the RenderBuffer for this system.
	 * 
	 * @param data
	 *            Reference to the external graphics container.
	 */
	public final void setScene(final RenderBuffer data) {
		this.scene = data;
		this.scene.reset();

		// find the topmost container
		this.lastNode = this.scene;
		while (this.lastNode.getContainer() != null) {
			this.lastNode = this.lastNode.getContainer();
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
			if (root != null && this.bufferLists != null && this.scene != null) {
				root.setEnabled(false);

				if (this.lastNode != null)
					this.lastNode.setEnabled(false);
				else
					this.scene.setEnabled(false);

				root.render(this.scene, this);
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
		for (int i = 0; i < this.bufferLists.length; i++) {
			this.bufferLists[i].update(time);
			this.bufferLists[i].refreshAll();

			if (this.flags[i])
				this.listener.clear();

			// clear array
			this.bufferLists[i].clear();
		}
	}

	/**
	 * Appends a new, unflagged buffer. A buffer can be identified by index.
	 * 
	 * @param active
	 *            Not used.
	 */
	public final void addBuffer(final boolean active) {
		final ObjectList[] replacement = new ObjectList[this.bufferLists.length + 1];
		System.arraycopy(this.bufferLists, 0, replacement, 0,
				this.bufferLists.length);
		replacement[this.bufferLists.length] = new ObjectList();
		this.bufferLists = replacement;

		final boolean[] flagReplacement = new boolean[this.flags.length + 1];
		System.arraycopy(this.flags, 0, flagReplacement, 0, this.flags.length);

		flagReplacement[this.flags.length] = false;
		this.flags = flagReplacement;
	}

	/**
	 * Adds an item to the buffer at the given index.
	 * 
	 * @param index
	 *            Index of the buffer.
	 * @param item
	 *            Item to be added.
	 */
	public final void addItem(final int index, final TimedActor item) {
		this.bufferLists[index].add(item);
	}

	/**
	 * Returns the scene buffer's answer for whether the given point is inside.
	 */
	public final boolean isInside(final Vector3D point) {
		return this.scene.isInside(point);
	}
}
