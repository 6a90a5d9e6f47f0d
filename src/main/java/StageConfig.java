public final class StageConfig implements TuningParams {
   private int speed = 65;
   private int rowCount = 3;
   private int baseOffset = 0;
   private int columnCount = 2;
   private int flags = 0;
   private int[] tuning = new int[]{0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096, 2048, 0, 0, 0, 0, -4096, 100, -100};
   private int[] musicIds = new int[]{1903};
   private int[] countersA = new int[3];
   private int[] countersB = new int[3];
   private int[] scales = new int[]{4096, 4096, 4096};
   private int[] modeIds = new int[]{6501};
   private int[] offsets;
   private int[] states = new int[3];

   public StageConfig() {
      this.offsets = new int[]{2070, 0, 0};
   }

   public final int getDefaultC() {
      return 0;
   }

   public final int getDefaultD() {
      return this.columnCount;
   }

   public final int getDefaultB() {
      return this.rowCount;
   }

   public final int getDefaultE() {
      return 0;
   }

   public final int getDefaultA() {
      return this.speed;
   }

   public final int[] getTableA() {
      return this.tuning;
   }

   public final int[] getTableB() {
      return this.musicIds;
   }

   public final int[] getTableF() {
      return this.modeIds;
   }

   public final int[] getTableH() {
      return this.states;
   }

   public final int[] getTableG() {
      return this.offsets;
   }

   public final int[] getTableD() {
      return this.countersB;
   }

   public final int[] getTableE() {
      return this.scales;
   }

   public final int[] getTableC() {
      return this.countersA;
   }

   public final void release() {
      this.tuning = null;
      this.musicIds = null;
      this.countersA = null;
      this.countersB = null;
      this.scales = null;
      this.modeIds = null;
      this.offsets = null;
      this.states = null;
   }
}
