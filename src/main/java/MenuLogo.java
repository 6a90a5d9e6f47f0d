/*
 * Animates a splash in which a metal plate and a logo fall, bounce once and settle, with the logo
 * moving half as far. prepare sets the start height, each isReady call advances one frame and
 * reports completion, and draw paints both images at the current height.
 */
import javax.microedition.lcdui.Image;

public final class MenuLogo extends TransitionHook {
    private static int splashBaseY;
    private boolean isEntering = true;
    private int offsetY;
    private int previousOffsetY;
    private boolean bounced;
    private static Image metalImage;
    private static Image logoImage;

    public MenuLogo() {
        String prefix = "";
        metalImage = ScreenScaler.loadScaledImage(new StringBuffer().append("/contentTankRaid/interface/").append(prefix).append("splash_metal.png").toString());
        logoImage = ScreenScaler.loadScaledImage(new StringBuffer().append("/contentTankRaid/interface/").append(prefix).append("splash_logo.png").toString());
        splashBaseY = metalImage.getHeight() - ScreenScaler.scaleHeight(8);
    }

    public final void draw() {
        // Anchor 3 centres each image on its point; a larger offsetY draws the image higher.
        GameSettings.screenGraphics.drawImage(metalImage, GameSettings.screenWidth >> 1, splashBaseY - offsetY, 3);
        GameSettings.screenGraphics.drawImage(logoImage, GameSettings.screenWidth >> 1, splashBaseY - (offsetY >> 1), 3);
    }

    public final void prepare() {
        if (isEntering) {
            previousOffsetY = 100;
            offsetY = 100;
            bounced = false;
            return;
        }
        previousOffsetY = 0;
        offsetY = 0;
    }

    /**
     * The speed is offsetY minus previousOffsetY and drops by 1 per call. From 100 the offset goes
     * 99, 97, 94 and passes zero on the 14th call. Reflecting at zero rebounds it to a peak of 36,
     * and the second landing clears isEntering.
     */
    public final boolean isReady() {
        if (!isEntering) {
            return true;
        }
        int olderOffsetY = previousOffsetY;
        previousOffsetY = offsetY;
        offsetY += offsetY - olderOffsetY - 1;
        if (offsetY < 0) {
            offsetY = 0;
            previousOffsetY = -previousOffsetY;
            if (bounced) {
                isEntering = false;
                return true;
            }
            bounced = true;
        }
        return false;
    }
}
