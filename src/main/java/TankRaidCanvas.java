/*
 * A full-screen game canvas that drives the whole game from tick(). For the first ticks it only
 * flushes the screen. Then it builds the shared engine objects into the GameSettings statics:
 * graphics, renderer, fonts, texture and scene registrations, catalog settings read from
 * application properties, the language bundle, six screens and the screen manager. After that,
 * every tick updates the screen manager and flushes the frame. While paused, keys are not
 * forwarded, and releasing 5 only requests a resume, which drawPauseScreen carries out through the
 * midlet. tick() then discards input until the music player reports that it has resumed.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.GameCanvas;

// Spielfeld-Leinwand
public final class TankRaidCanvas extends GameCanvas
{
  /**
   * With the value 2, the first two ticks only count down (2 to 1, then 1 to 0) and flush, and the
   * third tick calls initGame.
   */
  private static final byte STARTUP_TICKS = 2;
  /**
   * Also serves as the state of tick(): positive means counting down, zero means initialise now,
   * and -1 means the game is running.
   */
  private short   startupDelay; // zaehlt Ticks bis zur Initialisierung
  private CCMIDlet midlet;  // Midlet-Zeiger

  private boolean paused = false; // Pause-Status
  /**
   * Set only by keyReleased while paused, then consumed and cleared by drawPauseScreen.
   */
  private boolean resumeRequested = false;	// Fortsetzen wird beim Zeichnen des Pause-Bildschirms ausgefuehrt

  // Wartet, bis die Musik nach der Pause fortgesetzt wurde
  private boolean waitingForResume = false;


  // Constructor: intialize default properties
  TankRaidCanvas(CCMIDlet _midlet)
  {
    // Passing false to GameCanvas keeps key events arriving at keyPressed, keyReleased and
    // keyRepeated, which is where all input enters.
    super(false);

    // Pointer anderen Objekten speichern
    midlet = _midlet;

    // GameCanvas-Setup
    setFullScreenMode(true);

    startupDelay = STARTUP_TICKS; // soviele Ticks bis zur Initialisierung
  }


  // Erzeugt das Spiel-Objekt
  private synchronized void initGame()
  {
    // Engine globale LCDUI-Objekte uebergeben
    GameSettings.screenGraphics = getGraphics(); // Pointer auf Graphics-Kontext der GameCanvas
    // The screen size is read again further down after the second setFullScreenMode call, and
    // those later values overwrite these.
    GameSettings.screenWidth  = getWidth();
    GameSettings.screenHeight = getHeight();

    // The font renderer needs the graphics context before the font image is added and sized.
    FontRenderer.setGraphics(GameSettings.screenGraphics);

    // littlefont
    FontRenderer.addFont("/contentTankRaid/interface/tr_silkscreen_8_outline.png");
    FontRenderer.setFontSize(12, 0);
    FontRenderer.setSpacing(0, 0);

    // Pointer kopieren
    GameSettings.midlet = midlet;

    // Build game objects
    GameSettings.renderer = new Graphics3DRenderer();

    // The render queue is built from the renderer, so the renderer has to be created first.
    GameSettings.renderQueue = new RenderQueue(GameSettings.renderer);
    GameSettings.musicPlayer = new MusicPlayer();

    // Global gespeicherte Fonts erzeugen
    GameSettings.defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // Setting defaultFont on the screen graphics keeps drawPauseScreen's centring, which measures
    // with defaultFont, in line with the text actually drawn.
    GameSettings.screenGraphics.setFont(GameSettings.defaultFont);

    GameSettings.renderQueue.addLayer(false);

    // JSR-Content
    String jsrBasePath = "/contentTankRaid/jsr/";
    // The sky map entry below builds the same tex/ prefix inline instead of using this variable.
    String jsrTexPath = jsrBasePath+"tex/";

    ResourceRegistry.registerResource(0, jsrTexPath+"architecture");
    ResourceRegistry.registerResource(2, jsrTexPath+"vehicles");
    ResourceRegistry.registerResource(3, jsrTexPath+"powerups");
    ResourceRegistry.registerResource(1, jsrBasePath+"tex/skymap");

    // 90x: Sky-Modelle
    ResourceRegistry.registerScene(900, jsrBasePath+"3d/sky_beach", -1, 1);
    ResourceRegistry.registerScene(901, jsrBasePath+"3d/sky_river", -1, 1);
    ResourceRegistry.registerScene(902, jsrBasePath+"3d/sky_desert", -1, 1);

    // 1xxx: Strecken-Module
    ResourceRegistry.registerScene(1001, jsrBasePath+"3d/modules/b_straight_01", 4096, 0);

    // Left and right curves use the offsets 101 and 103. The river (2xxx) and desert (3xxx) blocks
    // repeat the same pattern, with end-boss modules at 9xx for the beach and 2xx for the others.
    ResourceRegistry.registerScene(1101, jsrBasePath+"3d/modules/b_curve_left", 4096, 0);
    ResourceRegistry.registerScene(1103, jsrBasePath+"3d/modules/b_curve_right", 4096, 0);

    ResourceRegistry.registerScene(1901, jsrBasePath+"3d/modules/b_endboss_01", 4096, 0);
    ResourceRegistry.registerScene(1903, jsrBasePath+"3d/modules/b_endboss_02", 4096, 0);

    // 2xxx: Strecken-Module: Fluss
    ResourceRegistry.registerScene(2001, jsrBasePath+"3d/modules/r_straight_01", 4096, 0);

    ResourceRegistry.registerScene(2101, jsrBasePath+"3d/modules/r_curve_left", 4096, 0);
    ResourceRegistry.registerScene(2103, jsrBasePath+"3d/modules/r_curve_right", 4096, 0);

    ResourceRegistry.registerScene(2201, jsrBasePath+"3d/modules/r_endboss_01", 4096, 0);
    ResourceRegistry.registerScene(2203, jsrBasePath+"3d/modules/r_endboss_02", 4096, 0);

    // 3xxx: Strecken-Module: Wueste
    ResourceRegistry.registerScene(3001, jsrBasePath+"3d/modules/d_straight_01", 4096, 0);

    ResourceRegistry.registerScene(3101, jsrBasePath+"3d/modules/d_curve_left", 4096, 0);
    ResourceRegistry.registerScene(3103, jsrBasePath+"3d/modules/d_curve_right", 4096, 0);

    ResourceRegistry.registerScene(3201, jsrBasePath+"3d/modules/d_endboss_01", 4096, 0);
    ResourceRegistry.registerScene(3203, jsrBasePath+"3d/modules/d_endboss_02", 4096, 0);
    ResourceRegistry.registerScene(3205, jsrBasePath+"3d/modules/d_endboss_03", 4096, 0);

    // 70xx: Spieler-Einheiten
    ResourceRegistry.registerScene(7000, jsrBasePath+"3d/unit_p", 4096, 2, 1);
    ResourceRegistry.registerScene(7001, jsrBasePath+"3d/unit_p_turret", 4096, 2, 1);
    ResourceRegistry.registerScene(7007, jsrBasePath+"3d/unit_p_turret_cover", 4096, 2, 1);
    ResourceRegistry.registerScene(7002, jsrBasePath+"3d/unit_p_gun01", 4096, 2, 1);
    ResourceRegistry.registerScene(7003, jsrBasePath+"3d/unit_p_gun02", 4096, 2, 1);
    ResourceRegistry.registerScene(7004, jsrBasePath+"3d/unit_p_rocket", 4096, 2, 1);
    ResourceRegistry.registerScene(7005, jsrBasePath+"3d/unit_p_head", 4096, 2, 1);
    // The shadow is the only player part registered with 0 as the last argument; every other
    // player part passes 1.
    ResourceRegistry.registerScene(7006, jsrBasePath+"3d/unit_p_shadow", 4096, 2, 0);

    // 51xx: Panzer-Modelle
    ResourceRegistry.registerScene(5101, jsrBasePath+"3d/unit_tank_01", 4096, 2, 1);
    ResourceRegistry.registerScene(5102, jsrBasePath+"3d/unit_tank_01_gun", 4096, 2, 1);
    ResourceRegistry.registerScene(5402, jsrBasePath+"3d/unit_rocket_01_gun", 4096, 2, 1);

    // 50xx: Sonstige-Einheiten
    ResourceRegistry.registerScene(5002, jsrBasePath+"3d/unit_truck_01", 4096, 2, 1);
    ResourceRegistry.registerScene(5003, jsrBasePath+"3d/unit_truck_01_gun", 4096, 2, 1);
    ResourceRegistry.registerScene(5006, jsrBasePath+"3d/unit_heli_01", 4096, 2, 1);

    // 56xx: Boot und Wrack
    ResourceRegistry.registerScene(5601, jsrBasePath+"3d/unit_boat_01", 4096, 2, 1);
    ResourceRegistry.registerScene(5602, jsrBasePath+"3d/unit_boat_01_w", 4096, 2, 1);
    ResourceRegistry.registerScene(5603, jsrBasePath+"3d/unit_boat_01_gun", 4096, 2, 1);
    ResourceRegistry.registerScene(5600, jsrBasePath+"3d/unit_tank_wrecked", 4096, 2, 1);

    // 60xx: Bunker
    ResourceRegistry.registerScene(6002, jsrBasePath+"3d/unit_bunker_02", 4096, 0, 1);
    ResourceRegistry.registerScene(6003, jsrBasePath+"3d/unit_bunker_02_gun", 4096, 0, 1);
    ResourceRegistry.registerScene(6004, jsrBasePath+"3d/unit_bunker_02_w", 4096, 0, 1);

    // 65xx-67xx: Endgegner
    ResourceRegistry.registerScene(6501, jsrBasePath+"3d/unit_endboss_01", 4096, 2, 1);
    ResourceRegistry.registerScene(6502, jsrBasePath+"3d/unit_endboss_01_w", 4096, 2, 1);
    ResourceRegistry.registerScene(6503, jsrBasePath+"3d/unit_endboss_01_rocket", 4096, 2, 1);

    ResourceRegistry.registerScene(6601, jsrBasePath+"3d/unit_endboss_02", 4096, 2, 1);
    ResourceRegistry.registerScene(6602, jsrBasePath+"3d/unit_endboss_02_w", 4096, 2, 1);
    ResourceRegistry.registerScene(6604, jsrBasePath+"3d/unit_endboss_02_gun", 4096, 2, 1);
    ResourceRegistry.registerScene(6603, jsrBasePath+"3d/unit_endboss_02_rocket", 4096, 2, 1);
    ResourceRegistry.registerScene(6605, jsrBasePath+"3d/unit_endboss_02_turbine", 4096, 2, 1);
    ResourceRegistry.registerScene(6606, jsrBasePath+"3d/unit_endboss_02_turbine_w", 4096, 2, 1);

    ResourceRegistry.registerScene(6701, jsrBasePath+"3d/unit_endboss_03", 4096, 0, 1);
    ResourceRegistry.registerScene(6702, jsrBasePath+"3d/unit_endboss_03_w", 4096, 0, 1);

    // 99xx: Geschosse
    ResourceRegistry.registerScene(9900, jsrBasePath+"3d/weapon_enemy", 4096, 2, 1);
    ResourceRegistry.registerScene(9902, jsrBasePath+"3d/weapon_player_03", 4096, 2, 1);
    // This id has five digits, so it cannot collide with the four-digit 99xx entries around it.
    ResourceRegistry.registerScene(99021, jsrBasePath+"3d/weapon_enemy_03", 4096, 2, 1);

    ResourceRegistry.registerScene(9901, jsrBasePath+"3d/weapon_player", 4096, 2, 1);

    // 90xx: PowerUps
    ResourceRegistry.registerScene(9000, jsrBasePath+"3d/powerup", 4096, 2, 1);
    ResourceRegistry.registerScene(9001, jsrBasePath+"3d/powerup_w", 4096, 2, 1);
    ResourceRegistry.registerScene(9002, jsrBasePath+"3d/powerup02", 4096, 2, 1);
    ResourceRegistry.registerScene(9003, jsrBasePath+"3d/powerup02_w", 4096, 2, 1);
    ResourceRegistry.registerScene(9004, jsrBasePath+"3d/powerup_health", 4096, 2, 1);
    ResourceRegistry.registerScene(9005, jsrBasePath+"3d/powerup_health_w", 4096, 2, 1);


    // 99xx: Explosionen

    ResourceRegistry.registerScene(9909, jsrBasePath+"3d/explo_01", 4096, 2, 1);
    ResourceRegistry.registerScene(9910, jsrBasePath+"3d/explo_02", 4096, 2, 1);
    ResourceRegistry.registerScene(9911, jsrBasePath+"3d/explo_03", 4096, 2, 1);
    ResourceRegistry.registerScene(9912, jsrBasePath+"3d/explo_gameover", 4096, 2, 1);

    ResourceRegistry.registerScene(9913, jsrBasePath+"3d/sterne", 4096, 2, 1);

    // 99xx: Basis
    ResourceRegistry.registerScene(9905, jsrBasePath+"3d/unit_base", 4096, 0, 1);
    ResourceRegistry.registerScene(9906, jsrBasePath+"3d/unit_base2", 4096, 2, 1);


    // Runs only after every texture and scene id above has been registered.
    GameState.init();

    // Canvas-Setup
    setFullScreenMode(true);

    // Set Graphics for global display access
    GameSettings.screenGraphics = getGraphics(); // Pointer auf Graphics-Kontext der Canvas
    // These values feed ScreenScaler and the pause-screen layout.
    GameSettings.screenWidth = getWidth();
    GameSettings.screenHeight = getHeight();

    // Set up values for the image-scaler
    ScreenScaler.setScreenSize(GameSettings.screenWidth, GameSettings.screenHeight);

    // Any exception in this block, including one from the UTF-8 conversion, resets catalogFlags to
    // 0. In that case catalogUrl and catalogText keep whatever was read before the failure.
    try
    {
      // Lese benötigte Property aus JAD
      if ((GameSettings.catalogUrl = GameSettings.midlet.getAppProperty("UNITYGAMECATALOGURL")) == null)
      {
        // Einstellung nicht vorhanden => Katalog-Menü deaktiviert
        GameSettings.catalogFlags = 0;
      }
      else if ((GameSettings.catalogText = GameSettings.midlet.getAppProperty("UNITYGAMECATALOGTEXT")) == null)
      {
        // Deaktiviere Katalog-Menü
        GameSettings.catalogFlags = 0;
      }
      else
      {
        // Dekodiere Hex-Kodierung (zwei Zeichen je Byte)
        GameSettings.catalogFlags = 1;

        // Each byte comes from two characters: the first gives the high four bits and the second
        // the low four. For example, "4F" gives 0x40 | 15 = 0x4F. An odd trailing character is
        // ignored because the length is halved, and characters without a case, such as '0', add
        // nothing.
        byte[] b = new byte[GameSettings.catalogText.length() >> 1];
        for (int i = 0; i < b.length; i++)
        {
          // Each case stores a whole byte with only its high nibble set, so it also overwrites the
          // array's initial zero.
          switch (GameSettings.catalogText.charAt(i << 1))
          {
          case '1':
            b[i] = 0x10;
            break;
          case '2':
            b[i] = 0x20;
            break;
          case '3':
            b[i] = 0x30;
            break;
          case '4':
            b[i] = 0x40;
            break;
          case '5':
            b[i] = 0x50;
            break;
          case '6':
            b[i] = 0x60;
            break;
          case '7':
            b[i] = 0x70;
            break;
          case '8':
            // Digits '8' to 'F' set the top bit, so they are written as negative values of the
            // signed byte type; -128 is 0x80.
            b[i] = -128;
            break;
          case '9':
            b[i] = -112;
            break;
          case 'A':
            b[i] = -96;
            break;
          case 'B':
            b[i] = -80;
            break;
          case 'C':
            b[i] = -64;
            break;
          case 'D':
            b[i] = -48;
            break;
          case 'E':
            b[i] = -32;
            break;
          case 'F':
            b[i] = -16;
          }
          // The low nibble is ORed into the high nibble set above, so the two switches must run in
          // this order.
          switch (GameSettings.catalogText.charAt((i << 1) + 1))
          {
          case '1':
            b[i] |= 1;
            break;
          case '2':
            b[i] |= 2;
            break;
          case '3':
            b[i] |= 3;
            break;
          case '4':
            b[i] |= 4;
            break;
          case '5':
            b[i] |= 5;
            break;
          case '6':
            b[i] |= 6;
            break;
          case '7':
            b[i] |= 7;
            break;
          case '8':
            b[i] |= 8;
            break;
          case '9':
            b[i] |= 9;
            break;
          case 'A':
            b[i] |= 10;
            break;
          case 'B':
            b[i] |= 11;
            break;
          case 'C':
            b[i] |= 12;
            break;
          case 'D':
            b[i] |= 13;
            break;
          case 'E':
            b[i] |= 14;
            break;
          case 'F':
            b[i] |= 15;
          }
        }
        // The decoded bytes are read as UTF-8 text, replacing the hex string in the same field.
        GameSettings.catalogText = new String(b, "UTF-8");

        // Lese alternative Belegung der QUIT-Action
        try
        {
          String quitProperty;
          // The alternative quit flag is set only when the property is present and exactly "1".
          // Its own catch means a failure here leaves the catalog enabled.
          if (((quitProperty = GameSettings.midlet.getAppProperty("UNITYGAMECATALOGQUIT")) != null) && (quitProperty.equals("1")))
          {
            // Combined with the 1 set above, an enabled catalog with this option gives
            // catalogFlags the value 3.
            GameSettings.catalogFlags |= 2;
          }
        }
        catch (Exception localException1)
        {
        }
      }
    }
    catch (Exception localException)
    {
      // Error reading, disable menu feature
      GameSettings.catalogFlags = 0;
    }

    GameSettings.languageBundle = new LanguageBundle();
    GameSettings.languageBundle.load(0);

    // Setup the different screens of the game
    GameSettings.screens = new BaseScreen[6];

    // The index order matters: index 0 is handed to the screen manager as the first screen.
    GameSettings.screens[0] = new IntroScreen();
    GameSettings.screens[1] = new MainMenuScreen();
    GameSettings.screens[2] = new GameScreen();
    GameSettings.screens[3] = new MapScreen();
    GameSettings.screens[4] = new ScoreScreen();
    GameSettings.screens[5] = new EndingScene();

    // Create the Screen-Manager object
    GameSettings.screenManager = new ScreenManager(this, new PilotDisplay());

    // Set the first screen
    GameSettings.screenManager.setNextScreen(GameSettings.screens[0]);
  }


  // Controller-Loop
  final synchronized void tick()
  {
    // Wartende Ticks abzaehlen, bis die Objekte erzeugt sind
    if (startupDelay == 0)
    {
      // Intialize objects and memory
      initGame();

      // The initialising tick neither flushes nor updates; the next tick enters the running
      // branch.
      startupDelay = -1;
      return;
    }
    else if (startupDelay > 0)
    {
      startupDelay--;
      // Flushing while counting down puts the still blank canvas on screen before the heavy setup
      // starts.
      flushGraphics();
      return;
    }
    else
    {
      // Call the screen-manager controller for the current frame
      GameSettings.screenManager.update();
      // shown outside the screen manager's lock: the emulator paints on the thread that also delivers the keys
      flushGraphics();

      // Prüft Musik-Fortsetzung nach der Pause ab
      if (GameSettings.musicPlayer != null)
      {
        // Music is only waited on when a player exists and music is enabled, which matches the
        // conditions under which prepareResume sets waitingForResume.
        if (GameSettings.musicEnabled)
        {
          // Warte bis Musik-Klasse Umschalten fertig ist
          if (waitingForResume)
          {
            // The frame has already been updated and flushed above. Only the check for the end of
            // the wait happens here, again on every tick until resume() returns true.
            if (!GameSettings.musicPlayer.resume()) // Warte bis es abgefertigt wurde
            {
              // Keys collected while waiting are dropped each tick, so presses made during the
              // resume do not reach the game afterwards.
              GameSettings.screenManager.clearCurrentKeys();
              return;
            }
            else
            {
              // Done!, give resume
              waitingForResume = false;
            }
          }
        }
      }
    }
  }

  // Übermittle wiederholte Tasten an den Screen-Manager
  public final void keyRepeated(int key)
  {
    // Repeated keys are delivered as fresh presses, so holding a key acts like pressing it again
    // and again. The null check covers keys that arrive before initGame has run.
    if (!paused && GameSettings.screenManager != null) GameSettings.screenManager.keyPressed(key);
  }

  // Im Pause-Modus wird nur beim Loslassen auf Taste 5 gehoert
  public final void keyPressed(int key)
  {
    // While paused, presses are ignored entirely; only keyReleased watches for the resume key.
    if (!paused && GameSettings.screenManager != null)
    {
      GameSettings.screenManager.keyPressed(key);
    }
  }

  public final void keyReleased(int key)
  {
    if (paused)
    {
      // Either KEY_NUM5 or the raw key code -5 counts as the resume key. It only raises a request
      // and does not resume directly.
      if ((key == KEY_NUM5) || (key == -5))
      {
        // Continue the game
        resumeRequested = true;
      }
    }
    else if (GameSettings.screenManager != null)
    {
      GameSettings.screenManager.keyReleased(key);
    }
  }

  // Intercept pause call
  protected final void hideNotify()
  {
    // Hiding the canvas is handed to the midlet's pause() instead of being handled here.
    midlet.pause();
  }

  // Pausiere Spiel
  public final void pauseGame()
  {
    // paused is set first, so the key handlers stop forwarding to the screen manager immediately.
    paused = true;

    if (GameSettings.musicPlayer != null)
    {
      if (GameSettings.musicEnabled)
      {
        GameSettings.musicPlayer.pause();
      }
    }

    if (GameSettings.screenManager != null)
    {
      // Both the music and screen steps are guarded against null, so pausing before initGame has
      // run only sets the flag.
      GameSettings.screenManager.pauseCurrent();
    }
  }

  // Pause-Bildschirm
  public final void drawPauseScreen()
  {
    // Hintergrund loeschen
    GameSettings.screenGraphics.setColor(0x00);
    // The whole screen is cleared to black each time before the text is drawn.
    GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
    GameSettings.screenGraphics.setColor(0xffd30b);
    // Language ids without a case, including 1, fall through to the English text.
    switch (LanguageBundle.getLanguageId())
    {
      case 0:
        // Each line is centred horizontally at half the screen width minus half the string width.
        // For example, with a width of 240 and a text width of 60, x = 120 - 30 = 90. Only this
        // language places the two lines at a font-height-based offset of 4 pixels above and below
        // the centre; the others use a fixed 10.
        GameSettings.screenGraphics.drawString("Drücke 5", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("Drücke 5")>>1), (GameSettings.screenHeight>>1)-GameSettings.defaultFont.getHeight()-4, 0);
        GameSettings.screenGraphics.drawString("zum weiterspielen!", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("zum weiterspielen!")>>1), (GameSettings.screenHeight>>1)+GameSettings.defaultFont.getHeight()+4, 0);
        break;

      case 2:
        GameSettings.screenGraphics.drawString("Appuyer sur 5", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("Appuyer sur 5")>>1), (GameSettings.screenHeight>>1)-10, 0);
        GameSettings.screenGraphics.drawString("pour continuer !", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("pour continuer !")>>1), (GameSettings.screenHeight>>1)+10, 0);
        break;

      case 3:
        GameSettings.screenGraphics.drawString("Premi 5", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("Premi 5")>>1), (GameSettings.screenHeight>>1)-10, 0);
        GameSettings.screenGraphics.drawString("per continuare!", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("per continuare!")>>1), (GameSettings.screenHeight>>1)+10, 0);
        break;

      case 4:
        GameSettings.screenGraphics.drawString("Pulsar 5", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("Pulsar 5")>>1), (GameSettings.screenHeight>>1)-10, 0);
        GameSettings.screenGraphics.drawString("para continuar!", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("para continuar!")>>1), (GameSettings.screenHeight>>1)+10, 0);
        break;

      default:
        GameSettings.screenGraphics.drawString("Press 5", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("Press 5")>>1), (GameSettings.screenHeight>>1)-10, 0);
        GameSettings.screenGraphics.drawString("to continue!", (GameSettings.screenWidth>>1)-(GameSettings.defaultFont.stringWidth("to continue!")>>1), (GameSettings.screenHeight>>1)+10, 0);
    }

    // Angefordertes Fortsetzen ausfuehren
    if (resumeRequested)
    {
      // The flag is cleared before calling resume, so a later draw does not trigger a second
      // resume.
      resumeRequested = false;
      midlet.resume();
    }

    // The flush comes after a possible resume call, so the pause text from this pass is still
    // shown.
    flushGraphics();
  }

  // Continue the game, advise sound-engine
  public final boolean prepareResume()
  {
    if (GameSettings.musicPlayer != null)
    {
      if (GameSettings.musicEnabled)
      {
        // This makes tick() poll musicPlayer.resume() and hold back input until that call returns
        // true.
        waitingForResume = true;
      }
    }

    if (GameSettings.screenManager != null)
    {
      GameSettings.screenManager.resumeCurrent();
    }

    // paused is cleared only after the current screen has been resumed, so key forwarding restarts
    // after the screen manager is ready.
    paused = false;

    // Show an empty screen temporarily
    GameSettings.screenGraphics.setColor(0x00);
    // A black frame is flushed so the pause text disappears before the next regular frame is
    // drawn.
    GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
    flushGraphics();

    // The method has no failure path and returns true on every call.
    return true;
  }
}
