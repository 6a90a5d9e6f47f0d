/**
 * Gives every concrete screen a shared input, flag and clock layer around its abstract lifecycle
 * and drawing hooks. pressKey and releaseKey turn a key code into one bit of keyBits, update that
 * bit, and then call onKeyPressed or onKeyReleased with the same bit, so a subclass can react to
 * the callback or read keyBits later. updateFlags edits the 64-bit flags word and then reports
 * both masks through onFlagsChanged. restart and advance keep a millisecond clock from
 * System.currentTimeMillis, and elapsed stays frozen while flag value 2 is set.
 */
public abstract class BaseScreen {
   /**
    * Changed only by updateFlags and resetFlags; flag value 2 decides whether advance adds to
    * elapsed.
    */
   private long flags;
   /**
    * One bit per recognised key code: 24 distinct bits from 1 up to 8388608, so several held keys
    * can be tested at once.
    */
   protected int keyBits;
   /**
    * Timestamp of the latest advance or restart; previousTime holds the one before it.
    */
   private long currentTime;
   private long previousTime;
   /**
    * Sum of clamped deltas since restart, leaving out frames where flag value 2 was set.
    */
   protected long elapsed;
   /**
    * Milliseconds between the last two advance calls, forced to 1 when the gap is 0 or over 1000.
    */
   protected long delta;

   public abstract int load();

   public abstract void unload();

   public abstract void onKeyPressed(int bit);

   public abstract void onKeyReleased(int bit);

   public abstract void onFlagsChanged(long setMask, long clearMask);

   public abstract void update();

   public abstract void draw2D();

   public abstract void draw3D();

   public final void clearKeys() {
      // Drops every held bit at once without calling onKeyReleased, so subclasses get no release
      // callback for keys cleared here.
      this.keyBits = 0;
   }

   // Maps a key code to its bit, sets it and notifies onKeyPressed.
   public final void pressKey(int keyCode) {
      // Unlisted key codes match no case and change nothing. Pressing a key that is already held
      // ORs in the same bit again and still calls onKeyPressed, so two presses of code 48 leave
      // bit 1 set once but give two callbacks.
      switch (keyCode) {
         case 42: {
            this.keyBits = this.keyBits | 1024;
            this.onKeyPressed(1024);
            return;
         }
         case 35: {
            this.keyBits = this.keyBits | 2048;
            this.onKeyPressed(2048);
            return;
         }
         case 48: {
            this.keyBits |= 1;
            this.onKeyPressed(1);
            return;
         }
         case 49: {
            this.keyBits |= 2;
            this.onKeyPressed(2);
            return;
         }
         case 50: {
            this.keyBits |= 4;
            this.onKeyPressed(4);
            return;
         }
         case 51: {
            this.keyBits |= 8;
            this.onKeyPressed(8);
            return;
         }
         case 52: {
            this.keyBits |= 16;
            this.onKeyPressed(16);
            return;
         }
         case 53: {
            this.keyBits |= 32;
            this.onKeyPressed(32);
            return;
         }
         case 54: {
            this.keyBits |= 64;
            this.onKeyPressed(64);
            return;
         }
         case 55: {
            this.keyBits |= 128;
            this.onKeyPressed(128);
            return;
         }
         case 56: {
            this.keyBits |= 256;
            this.onKeyPressed(256);
            return;
         }
         case 57: {
            this.keyBits |= 512;
            this.onKeyPressed(512);
            return;
         }
         case -10: {
            this.keyBits = this.keyBits | 8388608;
            this.onKeyPressed(8388608);
            break;
         }
         case -11: {
            this.keyBits = this.keyBits | 2097152;
            this.onKeyPressed(2097152);
            return;
         }
         case -8: {
            this.keyBits = this.keyBits | 4194304;
            this.onKeyPressed(4194304);
            return;
         }
         case -6: {
            this.keyBits = this.keyBits | 131072;
            this.onKeyPressed(131072);
            return;
         }
         case -7: {
            this.keyBits = this.keyBits | 262144;
            this.onKeyPressed(262144);
            return;
         }
         case -999: {
            this.keyBits = this.keyBits | 524288;
            this.onKeyPressed(524288);
            return;
         }
         case -666: {
            this.keyBits = this.keyBits | 1048576;
            this.onKeyPressed(1048576);
            return;
         }
         case -1: {
            this.keyBits = this.keyBits | 32768;
            this.onKeyPressed(32768);
            return;
         }
         case -2: {
            this.keyBits = this.keyBits | 65536;
            this.onKeyPressed(65536);
            return;
         }
         case -3: {
            this.keyBits = this.keyBits | 8192;
            this.onKeyPressed(8192);
            return;
         }
         case -4: {
            this.keyBits = this.keyBits | 16384;
            this.onKeyPressed(16384);
            return;
         }
         case -5: {
            this.keyBits = this.keyBits | 4096;
            this.onKeyPressed(4096);
         }
      }

   }

   // Maps a key code to its bit, clears it and notifies onKeyReleased.
   public final void releaseKey(int keyCode) {
      // Each mask is the complement of the key's bit (for example -1025 is ~1024), so only that
      // bit is cleared. onKeyReleased fires even when the bit was already clear.
      switch (keyCode) {
         case 42: {
            this.keyBits = this.keyBits & -1025;
            this.onKeyReleased(1024);
            return;
         }
         case 35: {
            this.keyBits = this.keyBits & -2049;
            this.onKeyReleased(2048);
            return;
         }
         case 48: {
            this.keyBits &= -2;
            this.onKeyReleased(1);
            return;
         }
         case 49: {
            this.keyBits &= -3;
            this.onKeyReleased(2);
            return;
         }
         case 50: {
            this.keyBits &= -5;
            this.onKeyReleased(4);
            return;
         }
         case 51: {
            this.keyBits &= -9;
            this.onKeyReleased(8);
            return;
         }
         case 52: {
            this.keyBits &= -17;
            this.onKeyReleased(16);
            return;
         }
         case 53: {
            this.keyBits &= -33;
            this.onKeyReleased(32);
            return;
         }
         case 54: {
            this.keyBits &= -65;
            this.onKeyReleased(64);
            return;
         }
         case 55: {
            this.keyBits &= -129;
            this.onKeyReleased(128);
            return;
         }
         case 56: {
            this.keyBits &= -257;
            this.onKeyReleased(256);
            return;
         }
         case 57: {
            this.keyBits &= -513;
            this.onKeyReleased(512);
            return;
         }
         case -10: {
            this.keyBits = this.keyBits & -8388609;
            this.onKeyReleased(8388608);
            break;
         }
         case -11: {
            this.keyBits = this.keyBits & -2097153;
            this.onKeyReleased(2097152);
            return;
         }
         case -8: {
            this.keyBits = this.keyBits & -4194305;
            this.onKeyReleased(4194304);
            return;
         }
         case -6: {
            this.keyBits = this.keyBits & -131073;
            this.onKeyReleased(131072);
            return;
         }
         case -7: {
            this.keyBits = this.keyBits & -262145;
            this.onKeyReleased(262144);
            return;
         }
         case -999: {
            this.keyBits = this.keyBits & -524289;
            this.onKeyReleased(524288);
            return;
         }
         case -666: {
            this.keyBits = this.keyBits & -1048577;
            this.onKeyReleased(1048576);
            return;
         }
         case -1: {
            this.keyBits = this.keyBits & -32769;
            this.onKeyReleased(32768);
            return;
         }
         case -2: {
            this.keyBits = this.keyBits & -65537;
            this.onKeyReleased(65536);
            return;
         }
         case -3: {
            this.keyBits = this.keyBits & -8193;
            this.onKeyReleased(8192);
            return;
         }
         case -4: {
            this.keyBits = this.keyBits & -16385;
            this.onKeyReleased(16384);
            return;
         }
         case -5: {
            this.keyBits = this.keyBits & -4097;
            this.onKeyReleased(4096);
         }
      }

   }

   public final long getFlags() {
      return this.flags;
   }

   public final void updateFlags(long setMask, long clearMask) {
      // Set runs before clear, so a bit in both masks ends up cleared: flags 0b0110 with setMask
      // 0b0001 and clearMask 0b0110 gives 0b0001.
      this.flags |= setMask;
      this.flags &= ~clearMask;
      // Only a clearMask of exactly 2 resets the clock, giving both timestamps the current time
      // and delta the value 1, so the next advance measures from this moment. A mask such as 3,
      // which also clears value 2, skips this step.
      if(clearMask == 2L) {
         this.currentTime = this.previousTime = System.currentTimeMillis();
         this.delta = 1L;
      }

      // Called last, so the hook sees the updated flags and timing through getFlags.
      this.onFlagsChanged(setMask, clearMask);
   }

   public final void resetFlags() {
      this.flags = 0L;
   }

   public final void restart() {
      // Both timestamps are set to now, so the next advance yields the real time since this call.
      // delta starts at 1 rather than 0.
      this.currentTime = this.previousTime = System.currentTimeMillis();
      this.elapsed = 0L;
      this.delta = 1L;
   }

   // Measures the frame delta; elapsed time only grows while flag 2 is not set.
   public final void advance() {
      this.previousTime = this.currentTime;
      this.currentTime = System.currentTimeMillis();
      this.delta = this.currentTime - this.previousTime;
      // A zero gap, or a gap over a second, is replaced by 1 ms. For example, timestamps 5000 then
      // 7000 give 2000, which becomes 1. previousTime is then set equal to currentTime.
      if(this.delta == 0L || this.delta > 1000L) {
         this.delta = 1L;
         this.previousTime = this.currentTime;
      }

      if((this.flags & 2L) == 0L) {
         this.elapsed += this.delta;
      }

   }
}
