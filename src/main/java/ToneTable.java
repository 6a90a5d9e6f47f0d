/**
 * River straight, W4->E4 (module r_straight_01; path as TuningTableLarge, items as UnitTemplate).
 */
public final class ToneTable implements TuningParams {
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
    public ToneTable() {
        this.defaultA = 65;
        this.defaultB = 4;
        this.defaultC = 0;
        this.defaultD = 4;
        this.defaultE = 0;
        this.tableA = new int[] { 0, -2048, 0, 0, 0, 0, -4096, 99, -100,
            2457, 409, 0, 0, 0, 0, -4096, 99, -99,
            4096, 2048, 0, -1, 0, 0, -4096, 98, -98 };
        this.tableB = new int[] { 2001 };
        this.tableC = new int[] { 0, 0, 0 };
        this.tableD = new int[] { 0, 0, 0 };
        this.tableE = new int[] { 4096, 4096, 4096 };
        this.tableF = new int[] { 9002, 9000, 9000, 4001, 4011 };
        this.tableG = new int[] { 830, 0, 465, 1591, 0, -418, -1265, 0, 497,
            -381, 0, -284, 166, 100, -895 };
        this.tableH = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, -1137, 0, 0, 0, 0 };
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
