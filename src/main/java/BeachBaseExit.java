/**
 * Beach base exit W2->E1 (unit_base + b_straight_01), the non-boss continuation after VoiceTableB / TankPresetOne.
 */
public final class BeachBaseExit implements TuningParams {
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
    public BeachBaseExit() {
        this.defaultA = 65;
        this.defaultB = 1;
        this.defaultC = 0;
        this.defaultD = 2;
        this.defaultE = 0;
        this.tableA = new int[] { 0, -2048, 0, 0, 0, 0, -4096, 100, -100,
            4096, 2048, 0, 0, 0, 0, -4096, 100, -100 };
        this.tableB = new int[] { 9905, 1001 };
        this.tableC = new int[] { 0, 0, 0, 0, 0, 0 };
        this.tableD = new int[] { 0, 0, 0, 0, 0, 0 };
        this.tableE = new int[] { 4096, 4096, 4096, 4096, 4096, 4096 };
        this.tableF = null;
        this.tableG = null;
        this.tableH = null;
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
