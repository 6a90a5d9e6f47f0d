import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.GameCanvas;

// Spielfeld-Leinwand
public final class TankRaidCanvas extends GameCanvas
{
  private static final byte PENDING = 2;
  private short   startupDelay; // zaehlt Ticks bis zur Initialisierung
  private CCMIDlet midlet;  // Midlet-Zeiger

  private boolean paused = false; // Pause-Status
  private boolean resumeRequested = false;	// Fortsetzen wird beim Zeichnen des Pause-Bildschirms ausgefuehrt

  // Wartet, bis die Musik nach der Pause fortgesetzt wurde
  private boolean waitingForResume = false;


  // Constructor: intialize default properties
  TankRaidCanvas(CCMIDlet _midlet)
  {
    super(false);

    // Pointer anderen Objekten speichern
    midlet = _midlet;

    // GameCanvas-Setup
    setFullScreenMode(true);

    startupDelay = PENDING; // soviele Ticks bis zur Initialisierung
  }


  // Erzeugt das Spiel-Objekt
  private synchronized void initGame()
  {
    // Engine globale LCDUI-Objekte uebergeben
    Globals.screenGraphics = getGraphics(); // Pointer auf Graphics-Kontext der GameCanvas
    Globals.screenWidth  = getWidth();
    Globals.screenHeight = getHeight();

    BitmapFont.setGraphics(Globals.screenGraphics);

    // littlefont
    BitmapFont.addFont("/contentTankRaid/interface/tr_silkscreen_8_outline.png");
    BitmapFont.setFontSize(12, 0);
    BitmapFont.setSpacing(0, 0);

    // Pointer kopieren
    Globals.midlet = midlet;

    // Build game objects
    Globals.menuController = new Graphics3DRenderer();

    Globals.gameCanvas = new SceneRoot(Globals.menuController);
    Globals.mapRenderer = new MusicPlayer();

    // Global gespeicherte Fonts erzeugen
    Globals.defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Globals.screenGraphics.setFont(Globals.defaultFont);

    Globals.gameCanvas.addBuffer(false);

    // JSR-Content
    String jsrBasePath = "/contentTankRaid/jsr/";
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
    ResourceRegistry.registerModel(7000, jsrBasePath+"3d/unit_p", 4096, 2, 1);
    ResourceRegistry.registerModel(7001, jsrBasePath+"3d/unit_p_turret", 4096, 2, 1);
    ResourceRegistry.registerModel(7007, jsrBasePath+"3d/unit_p_turret_cover", 4096, 2, 1);
    ResourceRegistry.registerModel(7002, jsrBasePath+"3d/unit_p_gun01", 4096, 2, 1);
    ResourceRegistry.registerModel(7003, jsrBasePath+"3d/unit_p_gun02", 4096, 2, 1);
    ResourceRegistry.registerModel(7004, jsrBasePath+"3d/unit_p_rocket", 4096, 2, 1);
    ResourceRegistry.registerModel(7005, jsrBasePath+"3d/unit_p_head", 4096, 2, 1);
    ResourceRegistry.registerModel(7006, jsrBasePath+"3d/unit_p_shadow", 4096, 2, 0);

    // 51xx: Panzer-Modelle
    ResourceRegistry.registerModel(5101, jsrBasePath+"3d/unit_tank_01", 4096, 2, 1);
    ResourceRegistry.registerModel(5102, jsrBasePath+"3d/unit_tank_01_gun", 4096, 2, 1);
    ResourceRegistry.registerModel(5402, jsrBasePath+"3d/unit_rocket_01_gun", 4096, 2, 1);

    // 50xx: Sonstige-Einheiten
    ResourceRegistry.registerModel(5002, jsrBasePath+"3d/unit_truck_01", 4096, 2, 1);
    ResourceRegistry.registerModel(5003, jsrBasePath+"3d/unit_truck_01_gun", 4096, 2, 1);
    ResourceRegistry.registerModel(5006, jsrBasePath+"3d/unit_heli_01", 4096, 2, 1);

    // 56xx: Boot und Wrack
    ResourceRegistry.registerModel(5601, jsrBasePath+"3d/unit_boat_01", 4096, 2, 1);
    ResourceRegistry.registerModel(5602, jsrBasePath+"3d/unit_boat_01_w", 4096, 2, 1);
    ResourceRegistry.registerModel(5603, jsrBasePath+"3d/unit_boat_01_gun", 4096, 2, 1);
    ResourceRegistry.registerModel(5600, jsrBasePath+"3d/unit_tank_wrecked", 4096, 2, 1);

    // 60xx: Bunker
    ResourceRegistry.registerModel(6002, jsrBasePath+"3d/unit_bunker_02", 4096, 0, 1);
    ResourceRegistry.registerModel(6003, jsrBasePath+"3d/unit_bunker_02_gun", 4096, 0, 1);
    ResourceRegistry.registerModel(6004, jsrBasePath+"3d/unit_bunker_02_w", 4096, 0, 1);

    // 65xx-67xx: Endgegner
    ResourceRegistry.registerModel(6501, jsrBasePath+"3d/unit_endboss_01", 4096, 2, 1);
    ResourceRegistry.registerModel(6502, jsrBasePath+"3d/unit_endboss_01_w", 4096, 2, 1);
    ResourceRegistry.registerModel(6503, jsrBasePath+"3d/unit_endboss_01_rocket", 4096, 2, 1);

    ResourceRegistry.registerModel(6601, jsrBasePath+"3d/unit_endboss_02", 4096, 2, 1);
    ResourceRegistry.registerModel(6602, jsrBasePath+"3d/unit_endboss_02_w", 4096, 2, 1);
    ResourceRegistry.registerModel(6604, jsrBasePath+"3d/unit_endboss_02_gun", 4096, 2, 1);
    ResourceRegistry.registerModel(6603, jsrBasePath+"3d/unit_endboss_02_rocket", 4096, 2, 1);
    ResourceRegistry.registerModel(6605, jsrBasePath+"3d/unit_endboss_02_turbine", 4096, 2, 1);
    ResourceRegistry.registerModel(6606, jsrBasePath+"3d/unit_endboss_02_turbine_w", 4096, 2, 1);

    ResourceRegistry.registerModel(6701, jsrBasePath+"3d/unit_endboss_03", 4096, 0, 1);
    ResourceRegistry.registerModel(6702, jsrBasePath+"3d/unit_endboss_03_w", 4096, 0, 1);

    // 99xx: Geschosse
    ResourceRegistry.registerModel(9900, jsrBasePath+"3d/weapon_enemy", 4096, 2, 1);
    ResourceRegistry.registerModel(9902, jsrBasePath+"3d/weapon_player_03", 4096, 2, 1);
    ResourceRegistry.registerModel(99021, jsrBasePath+"3d/weapon_enemy_03", 4096, 2, 1);

    ResourceRegistry.registerModel(9901, jsrBasePath+"3d/weapon_player", 4096, 2, 1);

    // 90xx: PowerUps
    ResourceRegistry.registerModel(9000, jsrBasePath+"3d/powerup", 4096, 2, 1);
    ResourceRegistry.registerModel(9001, jsrBasePath+"3d/powerup_w", 4096, 2, 1);
    ResourceRegistry.registerModel(9002, jsrBasePath+"3d/powerup02", 4096, 2, 1);
    ResourceRegistry.registerModel(9003, jsrBasePath+"3d/powerup02_w", 4096, 2, 1);
    ResourceRegistry.registerModel(9004, jsrBasePath+"3d/powerup_health", 4096, 2, 1);
    ResourceRegistry.registerModel(9005, jsrBasePath+"3d/powerup_health_w", 4096, 2, 1);


    // 99xx: Explosionen

    ResourceRegistry.registerModel(9909, jsrBasePath+"3d/explo_01", 4096, 2, 1);
    ResourceRegistry.registerModel(9910, jsrBasePath+"3d/explo_02", 4096, 2, 1);
    ResourceRegistry.registerModel(9911, jsrBasePath+"3d/explo_03", 4096, 2, 1);
    ResourceRegistry.registerModel(9912, jsrBasePath+"3d/explo_gameover", 4096, 2, 1);

    ResourceRegistry.registerModel(9913, jsrBasePath+"3d/sterne", 4096, 2, 1);

    // 99xx: Basis
    ResourceRegistry.registerModel(9905, jsrBasePath+"3d/unit_base", 4096, 0, 1);
    ResourceRegistry.registerModel(9906, jsrBasePath+"3d/unit_base2", 4096, 2, 1);


    GameState.init();

    // Canvas-Setup
    setFullScreenMode(true);

    // Set Graphics for global display access
    Globals.screenGraphics = getGraphics(); // Pointer auf Graphics-Kontext der Canvas
    Globals.screenWidth = getWidth();
    Globals.screenHeight = getHeight();

    // Set up values for the image-scaler
    ScreenScaler.setScreenSize(Globals.screenWidth, Globals.screenHeight);

    try
    {
      // Lese benötigte Property aus JAD
      if ((Globals.statusText = Globals.midlet.getAppProperty("UNITYGAMECATALOGURL")) == null)
      {
        // Einstellung nicht vorhanden => Katalog-Menü deaktiviert
        Globals.menuState = 0;
      }
      else if ((Globals.titleText = Globals.midlet.getAppProperty("UNITYGAMECATALOGTEXT")) == null)
      {
        // Deaktiviere Katalog-Menü
        Globals.menuState = 0;
      }
      else
      {
        // Dekodiere Hex-Kodierung (zwei Zeichen je Byte)
        Globals.menuState = 1;

        byte[] b = new byte[Globals.titleText.length() >> 1];
        for (int i = 0; i < b.length; i++)
        {
          switch (Globals.titleText.charAt(i << 1))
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
          switch (Globals.titleText.charAt((i << 1) + 1))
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
        Globals.titleText = new String(b, "UTF-8");

        // Lese alternative Belegung der QUIT-Action
        try
        {
          String string;
          if (((string = Globals.midlet.getAppProperty("UNITYGAMECATALOGQUIT")) != null) && (string.equals("1")))
          {
            Globals.menuState |= 2;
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
      Globals.menuState = 0;
    }

    Globals.languageBundle = new LanguageBundle();
    Globals.languageBundle.load(0);

    // Setup the different screens of the game
    Globals.effectPool = new TimedFlagState[6];

    Globals.effectPool[0] = new SplashScreen2();
    Globals.effectPool[1] = new GameHost();
    Globals.effectPool[2] = new GameScreen();
    Globals.effectPool[3] = new MapScreen();
    Globals.effectPool[4] = new ScoreScreen();
    Globals.effectPool[5] = new GameScene();

    // Create the Screen-Manager object
    Globals.soundPlayer = new ScreenManager(this, new PilotDisplay());

    // Set the first screen
    Globals.soundPlayer.setNextScreen(Globals.effectPool[0]);
  }


  // Controller-Loop
  final synchronized void tick()
  {
    // Wartende Ticks abzaehlen, bis die Objekte erzeugt sind
    if (startupDelay == 0)
    {
      // Intialize objects and memory
      initGame();

      startupDelay = -1;
      return;
    }
    else if (startupDelay > 0)
    {
      startupDelay--;
      flushGraphics();
      return;
    }
    else
    {
      // Call the screen-manager controller for the current frame
      Globals.soundPlayer.update();

      // Prüft Musik-Fortsetzung nach der Pause ab
      if (Globals.mapRenderer != null)
      {
        if (Globals.vibrationEnabled)
        {
          // Warte bis Musik-Klasse Umschalten fertig ist
          if (waitingForResume)
          {
            if (!Globals.mapRenderer.resume()) // Warte bis es abgefertigt wurde
            {
              Globals.soundPlayer.refresh();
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
    if (!paused && Globals.soundPlayer != null) Globals.soundPlayer.keyPressed(key);
  }

  // Im Pause-Modus wird nur beim Loslassen auf Taste 5 gehoert
  public final void keyPressed(int key)
  {
    if (!paused && Globals.soundPlayer != null)
    {
      Globals.soundPlayer.keyPressed(key);
    }
  }

  public final void keyReleased(int key)
  {
    if (paused)
    {
      if ((key == 53) || (key == -5))
      {
        // Continue the game
        resumeRequested = true;
      }
    }
    else if (Globals.soundPlayer != null)
    {
      Globals.soundPlayer.keyReleased(key);
    }
  }

  // Intercept pause call
  protected final void hideNotify()
  {
    midlet.pause();
  }

  // Pausiere Spiel
  public final void pauseGame()
  {
    paused = true;

    if (Globals.mapRenderer != null)
    {
      if (Globals.vibrationEnabled)
      {
        Globals.mapRenderer.pause();
      }
    }

    if (Globals.soundPlayer != null)
    {
      Globals.soundPlayer.pause();
    }
  }

  // Pause-Bildschirm
  public final void drawPauseScreen()
  {
    // Hintergrund loeschen
    Globals.screenGraphics.setColor(0x00);
    Globals.screenGraphics.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
    Globals.screenGraphics.setColor(0xffd30b);
    switch (LanguageBundle.getLanguageId())
    {
      case 0:
        Globals.screenGraphics.drawString("Drücke 5", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("Drücke 5")>>1), (Globals.screenHeight>>1)-Globals.defaultFont.getHeight()-4, 0);
        Globals.screenGraphics.drawString("zum weiterspielen!", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("zum weiterspielen!")>>1), (Globals.screenHeight>>1)+Globals.defaultFont.getHeight()+4, 0);
        break;

      case 2:
        Globals.screenGraphics.drawString("Appuyer sur 5", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("Appuyer sur 5")>>1), (Globals.screenHeight>>1)-10, 0);
        Globals.screenGraphics.drawString("pour continuer !", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("pour continuer !")>>1), (Globals.screenHeight>>1)+10, 0);
        break;

      case 3:
        Globals.screenGraphics.drawString("Premi 5", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("Premi 5")>>1), (Globals.screenHeight>>1)-10, 0);
        Globals.screenGraphics.drawString("per continuare!", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("per continuare!")>>1), (Globals.screenHeight>>1)+10, 0);
        break;

      case 4:
        Globals.screenGraphics.drawString("Pulsar 5", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("Pulsar 5")>>1), (Globals.screenHeight>>1)-10, 0);
        Globals.screenGraphics.drawString("para continuar!", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("para continuar!")>>1), (Globals.screenHeight>>1)+10, 0);
        break;

      default:
        Globals.screenGraphics.drawString("Press 5", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("Press 5")>>1), (Globals.screenHeight>>1)-10, 0);
        Globals.screenGraphics.drawString("to continue!", (Globals.screenWidth>>1)-(Globals.defaultFont.stringWidth("to continue!")>>1), (Globals.screenHeight>>1)+10, 0);
    }

    // Angefordertes Fortsetzen ausfuehren
    if (resumeRequested)
    {
      resumeRequested = false;
      midlet.resume();
    }

    flushGraphics();
  }

  // Continue the game, advise sound-engine
  public final boolean prepareResume()
  {
    if (Globals.mapRenderer != null)
    {
      if (Globals.vibrationEnabled)
      {
        waitingForResume = true;
      }
    }

    if (Globals.soundPlayer != null)
    {
      Globals.soundPlayer.resume();
    }

    paused = false;

    // Show an empty screen temporarily
    Globals.screenGraphics.setColor(0x00);
    Globals.screenGraphics.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
    flushGraphics();

    return true;
  }
}
