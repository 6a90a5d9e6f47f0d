/*
 * Draws a loading screen that shows a pilot image and a box holding four segments. The constructor
 * loads the images and computes the static layout, and render depends on it having run first. Each
 * render picks a random image from three and then moves the highlight to the next segment, cycling
 * 0 to 3.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;

public final class PilotDisplay
        extends LoadingDisplay {
    private static Image[] pilotImages;
    private static Random random = new Random(0L);
    private static int boxX;
    private static int boxY;
    private static int boxWidth;
    private static int boxHeight;
    private static int segmentWidth;
    private static int segmentHeight;
    private static int segmentStartX;
    private static byte selectedSegment;

    public PilotDisplay() {
        // Any exception stops the loading loop, which leaves the failing entry and the entries
        // after it null.
        pilotImages = new Image[3];
        String prefix = "";

        try {
            for (int i = 0; i < pilotImages.length; ++i) {
                pilotImages[i] = ScreenScaler.loadScaledImage(new StringBuffer().append("/contentTankRaid/interface/").append(prefix).append("display_tankpilot0").append(i + 1).append(".png").toString());
            }
        } catch (Exception ignored) {
        }

        // Example for a screen 240 wide: boxWidth 96, segmentWidth 16, segmentHeight 4 (14 / 3),
        // and boxX 72, which centers the box.
        boxWidth = (GameSettings.screenWidth << 1) / 5;
        boxHeight = 14;
        segmentWidth = boxWidth / 6;
        segmentHeight = boxHeight / 3;
        boxX = (GameSettings.screenWidth >> 1) - (boxWidth >> 1);
        boxY = (GameSettings.screenHeight >> 1) + segmentHeight;
        selectedSegment = 0;
        // Centers four segments with 2-pixel gaps inside the box. For a box 96 wide the segments
        // and gaps take 70 pixels, so the start is (96 - 64 - 6) >> 1 = 13.
        segmentStartX = boxWidth - (segmentWidth << 2) - 6 >> 1;
    }

    public final void render() {
        GameSettings.screenGraphics.setColor(-13355514);
        GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
        ActionPanel.drawStatusBar(true);
        // The seed is fixed at 0, so the sequence of images repeats from run to run. Anchor 33 is
        // HCENTER plus BOTTOM, which places the image's bottom edge at the screen center, just
        // above the box.
        GameSettings.screenGraphics.drawImage(pilotImages[random.nextInt(3)], GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 1, 33);
        GameSettings.screenGraphics.setColor(-7087311);
        GameSettings.screenGraphics.drawRect(boxX + 1, boxY + 1, boxWidth - 2, boxHeight - 2);
        GameSettings.screenGraphics.setColor(-12227058);
        GameSettings.screenGraphics.drawRect(boxX + 2, boxY + 2, boxWidth - 3, boxHeight - 3);
        GameSettings.screenGraphics.setColor(-9525472);
        GameSettings.screenGraphics.fillRect(boxX + 2, boxY + 2, boxWidth - 3, boxHeight - 3);
        GameSettings.screenGraphics.setColor(0);
        GameSettings.screenGraphics.drawRoundRect(boxX, boxY, boxWidth, boxHeight, 5, 5);

        for (int i = 0; i < 4; ++i) {
            // Only the segment matching selectedSegment gets the highlight colour.
            if (i == selectedSegment) {
                GameSettings.screenGraphics.setColor(-5450893);
            } else {
                GameSettings.screenGraphics.setColor(-14398720);
            }

            GameSettings.screenGraphics.fillRect(boxX + segmentStartX + i * (segmentWidth + 2), boxY + segmentHeight, segmentWidth, segmentHeight);
            GameSettings.screenGraphics.setColor(0);
            GameSettings.screenGraphics.drawRect(boxX + segmentStartX + i * (segmentWidth + 2), boxY + segmentHeight, segmentWidth, segmentHeight);
        }

        // Advances the highlight one segment per frame, wrapping from 3 back to 0.
        selectedSegment = (byte) (selectedSegment < 3 ? selectedSegment + 1 : 0);
        FontRenderer.drawAt(LanguageBundle.getString(39), GameSettings.screenWidth >> 1, (GameSettings.screenHeight >> 1) + boxHeight + (segmentHeight << 1), (byte) 0, 24);
    }
}
