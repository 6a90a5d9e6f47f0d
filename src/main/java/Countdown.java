public final class Countdown extends Widget {
    
    private boolean flipped;
    private int countdown;

    public Countdown(Command action, boolean flipped) {
        super(action);
        this.flipped = flipped;
    }

    public final void execute() {
        countdown = 0;
    }

    public final void onShow() {
        FontRenderer.selectFont(0);
        
        if (flipped) {
            FontRenderer.drawAligned(LanguageBundle.getString(28),
                GameSettings.screenWidth - ScreenScaler.scaleWidth(5), 
                GameSettings.screenHeight - 7 - 1, 6 );
        }
        else {
            FontRenderer.drawAligned(LanguageBundle.getString(27), 
                ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5 );
        }
        
        countdown -= InterfaceImages.pendingCount;
    }

    public final boolean isFocusable() {
        if (countdown <= 0 ) {
            return true;
        }
        
        return false;
    }

    public final void start() {
        countdown = 300;
    }
}
