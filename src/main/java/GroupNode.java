/**
 * This class represents a basic group node. It houses and transforms other
 * nodes.
 */
public class GroupNode extends SceneNode {
	/**
	 * First item in local linked list
	 */
	protected SceneNode firstChild = null;

	/**
	 * Adds a given node to the front of this node's display list. The
	 * specified node should NOT be part of another node's display list when
	 * this method is invoked.
	 * 
	 * @param item
	 *            Reference to the node to add.
	 */
	public final void addChild(final SceneNode item) {
		if (item != null) {
			item.container = this;
			// The new node goes to the front, so children are visited in reverse order of
			// addition. Its old nextSibling is overwritten, which is why it must not still be in
			// another list.
			item.nextSibling = this.firstChild;

			this.firstChild = item;
			// Marking the matrix dirty makes the next updateTransforms force every child,
			// including the new one, to recompute from this node's world transform.
			this.matrixDirty = true;
			this.markDirty();
		}
	}

	/**
	 * Removes the given node from this node's display list by first finding
	 * that node, then unlinking it from the list. The given node becomes
	 * unparented as a result.
	 * 
	 * @param item
	 *            Reference to the node to remove.
	 */
	public final void removeChild(final SceneNode item) {
		if (item == null || this.firstChild == null)
			return;

		// if the item is the first one in the list
		if (item == this.firstChild) {
			this.firstChild = this.firstChild.nextSibling;
			item.nextSibling = item.container = null;
			return;
		} else {
			SceneNode p;

			// compare to the child's next
			for (p = this.firstChild; p != null; p = p.nextSibling) {
				// if the next node is the item
				if (p.nextSibling == item) {
					p.nextSibling = p.nextSibling.nextSibling;

					item.container = null;
					item.nextSibling = null;
					break;
				}
			}
		}
	}

	public final void render(final CameraNode camera, final RenderQueue queue) {
		// render the children only if visible and inside the camera
		if (this.visible) {
			// The whole subtree is skipped when the group's world bounds fall outside the camera,
			// so the bounds must be current from updateTransforms.
			if (camera.intersects(this.bounds)) {
				for (SceneNode p = this.firstChild; p != null; p = p.nextSibling)
					p.render(camera, queue);
			}
		}
	}

	/**
	 * Updates this node's transform and bounds, and those of its children, if
	 * anything has changed.
	 * 
	 * @param force
	 *            Flag indicating that all child nodes should be updated, even
	 *            if they haven't changed.
	 */
	public void updateTransforms(final boolean force) {
		boolean updateBounds = this.boundsDirty || force;
		boolean updateMatrix = this.matrixDirty || force;

		// Nothing is recomputed unless boundsDirty or force is set; matrixDirty alone does not
		// trigger an update here.
		if (updateBounds) {
			if (updateMatrix) {
				if (this.container != null) {
					// This uses the container's world transform as it stands, so parents must be
					// updated before their children, as the recursion below does.
					this.worldTransform = this.container.worldTransform
							.multiply(this.transform, this.worldTransform);
				} else
					this.worldTransform.set(this.transform);
			}

			for (SceneNode p = this.firstChild; p != null; p = p.nextSibling) {
				// Children are forced whenever this node's matrix changed, because their world
				// transforms depend on it.
				p.updateTransforms(this.matrixDirty || force);
			}

			// The bounds restart at this node's world position and then grow by each child, so the
			// children must already be updated by the loop above.
			this.bounds.set(this.worldTransform.getX(),
					this.worldTransform
							.getY(), this.worldTransform.getZ(), 0);

			// grow the bounds by each child's bounds
			for (SceneNode p = this.firstChild; p != null; p = p.nextSibling)
				this.bounds.include(p.bounds);

			this.boundsDirty = this.matrixDirty = false;
		}
	}

	/**
	 * @param output
	 * @param level
	 */
	protected final String toDebugString(final String output, int level) {
		String returnValue = output;

		// The indent is two spaces per level. For example, level 2 puts four spaces before
		// "group".
		for (int i = 0; i < level; ++i)
			returnValue = new StringBuffer().append(returnValue).append("  ")
					.toString();

		returnValue = new StringBuffer().append(returnValue).append("group\n")
				.toString();

		for (SceneNode p = this.firstChild; p != null; p = p.nextSibling)
			returnValue = p.toDebugString(returnValue, level + 1);

		return returnValue;
	}

	/**
	 * Propagates a new loop mode to each of this node's children.
	 * 
	 * @param newValue
	 *            New loop mode.
	 */
	public final void setLoopMode(final byte newValue) {
		for (SceneNode p = this.firstChild; p != null; p = p.nextSibling)
			p.setLoopMode(newValue);
	}

	/**
	 * Relays the given value to each of this node's children.
	 * 
	 * @param newValue
	 *            Value to be relayed.
	 */
	public final void setFrame(final int newValue) {
		for (SceneNode p = this.firstChild; p != null; p = p.nextSibling)
			p.setFrame(newValue);
	}

	/**
	 * Returns true when any child is playing.
	 */
	public final boolean isPlaying() {
		boolean playing = false;

		for (SceneNode p = this.firstChild; p != null; p = p.nextSibling) {
			// There is no early exit, so isPlaying() is called on every child. An empty group
			// returns false.
			playing |= p.isPlaying();
		}

		return playing;
	}

	public void dispose() {
		super.dispose();

		if (this.firstChild != null)
			this.firstChild.dispose();

		this.firstChild = null;
	}
}
