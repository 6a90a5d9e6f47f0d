/**
 * Draws a soft-key label in a bottom corner chosen by rightKey and runs a countdown: start sets it
 * to 300, each draw subtracts the frame delta, and isFinished holds once it is zero or below.
 */
public final class SoftKey extends Widget {
    
    private boolean rightKey;
    private int countdown;

    public SoftKey(Command action, boolean rightKey) {
        super(action);
        this.rightKey = rightKey;
    }

    /**
     * Zeroing the countdown makes isFinished true at once, until start is called.
     */
    public final void prepare() {
        countdown = 0;
    }

    public final void draw() {
        FontRenderer.selectFont(0);
        
        if (rightKey) {
            FontRenderer.drawAligned(LanguageBundle.getString(28),
                GameSettings.screenWidth - ScreenScaler.scaleWidth(5), 
                GameSettings.screenHeight - 7 - 1, 6 );
        }
        else {
            FontRenderer.drawAligned(LanguageBundle.getString(27), 
                ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5 );
        }
        
        countdown -= InterfaceImages.frameDelta;
    }

    public final boolean isFinished() {
        if (countdown <= 0 ) {
            return true;
        }
        
        return false;
    }

    public final void start() {
        countdown = 300;
    }
}
