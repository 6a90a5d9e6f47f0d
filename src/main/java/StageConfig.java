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

   public final int getBaseline() {
      return 0;
   }

   public final int getColumnCount() {
      return this.columnCount;
   }

   public final int getRowCount() {
      return this.rowCount;
   }

   public final int getPadding() {
      return 0;
   }

   public final int getSpeed() {
      return this.speed;
   }

   public final int[] getTuning() {
      return this.tuning;
   }

   public final int[] getMusicIds() {
      return this.musicIds;
   }

   public final int[] getModeIds() {
      return this.modeIds;
   }

   public final int[] getStates() {
      return this.states;
   }

   public final int[] getOffsets() {
      return this.offsets;
   }

   public final int[] getCountersB() {
      return this.countersB;
   }

   public final int[] getScales() {
      return this.scales;
   }

   public final int[] getCountersA() {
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
