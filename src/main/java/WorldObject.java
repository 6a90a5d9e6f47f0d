public final class WorldObject implements Vehicle {
    private int hitRadius;
    private Group2 listener;
    private int lifetime = 26;
    private long activeFrame;
    private SceneNode body;

    public WorldObject(SceneNode body, int x, int y, int z, int hitRadius, int extra, long activeFrame) {
        this.hitRadius = hitRadius;
        this.body = body;
        this.body.setScale(x, y, z);
        this.activeFrame = activeFrame;
        GameState.getEnemyTargets().addMember(this);
    }

    public final void setState(int state) {
    }

    public final int getAmmo() {
        return body.getInverseA();
    }

    public final int getTeam() {
        return body.getInverseB();
    }

    public final int getScore() {
        return body.getInverseC();
    }

    public final SceneNode getCannon() {
        return body;
    }

    public final SceneNode getTurret() {
        return null;
    }

    public final Context getBody() {
        return null;
    }

    public final int getHealth() {
        return -1;
    }

    public final void attach(Group2 listener) {
        this.listener = listener;
    }

    public final void setLevel(int level) {
    }

    public final boolean isAlive() {
        return false;
    }

    public final void setFrame(int frame) {
        WorldObject self = this;
    }

    public final void update(int x, int y, int z, int extraX, int extraY, int extraZ, GameContext context, long activeFrame) {
        this.activeFrame = activeFrame;
        body.setScale(x, y, z);
    }

    public final boolean isActive() {
        if (this.activeFrame < GameState.getSegmentNumber() || this.activeFrame >= GameState.getSegmentNumber() + GameState.segments.length) {
            return false;
        }
        return true;
    }

    public final boolean checkBounds(long x, long y, long z) {
        if (this.activeFrame + 1L < GameState.getSegmentNumber()) {
            return false;
        }
        long worldX = x + GameState.originShiftX - body.getInverseA();
        WorldObject self = this;
        int dx = (int) worldX;
        WorldObject self1 = this;
        int dy = (int) (y - body.getInverseB());
        long worldZ = z + GameState.originShiftZ - body.getInverseC();
        WorldObject self2 = this;
        int dz = (int) worldZ;
        if (dx <= hitRadius && dx >= -hitRadius && dy <= hitRadius && dy >= -hitRadius && dz <= hitRadius && dz >= -hitRadius) {
            return true;
        }
        return false;
    }

    public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2) {
        return checkBounds(x1, y1, z1);
    }

    public final int getArmor() {
        return this.lifetime;
    }

    public final void destroy() {
        GameState.getEnemyTargets().removeMember(this);
        listener.removeMember(this);
        body = null;
    }
}
