public final class Tween {
   private int min;
   private int range;
   private int level;
   private int value;

   public Tween(int min, int max) {
      this.min = min;
      this.range = max - min;
      level = 3072;
      value = min;
   }

   public final void increase(int amount) {
      level += amount;
      level = level > 5120?5120:level;
      value = (Trig.sin(level) + 4096 >> 1) * range >> 12;
      value += min;
   }

   public final void decrease(int amount) {
      level -= amount;
      level = level < 3072?3072:level;
      value = (Trig.sin(level) + 4096 >> 1) * range >> 12;
      value += min;
   }

   public final void setBoosted(boolean boosted) {
      level = boosted?5120:3072;
      value = (Trig.sin(level) + 4096 >> 1) * range >> 12;
      value += min;
   }

   public final int getMin() {
      return min;
   }

   public final int getMax() {
      return min + range;
   }

   public final int getValue() {
      return value;
   }
}
