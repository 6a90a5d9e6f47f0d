/**
 * Menu entry that slides in from x 0 to its laid-out x and draws its text. It uses font 1, or font
 * 0 plus a blinking star to the text's left while selected. After that it waits out a fixed delay
 * before reporting itself finished. prepare must run after x is placed, because it captures x as
 * the slide target. isReady and isFinished each move their own countdown forward by
 * InterfaceImages.frameDelta per call.
 */
public class MenuItem extends Widget {
   private boolean selected;
   protected String text;
   private int hideDelay;
   private int slideRemaining = 0;
   private int slideTotal = 0;
   private int blinkTimer;
   protected int visibleLength;

   public MenuItem(Command action, String text) {
      super(action);
      this.text = text;
   }

   public final void draw() {
      if(this.selected) {
         FontRenderer.selectFont(0);
         if(this.blinkTimer > 0) {
            GameSettings.screenGraphics.drawImage(InterfaceImages.star, this.x - FontRenderer.stringWidth(this.text) - InterfaceImages.star.getWidth() - 1, this.y, 0);
         }
      } else {
         FontRenderer.selectFont(1);
      }

      FontRenderer.drawAligned(this.text.substring(0, this.visibleLength), this.x, this.y, 18);
      // blinkTimer runs down by frameDelta on each draw and jumps from below -500 back to 500, so
      // the star shows only while the timer is positive, about half of each cycle.
      this.blinkTimer = this.blinkTimer - InterfaceImages.frameDelta;
      if(this.blinkTimer < -500) {
         this.blinkTimer = 500;
      }

   }

   public final void select() {
      this.selected = true;
   }

   public final void deselect() {
      this.selected = false;
   }

   public final boolean isEnabled() {
      // An item with no action counts as enabled; otherwise it follows the action.
      return super.action != null && !super.action.isEnabled()?false:true;
   }

   public void prepare() {
      this.visibleLength = this.text.length();
      FontRenderer.stringWidth(this.text);
      this.height = FontRenderer.getFontHeight();
      this.hideDelay = 107;
      // Example: with x 120 and frameDelta 40, the item starts at 0, then moves to 40, 80 and 120
      // over three isReady calls, and the last call returns true.
      this.slideTotal = this.x;
      this.slideRemaining = this.slideTotal;
      this.setX(this.slideTotal - this.slideRemaining);
      this.blinkTimer = 500;
   }

   public final boolean isReady() {
      this.slideRemaining -= InterfaceImages.frameDelta;
      this.slideRemaining = this.slideRemaining >= 0?this.slideRemaining:0;
      this.setX(this.slideTotal - this.slideRemaining);
      if(this.slideRemaining == 0) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean isFinished() {
      this.selected = false;
      if(this.hideDelay > 0) {
         this.hideDelay -= InterfaceImages.frameDelta;
      }

      this.hideDelay = this.hideDelay < 0?0:this.hideDelay;
      if(this.hideDelay == 0) {
         return true;
      } else {
         return false;
      }
   }
}
