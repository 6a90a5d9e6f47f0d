/**
 * One-shot rising sprite whose scale follows a Tween from 100 to 300. The constructor picks
 * TimedActor parameters by kind, with unknown kinds using the kind 0 values, and leaves the sprite
 * hidden. play shows it and rewinds the tween to its minimum. Each update raises the first
 * position coordinate by delta / 4 and copies the current tween value into every scale entry. Once
 * the value reaches 300, the sprite is hidden and the position reset, so isActive turns false.
 * update casts the model to SpriteBatch.
 */
public final class SpriteEffect implements Effect {
   private TimedActor model;
   private Tween scale;

   public SpriteEffect(int kind) {
      switch (kind) {
         case 0:
            model = TimedActor.create(64, 1, 1, 32, 32, 100, 1, (byte) 1);
            break;
         case 1:
            model = TimedActor.create(64, 32, 1, 64, 32, 100, 1, (byte) 1);
            break;
         case 2:
            model = TimedActor.create(64, 32, 1, 64, 32, 100, 1, (byte) 1);
            break;
         case 3:
            model = TimedActor.create(64, 32, 32, 64, 64, 100, 1, (byte) 1);
            break;
         default:
            model = TimedActor.create(64, 1, 1, 32, 32, 100, 1, (byte) 1);
            break;
      }

      model.setLayer(1);
      model.setTextures(ResourceRegistry.getResource(3));
      scale = new Tween(100, 300);
      model.setVisible(false);
   }

   public final TimedActor getModel() {
      return model;
   }

   public final void play() {
      model.setVisible(true);
      // Subtracting Integer.MAX_VALUE from a phase of at least 3072 cannot overflow, and the clamp
      // returns the phase to its starting point.
      scale.decrease(Integer.MAX_VALUE);
   }

   public final void update(int delta) {
      if(!model.isVisible()) {
         return;
      }

      int[] positions = ((SpriteBatch) model).getPositions();
      int[] scales = ((SpriteBatch) model).getScales();
      positions[1] += delta >> 2;
      int idx = 0;

      while(true) {
         if(idx < scales.length) {
            scales[idx] = scale.getValue();
            ++idx;
            continue;
         }

         // finished once the tween reaches its maximum
         if(scale.getValue() == 300) {
            model.setVisible(false);
            positions[1] = 0;
         }
         scale.increase(delta);
         break;
      }
   }

   public final boolean isActive() {
      return model.isVisible();
   }


   public final void dispose() {
      model = null;
      scale = null;
   }
}
