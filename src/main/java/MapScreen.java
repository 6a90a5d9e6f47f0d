/*
 * Shows the campaign map between levels. A tank sits on the station of the selected level, follows
 * dotted trails to neighbouring unlocked stations when left or right is pressed, and starts that
 * station's level on fire. load() builds the sprites, picks one of three map screens from the
 * current level and places the tank. update() runs timers and the swinging info bar, while
 * draw2D() drives most animation (opening reveal, trail reveal, marker pulse, screen scroll, tank
 * motion) and paints everything. The static revealedLevels trails GameSettings.levelsCompleted, so
 * a newly unlocked trail is animated once and then catches up.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MapScreen extends BaseScreen {
   /**
    * One station per level, as design-space x,y relative to the map origin; screen positions are
    * these plus mapOffsetX and mapOffsetY. The x values run across all three map images, which is
    * why mapOffsetX moves in whole screen widths. Each instance scales its own copy in the
    * constructor.
    */
   private short[][] stationPositions = new short[][]{
           {6, 74},
           {72, 41},
           {134, 56},
           {224, 75},
           {302, 33},
           {342, 43},
           {403, 41},
           {468, 37},
           {512, 43}
   };
   /**
    * Trail i holds the dots from station i to station i+1, so there is one trail fewer than there
    * are stations. Forward motion walks a trail in array order and backward motion walks it in
    * reverse. The dot-by-dot reveal uses trail revealedLevels.
    */
   private short[][][] pathPoints = new short[][][]{
           {{19, 76}, {30, 71}, {40, 62}, {49, 52}, {59, 45}},
           {{88, 47}, {101, 52}, {112, 44}, {123, 37}, {129, 46}},
           {{144, 57}, {157, 52}, {169, 48}, {181, 50}, {192, 57}, {200, 60}, {204, 47}, {210, 37}, {218, 47}, {220, 63}},
           {{232, 76}, {245, 68}, {262, 68}, {265, 54}, {269, 40}, {285, 34}},
           {{315, 37}, {329, 45}},
           {{358, 60}, {375, 52}, {388, 45}},
           {{416, 48}, {421, 60}, {428, 73}, {443, 75}, {456, 68}, {461, 52}},
           {{480, 45}, {492, 58}, {509, 54}},};
   /**
    * Per-frame x,y step in pixels, set by setTarget() and added to tankX and tankY once per
    * draw2D() frame while moving.
    */
   private float[] velocity;
   /**
    * Screen x of the map origin: 0, -screenWidth or -2*screenWidth, depending on which map image
    * is showing.
    */
   private int mapOffsetX;
   /**
    * Screen y of the map origin, chosen so the map image is centred vertically.
    */
   private int mapOffsetY;
   private int mapHeight;
   /**
    * Tank position in screen coordinates, so map offsets are already included; setTarget() and the
    * arrival checks add mapOffsetX to map coordinates before comparing.
    */
   private float tankX;
   private float tankY;
   /**
    * Count of completed levels whose trail has already been animated; being static, it survives
    * between map visits. When it is below levelsCompleted, load() starts a trail reveal.
    */
   private static int revealedLevels;
   /**
    * Milliseconds shared by two animations: the trail reveal (one dot per 800 ms) and then the
    * marker pulse (one frame per 200 ms). It is reset to 0 at the handoff between them.
    */
   private int animTimer;
   /**
    * Station under the tank. It selects the level to start, the titles, the best score and the
    * stars that are shown.
    */
   private int stationIndex;
   private int markerFrame;
   /**
    * Index of the dot the tank is heading for in the active trail. It goes past either end of the
    * trail when the target becomes the next or previous station.
    */
   private int pathIndex;
   private boolean moving;
   private boolean revealingPath;
   private boolean scrollingMap;
   private boolean markerAnimating;
   /**
    * True while the trail reveal has moved the map one screen right without moving the tank; the
    * tank is hidden until the marker pulse ends and restores the map.
    */
   private boolean wrapped;
   private boolean forward;
   /**
    * Runs from 0 to screenWidth; its value slides two pairs of info lines in and out horizontally.
    */
   private Tween infoSwing;
   /**
    * Milliseconds to wait before the next info swing starts.
    */
   private int swingDelay;
   /**
    * Direction of the info swing: false counts the tween down, true counts it up.
    */
   private boolean inverted;
   private MessageBox messageBox;
   private String[] messageLines;
   private boolean showMessage;
   /**
    * Recomputed in each update(); a shown message box only draws and takes keys while this is
    * true.
    */
   private boolean idle;
   private int mapIndex;
   /**
    * Each of these three holds milliseconds of highlight left for the left arrow, right arrow and
    * fire box after a press.
    */
   private int leftArrowTimer;
   private int rightArrowTimer;
   private int fireTimer;
   /**
    * Milliseconds for which onKeyPressed ignores every key; it is static, so all instances share
    * it.
    */
   private static int cooldown;
   private Image mapImage;
   private Sprite reverseTankSprite;
   private Sprite tankSprite;
   private Sprite pathSprite;
   private Sprite markerSprite;
   private Sprite arrowLeftSprite;
   private Sprite arrowLeftIdleSprite;
   private Sprite arrowRightSprite;
   private Sprite arrowRightIdleSprite;
   private int arrowOffsetY;
   private int markerOffsetX;
   private int markerOffsetYBase;
   private int pathOffsetX;
   private int pathOffsetY;
   private int tankOffsetX;
   private int tankOffsetY;
   private static boolean mapMusicStarted;
   /**
    * Opening effect: revealProgress falls from 100 to 0 while a growing centred band of the map is
    * shown.
    */
   private boolean mapRevealing;
   private int revealProgress;

   static {
      revealedLevels = GameSettings.levelsCompleted;
      mapMusicStarted = false;
   }

   public MapScreen() {
      this.velocity = new float[2];
      this.revealingPath = false;
      this.scrollingMap = false;
      this.markerAnimating = false;
      this.wrapped = false;
      this.forward = true;

      // scale the design-space coordinates to the current screen size
      for(int i = 0; i < this.stationPositions.length; ++i) {
         this.stationPositions[i][0] = (short)ScreenScaler.scaleWidth(this.stationPositions[i][0]);
         this.stationPositions[i][1] = (short)ScreenScaler.scaleHeight(this.stationPositions[i][1]);
      }

      for(int i = 0; i < this.pathPoints.length; ++i) {
         for(int j = 0; j < this.pathPoints[i].length; ++j) {
            this.pathPoints[i][j][0] = (short)ScreenScaler.scaleWidth(this.pathPoints[i][j][0]);
            this.pathPoints[i][j][1] = (short)ScreenScaler.scaleHeight(this.pathPoints[i][j][1]);
         }
      }

      // Records the rating at construction, so load() only shows the rating message if the rating
      // has risen since then.
      GameSettings.lastRating = starRating();
   }

   public final int load() {
      try {
         InterfaceImages.load();
         this.arrowLeftSprite = new Sprite(InterfaceImages.arrowYellow);
         this.arrowLeftSprite.setTransform(Sprite.TRANS_ROT90);
         this.arrowRightSprite = new Sprite(InterfaceImages.arrowYellow);
         this.arrowRightSprite.setTransform(Sprite.TRANS_ROT270);
         // Half the arrow height, used to centre the arrows vertically on the bottom row.
         this.arrowOffsetY = -(this.arrowLeftSprite.getHeight() >> 1) + 1;
         this.arrowLeftIdleSprite = new Sprite(InterfaceImages.arrowGrey);
         this.arrowLeftIdleSprite.setTransform(Sprite.TRANS_ROT90);
         this.arrowRightIdleSprite = new Sprite(InterfaceImages.arrowGrey);
         this.arrowRightIdleSprite.setTransform(Sprite.TRANS_ROT270);
         // Levels 0–2 use map_0, 3–5 use map_1 and 6–8 use map_2; for example, currentLevel 4
         // loads map_1.
         this.mapIndex = GameSettings.currentLevel < 3 ? 0 : (GameSettings.currentLevel < 6 ? 1 : 2);
         this.mapImage = ScreenScaler.loadScaledImage("/contentTankRaid/interface/map/map_" + this.mapIndex + ".jpg");
         this.mapHeight = this.mapImage.getHeight();
         String prefix = "";
         Image markerImage = Image.createImage("/contentTankRaid/interface/" + prefix + "map_marker.png");
         // Marker frames are square, with their size taken from the strip height.
         this.markerSprite = new Sprite(markerImage, markerImage.getHeight(), markerImage.getHeight());
         // The negation binds before the shift, so this is (-w)>>1, which rounds down; for
         // example, width 15 gives -8.
         this.markerOffsetX = -this.markerSprite.getWidth() >> 1;
         this.markerOffsetYBase = -this.markerSprite.getHeight() >> 1;
         Image tankImage = Image.createImage("/contentTankRaid/interface/" + prefix + "map_tank.png");
         this.tankSprite = new Sprite(tankImage);
         this.reverseTankSprite = new Sprite(tankImage);
         this.reverseTankSprite.setTransform(Sprite.TRANS_MIRROR);
         this.tankOffsetX = -this.reverseTankSprite.getWidth() >> 1;
         this.tankOffsetY = -this.reverseTankSprite.getHeight() >> 1;
         Image pathImage = Image.createImage("/contentTankRaid/interface/" + prefix + "map_path.png");
         this.pathSprite = new Sprite(pathImage);
         this.pathOffsetX = -this.pathSprite.getWidth() >> 1;
         this.pathOffsetY = -this.pathSprite.getHeight() >> 1;
         // The same level bands as mapIndex, placing the chosen map image on screen.
         this.mapOffsetX = GameSettings.currentLevel < 3 ? 0 : (GameSettings.currentLevel < 6 ? -GameSettings.screenWidth : -(GameSettings.screenWidth << 1));
         this.mapOffsetY = (GameSettings.screenHeight >> 1) - (this.mapHeight >> 1);
         // The tank starts on the current level's station, converted to screen coordinates.
         this.tankX = this.stationPositions[GameSettings.currentLevel][0] + this.mapOffsetX;
         this.tankY = this.stationPositions[GameSettings.currentLevel][1] + this.mapOffsetY;
         this.animTimer = 0;
         this.pathIndex = 0;
         this.markerAnimating = false;
         this.scrollingMap = false;
         this.moving = false;
         this.wrapped = false;
         this.forward = true;
         this.stationIndex = GameSettings.currentLevel;
         this.velocity = new float[2];
         // A trail reveal is needed only when a completion has not yet been animated and another
         // station exists past it; with levelsCompleted equal to 9 there is no trail to show.
         if (revealedLevels < GameSettings.levelsCompleted && GameSettings.levelsCompleted < this.stationPositions.length) {
            this.revealingPath = true;
            this.animTimer = 0;
         } else {
            this.revealingPath = false;
         }

         // first visit: the tank drives in from the left edge
         if (GameSettings.levelsCompleted == 0) {
            this.moving = true;
            this.forward = true;
            // Starts two tank widths off the left edge. delta is forced to 3 before setTarget(),
            // which skips its clamp while levelsCompleted is 0, so the velocity is distance*3/200;
            // for example, 150 px gives 2.25 px per frame.
            this.tankX = -2 * this.reverseTankSprite.getWidth();
            delta = 3L;
            this.setTarget(this.stationPositions[0][0], this.stationPositions[0][1]);
         }
      } catch (Exception e) {
         // Any load failure leaves only a null map image, and draw2D() skips painting the map when
         // it is null.
         this.mapImage = null;
      }

      // Lets update() check the music once more for this visit.
      mapMusicStarted = false;
      this.mapRevealing = true;
      this.revealProgress = 100;

      this.fireTimer = 0;
      this.leftArrowTimer = 0;
      this.rightArrowTimer = 0;
      // The swing starts only after swingDelay counts down from 3000 ms in update().
      this.infoSwing = new Tween(0, GameSettings.screenWidth);
      this.infoSwing.reset(true);
      this.swingDelay = 3000;
      this.inverted = false;
      this.idle = false;
      this.showMessage = false;
      // The rating message appears only when the rating went up since construction; the top rating
      // of 4 adds an extra line.
      if (starRating() > GameSettings.lastRating) {
         GameSettings.lastRating = starRating();
         this.showMessage = true;
         this.messageBox = new MessageBox();
         if (GameSettings.lastRating != 4) {
            this.messageLines = FontRenderer.wrapLines(LanguageBundle.getString(111) + "\n" + ratingText(GameSettings.lastRating), MessageBox.wrapWidth);
         } else {
            this.messageLines = FontRenderer.wrapLines(LanguageBundle.getString(111) + "\n" + ratingText(GameSettings.lastRating) + "\n" + LanguageBundle.getString(112), MessageBox.wrapWidth);
         }

         this.messageBox.show(this.messageLines, true);
      }

      // On a first visit, this intro message replaces any rating message. idle is set at once so
      // the box draws and takes keys before the first update().
      if (GameSettings.levelsCompleted == 0) {
         this.idle = true;
         this.showMessage = true;
         this.messageBox = new MessageBox();
         this.messageLines = FontRenderer.wrapLines(LanguageBundle.getString(118), MessageBox.wrapWidth);
         this.messageBox.show(this.messageLines, true);
      }

      // Blocks keys for 100 ms so a press carried over from the previous screen does not act here.
      cooldown = 100;
      return 0;
   }

   public final void draw2D() {
      // keep the frame time within a sane range
      if (delta > 70L) {
         delta = 30L;
      }

      if (delta < 10L) {
         delta = 30L;
      }

      // Clears the whole screen, because the map image does not cover the areas above and below
      // it, and is absent while scrolling.
      GameSettings.screenGraphics.setColor(-13355514);
      GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
      if (this.mapRevealing) {
         // Falls by delta/8 per frame; at 30 ms that is 3 per frame, so the reveal lasts about 34
         // frames.
         this.revealProgress = (int)(this.revealProgress - (delta >> 3));
         if (this.revealProgress < 0) {
            this.revealProgress = 0;
            this.mapRevealing = false;
         }

         // Rows shown grow from 0 to mapHeight; for example, mapHeight 120 with progress 25 shows
         // 120-30 = 90 rows, clipped around the screen centre.
         int revealHeight = this.mapHeight - (int)(this.mapHeight / 100.0D * this.revealProgress);
         GameSettings.screenGraphics.setClip(0, (GameSettings.screenHeight >> 1) - (revealHeight >> 1), GameSettings.screenWidth, revealHeight);
         if (this.mapImage != null) {
            // Anchor 6 is LEFT|VCENTER, so the image is centred on the middle row.
            GameSettings.screenGraphics.drawImage(this.mapImage, 0, GameSettings.screenHeight >> 1, 6);
         }

         GameSettings.screenGraphics.setClip(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
         // Until the opening reveal ends, nothing else is drawn.
         return;
      }

      // The map image is skipped during a scroll, so only the background, trails, markers and tank
      // slide.
      if (!this.scrollingMap && this.mapImage != null) {
         GameSettings.screenGraphics.drawImage(this.mapImage, 0, (GameSettings.screenHeight >> 1) - (this.mapHeight >> 1), 0);
      }

      // newly unlocked path: reveal its dots one by one
      if (this.revealingPath) {
         this.animTimer = (int)(this.animTimer + delta);

         // Dot i appears once animTimer passes i*800; at 2000 ms, dots 0, 1 and 2 are shown.
         for(int i = 0; i < this.pathPoints[revealedLevels].length && i * 800 < this.animTimer; ++i) {
            // The first dot beyond the right edge shifts the map one screen left and loads the
            // next image, only once per reveal.
            if (this.mapOffsetX + this.pathPoints[revealedLevels][i][0] > GameSettings.screenWidth && !this.wrapped) {
               this.wrapped = true;
               this.mapOffsetX -= GameSettings.screenWidth;
               ++this.mapIndex;
               this.mapImage = ScreenScaler.loadScaledImage("/contentTankRaid/interface/map/map_" + this.mapIndex + ".jpg");
            }

            this.pathSprite.setPosition(this.mapOffsetX + this.pathOffsetX + this.pathPoints[revealedLevels][i][0], this.mapOffsetY + this.pathOffsetY + this.pathPoints[revealedLevels][i][1]);
            this.pathSprite.paint(GameSettings.screenGraphics);
         }

         // For a five-dot trail this ends after 4000 ms; the new station's marker then pulses, and
         // revealedLevels catches up with levelsCompleted.
         if (this.animTimer > this.pathPoints[revealedLevels].length * 800) {
            this.revealingPath = false;
            this.markerAnimating = true;
            this.animTimer = 0;
            this.markerFrame = 1;
            revealedLevels = GameSettings.levelsCompleted;
         }
      }

      // Paints every unlocked trail; during a reveal, the trail being revealed (levelsCompleted-1)
      // is skipped because the loop above draws it dot by dot.
      if (revealedLevels > 0) {
         for(int i = 0; i < GameSettings.levelsCompleted; ++i) {
            if (i < this.pathPoints.length) {
               for(int j = 0; j < this.pathPoints[i].length; ++j) {
                  if (!this.revealingPath || i != GameSettings.levelsCompleted - 1) {
                     this.pathSprite.setPosition(this.mapOffsetX + this.pathOffsetX + this.pathPoints[i][j][0], this.mapOffsetY + this.pathOffsetY + this.pathPoints[i][j][1]);
                     this.pathSprite.paint(GameSettings.screenGraphics);
                  }
               }
            }
         }
      }

      // Markers go on stations 0 to levelsCompleted, capped at the last station; the newly reached
      // station stays hidden until its trail reveal finishes.
      for(int i = 0; i <= Math.min(GameSettings.levelsCompleted, this.stationPositions.length - 1); ++i) {
         this.markerSprite.setFrame(0);
         if (!this.revealingPath || i != GameSettings.levelsCompleted) {
            if (this.markerAnimating && i == GameSettings.levelsCompleted) {
               this.animTimer = (int)(this.animTimer + delta);
               // Moves the pulse one frame every 200 ms until the last frame of the strip.
               if (this.animTimer > 200 && this.markerFrame < this.markerSprite.getRawFrameCount() - 1) {
                  this.animTimer = 0;
                  ++this.markerFrame;
               }

               // When the pulse ends, the map returns to the tank's screen if the reveal had
               // shifted it. A forward key press is then simulated so the tank walks to the new
               // station; it goes through the same cooldown and state checks as a real press.
               if (this.markerFrame >= this.markerSprite.getRawFrameCount() - 1) {
                  this.markerFrame = 0;
                  this.markerAnimating = false;
                  if (this.wrapped) {
                     this.wrapped = false;
                     this.mapOffsetX += GameSettings.screenWidth;
                     --this.mapIndex;
                     this.mapImage = ScreenScaler.loadScaledImage("/contentTankRaid/interface/map/map_" + this.mapIndex + ".jpg");
                  }

                  onKeyPressed(16384);
               }

               this.markerSprite.setFrame(this.markerFrame);
            }

            this.markerSprite.setPosition(this.mapOffsetX + this.markerOffsetX + this.stationPositions[i][0], this.mapOffsetY + this.markerOffsetYBase + this.stationPositions[i][1]);
            this.markerSprite.paint(GameSettings.screenGraphics);
         }
      }

      // scroll the map to the next or previous screen
      if (this.scrollingMap) {
         // Forward scrolling, where velocity x is positive, moves the map and tank left by delta/6
         // per frame (5 px at 30 ms). It continues until the offset passes one screen width for
         // stations below 4 or two for stations above 4. The middle branch ends the scroll, and
         // the last branch scrolls right for backward moves.
         if ((this.mapOffsetX >= -GameSettings.screenWidth && this.stationIndex < 4 || this.mapOffsetX >= -(GameSettings.screenWidth << 1) && this.stationIndex > 4) && this.velocity[0] > 0.0F) {
            this.mapOffsetX = (int)(this.mapOffsetX - delta / 6L);
            this.tankX -= delta / 6L;
         } else if ((this.mapOffsetX >= 0 || this.stationIndex >= 4) && (this.mapOffsetX >= -GameSettings.screenWidth || this.stationIndex <= 4) || this.velocity[0] >= 0.0F) {
            // The scroll is done, so the tank resumes its trail and the image for the screen now
            // shown is loaded.
            this.moving = true;
            this.scrollingMap = false;
            if (!this.forward) {
               // Leaving station 6 backward lands on map 1, and any other backward move lands on
               // map 0. Leaving station 2 forward lands on map 1, and any other forward move lands
               // on map 2.
               this.mapIndex = this.stationIndex == 6 ? 1 : 0;
            } else {
               this.mapIndex = this.stationIndex == 2 ? 1 : 2;
            }

            this.mapImage = ScreenScaler.loadScaledImage("/contentTankRaid/interface/map/map_" + this.mapIndex + ".jpg");
         } else {
            this.mapOffsetX = (int)(this.mapOffsetX + delta / 6L);
            this.tankX += delta / 6L;
         }
      }

      if (this.moving) {
         // The first-visit drive-in has no trail; it just stops at station 0's x.
         if (GameSettings.levelsCompleted == 0) {
            if (this.tankX >= this.stationPositions[0][0]) {
               this.moving = false;
            }
         } else if (this.forward) {
            // Once the tank passes the x of its target dot, it aims at the next dot, or at the
            // next station after the last dot. With five dots, passing dot 4 makes pathIndex 5 and
            // the target station stationIndex+1.
            if (this.pathIndex < this.pathPoints[this.stationIndex].length && this.tankX >= this.mapOffsetX + this.pathPoints[this.stationIndex][this.pathIndex][0]) {
               ++this.pathIndex;
               if (this.pathIndex < this.pathPoints[this.stationIndex].length) {
                  this.setTarget(this.pathPoints[this.stationIndex][this.pathIndex][0], this.pathPoints[this.stationIndex][this.pathIndex][1]);
               } else {
                  this.setTarget(this.stationPositions[this.stationIndex + 1][0], this.stationPositions[this.stationIndex + 1][1]);
               }
            }
         } else if (this.pathIndex >= 0 && this.tankX <= this.mapOffsetX + this.pathPoints[this.stationIndex - 1][this.pathIndex][0]) {
            --this.pathIndex;
            if (this.pathIndex >= 0) {
               this.setTarget(this.pathPoints[this.stationIndex - 1][this.pathIndex][0], this.pathPoints[this.stationIndex - 1][this.pathIndex][1]);
            } else {
               this.setTarget(this.stationPositions[this.stationIndex - 1][0], this.stationPositions[this.stationIndex - 1][1]);
            }
         }

         this.tankX += this.velocity[0];
         this.tankY += this.velocity[1];
         if (this.forward) {
            // Crossing the right edge pauses the tank and hands over to the scroll; the image is
            // dropped so the scroll shows plain background.
            if (this.tankX >= GameSettings.screenWidth && (this.mapOffsetX >= -GameSettings.screenWidth || this.mapOffsetX >= -(GameSettings.screenWidth << 1))) {
               this.scrollingMap = true;
               this.moving = false;
               this.mapImage = null;
            }

            // On arrival the tank snaps exactly onto the station, so the rounding in velocity does
            // not build up over trips.
            if (this.tankX >= this.mapOffsetX + this.stationPositions[this.stationIndex + 1][0]) {
               this.moving = false;
               ++this.stationIndex;
               this.tankX = this.mapOffsetX + this.stationPositions[this.stationIndex][0];
               this.tankY = this.mapOffsetY + this.stationPositions[this.stationIndex][1];
            }
         } else {
            // Crossing the left edge while the map is not at its leftmost screen starts a scroll
            // back.
            if (this.tankX < 0.0F && (this.mapOffsetX < -GameSettings.screenWidth || this.mapOffsetX < 0)) {
               this.scrollingMap = true;
               this.moving = false;
               this.mapImage = null;
            }

            // Backward arrival snaps the tank onto the previous station and decrements
            // stationIndex.
            if (this.tankX <= this.mapOffsetX + this.stationPositions[this.stationIndex - 1][0]) {
               this.moving = false;
               --this.stationIndex;
               this.tankX = this.mapOffsetX + this.stationPositions[this.stationIndex][0];
               this.tankY = this.mapOffsetY + this.stationPositions[this.stationIndex][1];
            }
         }
      }

      // While wrapped, mapOffsetX was moved a screen but tankX was not, so the tank is not drawn.
      if (!this.wrapped) {
         Sprite sprite = this.forward ? this.tankSprite : this.reverseTankSprite;
         sprite.setPosition((int)this.tankX + this.tankOffsetX, (int)this.tankY + this.tankOffsetY);
         sprite.paint(GameSettings.screenGraphics);
      }

      FontRenderer.selectFont(2);
      // Chapter number: stations 0–2 give 1, 3–5 give 2 and 6–8 give 3, selecting one of three
      // titles.
      switch((this.stationIndex + 3) / 3) {
         case 1:
            FontRenderer.drawAligned(MainMenuScreen.fitText(GameSettings.screenWidth - 15, LanguageBundle.getString(55)), GameSettings.screenWidth >> 1, ScreenScaler.scaleHeight(10), 24);
            break;
         case 2:
            FontRenderer.drawAligned(MainMenuScreen.fitText(GameSettings.screenWidth - 15, LanguageBundle.getString(56)), GameSettings.screenWidth >> 1, ScreenScaler.scaleHeight(10), 24);
            break;
         case 3:
            FontRenderer.drawAligned(MainMenuScreen.fitText(GameSettings.screenWidth - 15, LanguageBundle.getString(57)), GameSettings.screenWidth >> 1, ScreenScaler.scaleHeight(10), 24);
      }

      GameSettings.screenGraphics.setColor(0);
      // A black outline framing a white line draws the rule under the chapter title.
      GameSettings.screenGraphics.drawRect(ScreenScaler.scaleWidth(10) - 1, ScreenScaler.scaleHeight(15) + FontRenderer.getFontHeight() - 1, GameSettings.screenWidth - ScreenScaler.scaleWidth(20) + 2, 2);
      GameSettings.screenGraphics.setColor(16777215);
      GameSettings.screenGraphics.drawLine(ScreenScaler.scaleWidth(10), ScreenScaler.scaleHeight(15) + FontRenderer.getFontHeight(), GameSettings.screenWidth - ScreenScaler.scaleWidth(10), ScreenScaler.scaleHeight(15) + FontRenderer.getFontHeight());
      FontRenderer.selectFont(0);
      switch(this.stationIndex) {
         case 0:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(58)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 1:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(59)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 2:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(60)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 3:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(61)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 4:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(62)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 5:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(63)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 6:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(64)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 7:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(65)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
            break;
         case 8:
            FontRenderer.drawPlain(MainMenuScreen.fitText(GameSettings.screenWidth - 40, LanguageBundle.getString(66)), ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20));
      }

      // Chapter and stage within the chapter; for example, station 4 shows "2 - 2".
      FontRenderer.drawAligned((this.stationIndex + 3) / 3 + " - " + (this.stationIndex % 3 + 1), GameSettings.screenWidth - ScreenScaler.scaleWidth(10), this.mapOffsetY - ScreenScaler.scaleHeight(20), 18);
      // The info lines are hidden while the message box is active.
      if (!this.showMessage || !this.idle) {
         // leftShift and rightShift always sum to the tween maximum. At the maximum, the best
         // score and stars sit centred and the total score and rating are pushed a full range off
         // screen; at the minimum it is the reverse.
         int leftShift = this.infoSwing.getMax() - this.infoSwing.getValue();
         int rightShift = this.infoSwing.getValue();
         FontRenderer.selectFont(2);
         FontRenderer.drawAligned(LanguageBundle.getString(43) + ": " + GameSettings.levelBestScores[this.stationIndex], (GameSettings.screenWidth >> 1) - leftShift, Math.min(GameSettings.screenHeight - 30, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(14)), 12);
         // The label and three stars are centred as one group starting at
         // centre-(labelWidth+3*starWidth)/2; the shift binds after the addition.
         FontRenderer.drawAligned(LanguageBundle.getString(109) + ": ", (GameSettings.screenWidth >> 1) - (FontRenderer.stringWidth(LanguageBundle.getString(109) + ": ") + InterfaceImages.star.getWidth() * 3 >> 1) + leftShift, Math.min(GameSettings.screenHeight - 21, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(31)), 5);

         for(int star = 0; star < 3; ++star) {
            // Earned stars are drawn filled and the rest grey; for example, 2 stars draws filled,
            // filled, grey.
            if (GameSettings.levelStars[this.stationIndex] > star) {
               GameSettings.screenGraphics.drawImage(InterfaceImages.star, (GameSettings.screenWidth >> 1) - (FontRenderer.stringWidth(LanguageBundle.getString(109) + ": ") + InterfaceImages.star.getWidth() * 3 >> 1) + FontRenderer.stringWidth(LanguageBundle.getString(109) + ": ") + star * InterfaceImages.starGrey.getWidth() + (InterfaceImages.starGrey.getWidth() >> 1) + leftShift, Math.min(GameSettings.screenHeight - 21, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(30)), 3);
            } else {
               GameSettings.screenGraphics.drawImage(InterfaceImages.starGrey, (GameSettings.screenWidth >> 1) - (FontRenderer.stringWidth(LanguageBundle.getString(109) + ": ") + InterfaceImages.star.getWidth() * 3 >> 1) + FontRenderer.stringWidth(LanguageBundle.getString(109) + ": ") + star * InterfaceImages.starGrey.getWidth() + (InterfaceImages.starGrey.getWidth() >> 1) + leftShift, Math.min(GameSettings.screenHeight - 21, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(30)), 3);
            }
         }

         FontRenderer.drawAligned(LanguageBundle.getString(110) + ": " + totalScore(), (GameSettings.screenWidth >> 1) + rightShift, Math.min(GameSettings.screenHeight - 30, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(14)), 12);
         FontRenderer.drawAligned(LanguageBundle.getString(108) + ": " + MainMenuScreen.fitText(GameSettings.screenWidth - 4 - FontRenderer.stringWidth(LanguageBundle.getString(108) + ": "), ratingText(starRating())), (GameSettings.screenWidth >> 1) - rightShift, Math.min(GameSettings.screenHeight - 21, this.mapOffsetY + this.mapHeight + ScreenScaler.scaleHeight(31)), 12);
      }

      ActionPanel.drawStatusBar(true);
      FontRenderer.selectFont(0);
      // While the message box is active, the left soft-key label depends on whether another page
      // follows; otherwise two normal soft-key labels are drawn.
      if (this.showMessage && this.idle) {
         if (this.messageBox.hasNext()) {
            FontRenderer.drawAligned(LanguageBundle.getString(26), ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5);
         } else {
            FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5);
         }
      } else {
         FontRenderer.drawAligned(LanguageBundle.getString(28), GameSettings.screenWidth - ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 6);
         FontRenderer.drawAligned(LanguageBundle.getString(30), ScreenScaler.scaleWidth(5), GameSettings.screenHeight - 7 - 1, 5);
      }

      if (!this.showMessage || !this.idle) {
         // The left arrow is shown only when a station exists to the left, and is highlighted
         // while leftArrowTimer is positive.
         if (this.stationIndex > 0) {
            if (this.leftArrowTimer > 0) {
               this.arrowLeftSprite.setPosition((GameSettings.screenWidth >> 1) - 13, GameSettings.screenHeight - 14 - this.arrowOffsetY);
               this.arrowLeftSprite.paint(GameSettings.screenGraphics);
               this.leftArrowTimer = (int)(this.leftArrowTimer - delta);
            } else {
               this.arrowLeftIdleSprite.setPosition((GameSettings.screenWidth >> 1) - 13, GameSettings.screenHeight - 14 - this.arrowOffsetY);
               this.arrowLeftIdleSprite.paint(GameSettings.screenGraphics);
            }
         }

         // The right arrow is shown only when the next station's trail has been revealed and the
         // current station is not the last one.
         if (this.stationIndex < revealedLevels && this.stationIndex < 8) {
            if (this.rightArrowTimer > 0) {
               this.arrowRightSprite.setPosition((GameSettings.screenWidth >> 1) + 7, GameSettings.screenHeight - 14 - this.arrowOffsetY);
               this.arrowRightSprite.paint(GameSettings.screenGraphics);
               this.rightArrowTimer = (int)(this.rightArrowTimer - delta);
            } else {
               this.arrowRightIdleSprite.setPosition((GameSettings.screenWidth >> 1) + 7, GameSettings.screenHeight - 14 - this.arrowOffsetY);
               this.arrowRightIdleSprite.paint(GameSettings.screenGraphics);
            }
         }

         // The fire box sized to the arrow image is tinted for 100 ms after a fire press.
         if (this.fireTimer > 0) {
            GameSettings.screenGraphics.setColor(16773632);
            this.fireTimer = (int)(this.fireTimer - delta);
         } else {
            GameSettings.screenGraphics.setColor(9145227);
         }

         GameSettings.screenGraphics.fillRoundRect((GameSettings.screenWidth >> 1) - (InterfaceImages.arrowYellow.getWidth() >> 1) - 1, GameSettings.screenHeight - 7 - (InterfaceImages.arrowYellow.getWidth() >> 1) - 1, InterfaceImages.arrowYellow.getWidth(), InterfaceImages.arrowYellow.getWidth(), 2, 2);
         GameSettings.screenGraphics.setColor(0);
         GameSettings.screenGraphics.drawRoundRect((GameSettings.screenWidth >> 1) - (InterfaceImages.arrowYellow.getWidth() >> 1) - 1, GameSettings.screenHeight - 7 - (InterfaceImages.arrowYellow.getWidth() >> 1) - 1, InterfaceImages.arrowYellow.getWidth(), InterfaceImages.arrowYellow.getWidth(), 2, 2);
      }

      // direction hints beside the idle tank
      if (!this.moving && !this.scrollingMap && !this.revealingPath && !this.markerAnimating && !this.wrapped) {
         // Direction hints sit two arrow widths from the tank, clamped one arrow width from the
         // screen edge. Anchor 6 is LEFT|VCENTER and anchor 10 is RIGHT|VCENTER.
         if (this.stationIndex < revealedLevels && this.stationIndex < 8) {
            GameSettings.screenGraphics.drawRegion(InterfaceImages.arrowYellow, 0, 0, InterfaceImages.arrowYellow.getWidth(), InterfaceImages.arrowYellow.getHeight(), Sprite.TRANS_ROT270, (int)this.tankX + (InterfaceImages.arrowGrey.getWidth() << 1) >= GameSettings.screenWidth - InterfaceImages.arrowGrey.getWidth() ? GameSettings.screenWidth - InterfaceImages.arrowGrey.getWidth() : (int)this.tankX + (InterfaceImages.arrowGrey.getWidth() << 1), (int)this.tankY, 6);
         }

         if (this.stationIndex > 0) {
            GameSettings.screenGraphics.drawRegion(InterfaceImages.arrowYellow, 0, 0, InterfaceImages.arrowYellow.getWidth(), InterfaceImages.arrowYellow.getHeight(), Sprite.TRANS_ROT90, (int)this.tankX - (InterfaceImages.arrowGrey.getWidth() << 1) <= InterfaceImages.arrowGrey.getWidth() ? InterfaceImages.arrowGrey.getWidth() : (int)this.tankX - (InterfaceImages.arrowGrey.getWidth() << 1), (int)this.tankY, 10);
         }
      }

      // Drawn last so it covers everything else.
      if (this.showMessage && this.idle) {
         this.messageBox.draw();
      }
   }

   /**
    * Releases the images and sprites taken in load(), disposing the message box first and calling
    * InterfaceImages.unload() to pair with its load().
    */
   public final void unload() {
      if (this.messageBox != null) {
         this.messageBox.dispose();
      }

      this.messageBox = null;
      this.messageLines = null;
      this.mapImage = null;
      this.reverseTankSprite = null;
      this.tankSprite = null;
      this.pathSprite = null;
      this.markerSprite = null;
      this.arrowLeftIdleSprite = null;
      this.arrowLeftSprite = null;
      this.arrowRightIdleSprite = null;
      this.arrowRightSprite = null;
      InterfaceImages.unload();
      System.gc();
   }

   public final void update() {
      // Starts the music at most once per visit, since load() clears the flag; if the music is off
      // or already playing, only the flag is set.
      if (!mapMusicStarted) {
         if (GameSettings.musicEnabled && !GameSettings.musicPlayer.isPlaying()) {
            GameSettings.musicPlayer.playTrack();
         }

         mapMusicStarted = true;
      }

      if (delta > 70L) {
         delta = 30L;
      }

      if (delta < 10L) {
         delta = 30L;
      }

      // Counts down by frame time and may go negative, which onKeyPressed treats as ready.
      cooldown = (int)(cooldown - delta);
      // The swing wait pauses while the tank moves or the map scrolls, unless a swing back is
      // already due.
      if ((!this.scrollingMap && !this.moving || this.inverted) ) {
         this.swingDelay = (int)(this.swingDelay - delta);
      }

      // swing the info bar back and forth every few seconds
      if (this.swingDelay <= 0) {
         if (!this.inverted) {
            // The tween moves 4*delta per frame, which is 120 at 30 ms. Reaching an end restarts
            // the 3000 ms wait and flips the direction.
            this.infoSwing.decrease((int)delta << 2);
            if (this.infoSwing.getValue() == this.infoSwing.getMin()) {
               this.swingDelay = 3000;
               this.inverted = !this.inverted;
            }
         } else {
            this.infoSwing.increase((int)delta << 2);
            if (this.infoSwing.getValue() == this.infoSwing.getMax()) {
               this.swingDelay = 3000;
               this.inverted = !this.inverted;
            }
         }
      }
      // Idle means no reveal, pulse, scroll or tank motion, which is what lets a message box take
      // over.
      this.idle = !this.revealingPath && !this.markerAnimating && !this.scrollingMap && !this.moving;
   }

   /**
    * Sets the revealed count to 0, so the next load() with any completed level animates trail 0
    * and then jumps to levelsCompleted.
    */
   public static void resetRevealedLevels() {
      revealedLevels = 0;
   }

   /**
    * Sum of the best scores over every level, shown as the total score.
    */
   private static int totalScore() {
      int total = 0;

      for(int i = 0; i < GameSettings.levelBestScores.length; ++i) {
         total += GameSettings.levelBestScores[i];
      }

      return total;
   }

   /**
    * Maps the total star count to a rating from 0 to 4 with cut-offs at 6, 12, 18 and 27; for
    * example, 14 stars gives 2.
    */
   private static byte starRating() {
      int total = 0;

      for(int i = 0; i < GameSettings.levelStars.length; ++i) {
         total += GameSettings.levelStars[i];
      }

      if (total < 6) {
         return 0;
      } else if (total < 12) {
         return 1;
      } else if (total < 18) {
         return 2;
      } else {
         return (byte)(total < 27 ? 3 : 4);
      }
   }

   /**
    * Ratings 4 and above share the last text.
    */
   private static String ratingText(byte rating) {
      switch(rating) {
         case 0:
            return LanguageBundle.getString(113);
         case 1:
            return LanguageBundle.getString(114);
         case 2:
            return LanguageBundle.getString(115);
         case 3:
            return LanguageBundle.getString(116);
         default:
            return LanguageBundle.getString(117);
      }
   }

   public final void draw3D() {
   }

   public final void onKeyReleased(int keyBit) {
   }

   public final void onFlagsChanged(long setMask, long clearMask) {
   }

   // velocity that reaches the given map point in about 200 ms
   private void setTarget(int x, int y) {
      // The clamp is skipped on a first visit, so the delta of 3 set by load() stays in use for
      // the drive-in.
      if (GameSettings.levelsCompleted > 0) {
         if (delta > 70L) {
            delta = 30L;
         }

         if (delta < 10L) {
            delta = 30L;
         }
      }

      // Velocity is distance*delta/200, covering the gap in 200/delta frames; for example, 40 px
      // at 30 ms gives 6 px per frame, about 7 frames. x and y are map coordinates, so the map
      // offsets are added.
      this.velocity[0] = (this.mapOffsetX + x - this.tankX) / (200.0F / delta);
      this.velocity[1] = (this.mapOffsetY + y - this.tankY) / (200.0F / delta);
   }

   public final void onKeyPressed(int key) {
      if (cooldown > 0) {
         return;
      }

      if (this.showMessage && this.idle) {
         // While the message box is active, these five keys show the next page or close the box
         // after the last one, then block keys for 100 ms.
         if (key == 131072 || key == 4096 || key == 32 || key == 64 || key == 16384) {
            if (this.messageBox.hasNext()) {
               this.messageBox.next();
            } else {
               this.showMessage = false;
            }

            cooldown = 100;
         }
      } else {
         switch(key) {
            case 16:
            case 8192:
               // Moving back needs a station to the left and no motion, scroll or reveal. The tank
               // targets the last dot of the trail leading into the current station.
               if (this.stationIndex > 0 && !this.moving && !this.scrollingMap && !this.revealingPath) {
                  this.moving = true;
                  this.forward = false;
                  this.pathIndex = this.pathPoints[this.stationIndex - 1].length - 1;
                  this.setTarget(this.pathPoints[this.stationIndex - 1][this.pathIndex][0], this.pathPoints[this.stationIndex - 1][this.pathIndex][1]);
                  // The swing wait restarts at 3000 ms only while it is counting down in the
                  // non-inverted phase; a swing already under way is left alone.
                  this.swingDelay = this.swingDelay > 0 && !this.inverted ? 3000 : this.swingDelay;
               }

               // The arrow highlights even when the move was refused.
               this.leftArrowTimer = 100;
               break;
            case 32:
            case 4096:
            case 131072:
               // Fire starts the level under the tank in non-survival mode, stopping the music and
               // moving to screens[2].
               if (!this.moving && !this.scrollingMap && !this.revealingPath) {
                  GameSettings.currentLevel = this.stationIndex;
                  GameScreen.setSurvivalMode(false);
                  GameSettings.lastLevel = (byte)this.stationIndex;
                  GameSettings.musicPlayer.stopPlayback();
                  GameSettings.screenManager.setNextScreen(GameSettings.screens[2]);
               }

               this.fireTimer = 100;
               break;
            case 64:
            case 16384:
               // Moving forward needs the current station to be completed and not the last one,
               // plus no motion, scroll or reveal.
               if (this.stationIndex < GameSettings.levelsCompleted && this.stationIndex < this.stationPositions.length - 1 && !this.moving && !this.scrollingMap && !this.revealingPath) {
                  this.moving = true;
                  this.forward = true;
                  this.pathIndex = 0;
                  this.setTarget(this.pathPoints[this.stationIndex][this.pathIndex][0], this.pathPoints[this.stationIndex][this.pathIndex][1]);
                  this.swingDelay = this.swingDelay > 0 && !this.inverted ? 3000 : this.swingDelay;
               }

               this.rightArrowTimer = 100;
               break;
            // This key stores the station as the last level and moves to screens[1].
            case 262144:
               GameSettings.lastLevel = (byte)this.stationIndex;
               GameSettings.musicPlayer.stopPlayback();
               GameSettings.screenManager.setNextScreen(GameSettings.screens[1]);
         }

      }
   }
}
