public interface TuningParams {
    int getDefaultA();
    int getDefaultB();
    int getDefaultC();
    int getDefaultD();
    int getDefaultE();
    int[] getTableA();
    int[] getTableB();
    int[] getTableC();
    int[] getTableD();
    int[] getTableE();
    int[] getTableF();
    int[] getTableG();
    int[] getTableH();
    void release();
}
