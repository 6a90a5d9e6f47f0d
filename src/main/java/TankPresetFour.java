public final class TankPresetFour implements TuningParams {
    private int typeId = 65;
    private int weight = 10;
    private int slot = 0;
    private int group = 10;
    private int flag = 0;
    private int[] physicsTable = new int[]{
        0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096,
        2048, 0, 0, 0, 0, -4096, 100, -100
    };
    private int[] soundIds = null;
    private int[] turnRates = null;
    private int[] velocities = null;
    private int[] scales = null;
    private int[] speedTable = null;
    private int[] torqueTable = null;
    private int[] gearTable = null;

    public final int getLayer() {
        return 0;
    }

    public final int getGroup() {
        return group;
    }

    public final int getWeight() {
        return weight;
    }

    public final int getSlot() {
        return 0;
    }

    public final int getTypeId() {
        return typeId;
    }

    public final int[] getPhysicsTable() {
        return physicsTable;
    }

    public final int[] getSoundIds() {
        return null;
    }

    public final int[] getSpeedTable() {
        return null;
    }

    public final int[] getGearTable() {
        return null;
    }

    public final int[] getTorqueTable() {
        return null;
    }

    public final int[] getVelocities() {
        return null;
    }

    public final int[] getScales() {
        return null;
    }

    public final int[] getTurnRates() {
        return null;
    }

    public final void release() {
        physicsTable = null;
        soundIds = null;
        turnRates = null;
        velocities = null;
        scales = null;
        speedTable = null;
        torqueTable = null;
        gearTable = null;
    }
}
