public final class Counter {
   private int min;
   private int max;
   private int rest;
   private int value;

   public Counter(int min, int max, int rest) {
      this.min = min;
      this.max = max;
      this.rest = rest;
      value = rest;
   }

   public final void increase(int amount) {
      value += amount;
      value = value > max?max:value;
   }

   public final void decrease(int amount) {
      value -= amount;
      value = value < min?min:value;
   }

   // moves the value toward its rest value by at most amount
   public final void settle(int amount) {
      if(value > rest) {
         value -= amount;
         value = value < rest?rest:value;
      } else if(value < rest) {
         value += amount;
         value = value > rest?rest:value;
      }
   }

   public final int getValue() {
      return value;
   }
}
