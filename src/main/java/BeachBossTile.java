public final class BeachBossTile implements TrackTile {
   private int edgeMask = 65;
   private int eastConnector = 3;
   private int northConnector = 0;
   private int westConnector = 2;
   private int southConnector = 0;
   private int[] path = new int[]{0, -2048, 0, 0, 0, 0, -4096, 100, -100, 4096, 2048, 0, 0, 0, 0, -4096, 100, -100};
   private int[] sceneIds = new int[]{1903};
   private int[] scenePositions = new int[3];
   private int[] sceneRotations = new int[3];
   private int[] sceneScales = new int[]{4096, 4096, 4096};
   private int[] itemIds = new int[]{6501};
   private int[] itemPositions;
   private int[] itemRotations = new int[3];

   public BeachBossTile() {
      this.itemPositions = new int[]{2070, 0, 0};
   }

   public final int getNorthConnector() {
      return 0;
   }

   public final int getWestConnector() {
      return this.westConnector;
   }

   public final int getEastConnector() {
      return this.eastConnector;
   }

   public final int getSouthConnector() {
      return 0;
   }

   public final int getEdgeMask() {
      return this.edgeMask;
   }

   public final int[] getPath() {
      return this.path;
   }

   public final int[] getSceneIds() {
      return this.sceneIds;
   }

   public final int[] getItemIds() {
      return this.itemIds;
   }

   public final int[] getItemRotations() {
      return this.itemRotations;
   }

   public final int[] getItemPositions() {
      return this.itemPositions;
   }

   public final int[] getSceneRotations() {
      return this.sceneRotations;
   }

   public final int[] getSceneScales() {
      return this.sceneScales;
   }

   public final int[] getScenePositions() {
      return this.scenePositions;
   }

   public final void release() {
      this.path = null;
      this.sceneIds = null;
      this.scenePositions = null;
      this.sceneRotations = null;
      this.sceneScales = null;
      this.itemIds = null;
      this.itemPositions = null;
      this.itemRotations = null;
   }
}
