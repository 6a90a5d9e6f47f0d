/**
 * Track tile of a river curve W4->S4
 */
public final class RiverCurveWS implements TrackTile {

	private int edgeMask	= 129;
	private int eastConnector 		= 0;
	private int northConnector		= 0;
	private int westConnector 		= 4; 
	private int southConnector 		= 4;
	
    private int[] table = {      0, -2047, 0, 0, 0, 0, -4096, 100, -99,
            						     319,  -1728, 0,  19,  711, 0, -4033, 99, -99,
            						     711,  -1352, 0,  126,  1400, 0, -3848, 98, -98,
            						     1025, -1065, 0, 256, 2048, 0, -3547, 96, -96,
            						     1365,  -778, 0, 438,  2632, 0, -3137, 98, -98,
            						     1712,  -528, 0, 678,  2896, 0, -2896, 99, -99,
            						     2104,  -264, 0, 968,  3355, 0, -2349, 96, -96,
            						     2525,  -81,  0,  1347,  3712, 0, -1731, 96, -96, 
            						     2940,  -11, 0, 1757,  4033, 0,  -711, 99, -99, 
            						     3232,   0, 0,  2048, 4096, 0,        0, 100,  -100     					 
                             	   };

    private int[] sceneIds = { 2103 };
    
    private int[] scenePositions = { 0, 0, 0 };

    private int[] sceneRotations = { 0, 0, 0 };

    private int[] gains = { 4096, 4096, 4096 };
    
	private int[] durations = {8765, 9000, 9000, 9000, 4011, 4001};
	private int[] deltas 	= {-1656, -231, 1666,
								-382, 0, 				  1756,
								-1017, 0,               -358,
								-1017, 0,               -358,
								158, 0,   				-136,
									317, 0,      1268
								};
	
	private int[] itemRotations 	= {
								0, 0,
								0, 0,
								0, 0,
								0, 0,
								0, 0,
								0, 0,
								0, 0,
								0, 0, -1365, 
								0
								};
	/**
     * @return <code>volume</code>
     */
	public final int getSouthConnector() {
		return this.southConnector;
	}
	public final int getWestConnector() {
		return this.westConnector;
	}
	public final int getEastConnector() {
		return 0;
	}
	public final int getNorthConnector() {
		return 0;
	}	
	/**
     * @return <code>waveIndex</code>
     */
	public final int getEdgeMask() {
		return this.edgeMask;
	}
	/**
     * @return <code>table</code>
     */
	public final int[] getPath() {
		return this.table;
	}

	 /**
     * @return <code>freqs</code>
     */
	public final int[] getSceneIds() {
		return this.sceneIds;
	}
	/**
     * @return <code>durations</code>
     */
	public final int[] getItemIds() {
		return this.durations;
	}
	/**
     * @return <code>steps</code>
     */
	public final int[] getItemRotations() {
		return this.itemRotations;
	}
	/**
     * @return <code>deltas</code>
     */
	public final int[] getItemPositions() {
		return this.deltas;
	}
	/**
     * @return <code>levels</code>
     */
	public final int[] getSceneRotations() {
		return this.sceneRotations;
	}
    /**
     * @return <code>gains</code>
     */
	public final int[] getSceneScales() {
		return this.gains;
	}
	/**
     * @return <code>offsets</code>
     */
	public final int[] getScenePositions() {
		return this.scenePositions;
	}
	/**
     * Releases all arrays of this tile
     */
	public final void release() {
		this.table = null;
		this.sceneIds = null;
		this.scenePositions = null;
		this.sceneRotations = null;
		this.gains = null;
		this.durations = null;
		this.deltas = null;
		this.itemRotations = null;
	}
}
