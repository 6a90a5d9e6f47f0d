import java.util.Random;

/**
 * One 4096 x 4096 piece of track, built from a TrackTile of the
 * current TileBank. Tiles are never turned: the edge mask (getEdgeMask,
 * entry edge in the low 4 bits, exit edge in the high 4 bits, W=1 N=2 E=4
 * S=8) says where the path enters and leaves, and the next tile enters
 * through the edge facing the exit, with the same connector id
 * (getEastConnector/getNorthConnector/getWestConnector/getSouthConnector = ids on the E, N, W and S edges).
 */
public final class Segment {
	/**
	 * Scene of this piece: the modules and the spawned entities.
	 */
	public SceneNode node;

	/**
	 * Tile this piece was built from.
	 */
	private TrackTile table;

	/**
	 * Path keyframes, 9 ints each: arc length, x, y, z, right axis x, y, z
	 * (Q12), lateral limit +, lateral limit -.
	 */
	private int[] path;

	/**
	 * Module scenes added to the node.
	 */
	private SceneNode[] modules;

	/**
	 * Entities spawned on this piece.
	 */
	private VehicleGroup entities;

	/**
	 * Absolute position of the tile centre.
	 */
	private long offsetX, offsetZ;

	private static Vector3D right = new Vector3D(), left = new Vector3D(), up = new Vector3D(0, 4096, 0), dir = new Vector3D();

	/**
	 * Creates the first piece, at the origin, from the first tile of the bank.
	 */
	public Segment(final Random random, final TileBank bank, final long index) {
		this.build(bank.getTiles()[0], index);
	}

	/**
	 * Creates the piece that follows prev, from a random tile of the bank
	 * that fits prev's exit.
	 */
	public Segment(final Random random, final TileBank bank, final Segment prev, final long index) {
		final TrackTile[] tables = bank.getTiles();
		final int exit = prev.table.getEdgeMask() >> 4 & 15;
		// the edge facing the exit, and the connector id on the exit edge
		final int entry = (exit << 2 | exit >> 2) & 15;
		final int id = connector(prev.table, exit);

		int count = 0;
		for (int i = 0; i < tables.length; ++i)
			if ((tables[i].getEdgeMask() & 15) == entry && connector(tables[i], entry) == id)
				++count;

		count = random.nextInt(count);
		for (int i = 0; i < tables.length; ++i)
			if ((tables[i].getEdgeMask() & 15) == entry && connector(tables[i], entry) == id && count-- == 0) {
				this.table = tables[i];
				break;
			}

		this.offsetX = prev.offsetX + (exit == 4 ? 4096 : (exit == 1 ? -4096 : 0));
		this.offsetZ = prev.offsetZ + (exit == 8 ? 4096 : (exit == 2 ? -4096 : 0));
		this.build(this.table, index);
	}

	/**
	 * Connector id of the tile on the given edge (1 = W, 2 = N, 4 = E, 8 = S).
	 */
	private static int connector(final TrackTile tile, final int edge) {
		switch (edge) {
		case 1:
			return tile.getWestConnector();
		case 2:
			return tile.getNorthConnector();
		case 4:
			return tile.getEastConnector();
		default:
			return tile.getSouthConnector();
		}
	}

	/**
	 * Builds the node: the module scenes, then the spawned entities.
	 */
	private void build(final TrackTile tile, final long index) {
		this.table = tile;
		this.path = tile.getPath();
		final SolverGroup scene = new SolverGroup();
		this.node = scene;

		final int[] ids = tile.getSceneIds();
		final int[] position = tile.getScenePositions();
		final int[] rotation = tile.getSceneRotations();
		final int[] scale = tile.getSceneScales();
		this.modules = new SceneNode[ids != null ? ids.length : 0];
		for (int k = 0; k < this.modules.length; ++k) {
			this.modules[k] = ResourceRegistry.getScene(ids[k]);
			this.modules[k].setPosition(position[3 * k], position[3 * k + 1], position[3 * k + 2]);
			this.modules[k].setAngles(rotation[3 * k], rotation[3 * k + 1], rotation[3 * k + 2]);
			this.modules[k].setScale(scale[3 * k], scale[3 * k + 1], scale[3 * k + 2]);
			scene.addChild(this.modules[k]);
		}

		this.entities = new VehicleGroup();
		final int[] items = tile.getItemIds();
		final int[] at = tile.getItemPositions();
		final int[] turn = tile.getItemRotations();
		for (int j = 0; items != null && j < items.length; ++j) {
			final Vehicle v = SpawnManager.trySpawn(items[j], at[3 * j], at[3 * j + 1], at[3 * j + 2],
					turn[3 * j], turn[3 * j + 1], turn[3 * j + 2], scene, index);
			this.entities.addMember(v);
			if (v != null) {
				scene.addChild(v.getNode());
				if (v.getEffectNode() != null)
					scene.addChild(v.getEffectNode());
			}
		}
	}

	public final VehicleGroup getEntities() {
		return this.entities;
	}

	public final long getOffsetX() {
		return this.offsetX;
	}

	public final long getOffsetZ() {
		return this.offsetZ;
	}

	/**
	 * Places the node after a change of GameState.originShiftX / originShiftZ.
	 */
	public final void reposition() {
		this.node.setPosition((int) (this.offsetX + GameState.originShiftX), 0, (int) (this.offsetZ + GameState.originShiftZ));
		this.node.updateTransforms(false); // world positions of the entities follow at once
	}

	/**
	 * Writes into out the pose on the path at the given distance from the
	 * start of this piece, moved sideways by moveInput[0], which is first
	 * clamped to the lateral limits there.
	 * 
	 * @return distance while it lies on this piece, else -(distance - length)
	 *         (the distance already run on the next piece).
	 */
	public final int advance(final Transform3D out, final int[] moveInput, final int distance, final boolean flag) {
		final int[] p = this.path;
		final int length = p[p.length - 9];
		if (distance >= length)
			return -(distance - length);

		int k = 0;
		while (p[k + 9] <= distance)
			k += 9;
		final int t = ((distance - p[k]) << 12) / (p[k + 9] - p[k]);

		right.set(p[k + 4] + ((p[k + 13] - p[k + 4]) * t >> 12), p[k + 5] + ((p[k + 14] - p[k + 5]) * t >> 12),
				p[k + 6] + ((p[k + 15] - p[k + 6]) * t >> 12));
		right.normalize();
		// the pose looks back along the path, the M3G way (a node's forward is -z)
		dir.set(right.z, 0, -right.x);

		final int plus = p[k + 7] + ((p[k + 16] - p[k + 7]) * t >> 12);
		final int minus = p[k + 8] + ((p[k + 17] - p[k + 8]) * t >> 12);
		if (moveInput[0] > plus)
			moveInput[0] = plus;
		else if (moveInput[0] < minus)
			moveInput[0] = minus;

		left.set(-right.x, -right.y, -right.z);
		out.setAxes(left, up, dir);
		out.setPosition((int) (this.offsetX + GameState.originShiftX) + p[k + 1] + ((p[k + 10] - p[k + 1]) * t >> 12)
				+ (right.x * moveInput[0] >> 12), p[k + 2] + ((p[k + 11] - p[k + 2]) * t >> 12),
				(int) (this.offsetZ + GameState.originShiftZ) + p[k + 3] + ((p[k + 12] - p[k + 3]) * t >> 12)
						+ (right.z * moveInput[0] >> 12));
		return distance;
	}

	/**
	 * Takes the modules and the entities off the node and lets go of the
	 * entities (SpawnManager keeps and reuses them).
	 */
	public final void dispose() {
		final GroupNode scene = (GroupNode) this.node;
		for (int k = 0; k < this.modules.length; ++k)
			scene.removeChild(this.modules[k]);
		this.modules = null;

		final Vehicle[] members = this.entities.getMembers();
		for (int j = 0; members != null && j < members.length; ++j) {
			scene.removeChild(members[j].getNode());
			if (members[j].getEffectNode() != null)
				scene.removeChild(members[j].getEffectNode());
		}
		this.entities.clear();
	}
}
