/**
 * Represents the player to the vehicle collision code. Its position comes from GameState, with
 * verticalOffset added to Y, and a point counts as a hit inside an axis-aligned cube of half-size
 * hitRadius around that position. Damage taken through changeHealth sets the static hitFlag, which
 * consumeHit reads and clears in one step. Most of the remaining Vehicle members do nothing or
 * return null, 0 or true.
 */
public final class PlayerHitBox implements Vehicle {
   public static int maxHealth = 0;
   public static int hitRadius = 500;
   public static int verticalOffset = 170;
   private int health = 0;
   public static boolean hitFlag;
   private boolean paused;
   private int damageScale;

   public PlayerHitBox() {
      hitFlag = false;
      this.paused = false;
      this.damageScale = 4096;
   }

   // Negative amounts are damage, scaled by damageScale in 12-bit fixed point.
   public final void changeHealth(int amount) {
      // Health changes only while it is above 0, so a player at 0 or below stays there. Example:
      // amount -100 with damageScale 2048 gives -100*2048>>12 = -50.
      if(this.health > 0) {
         if(amount < 0) {
            this.health += amount * this.damageScale >> 12;
         } else {
            this.health += amount;
         }

         if(amount < 0) {
            hitFlag = true;
         }
      }

   }

   public final int getX() {
      return GameState.getPlayerX();
   }

   public final int getY() {
      return GameState.getPlayerY() + verticalOffset;
   }

   public final int getZ() {
      return GameState.getPlayerZ();
   }

   public final SceneNode getEffectNode() {
      return null;
   }

   public final SceneNode getNode() {
      return null;
   }

   public final int getHealth() {
      return this.health;
   }

   public final Weapon getWeapon() {
      return null;
   }

   public final boolean isDead() {
      return this.health <= 0;
   }

   public final void attach(VehicleGroup group) {
   }

   public final void setHealth(int health) {
      this.health = health;
      // maxHealth is static and shared by all instances; a health of 0 or less stores 1 instead.
      maxHealth = health <= 0?(maxHealth = 1):health;
   }

   public final void tick(int elapsed) {
   }

   public final void respawn(int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long time) {
   }

   public final boolean isActive() {
      return true;
   }

   public final boolean checkBounds(long x, long y, long z) {
      if(this.health <= 0) {
         return false;
      } else {
         // X and Z are shifted by the origin offsets before subtracting the player position, and Y
         // is measured from the raised centre. With hitRadius 500, a point 500 units off on every
         // axis hits, but 501 does not.
         x = (int)(x + GameState.originShiftX - GameState.getPlayerX());
         y = (int)(y - (GameState.getPlayerY() + verticalOffset));
         z = (int)(z + GameState.originShiftZ - GameState.getPlayerZ());
         if(x <= hitRadius && x >= -hitRadius && y <= hitRadius && y >= -hitRadius && z <= hitRadius && z >= -hitRadius) {
            return true;
         } else {
            return false;
         }
      }
   }

   public final boolean checkOverlap(long x1, long y1, long z1, long x2, long y2, long z2) {
      // Only the first point is tested; the second is ignored.
      return this.checkBounds(x1, y1, z1);
   }

   public static boolean consumeHit() {
      boolean hit = hitFlag;
      hitFlag = false;
      return hit;
   }

   public final int getType() {
      return 0;
   }

   public final void setDamageScale(int damageScale) {
      this.damageScale = damageScale;
   }

   public final int getDamageScale() {
      return this.damageScale;
   }

   public final void destroy() {
   }
}
