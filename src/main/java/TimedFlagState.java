public abstract class TimedFlagState {
   private long flags;
   protected int keyBits;
   private long currentTime;
   private long previousTime;
   protected long elapsed;
   protected long delta;

   public abstract int getCode();

   public abstract void onTick();

   public abstract void onSet(int bit);

   public abstract void onClear(int bit);

   public abstract void onChange(long setMask, long clearMask);

   public abstract void onPress();

   public abstract void onReset();

   public abstract void onRelease();

   public final void clearBits() {
      this.keyBits = 0;
   }

   // Maps a key code to its bit, sets it and notifies onSet.
   public final void setBit(int keyCode) {
      switch (keyCode) {
         case 42: {
            this.keyBits = this.keyBits | 1024;
            this.onSet(1024);
            return;
         }
         case 35: {
            this.keyBits = this.keyBits | 2048;
            this.onSet(2048);
            return;
         }
         case 48: {
            this.keyBits |= 1;
            this.onSet(1);
            return;
         }
         case 49: {
            this.keyBits |= 2;
            this.onSet(2);
            return;
         }
         case 50: {
            this.keyBits |= 4;
            this.onSet(4);
            return;
         }
         case 51: {
            this.keyBits |= 8;
            this.onSet(8);
            return;
         }
         case 52: {
            this.keyBits |= 16;
            this.onSet(16);
            return;
         }
         case 53: {
            this.keyBits |= 32;
            this.onSet(32);
            return;
         }
         case 54: {
            this.keyBits |= 64;
            this.onSet(64);
            return;
         }
         case 55: {
            this.keyBits |= 128;
            this.onSet(128);
            return;
         }
         case 56: {
            this.keyBits |= 256;
            this.onSet(256);
            return;
         }
         case 57: {
            this.keyBits |= 512;
            this.onSet(512);
            return;
         }
         case -10: {
            this.keyBits = this.keyBits | 8388608;
            this.onSet(8388608);
            break;
         }
         case -11: {
            this.keyBits = this.keyBits | 2097152;
            this.onSet(2097152);
            return;
         }
         case -8: {
            this.keyBits = this.keyBits | 4194304;
            this.onSet(4194304);
            return;
         }
         case -6: {
            this.keyBits = this.keyBits | 131072;
            this.onSet(131072);
            return;
         }
         case -7: {
            this.keyBits = this.keyBits | 262144;
            this.onSet(262144);
            return;
         }
         case -999: {
            this.keyBits = this.keyBits | 524288;
            this.onSet(524288);
            return;
         }
         case -666: {
            this.keyBits = this.keyBits | 1048576;
            this.onSet(1048576);
            return;
         }
         case -1: {
            this.keyBits = this.keyBits | 32768;
            this.onSet(32768);
            return;
         }
         case -2: {
            this.keyBits = this.keyBits | 65536;
            this.onSet(65536);
            return;
         }
         case -3: {
            this.keyBits = this.keyBits | 8192;
            this.onSet(8192);
            return;
         }
         case -4: {
            this.keyBits = this.keyBits | 16384;
            this.onSet(16384);
            return;
         }
         case -5: {
            this.keyBits = this.keyBits | 4096;
            this.onSet(4096);
         }
      }

   }

   // Maps a key code to its bit, clears it and notifies onClear.
   public final void clearBit(int keyCode) {
      switch (keyCode) {
         case 42: {
            this.keyBits = this.keyBits & -1025;
            this.onClear(1024);
            return;
         }
         case 35: {
            this.keyBits = this.keyBits & -2049;
            this.onClear(2048);
            return;
         }
         case 48: {
            this.keyBits &= -2;
            this.onClear(1);
            return;
         }
         case 49: {
            this.keyBits &= -3;
            this.onClear(2);
            return;
         }
         case 50: {
            this.keyBits &= -5;
            this.onClear(4);
            return;
         }
         case 51: {
            this.keyBits &= -9;
            this.onClear(8);
            return;
         }
         case 52: {
            this.keyBits &= -17;
            this.onClear(16);
            return;
         }
         case 53: {
            this.keyBits &= -33;
            this.onClear(32);
            return;
         }
         case 54: {
            this.keyBits &= -65;
            this.onClear(64);
            return;
         }
         case 55: {
            this.keyBits &= -129;
            this.onClear(128);
            return;
         }
         case 56: {
            this.keyBits &= -257;
            this.onClear(256);
            return;
         }
         case 57: {
            this.keyBits &= -513;
            this.onClear(512);
            return;
         }
         case -10: {
            this.keyBits = this.keyBits & -8388609;
            this.onClear(8388608);
            break;
         }
         case -11: {
            this.keyBits = this.keyBits & -2097153;
            this.onClear(2097152);
            return;
         }
         case -8: {
            this.keyBits = this.keyBits & -4194305;
            this.onClear(4194304);
            return;
         }
         case -6: {
            this.keyBits = this.keyBits & -131073;
            this.onClear(131072);
            return;
         }
         case -7: {
            this.keyBits = this.keyBits & -262145;
            this.onClear(262144);
            return;
         }
         case -999: {
            this.keyBits = this.keyBits & -524289;
            this.onClear(524288);
            return;
         }
         case -666: {
            this.keyBits = this.keyBits & -1048577;
            this.onClear(1048576);
            return;
         }
         case -1: {
            this.keyBits = this.keyBits & -32769;
            this.onClear(32768);
            return;
         }
         case -2: {
            this.keyBits = this.keyBits & -65537;
            this.onClear(65536);
            return;
         }
         case -3: {
            this.keyBits = this.keyBits & -8193;
            this.onClear(8192);
            return;
         }
         case -4: {
            this.keyBits = this.keyBits & -16385;
            this.onClear(16384);
            return;
         }
         case -5: {
            this.keyBits = this.keyBits & -4097;
            this.onClear(4096);
         }
      }

   }

   public final long getFlags() {
      return this.flags;
   }

   public final void updateFlags(long setMask, long clearMask) {
      this.flags |= setMask;
      this.flags &= ~clearMask;
      if(clearMask == 2L) {
         this.currentTime = this.previousTime = System.currentTimeMillis();
         this.delta = 1L;
      }

      this.onChange(setMask, clearMask);
   }

   public final void resetFlags() {
      this.flags = 0L;
   }

   public final void restart() {
      this.currentTime = this.previousTime = System.currentTimeMillis();
      this.elapsed = 0L;
      this.delta = 1L;
   }

   // Measures the frame delta; elapsed time only grows while flag 2 is not set.
   public final void advance() {
      this.previousTime = this.currentTime;
      this.currentTime = System.currentTimeMillis();
      this.delta = this.currentTime - this.previousTime;
      if(this.delta == 0L || this.delta > 1000L) {
         this.delta = 1L;
         this.previousTime = this.currentTime;
      }

      if((this.flags & 2L) == 0L) {
         this.elapsed += this.delta;
      }

   }
}
