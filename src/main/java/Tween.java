/**
 * Eases a value between min and max by a phase clamped to 3072..5120, computing min +
 * (((Trig.sin(phase) + 4096) >> 1) * range >> 12). A sine of 0 gives min plus half the range, for
 * example 200 for a 100..300 tween. increase and decrease move the phase, and reset jumps to
 * either end of it.
 */
public final class Tween {
   private int min;
   private int range;
   private int phase;
   private int value;

   public Tween(int min, int max) {
      this.min = min;
      this.range = max - min;
      phase = 3072;
      value = min;
   }

   public final void increase(int amount) {
      phase += amount;
      phase = phase > 5120?5120:phase;
      value = (Trig.sin(phase) + 4096 >> 1) * range >> 12;
      value += min;
   }

   public final void decrease(int amount) {
      phase -= amount;
      phase = phase < 3072?3072:phase;
      value = (Trig.sin(phase) + 4096 >> 1) * range >> 12;
      value += min;
   }

   public final void reset(boolean boosted) {
      phase = boosted?5120:3072;
      value = (Trig.sin(phase) + 4096 >> 1) * range >> 12;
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
