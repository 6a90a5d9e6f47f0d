public final class BeachCurveWS implements TrackTile 
{
	private int edgeMask = 129;
	private int eastConnector = 0;
	private int northConnector = 0;
	private int westConnector = 1;
	private int southConnector = 1;
	private int[] curveTable = {0,-2048,0,0,0,0,-4096,100,-100,667,-1391,0,121,1033,0,-3963,203,-203,1160,-948,0,337,2500,0,-3244,288,-288,1663,-571,0,669,3222,0,-2528,283,-283,2090,-301,0,1001,3560,0,-2024,228,-228,2573,-104,0,1442,4009,0,-839,164,-164,3188,0,0,2048,4096,0,0,100,-100,};
	private int[] sceneIds = {1103,};
	private int[] offsetVector = {0,0,0,};
	private int[] rotationVector = {0,0,0,};
	private int[] scaleVector = {4096,4096,4096,};
	private int[] timeTable = {9000,9000,4011,4001,4001};
	private int[] velocityTable = {-416,0,1733,-1350,0,708,117,0,160,333,0,1628,-707,0,-347};
	private int[] accelTable = {0,0,0,0,0,0,0,-625,0,0,-1877,0,0,-682,0};

	public final int getSouthConnector()
	{
		return this.southConnector;
	}

	public final int getWestConnector()
	{
		return this.westConnector;
	}
	
	public final int getEastConnector()
	{
		return this.eastConnector;
	}

	public final int getNorthConnector()
	{
		return this.northConnector;
	}

	public final int getEdgeMask()
	{
		return this.edgeMask;
	}

	public final int[] getPath()
	{
		return this.curveTable;
	}

	public final int[] getSceneIds()
	{
		return this.sceneIds;
	}

	public final int[] getItemIds()
	{
		return this.timeTable;
	}

	public final int[] getItemRotations()
	{
		return this.accelTable;
	}

	public final int[] getItemPositions()
	{
		return this.velocityTable;
	}

	public final int[] getSceneRotations()
	{
		return this.rotationVector;
	}

	public final int[] getSceneScales()
	{
		return this.scaleVector;
	}

	public final int[] getScenePositions()
	{
		return this.offsetVector;
	}

	public final void release()
	{
		this.curveTable = null;
		this.sceneIds = null;
		this.offsetVector = null;
		this.rotationVector = null;
		this.scaleVector = null;		
		this.timeTable = null;
		this.velocityTable = null;
		this.accelTable = null;		
	}
}
