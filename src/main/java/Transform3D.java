/**
 * A 4x3 fixed-point (Q12, 4096 = 1.0) affine matrix: a point p maps to
 * M * p + position. The columns of M are the right, up and dir axes (the
 * unit rotation "rows", kept apart in rot) times the scale. The Euler angles (4096 per
 * turn) and their rotation order are kept so that they can be read back.
 * Rotation orders: 0 = Rx*Ry*Rz, 1 = Rx*Rz*Ry, 2 = Ry*Rx*Rz, 3 = Ry*Rz*Rx,
 * 4 = Rz*Rx*Ry, 5 = Rz*Ry*Rx.
 */
public final class Transform3D
{
	/**
	 * Linear part (rotation times scale), row-major 3x3.
	 */
	private int[] m = new int[9];

	/**
	 * Rotation only, row-major 3x3; columns are the right, up and dir axes.
	 */
	private int[] rot = new int[9];

	private int scaleX = 4096, scaleY = 4096, scaleZ = 4096;
	private int posX, posY, posZ;
	private int angleX, angleY, angleZ;
	private short order;

	private static final int[] tmpA = new int[9];
	private static final int[] tmpB = new int[9];

	public Transform3D()
	{
		rot[0] = rot[4] = rot[8] = 4096;
		m[0] = m[4] = m[8] = 4096;
	}

	public final void set(Transform3D t)
	{
		System.arraycopy(t.m, 0, m, 0, 9);
		System.arraycopy(t.rot, 0, rot, 0, 9);
		scaleX = t.scaleX;
		scaleY = t.scaleY;
		scaleZ = t.scaleZ;
		posX = t.posX;
		posY = t.posY;
		posZ = t.posZ;
		angleX = t.angleX;
		angleY = t.angleY;
		angleZ = t.angleZ;
		order = t.order;
	}

	/**
	 * out = this * t (t is applied first). out may be this or t.
	 */
	public final Transform3D multiply(Transform3D t, Transform3D out)
	{
		int x = posX + mul(m, 0, t.posX, t.posY, t.posZ);
		int y = posY + mul(m, 3, t.posX, t.posY, t.posZ);
		int z = posZ + mul(m, 6, t.posX, t.posY, t.posZ);

		product(m, t.m, tmpA);
		product(rot, t.rot, tmpB);
		System.arraycopy(tmpA, 0, out.m, 0, 9);
		System.arraycopy(tmpB, 0, out.rot, 0, 9);

		out.scaleX = (int)((long)scaleX * t.scaleX >> 12);
		out.scaleY = (int)((long)scaleY * t.scaleY >> 12);
		out.scaleZ = (int)((long)scaleZ * t.scaleZ >> 12);
		out.posX = x;
		out.posY = y;
		out.posZ = z;
		return out;
	}

	/**
	 * this = this * t.
	 */
	public final void postMultiply(Transform3D t)
	{
		multiply(t, this);
	}

	/**
	 * out = inverse of this. out may be this.
	 */
	public final Transform3D getInverse(Transform3D out)
	{
		invert(m, tmpA);
		int x = -mul(tmpA, 0, posX, posY, posZ);
		int y = -mul(tmpA, 3, posX, posY, posZ);
		int z = -mul(tmpA, 6, posX, posY, posZ);

		System.arraycopy(tmpA, 0, out.m, 0, 9);

		// the inverse of a rotation is its transpose
		int[] r = tmpB;
		r[0] = rot[0]; r[1] = rot[3]; r[2] = rot[6];
		r[3] = rot[1]; r[4] = rot[4]; r[5] = rot[7];
		r[6] = rot[2]; r[7] = rot[5]; r[8] = rot[8];
		System.arraycopy(r, 0, out.rot, 0, 9);

		out.scaleX = scaleX != 0 ? (int)(16777216L / scaleX) : 0;
		out.scaleY = scaleY != 0 ? (int)(16777216L / scaleY) : 0;
		out.scaleZ = scaleZ != 0 ? (int)(16777216L / scaleZ) : 0;
		out.posX = x;
		out.posY = y;
		out.posZ = z;
		return out;
	}

	public final void translate(int x, int y, int z)
	{
		posX += x;
		posY += y;
		posZ += z;
	}

	/**
	 * Sets the position.
	 */
	public final void setPosition(int x, int y, int z)
	{
		posX = x;
		posY = y;
		posZ = z;
	}

	public final void setPosition(Vector3D v)
	{
		posX = v.x;
		posY = v.y;
		posZ = v.z;
	}

	/**
	 * Copies the position into v.
	 */
	public final Vector3D getPosition(Vector3D v)
	{
		v.set(posX, posY, posZ);
		return v;
	}

	public final int getX()
	{
		return posX;
	}

	public final int getY()
	{
		return posY;
	}

	public final int getZ()
	{
		return posZ;
	}

	public final int getDirX()
	{
		return rot[2];
	}

	public final int getDirY()
	{
		return rot[5];
	}

	public final int getDirZ()
	{
		return rot[8];
	}

	/**
	 * Copies the dir (forward) axis into v.
	 */
	public final Vector3D getDir(Vector3D v)
	{
		v.set(rot[2], rot[5], rot[8]);
		return v;
	}

	/**
	 * Copies the up axis into v.
	 */
	public final Vector3D getUp(Vector3D v)
	{
		v.set(rot[1], rot[4], rot[7]);
		return v;
	}

	/**
	 * Copies the right axis into v.
	 */
	public final Vector3D getRight(Vector3D v)
	{
		v.set(rot[0], rot[3], rot[6]);
		return v;
	}

	/**
	 * Maps the point v in place: M * v + position.
	 */
	public final Vector3D mapPoint(Vector3D v)
	{
		int x = posX + mul(m, 0, v.x, v.y, v.z);
		int y = posY + mul(m, 3, v.x, v.y, v.z);
		int z = posZ + mul(m, 6, v.x, v.y, v.z);
		v.set(x, y, z);
		return v;
	}

	/**
	 * Maps the point v in place by the inverse: from the space this matrix
	 * maps into back to its local space.
	 */
	public final Vector3D unmapPoint(Vector3D v)
	{
		invert(m, tmpA);
		int dx = v.x - posX;
		int dy = v.y - posY;
		int dz = v.z - posZ;
		v.set(mul(tmpA, 0, dx, dy, dz), mul(tmpA, 3, dx, dy, dz), mul(tmpA, 6, dx, dy, dz));
		return v;
	}

	/**
	 * Rotates the direction in into out by the inverse rotation (transpose):
	 * from the parent space into this local space (no scale, no translation).
	 */
	public final Vector3D inverseRotate(Vector3D in, Vector3D out)
	{
		int x = (int)((long)rot[0] * in.x + (long)rot[3] * in.y + (long)rot[6] * in.z >> 12);
		int y = (int)((long)rot[1] * in.x + (long)rot[4] * in.y + (long)rot[7] * in.z >> 12);
		int z = (int)((long)rot[2] * in.x + (long)rot[5] * in.y + (long)rot[8] * in.z >> 12);
		out.set(x, y, z);
		return out;
	}

	public final void setRotationOrder(short order)
	{
		this.order = order;
	}

	/**
	 * Copies the Euler angles into v.
	 */
	public final Vector3D getAngles(Vector3D v)
	{
		v.set(angleX, angleY, angleZ);
		return v;
	}

	public final int getAngleX()
	{
		return angleX;
	}

	public final int getAngleY()
	{
		return angleY;
	}

	public final int getAngleZ()
	{
		return angleZ;
	}

	/**
	 * Largest of the three scale factors (Q12).
	 */
	public final int getMaxScale()
	{
		int sx = Math.abs(scaleX), sy = Math.abs(scaleY), sz = Math.abs(scaleZ);
		return sx > sy ? (sx > sz ? sx : sz) : (sy > sz ? sy : sz);
	}

	public final void setScale(int x, int y, int z)
	{
		scaleX = x;
		scaleY = y;
		scaleZ = z;
		compose();
	}

	/**
	 * Sets the rotation from Euler angles (4096 per turn).
	 */
	public final void setAngles(int x, int y, int z)
	{
		angleX = x;
		angleY = y;
		angleZ = z;

		int[] a = elementary(order < 2 ? 0 : (order < 4 ? 1 : 2), tmpA);
		int[] b = elementary(order == 2 || order == 4 ? 0 : (order == 0 || order == 5 ? 1 : 2), tmpB);
		product(a, b, rot);
		System.arraycopy(rot, 0, a, 0, 9);
		product(a, elementary(order == 3 || order == 5 ? 0 : (order == 1 || order == 4 ? 1 : 2), b), rot);
		compose();
	}

	public final void rotate(int x, int y, int z)
	{
		setAngles(angleX + x, angleY + y, angleZ + z);
	}

	/**
	 * Sets the right, up and dir axes (Q12 unit vectors).
	 */
	public final void setAxes(Vector3D right, Vector3D up, Vector3D dir)
	{
		rot[0] = right.x; rot[1] = up.x; rot[2] = dir.x;
		rot[3] = right.y; rot[4] = up.y; rot[5] = dir.y;
		rot[6] = right.z; rot[7] = up.z; rot[8] = dir.z;
		compose();
	}

	/**
	 * Writes a row-major 4x4 matrix (translation in [3], [7], [11]) as for
	 * javax.microedition.m3g.Transform.set(float[]).
	 */
	public final void getMatrix(float[] out)
	{
		for (int row = 0; row < 3; row++)
		{
			out[row * 4] = m[row * 3] / 4096.0f;
			out[row * 4 + 1] = m[row * 3 + 1] / 4096.0f;
			out[row * 4 + 2] = m[row * 3 + 2] / 4096.0f;
		}
		out[3] = posX;
		out[7] = posY;
		out[11] = posZ;
		out[12] = out[13] = out[14] = 0.0f;
		out[15] = 1.0f;
	}

	/**
	 * m = rot with its columns scaled.
	 */
	private void compose()
	{
		for (int row = 0; row < 9; row += 3)
		{
			m[row] = (int)((long)rot[row] * scaleX >> 12);
			m[row + 1] = (int)((long)rot[row + 1] * scaleY >> 12);
			m[row + 2] = (int)((long)rot[row + 2] * scaleZ >> 12);
		}
	}

	/**
	 * Rotation about the x (0), y (1) or z (2) axis by the matching angle.
	 */
	private int[] elementary(int axis, int[] out)
	{
		int angle = axis == 0 ? angleX : (axis == 1 ? angleY : angleZ);
		int s = Trig.sin(angle);
		int c = Trig.cos(angle);

		for (int i = 0; i < 9; i++)
			out[i] = 0;

		switch (axis)
		{
		case 0:
			out[0] = 4096;
			out[4] = c; out[5] = -s;
			out[7] = s; out[8] = c;
			break;
		case 1:
			out[4] = 4096;
			out[0] = c; out[2] = s;
			out[6] = -s; out[8] = c;
			break;
		default:
			out[8] = 4096;
			out[0] = c; out[1] = -s;
			out[3] = s; out[4] = c;
			break;
		}
		return out;
	}

	/**
	 * Row (3 entries from start) of a times (x, y, z), Q12.
	 */
	private static int mul(int[] a, int start, int x, int y, int z)
	{
		return (int)((long)a[start] * x + (long)a[start + 1] * y + (long)a[start + 2] * z >> 12);
	}

	/**
	 * out = a * b (3x3, Q12). out must be neither a nor b.
	 */
	private static void product(int[] a, int[] b, int[] out)
	{
		for (int row = 0; row < 9; row += 3)
			for (int col = 0; col < 3; col++)
				out[row + col] = (int)((long)a[row] * b[col] + (long)a[row + 1] * b[col + 3] + (long)a[row + 2] * b[col + 6] >> 12);
	}

	/**
	 * out = inverse of a (3x3, Q12); all zero if a is singular. out must not
	 * be a.
	 */
	private static void invert(int[] a, int[] out)
	{
		long c0 = (long)a[4] * a[8] - (long)a[5] * a[7];
		long c1 = (long)a[5] * a[6] - (long)a[3] * a[8];
		long c2 = (long)a[3] * a[7] - (long)a[4] * a[6];
		long det = (a[0] * c0 + a[1] * c1 + a[2] * c2) >> 12;

		if (det == 0)
		{
			for (int i = 0; i < 9; i++)
				out[i] = 0;
			return;
		}

		out[0] = (int)((c0 << 12) / det);
		out[1] = (int)((((long)a[2] * a[7] - (long)a[1] * a[8]) << 12) / det);
		out[2] = (int)((((long)a[1] * a[5] - (long)a[2] * a[4]) << 12) / det);
		out[3] = (int)((c1 << 12) / det);
		out[4] = (int)((((long)a[0] * a[8] - (long)a[2] * a[6]) << 12) / det);
		out[5] = (int)((((long)a[2] * a[3] - (long)a[0] * a[5]) << 12) / det);
		out[6] = (int)((c2 << 12) / det);
		out[7] = (int)((((long)a[1] * a[6] - (long)a[0] * a[7]) << 12) / det);
		out[8] = (int)((((long)a[0] * a[4] - (long)a[1] * a[3]) << 12) / det);
	}
}
