public final class TuningTableLarge implements TuningParams {
    private int defaultA;
    private int defaultB;
    private int defaultC;
    private int defaultD;
    private int defaultE;
    private int[] tableA;
    private int[] tableB;
    private int[] tableC;
    private int[] tableD;
    private int[] tableE;
    private int[] tableF;
    private int[] tableG;
    private int[] tableH;
    public TuningTableLarge() {
        this.defaultA = 0x41;
        this.defaultB = 0x5;
        this.defaultC = 0x00000000;
        this.defaultD = 0x4;
        this.defaultE = 0x00000000;
        this.tableA = new int[] { 0x00000000, 0xfffff800, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0xfffff000, 0x00000063,
            0xffffff9c, 0x00000999, 0x00000199, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0xfffff000, 0x00000063, 0xffffff9d,
            0x00001000, 0x00000800, 0x00000000, 0xffffffff, 0x00000000,
            0x00000000, 0xfffff000, 0x00000062, 0xffffff9e };
        this.tableB = new int[] { 0x000007d1, 0x000026b2 };
        this.tableC = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000 };
        this.tableD = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000 };
        this.tableE = new int[] { 0x00001000, 0x00001000, 0x00001000,
            0x00001000, 0x00001000, 0x00001000 };
        this.tableF = new int[] { 0x00002328, 0x00002328, 0x00002328,
            0x00002328 };
        this.tableG = new int[] { 0xfffff9ac, 0x00000000, 0xfffffe55,
            0xfffffb0f, 0x00000000, 0x000001f1, 0x000004e2, 0x00000000,
            0x000001a5, 0x000005c0, 0x00000000, 0xfffffe0f };
        this.tableH = new int[] { 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
            0x00000000, 0x00000000, 0x00000000, 0x00000000 };
    }
    public final int getDefaultA() {
        return this.defaultA;
    }
    public final int getDefaultB() {
        return this.defaultB;
    }
    public final int getDefaultC() {
        return this.defaultC;
    }
    public final int getDefaultD() {
        return this.defaultD;
    }
    public final int getDefaultE() {
        return this.defaultE;
    }
    public final int[] getTableA() {
        return this.tableA;
    }
    public final int[] getTableB() {
        return this.tableB;
    }
    public final int[] getTableC() {
        return this.tableC;
    }
    public final int[] getTableD() {
        return this.tableD;
    }
    public final int[] getTableE() {
        return this.tableE;
    }
    public final int[] getTableF() {
        return this.tableF;
    }
    public final int[] getTableG() {
        return this.tableG;
    }
    public final int[] getTableH() {
        return this.tableH;
    }
    public final void release() {
        this.tableA = null;
        this.tableB = null;
        this.tableC = null;
        this.tableD = null;
        this.tableE = null;
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
    }
}
