/**
 * Declares a game unit that callers advance with tick(elapsed), adjust through changeHealth or
 * setHealth, and query for its position and for point or box overlap in long coordinates. It
 * exposes its scene node, effect node and Weapon, attaches to a VehicleGroup, and is restarted by
 * respawn with a position, three angles, a SolverGroup and a time.
 */
public interface Vehicle {

	public abstract void tick(int elapsed);

	public abstract void changeHealth(int amount);

	public abstract void setHealth(int health);

	public abstract int getHealth();

	public abstract boolean isDead();

	public abstract int getX();

	public abstract int getY();

	public abstract int getZ();

	public abstract boolean checkBounds(long x, long y, long z);

	public abstract boolean checkOverlap(long x1, long y1, long z1,
			long x2, long y2, long z2);

	public abstract void attach(VehicleGroup target);

	public abstract SceneNode getNode();

	public abstract SceneNode getEffectNode();

	public abstract Weapon getWeapon();

	public abstract void respawn(int x, int y, int z, int angleX,
			int angleY, int angleZ, SolverGroup context, long time);

	public abstract boolean isActive();

	public abstract int getType();

	public abstract void destroy();
}
