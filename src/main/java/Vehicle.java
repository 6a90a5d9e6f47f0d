public interface Vehicle {

	public abstract void setFrame(int frame);

	public abstract void setState(int state);

	public abstract void setLevel(int level);

	public abstract int getHealth();

	public abstract boolean isAlive();

	public abstract int getAmmo();

	public abstract int getTeam();

	public abstract int getScore();

	public abstract boolean checkBounds(long x, long y, long z);

	public abstract boolean checkOverlap(long x1, long y1, long z1,
			long x2, long y2, long z2);

	public abstract void attach(Group2 target);

	public abstract SceneNode getCannon();

	public abstract SceneNode getTurret();

	public abstract Context getBody();

	public abstract void update(int x, int y, int z, int targetX,
			int targetY, int targetZ, GameContext context, long time);

	public abstract boolean isActive();

	public abstract int getArmor();

	public abstract void destroy();
}
