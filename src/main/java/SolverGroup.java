/**
 * The level's root group, also each track segment's group. Besides
 * updating its subtree it runs the aiming solvers added to it, after the
 * update, last added first.
 */
public class SolverGroup extends GroupNode {
	/**
	 * Solvers run after each update.
	 */
	private IkSolver[] solvers = new IkSolver[0];

	/**
	 * Adds a solver to be run after each update.
	 * 
	 * @param solver
	 *            Solver to add.
	 */
	public final void addSolver(final IkSolver solver) {
		final IkSolver[] replacement = new IkSolver[this.solvers.length + 1];
		System.arraycopy(this.solvers, 0, replacement, 0, this.solvers.length);
		replacement[this.solvers.length] = solver;
		this.solvers = replacement;
	}

	public void updateTransforms(final boolean force) {
		super.updateTransforms(force);

		for (int i = this.solvers.length - 1; i >= 0; --i)
			if (this.solvers[i].isEnabled())
				this.solvers[i].solve();
	}
}
