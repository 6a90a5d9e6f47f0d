/**
 * Bounding sphere of a scene node in world space: center and radius.
 */
public final class BoundingSphere
{
	public int x;
	public int y;
	public int z;
	public int radius;

	public final void set(int x, int y, int z, int radius)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
	}

	/**
	 * Grows this sphere so that it encloses the given one. A sphere with no
	 * radius takes the other one over.
	 */
	public final void include(BoundingSphere other)
	{
		if (other == null || other.radius <= 0)
			return;

		if (this.radius <= 0)
		{
			set(other.x, other.y, other.z, other.radius);
			return;
		}

		long dx = other.x - this.x;
		long dy = other.y - this.y;
		long dz = other.z - this.z;
		int distance = (int)Math.sqrt(dx * dx + dy * dy + dz * dz);

		// the other sphere is already inside this one
		if (distance + other.radius <= this.radius)
			return;

		// this sphere is inside the other one
		if (distance + this.radius <= other.radius)
		{
			set(other.x, other.y, other.z, other.radius);
			return;
		}

		int newRadius = (distance + this.radius + other.radius + 1) >> 1;

		// move the center toward the other sphere
		int shift = newRadius - this.radius;
		this.x += (int)(dx * shift / distance);
		this.y += (int)(dy * shift / distance);
		this.z += (int)(dz * shift / distance);
		this.radius = newRadius;
	}
}
