/*
 * Draws the in-game heads-up display on GameSettings.screenGraphics: pilot portrait, health
 * percentage and colored health cross, score, selected weapon with ammo, pause icon, a kill
 * counter and aiming markers. init loads images and digit sizes and must run before any draw;
 * release drops the images. Every element is shifted by a shared bounce offset that starts at 100
 * and steps once per drawStatus call, so top items slide down and bottom items slide up into
 * place.
 */
import javax.microedition.lcdui.Image;

public final class Hud
{
    private static int diamondSize;
    private static int crossSize;
    /**
     * Vertical slide of the HUD in pixels; 0 leaves every element in its resting place, and
     * callers halve or quarter it so elements move at different rates.
     */
    private static int bounceOffset;
    /**
     * Offset from the previous frame; bounceOffset minus this value is the bounce velocity.
     */
    private static int previousBounceOffset;
    private static Image energyImage;
    private static Image rocketImage;
    private static Image cannonImage;
    private static Image pauseImage;
    private static Image infiniteImage;
    private static Image enemyImage;
    private static Image slashImage;
    /**
     * Six portraits, index 0 shown at the highest health and index 5 at the lowest.
     */
    private static Image[] pilotImages;
    private static int textHeight;
    private static int charWidth;
    private static int halfTextHeight;
    private static int halfCharWidth;
    /**
     * Set from GameWorld.projectAhead when a target slot is active; slot 1 draws its markers here.
     */
    private static Vector3D trackedPoint;
    /**
     * When true, slot 0 shows a marker at the hit point and slot 1 swaps the corner bracket for
     * the large cross.
     */
    public static boolean tracking;
    /**
     * True under 220 pixels of height, e.g. 208 but not 240; the energy, pause and slash images
     * are then loaded unscaled, and offsets inside the energy image stay unscaled too.
     */
    private static boolean smallScreen;
    /**
     * One-shot request; drawStatus clears it after painting one flash over the portrait.
     */
    public static boolean flashRequested;

    static
    {
        // Created at class load so trackedPoint is non-null before the first projectAhead call.
        trackedPoint = new Vector3D();
        new Vector3D();
    }

    public static void init()
    {
        Hud.smallScreen = (GameSettings.screenHeight < 220);
        Hud.pilotImages = new Image[6];
        try
        {
            final String prefix = "";
            Hud.energyImage = (Hud.smallScreen ? Image.createImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_energy.png").toString()) : ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_energy.png").toString()));
            Hud.rocketImage = ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_rocket.png").toString());
            Hud.cannonImage = ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_cannon.png").toString());
            Hud.pauseImage = (Hud.smallScreen ? Image.createImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("soft_pause.png").toString()) : ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("soft_pause.png").toString()));
            Hud.infiniteImage = ScreenScaler.loadScaledImage("/contentTankRaid/interface/numbers/display_infinite.png");
            Hud.enemyImage = ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_enemy.png").toString());
            Hud.slashImage = (Hud.smallScreen ? Image.createImage("/contentTankRaid/interface/numbers/number_slash.png") : ScreenScaler.loadScaledImage("/contentTankRaid/interface/numbers/number_slash.png"));
            for (int i = 0; i < Hud.pilotImages.length; i++)
            {
                Hud.pilotImages[i] = ScreenScaler.loadScaledImage(new StringBuffer("/contentTankRaid/interface/").append(prefix).append("display_tankpilot0").append(i + 1).append(".png").toString());
            }
        }
        catch (Exception ex)
        {
        }
        Hud.textHeight = NumberRenderer.getDigitHeight();
        Hud.charWidth = NumberRenderer.getDigitWidth();
        Hud.halfTextHeight = Hud.textHeight >> 1;
        Hud.halfCharWidth = Hud.charWidth >> 1;
        Hud.tracking = false;
        Hud.diamondSize = ScreenScaler.scaleWidth(8);
        Hud.crossSize = ScreenScaler.scaleWidth(8);
        Hud.flashRequested = false;
        // Both at 100 means zero velocity, so the first drawStatus starts the drop from 100
        // towards 0.
        Hud.previousBounceOffset = 100;
        Hud.bounceOffset = 100;
    }

    /**
     * Kill counter at top-left: enemy icon, current kills, a slash and GameSettings.requiredKills
     * for the current level, raised by half the bounce offset.
     */
    public static void drawKillCount(final short kills)
    {
        GameSettings.screenGraphics.drawImage(Hud.enemyImage, Hud.halfCharWidth, Hud.textHeight + Hud.halfTextHeight - (Hud.bounceOffset >> 1), 0);
        NumberRenderer.drawNumber(kills, Hud.halfCharWidth + Hud.enemyImage.getWidth() + 2, ScreenScaler.scaleHeight(12) + Hud.textHeight - (Hud.bounceOffset >> 1) - ScreenScaler.scaleHeight(3), 2, true);
        GameSettings.screenGraphics.drawImage(Hud.slashImage, Hud.halfCharWidth + Hud.enemyImage.getWidth() + (Hud.charWidth << 1) + 3, ScreenScaler.scaleHeight(12) + Hud.textHeight - (Hud.bounceOffset >> 1) - ScreenScaler.scaleHeight(3), 0);
        NumberRenderer.drawNumber(GameSettings.requiredKills[GameSettings.currentLevel], Hud.halfCharWidth + Hud.enemyImage.getWidth() + (Hud.charWidth << 1) + Hud.slashImage.getWidth() + 2, ScreenScaler.scaleHeight(12) + Hud.textHeight - (Hud.bounceOffset >> 1) - ScreenScaler.scaleHeight(3), 2, true);
    }

    /**
     * Horizontal offset inside the energy image: raw on small screens, where that image is
     * unscaled, scaled otherwise; scaledY applies the same rule vertically.
     */
    private static int scaledX(final int value)
    {
        if (Hud.smallScreen)
        {
            return value;
        }
        return ScreenScaler.scaleWidth(value);
    }

    private static int scaledY(final int value)
    {
        if (Hud.smallScreen)
        {
            return value;
        }
        return ScreenScaler.scaleHeight(value);
    }

    /**
     * Draws one frame of the status HUD and then advances the bounce, so it belongs once per
     * frame; showTargets enables the markers and hatchClosed picks the flash color.
     */
    public static void drawStatus(final boolean showTargets, final int score, final boolean hatchClosed)
    {
        // Truncated percentage of PlayerHitBox.maxHealth computed in double; e.g. 37 of 50 gives
        // 74.
        final int percent = (int)(((double) GameState.getPlayer().getHealth() / PlayerHitBox.maxHealth) * 100.0D);
        // Clamped to 1..99 so it fits two digits and never reads 0 or 100.
        final int health = (percent > 99) ? 99 : ((percent < 1) ? 1 : percent);
        // Index 5 - health / 17 is 0 for health 85..99 and 5 for 1..16; health 50 gives 50/17 = 2,
        // index 3. Anchor 36 is bottom-left.
        GameSettings.screenGraphics.drawImage(Hud.pilotImages[5 - health / 17], Hud.halfCharWidth, GameSettings.screenHeight - (Hud.energyImage.getHeight() + Hud.halfTextHeight) + (Hud.bounceOffset >> 1), 36);

        // Drawn after the portrait so it covers it, inset by 5 scaled pixels per side; its top is
        // derived from the bottom-anchored portrait's height.
        if (Hud.flashRequested)
        {
            Hud.flashRequested = false;
            if (!hatchClosed)
            {
                GameSettings.screenGraphics.setColor(15738887);
            }
            else
            {
                GameSettings.screenGraphics.setColor(15331598);
            }
            GameSettings.screenGraphics.fillRect(Hud.halfCharWidth + ScreenScaler.scaleWidth(5), GameSettings.screenHeight - (Hud.energyImage.getHeight() + Hud.halfTextHeight) - Hud.pilotImages[0].getHeight() + ScreenScaler.scaleHeight(5) + (Hud.bounceOffset >> 1), Hud.pilotImages[0].getWidth() - (ScreenScaler.scaleWidth(5) << 1), Hud.pilotImages[0].getHeight() - (ScreenScaler.scaleHeight(5) << 1));
        }

        NumberRenderer.drawNumber(health, Hud.charWidth * 3 + Hud.energyImage.getWidth(), GameSettings.screenHeight - (Hud.textHeight + Hud.halfTextHeight) + (Hud.bounceOffset >> 2), 2, false);
        // For health 1..99, health / 25 is 0 to 3: 24 gives 0, 60 gives 2, 99 gives 3, each band
        // with its own cross color.
        switch (health / 25)
        {
            case 0:
            {
                GameSettings.screenGraphics.setColor(15738887);
                break;
            }
            case 1:
            {
                GameSettings.screenGraphics.setColor(15832078);
                break;
            }
            case 2:
            {
                GameSettings.screenGraphics.setColor(15331598);
                break;
            }
            case 3:
            {
                GameSettings.screenGraphics.setColor(2421006);
                break;
            }
            default:
            {
                GameSettings.screenGraphics.setColor(15738887);
                break;
            }
        }
        // A tall and a wide rectangle make a plus sign, painted before the energy image so the
        // image lies over them.
        GameSettings.screenGraphics.fillRect(Hud.halfCharWidth + scaledX(7), GameSettings.screenHeight - (Hud.textHeight + (Hud.energyImage.getHeight() >> 1)) + scaledY(2) + (Hud.bounceOffset >> 2), scaledX(5), scaledY(15));
        GameSettings.screenGraphics.fillRect(Hud.halfCharWidth + scaledX(2), GameSettings.screenHeight - (Hud.textHeight + (Hud.energyImage.getHeight() >> 1)) + scaledY(7) + (Hud.bounceOffset >> 2), scaledX(15), scaledY(5));
        GameSettings.screenGraphics.drawImage(Hud.energyImage, Hud.halfCharWidth, GameSettings.screenHeight - (Hud.textHeight + (Hud.energyImage.getHeight() >> 1)) + (Hud.bounceOffset >> 2), 0);
        NumberRenderer.drawNumber(score, Hud.halfCharWidth, ScreenScaler.scaleHeight(6) - (Hud.bounceOffset >> 2), 6, true);
        // Anchor 24 is top-right, keeping the pause icon half a digit width from the right edge.
        GameSettings.screenGraphics.drawImage(Hud.pauseImage, GameSettings.screenWidth - Hud.halfCharWidth, GameSettings.screenHeight - Hud.pauseImage.getHeight() - Hud.halfTextHeight + (Hud.bounceOffset >> 2), 24);

        // Slot 0 shows the cannon with an infinity sign, slot 2 the rocket with
        // GameScreen.getRocketCount(); other slots show no weapon.
        switch (GameScreen.selectedSlot)
        {
            case 0:
            {
                GameSettings.screenGraphics.drawImage(Hud.cannonImage, GameSettings.screenWidth - (Hud.charWidth * 3 + Hud.cannonImage.getWidth()), ScreenScaler.scaleHeight(6) + Hud.halfTextHeight - (Hud.cannonImage.getHeight() >> 1) - (Hud.bounceOffset >> 2), 0);
                GameSettings.screenGraphics.drawImage(Hud.infiniteImage, GameSettings.screenWidth - ((Hud.charWidth << 1) + Hud.halfCharWidth), ScreenScaler.scaleHeight(6) + Hud.halfTextHeight - (Hud.cannonImage.getHeight() >> 1) - (Hud.bounceOffset >> 2), 0);
                break;
            }
            case 2:
            {
                GameSettings.screenGraphics.drawImage(Hud.rocketImage, GameSettings.screenWidth - (Hud.charWidth * 3 + Hud.rocketImage.getWidth()), ScreenScaler.scaleHeight(6) + Hud.halfTextHeight - (Hud.rocketImage.getHeight() >> 1) - (Hud.bounceOffset >> 2), 0);
                NumberRenderer.drawNumber(GameScreen.getRocketCount(), GameSettings.screenWidth - Hud.halfCharWidth, ScreenScaler.scaleHeight(6) - (Hud.bounceOffset >> 2), 2, false);
                break;
            }
        }

        // Each marker is drawn twice: in black one pixel right and down as a shadow, then in color
        // on top.
        if (showTargets)
        {
            switch (GameScreen.selectedSlot)
            {
                case 0:
                {
                    // Slot 0 marks only while tracking and only when findTarget succeeds, 10
                    // scaled pixels above GameWorld.getHitPoint().
                    if (Hud.tracking)
                    {
                        Hud.trackedPoint = GameWorld.projectAhead(3000, Hud.trackedPoint);
                        GameSettings.screenGraphics.setColor(0);

                        if (((GameWorld) GameState.world).findTarget())
                        {
                            GameSettings.screenGraphics.setColor(16711680);
                            final int posX = GameWorld.getHitPoint().x;
                            final int posY = GameWorld.getHitPoint().y;
                            GameSettings.screenGraphics.setColor(0);
                            drawCross(posX + 1, posY - ScreenScaler.scaleHeight(10) + 1, 1);
                            drawDiamond(posX + 1, posY - ScreenScaler.scaleHeight(10) + 1, Hud.diamondSize);
                            GameSettings.screenGraphics.setColor(7403884);
                            drawCross(posX, posY - ScreenScaler.scaleHeight(10), 1);
                            drawDiamond(posX, posY - ScreenScaler.scaleHeight(10), Hud.diamondSize);
                        }
                        else
                        {
                            GameSettings.screenGraphics.setColor(7403884);
                        }

                        break;
                    }
                    break;
                }
                case 1:
                {
                    // Slot 1 always marks trackedPoint: a 3-pixel cross inside the corner bracket
                    // when not tracking, the crossSize cross when tracking.
                    Hud.trackedPoint = GameWorld.projectAhead(3000, Hud.trackedPoint);
                    GameSettings.screenGraphics.setColor(0);

                    if (!Hud.tracking)
                    {
                        drawCross(Hud.trackedPoint.x + 1, Hud.trackedPoint.y + 1, 1);
                        drawDiamond(Hud.trackedPoint.x + 1, Hud.trackedPoint.y + 1, Hud.diamondSize);
                    }
                    else
                    {
                        drawCross(Hud.trackedPoint.x + 1, Hud.trackedPoint.y + 1, Hud.crossSize);
                    }
                    // findTarget is called before tracking is tested, so it runs on every slot 1
                    // frame; the alternate color shows only when it succeeds and tracking is off.
                    if (((GameWorld) GameState.world).findTarget() && !Hud.tracking)
                    {
                        GameSettings.screenGraphics.setColor(16711680);
                    }
                    else
                    {
                        GameSettings.screenGraphics.setColor(7403884);
                    }
                    if (!Hud.tracking)
                    {
                        drawCross(Hud.trackedPoint.x, Hud.trackedPoint.y, 1);
                        drawDiamond(Hud.trackedPoint.x, Hud.trackedPoint.y, Hud.diamondSize);
                        break;
                    }
                    drawCross(Hud.trackedPoint.x, Hud.trackedPoint.y, Hud.crossSize);
                    break;
                }
                case 2:
                {
                    // Slot 2 refreshes trackedPoint but draws no marker.
                    Hud.trackedPoint = GameWorld.projectAhead(3000, Hud.trackedPoint);
                    GameSettings.screenGraphics.setColor(0);
                    break;
                }
            }
        }

        // Velocity is bounceOffset - previousBounceOffset and drops by 1 per frame: from 100, 100
        // the offset runs 99, 97, 94, 90 and so on.
        final int i = Hud.previousBounceOffset;
        Hud.previousBounceOffset = Hud.bounceOffset;
        Hud.bounceOffset += Hud.bounceOffset - i - 1;
        // Below 0 the offset clamps and previous is negated, so the next velocity is the last
        // height minus 1: after 22, 9 the step to -5 clamps, it rises 8, 15, 21 to 36, falls back,
        // then stays at 0.
        if (Hud.bounceOffset < 0)
        {
            Hud.bounceOffset = 0;
            Hud.previousBounceOffset = -Hud.previousBounceOffset;
        }
    }

    /**
     * Drops every image reference so memory can be reclaimed; init must run again before drawing.
     */
    public static void release()
    {
        Hud.slashImage = null;
        Hud.enemyImage = null;
        Hud.infiniteImage = null;
        Hud.cannonImage = null;
        Hud.energyImage = null;
        Hud.pauseImage = null;
        Hud.rocketImage = null;
        Hud.energyImage = null;
        for (int i = 0; i < Hud.pilotImages.length; ++i)
        {
            Hud.pilotImages[i] = null;
        }
        Hud.pilotImages = null;
    }

    /**
     * Plus sign centred on (x, y) with arms l pixels each way; l = 1 gives a 3-pixel cross.
     */
    private static void drawCross(final int x, final int y, final int l)
    {
        GameSettings.screenGraphics.drawLine(x, y - l, x, y + l);
        GameSettings.screenGraphics.drawLine(x - l, y, x + l, y);
    }

    /**
     * Draws only the corners of a square with half-side lx = 1.5 l, truncated, and two l-long arms
     * per corner; l = 8 gives lx = 12, a 24-pixel square with an 8-pixel gap mid-side.
     */
    private static void drawDiamond(final int x, final int y, final int l)
    {
        final int lx = (int)(l * 1.5);
        GameSettings.screenGraphics.drawLine(x - lx, y - lx, x - lx + l, y - lx);
        GameSettings.screenGraphics.drawLine(x - lx, y - lx, x - lx, y - lx + l);
        GameSettings.screenGraphics.drawLine(x - lx, y + lx, x - lx + l, y + lx);
        GameSettings.screenGraphics.drawLine(x - lx, y + lx, x - lx, y + lx - l);
        GameSettings.screenGraphics.drawLine(x + lx - l, y - lx, x + lx, y - lx);
        GameSettings.screenGraphics.drawLine(x + lx, y - lx, x + lx, y - lx + l);
        GameSettings.screenGraphics.drawLine(x + lx - l, y + lx, x + lx, y + lx);
        GameSettings.screenGraphics.drawLine(x + lx, y + lx - l, x + lx, y + lx);
    }
}
