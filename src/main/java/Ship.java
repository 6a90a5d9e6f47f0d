public final class Ship implements Vehicle {
   public static int countdown = 0;
   public static int proximityRange = 500;
   public static int verticalOffset = 170;
   private int health = 0;
   public static boolean hitFlag;
   private boolean paused;
   private int level;

   public Ship() {
      hitFlag = false;
      this.paused = false;
      this.level = 4096;
   }

   // Negative amounts are damage, scaled by level in 12-bit fixed point.
   public final void setState(int amount) {
      if(this.health > 0) {
         if(amount < 0) {
            this.health += amount * this.level >> 12;
         } else {
            this.health += amount;
         }

         if(amount < 0) {
            hitFlag = true;
         }
      }

   }

   public final int getAmmo() {
      return GameState.getPlayerX();
   }

   public final int getTeam() {
      return GameState.getPlayerY() + verticalOffset;
   }

   public final int getScore() {
      return GameState.getPlayerZ();
   }

   public final SceneNode getTurret() {
      return null;
   }

   public final SceneNode getCannon() {
      return null;
   }

   public final int getHealth() {
      return this.health;
   }

   public final Context getBody() {
      return null;
   }

   public final boolean isAlive() {
      return this.health <= 0;
   }

   public final void attach(Group2 group) {
   }

   public final void setLevel(int health) {
      this.health = health;
      countdown = health <= 0?(countdown = 1):health;
   }

   public final void setFrame(int frame) {
   }

   public final void update(int x, int y, int z, int dx, int dy, int dz, GameContext context, long time) {
   }

   public final boolean isActive() {
      return true;
   }

   public final boolean checkBounds(long x, long y, long z) {
      if(this.health <= 0) {
         return false;
      } else {
         x = (int)(x + GameState.originShiftX - GameState.getPlayerX());
         y = (int)(y - (GameState.getPlayerY() + verticalOffset));
         z = (int)(z + GameState.originShiftZ - GameState.getPlayerZ());
         if(x <= proximityRange && x >= -proximityRange && y <= proximityRange && y >= -proximityRange && z <= proximityRange && z >= -proximityRange) {
            return true;
         } else {
            return false;
         }
      }
   }

   public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2) {
      return this.checkBounds(x1, y1, z1);
   }

   public static boolean consumeHit() {
      boolean hit = hitFlag;
      hitFlag = false;
      return hit;
   }

   public final int getArmor() {
      return 0;
   }

   public final void setLevel2(int level) {
      this.level = level;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void destroy() {
   }
}
