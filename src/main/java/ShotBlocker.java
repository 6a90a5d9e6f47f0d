public final class ShotBlocker implements Vehicle {
    private int hitRadius;
    private VehicleGroup group;
    private int counterIndex = 26;
    private long spawnTime;
    private SceneNode node;

    public ShotBlocker(SceneNode body, int x, int y, int z, int hitRadius, int counterIndex, long spawnTime) {
        this.hitRadius = hitRadius;
        this.node = body;
        this.node.setPosition(x, y, z);
        this.spawnTime = spawnTime;
        GameState.getEnemyTargets().addMember(this);
    }

    public final void changeHealth(int amount) {
    }

    public final int getX() {
        return node.getWorldX();
    }

    public final int getY() {
        return node.getWorldY();
    }

    public final int getZ() {
        return node.getWorldZ();
    }

    public final SceneNode getNode() {
        return node;
    }

    public final SceneNode getEffectNode() {
        return null;
    }

    public final Weapon getWeapon() {
        return null;
    }

    public final int getHealth() {
        return -1;
    }

    public final void attach(VehicleGroup group) {
        this.group = group;
    }

    public final void setHealth(int health) {
    }

    public final boolean isDead() {
        return false;
    }

    public final void tick(int elapsed) {
    }

    public final void respawn(int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long spawnTime) {
        this.spawnTime = spawnTime;
        node.setPosition(x, y, z);
    }

    public final boolean isActive() {
        if (this.spawnTime < GameState.getSegmentNumber() || this.spawnTime >= GameState.getSegmentNumber() + GameState.segments.length) {
            return false;
        }
        return true;
    }

    public final boolean checkBounds(long x, long y, long z) {
        if (this.spawnTime + 1L < GameState.getSegmentNumber()) {
            return false;
        }
        int dx = (int) (x + GameState.originShiftX - node.getWorldX());
        int dy = (int) (y - node.getWorldY());
        int dz = (int) (z + GameState.originShiftZ - node.getWorldZ());
        if (dx <= hitRadius && dx >= -hitRadius && dy <= hitRadius && dy >= -hitRadius && dz <= hitRadius && dz >= -hitRadius) {
            return true;
        }
        return false;
    }

    public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2) {
        return checkBounds(x1, y1, z1);
    }

    public final int getType() {
        return this.counterIndex;
    }

    public final void destroy() {
        GameState.getEnemyTargets().removeMember(this);
        group.removeMember(this);
        node = null;
    }
}
