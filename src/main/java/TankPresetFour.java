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

    public final int getDefaultE() {
        return 0;
    }

    public final int getDefaultD() {
        return group;
    }

    public final int getDefaultB() {
        return weight;
    }

    public final int getDefaultC() {
        return 0;
    }

    public final int getDefaultA() {
        return typeId;
    }

    public final int[] getTableA() {
        return physicsTable;
    }

    public final int[] getTableB() {
        return null;
    }

    public final int[] getTableF() {
        return null;
    }

    public final int[] getTableH() {
        return null;
    }

    public final int[] getTableG() {
        return null;
    }

    public final int[] getTableD() {
        return null;
    }

    public final int[] getTableE() {
        return null;
    }

    public final int[] getTableC() {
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
