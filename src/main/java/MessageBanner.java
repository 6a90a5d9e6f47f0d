public class MessageBanner extends Widget {
   private boolean visible;
   protected String text;
   private int hideDelay;
   private int slideRemaining = 0;
   private int slideTotal = 0;
   private int blinkTimer;
   protected int visibleLength;

   public MessageBanner(Command action, String text) {
      super(action);
      this.text = text;
   }

   public final void onShow() {
      if(this.visible) {
         FontRenderer.selectFont(0);
         if(this.blinkTimer > 0) {
            GameSettings.screenGraphics.drawImage(InterfaceImages.stern, this.selection - FontRenderer.stringWidth(this.text) - InterfaceImages.stern.getWidth() - 1, this.focus, 0);
         }
      } else {
         FontRenderer.selectFont(1);
      }

      FontRenderer.drawAligned(this.text.substring(0, this.visibleLength), this.selection, this.focus, 18);
      this.blinkTimer = this.blinkTimer - InterfaceImages.pendingCount;
      if(this.blinkTimer < -500) {
         this.blinkTimer = 500;
      }

   }

   public final void onHide() {
      this.visible = true;
   }

   public final void onTick() {
      this.visible = false;
   }

   public final boolean isEnabled() {
      return super.action != null && !super.action.isEnabled()?false:true;
   }

   public void execute() {
      this.visibleLength = this.text.length();
      FontRenderer.stringWidth(this.text);
      this.index = FontRenderer.getFontHeight();
      this.hideDelay = 107;
      this.slideTotal = this.selection;
      this.slideRemaining = this.slideTotal;
      this.setSelection(this.slideTotal - this.slideRemaining);
      this.blinkTimer = 500;
   }

   public final boolean isVisible() {
      this.slideRemaining -= InterfaceImages.pendingCount;
      this.slideRemaining = this.slideRemaining >= 0?this.slideRemaining:0;
      this.setSelection(this.slideTotal - this.slideRemaining);
      if(this.slideRemaining == 0) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean isFocusable() {
      this.visible = false;
      if(this.hideDelay > 0) {
         this.hideDelay -= InterfaceImages.pendingCount;
      }

      this.hideDelay = this.hideDelay < 0?0:this.hideDelay;
      if(this.hideDelay == 0) {
         return true;
      } else {
         return false;
      }
   }
}
