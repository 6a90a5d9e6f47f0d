/**
 * Track tile of a desert curve W7->N7
 */
public final class DesertCurveWN implements TrackTile {

	private int edgeMask	= 33;
	private int eastConnector 		= 0;	
	private int northConnector		= 7;
	
	private int westConnector 		= 7;
	private int southConnector 		= 0;
	
    private int[] path = {
    		0, -2048, 0, 0, 0, 0, -4096, 100, -100,
		 368,  -1679, 0, -11,   0, 0, -4096, 100, -100,
		1026, -1038, 0, -156, -1400, 0, -3848, 150,  -150,
		1722, -456, 0, -538, -2896, 0, -2896, 150, -150,
		2427, -129, 0, -1163, -3355, 0, -2349, 144, -155,
		2999, -25, 0, -1725, -4096, 0, 0, 96, -103,
		3322, 0, 0, -2048, -4096, 0, 0, 100,  -100
    }; 
    

    private int[] sceneIds = { 3101 };
    
    private int[] offsets = { 0, 0, 0 };

    private int[] levels = { 0, 0, 0 };

    private int[] gains = { 4096, 4096, 4096 };
    
	private int[] durations = {8765, 4001, 9000, 9000, 4011, 4001};
	private int[] deltas 	= {-1549, 0, -1720,
								1189, 100, -1364,
								-1682, 0,               -512,
								552, 0,               -1736,
								753, 100,   			76,
									178, 0,      -676 };	
	private int[] itemRotations 	= {
								0, 0,
								0, 0,
								-113, 0,            
								0, 0,
								0, 0,
								0, 0,
								0, 0,
								0, 0, -227, 
								0
								};
	
	public final int getEastConnector() {
		return 0;
	}
	public final int getWestConnector() {
		return this.westConnector;
	}
	public final int getSouthConnector() {
		return 0;
	}
	/**
     * @return <code>range</code>
     */
	public final int getNorthConnector() {
		return this.northConnector;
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
		return this.path;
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
		return this.levels;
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
		return this.offsets;
	}
	/**
     * Releases all arrays of this tile
     */
	public final void release() {
		this.path = null;
		this.sceneIds = null;
		this.offsets = null;
		this.levels = null;
		this.gains = null;
		this.durations = null;
		this.deltas = null;
		this.itemRotations = null;
	}
}
