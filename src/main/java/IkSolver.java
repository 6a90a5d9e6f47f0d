/**
 * This class rotates a given tip scene node so that it points from its own
 * position toward the origin of a target scene node. The new axes are built from
 * the direction vector and an up vector: the optional up vector if given,
 * otherwise (0, 4096, 0).
 */
public final class IkSolver {
	/**
	 * Target node whose origin the tip is aimed at.
	 */
	private SceneNode target;

	/**
	 * Topmost container of the target node, or null if the tip shares it.
	 */
	private SceneNode targetTop;

	/**
	 * Node whose axes this solver sets.
	 */
	private SceneNode tip;

	/**
	 * Shared, pre-allocated vector for intermediate calculations.
	 */
	private static Vector3D scratchA;

	/**
	 * Secondary, pre-allocated vector for performing intermediate calculations.
	 */
	private static Vector3D scratchB;

	/**
	 * Final, pre-allocated vector for performing intermediate calculations and
	 * computing tip's rotation.
	 */
	private static Vector3D scratchC;

	/**
	 * Optional up vector; normalized when the solver is created.
	 */
	private Vector3D up;

	/**
	 * Whether this solver is enabled.
	 */
	private boolean enabled;

	/**
	 * @param target
	 * @param tip
	 */
	public IkSolver(final SceneNode target, final SceneNode tip) {
		this(target, tip, null);
	}

	/**
	 * @param target
	 * @param tip
	 * @param up
	 */
	public IkSolver(final SceneNode target, final SceneNode tip,
			final Vector3D up) {
		this.target = target;
		this.tip = tip;
		this.enabled = true;
		this.up = up;

		// normalize the up vector
		if (this.up != null)
			this.up.normalize();

		// The scratch vectors are static and shared by all solvers, so solve() calls must not run
		// concurrently.
		if (IkSolver.scratchA == null)
			IkSolver.scratchA = new Vector3D();

		if (IkSolver.scratchB == null)
			IkSolver.scratchB = new Vector3D();

		if (IkSolver.scratchC == null)
			IkSolver.scratchC = new Vector3D();

		// targetTop is the root of the target's hierarchy.
		if (target != null) {
			this.targetTop = target;

			while (this.targetTop.getContainer() != null)
				this.targetTop = this.targetTop.getContainer();
		}

		// if both nodes share the same topmost container, no targetTop is needed
		SceneNode group;

		// The tip must be non-null. If the tip shares the target's root, targetTop is cleared so
		// solve() does not update that hierarchy itself.
		for (group = tip; group.getContainer() != null; group = group
				.getContainer())
			;

		if (group == this.targetTop)
			this.targetTop = null;
	}

	public final void solve() {
		if (this.enabled == false)
			return;

		if (this.target == null)
			return;

		// if defined, update the targetTop's transforms first
		if (this.targetTop != null)
			this.targetTop.updateTransforms(false);

		// world-space vector
		IkSolver.scratchA = this.target
				.getWorldPosition(IkSolver.scratchA);

		// local vector
		IkSolver.scratchA = this.tip.getContainer().getWorldTransform()
				.unmapPoint(IkSolver.scratchA);

		IkSolver.scratchB = this.tip.getPosition(IkSolver.scratchB);

		// compute relative vector
		IkSolver.scratchB.x -= IkSolver.scratchA.x;
		// The direction runs from the target toward the tip.
		IkSolver.scratchB.y -= IkSolver.scratchA.y;
		IkSolver.scratchB.z -= IkSolver.scratchA.z;

		IkSolver.scratchB.normalize();

		if (this.up != null)
			IkSolver.scratchC.copyFrom(this.up);
		else
			IkSolver.scratchC.set(0, 4096, 0);

		// cross the up vector with the direction
		IkSolver.scratchA = IkSolver.scratchC.cross(
				IkSolver.scratchB, IkSolver.scratchA);
		IkSolver.scratchA.normalize();

		// With a given up vector, the up is kept exactly and the direction is rebuilt as side ×
		// up. Without one, the direction is kept and the up is rebuilt as direction × side.
		if (this.up != null)
			IkSolver.scratchB = IkSolver.scratchA
					.cross(IkSolver.scratchC,
							IkSolver.scratchB);
		else
			IkSolver.scratchC = IkSolver.scratchB
					.cross(IkSolver.scratchA,
							IkSolver.scratchC);

		// The axes are passed in the order side, up, direction.
		this.tip.setAxes(IkSolver.scratchA, IkSolver.scratchC,
				IkSolver.scratchB);
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}
}
