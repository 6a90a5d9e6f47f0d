//***************************************************************************************
//	DESC	:	a basic set of math operators for 3d vector operations.
//****************************************************************************************
public final class Vector3D
{
	//==============================================================
	// 			 VARIABLES
	//==============================================================
	public int x;
	public int y;
	public int z;

	//==============================================================
	//			 CONSTRUCTOR(S)
	//==============================================================
	public Vector3D(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3D()
	{
		z = y = x = 0;
	}

	//==============================================================
	//			 METHODS
	//==============================================================
	public final void copyFrom(Vector3D v)
	{
		x = v.x;
		y = v.y;
		z = v.z;
	} //	fn

	public final void set(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	//------------------------------------------------------------------
	//	Method :	dot product against another vector
	//------------------------------------------------------------------
	public final int dot(Vector3D v)
	{
		return (x * v.x >> 12) + (y * v.y >> 12) + (z * v.z >> 12);
	} //	fn

	//------------------------------------------------------------------
	//	Method :	cross product against another vector, result is put
	//				into the vector you pass in.
	//------------------------------------------------------------------
	public final Vector3D cross(Vector3D v, Vector3D res)
	{
		res.x = (y * v.z >> 12) - (z * v.y >> 12);
		res.y = (z * v.x >> 12) - (x * v.z >> 12);
		res.z = (x * v.y >> 12) - (y * v.x >> 12);
		return res;
	} //	fn


	//------------------------------------------------------------------
	//	Method :	cross product against another vector, result is put
	//				into this vector.  (modifies this vector)
	//------------------------------------------------------------------
	public final void crossInPlace(Vector3D v)
	{
		int x = this.x;
		int y = this.y;
		this.x = (this.y * v.z >> 12) - (z * v.y >> 12);
		this.y = (z * v.x >> 12) - (x * v.z >> 12);
		z = (x * v.y >> 12) - (y * v.x >> 12);
	} //	fn

	//------------------------------------------------------------------
	//	Method :	add another vector to this vector
	//------------------------------------------------------------------
	public final Vector3D add(Vector3D v, Vector3D res)
	{
		res.x = x + v.x;
		res.y = y + v.y;
		res.z = z + v.z;
		return res;
	} //	fn

	//------------------------------------------------------------------
	//	Method :	add another vector to this vector, using the result
	//				to change this vector
	//------------------------------------------------------------------
	public final void addInPlace(Vector3D v)
	{
		x += v.x; y += v.y; z += v.z;
	} //	fn

	//------------------------------------------------------------------
	//	Method :	subtract another vector (v) from ours
	//	in			v
	//------------------------------------------------------------------
	public final Vector3D subtract(final Vector3D v, Vector3D res)
	{
		res.x = this.x - v.x;

		res.y = this.y - v.y;

		res.z = this.z - v.z;

		return res;
	} //	fn

	//------------------------------------------------------------------
	//	Method :	scale this vector
	//------------------------------------------------------------------
	public final Vector3D scaleTo(int scale, Vector3D res)
	{
		res.x = (int)(((long)scale * x) >> 12);
		res.y = (int)(((long)scale * y) >> 12);
		res.z = (int)(((long)scale * z) >> 12);
		return res;
	} //	fn

	//------------------------------------------------------------------
	//	Method :	scale this vector
	//------------------------------------------------------------------
	public final void scale(int scale)
	{
		x = (int)(((long)scale * x) >> 12);
		y = (int)(((long)scale * y) >> 12);
		z = (int)(((long)scale * z) >> 12);
	} //	fn

	//------------------------------------------------------------------
	//	Method :	normalize this vector
	//------------------------------------------------------------------
	public final void normalize()
	{
		int tmp = Trig.inverseSqrt((int)((((long)this.x * this.x) >> 12) + (((long)this.y * this.y) >> 12) + (((long)this.z * this.z) >> 12)));

		this.x = (this.x * tmp) >> 12;
		this.y = (this.y * tmp) >> 12;
		this.z = (this.z * tmp) >> 12;
	} //	fn

	//------------------------------------------------------------------
	//	Method :	print the vector's values
	//------------------------------------------------------------------
	public final String toString()
	{
		return new StringBuffer().append("AEVector3D | ").append(x).append(",\t").append(y).append(",\t").append(z).toString();
	} //	fn

}  //	cls
