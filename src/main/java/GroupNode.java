/**
 * This class represents a basic group node. It houses and transforms other
 * nodes.
 */
public class GroupNode extends SceneNode {
	/**
	 * First item in local linked list
	 */
	protected SceneNode children = null;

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
			item.child = this.children;

			this.children = item;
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
		if (item == null || this.children == null)
			return;

		// if the item is the first one in the list
		if (item == this.children) {
			this.children = this.children.child;
			item.child = item.container = null;
			return;
		} else {
			SceneNode p;

			// compare to the child's next
			for (p = this.children; p != null; p = p.child) {
				// if the next node is the item
				if (p.child == item) {
					p.child = p.child.child;

					item.container = null;
					item.child = null;
					break;
				}
			}
		}
	}

	public final void render(final RenderBuffer root, final SceneRoot listener) {
		// render the children only if visible and inside the buffer
		if (this.visible) {
			if (root.intersects(this.parts)) {
				for (SceneNode p = this.children; p != null; p = p.child)
					p.render(root, listener);
			}
		}
	}

	/**
	 * Updates this node's transform and bounds, and those of its children, if
	 * anything has changed.
	 * 
	 * @param dirty
	 *            Flag indicating that all child nodes should be updated, even
	 *            if they haven't changed.
	 */
	public void setEnabled(final boolean dirty) {
		boolean updateVertex = this.boundsDirty || dirty;
		boolean updateNormal = this.matrixDirty || dirty;

		if (updateVertex) {
			if (updateNormal) {
				if (this.container != null) {
					this.inverseTransform = this.container.inverseTransform
							.multiply(this.transform, this.inverseTransform);
				} else
					this.inverseTransform.set(this.transform);
			}

			for (SceneNode p = this.children; p != null; p = p.child) {
				p.setEnabled(this.matrixDirty || dirty);
			}

			this.parts.set(this.inverseTransform.getX(),
					this.inverseTransform
							.getY(), this.inverseTransform.getZ(), 0);

			// grow the bounds by each child's bounds
			for (SceneNode p = this.children; p != null; p = p.child)
				this.parts.include(p.parts);

			this.boundsDirty = this.matrixDirty = false;
		}
	}

	/**
	 * @param output
	 * @param level
	 */
	protected final String toDebugString(final String output, int level) {
		String returnValue = output;

		for (int i = 0; i < level; ++i)
			returnValue = new StringBuffer().append(returnValue).append("  ")
					.toString();

		returnValue = new StringBuffer().append(returnValue).append("group\n")
				.toString();

		for (SceneNode p = this.children; p != null; p = p.child)
			returnValue = p.toDebugString(returnValue, level + 1);

		return returnValue;
	}

	/**
	 * Propagates a new alpha value to each of this node's children.
	 * 
	 * @param newValue
	 *            New alpha value.
	 */
	public final void onAlphaChanged(final byte newValue) {
		for (SceneNode p = this.children; p != null; p = p.child)
			p.onAlphaChanged(newValue);
	}

	/**
	 * Relays the given value to each of this node's children.
	 * 
	 * @param newValue
	 *            Value to be relayed.
	 */
	public final void onStep(final int newValue) {
		for (SceneNode p = this.children; p != null; p = p.child)
			p.onStep(newValue);
	}

	/**
	 * Returns true when any child reports a change.
	 */
	public final boolean isSkipped() {
		boolean changed = false;

		for (SceneNode p = this.children; p != null; p = p.child) {
			changed |= p.isSkipped();
		}

		return changed;
	}

	public void dispose() {
		super.dispose();

		if (this.children != null)
			this.children.dispose();

		this.children = null;
	}
}
