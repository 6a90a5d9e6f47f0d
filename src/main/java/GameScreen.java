/*
 * Runs one game level. load builds the pause menu, the world, the level's tile banks, the dialog
 * text and three weapons, and unload releases them. Each frame, update reads held keys, picks the
 * weapon, recomputes the score and moves the level through a chain of flag bits. onFlagsChanged
 * reacts to each bit by switching banks, starting the boss flyby, opening dialogs or saving
 * results. draw3D paints sky, ground and the 3D scene, and draw2D overlays popups, HUD, dialogs
 * and results for the same flags. Key handlers drive dialogs, the pause menu, screen changes and
 * firing.
 */
import java.util.Random;

public final class GameScreen extends BaseScreen {
	/**
	 * Colour filled over the top half of the screen in draw3D; load sets it for each zone.
	 */
	private int skyColor;

	/**
	 * Colour for the bottom half in draw3D, used only outside the flyby, the boss fight and the
	 * 0x80 stage; at other times the sky colour fills that half too.
	 */
	private int groundColor;
	
	/**
	 * Starts at 0 in load and counts down by delta in update; while it is negative, a selected
	 * weapon with no ammo falls back to slot 0.
	 */
	private long eventTimer;
	
	/**
	 * Input debounce timer, decremented by delta in every update. Key handlers act only while it
	 * is negative, and set it to 300, 500 or 700 after acting.
	 */
	private long actionTimer;
	
	/**
	 * Two tile banks per level: index 0 is streamed from the start, and index 1 replaces it when
	 * the 64 stage begins outside survival mode.
	 */
	private TileBank[] banks;

	/**
	 * Seeded with 0, so the failure messages chosen in load follow the same sequence each time the
	 * class is loaded.
	 */
	private static Random random = new Random(0);

	/**
	 * Weapon slot in use: 0 cannon, 1 machine gun, 2 rockets, matching the indices of weapons and
	 * the switch in onKeyReleased.
	 */
	public static int selectedSlot;

	/**
	 * Cannon, machine gun and guided rockets, also registered with GameState in load.
	 */
	private static Weapon[] weapons;
	
	/**
	 * Reused point for projecting to the screen in draw2D and ahead of the player in update; its
	 * value does not survive between those calls.
	 */
	private static Vector3D scratchPoint = new Vector3D();

	/**
	 * Recomputed in every update as baseScore plus each kill count times its score value.
	 */
	private static int score;

	/**
	 * Score carried in from earlier survival rounds, or 0 in a story level.
	 */
	private static int baseScore;

	private static boolean survivalMode;

	/**
	 * True for levels 2, 5 and 8, where (level + 1) % 3 == 0. Those levels get four dialog pages,
	 * a flyby and a boss.
	 */
	private static boolean bossLevel;

	/**
	 * Set in every update when the 0x80 stage is on without a boss fight; it blocks closing the
	 * hatch and firing.
	 */
	private static boolean weaponsLocked;

	private StateSequence menu;

	/**
	 * Number of story dialog pages: 4 on boss levels, 2 otherwise.
	 */
	private static byte dialogCount;

	private MessageBox dialog;

	/**
	 * Wrapped story pages. Index 0 opens the level and the last closes it, and boss levels fill 1
	 * and 2 from extra strings.
	 */
	private String[][] dialogLines;

	/**
	 * Two failure pages: [0] for when the player is destroyed, [1] for falling short of the kill
	 * count.
	 */
	private String[][] failureLines;

	/**
	 * Next story page to show. It advances each time the 1024 flag is set, and onKeyPressed reads
	 * it to decide what follows a closed page.
	 */
	private byte dialogIndex;

	/**
	 * Blink timer counted down in draw2D from 400 to -400 and then reset, so blinking text shows
	 * while it is positive, which is half of each 800 cycle.
	 */
	private static short flashTimer;
	
	/**
	 * Looping effect shown with the explosion when the player is destroyed; hidden until the
	 * 0x2000 flag.
	 */
	private SceneNode starsNode;
	
	/**
	 * Effect played when the player is destroyed; the failure page waits until it stops playing.
	 */
	private SceneNode explosionNode;
	
	/**
	 * Six tutorial pages, built only for level 0 and null otherwise.
	 */
	private String[][] tutorialLines;

	/**
	 * Next tutorial page. Right after the first page is shown it is 1, which onKeyPressed and
	 * draw2D treat as a yes/no prompt.
	 */
	private byte tutorialIndex;

	private boolean tutorialActive;

	/**
	 * Countdown between tutorial pages, reset to 14000 when a page is closed; when it goes
	 * negative, update requests the next page.
	 */
	private int tutorialTimer;
	
	/**
	 * Set when the score beats the stored best for this level; it makes draw2D blink a high-score
	 * banner.
	 */
	private static boolean newHighScore;
	
	/**
	 * Makes draw2D show the score and the star rating.
	 */
	private static boolean showResults;
	
	/**
	 * Kills above the level requirement, mapped to 0 to 3 stars by starsEarned.
	 */
	private static int surplus;
	
	/**
	 * Time the fire key must be held before the hatch closes; reset to 250 when the key is
	 * released.
	 */
	private static short hatchDelay;
	
	/**
	 * Cleared in load so that the first update starts the music once.
	 */
	private static boolean initialized;
	
	@Override
	public final int load() {
		try {
			InterfaceImages.load();
			NumberRenderer.init();
			menu = new StateSequence();
			// Each toggle label joins the setting name with its on or off word. Each toggle item
			// gets the label for the current state first.
			String musicOn = new StringBuffer().append(LanguageBundle.getString(7)).append(" - ").append(LanguageBundle.getString(4)).toString();
			String musicOff = new StringBuffer().append(LanguageBundle.getString(7)).append(" - ").append(LanguageBundle.getString(5)).toString();
			String vibrationOn = new StringBuffer().append(LanguageBundle.getString(3)).append(" - ").append(LanguageBundle.getString(4)).toString();
			String vibrationOff = new StringBuffer().append(LanguageBundle.getString(3)).append(" - ").append(LanguageBundle.getString(5)).toString();
			StateMachine pausePage = new MenuStateMachine();
			ItemCycler pauseMenu;
			(pauseMenu = new ActionPanel()).addItem(new MenuItem(new ResumeGameCommand(this), LanguageBundle.getString(1)));

			// Restart is offered only outside survival mode.
			if (!survivalMode) {
				pauseMenu.addItem(new MenuItem(new RestartLevelCommand(this), LanguageBundle.getString(2)));
			}

			if (GameSettings.musicEnabled) {
				pauseMenu.addItem(new ToggleMenuItem(new InGameToggleMusicCommand(this), musicOn, musicOff));
			} else {
				pauseMenu.addItem(new ToggleMenuItem(new InGameToggleMusicCommand(this), musicOff, musicOn));
			}
			
			if (GameSettings.vibrationEnabled) {
				pauseMenu.addItem(new ToggleMenuItem(new InGameToggleVibrationCommand(this), vibrationOn, vibrationOff));
			} else {
				pauseMenu.addItem(new ToggleMenuItem(new InGameToggleVibrationCommand(this), vibrationOff, vibrationOn));
			}
			
			// The last item opens page 1 of the same state sequence.
			pauseMenu.addItem(new MenuItem(new SelectPageCommand(menu, 1), LanguageBundle.getString(11)));
			pausePage.setItemCycler(pauseMenu);
			pausePage.setRightSoftKey(new SoftKey(new ResumeGameCommand(this), true));
			pausePage.setLeftSoftKey(new SoftKey(null, false));
			menu.add(pausePage);
			MenuBuilder.buildMenu(new QuitLevelCommand(this), menu, 0, null, 37);
			TimedActor hull = ResourceRegistry.getScene(7000);
			TimedActor turret = ResourceRegistry.getScene(7001);
			TimedActor cannon = ResourceRegistry.getScene(7003);
			TimedActor rocketLauncher = ResourceRegistry.getScene(7004);
			TimedActor machineGun = ResourceRegistry.getScene(7002);
			TimedActor commander = ResourceRegistry.getScene(7005);
			TimedActor hatch = ResourceRegistry.getScene(7007);
			starsNode = ResourceRegistry.getScene(9913);
			explosionNode = ResourceRegistry.getScene(9912);
			starsNode.setVisible(false);
			starsNode.setFrameDuration((byte) 70);
			explosionNode.setVisible(false);
			explosionNode.setFrameDuration((byte) 64);
			// The world receives all seven vehicle models and both effects; the stars and
			// explosion stay hidden until the player is destroyed.
			GameState.world = new GameWorld(hull, turret, cannon, rocketLauncher, machineGun, commander, hatch, starsNode, explosionNode);
			GameWorld.initOffsets(-1, 50, 108, 51, 12, 135, -16, 79, 105, 0, -13, 124, 0, -31, 135);
			GameWorld.initCameraTravel();
			tutorialActive = false;
			tutorialLines = null;
			// Only level 0 gets the tutorial. tutorialActive starts true there, so the intro opens
			// the first tutorial page instead of the story dialog.
			if (GameSettings.currentLevel == 0) {
				tutorialLines = new String[6][];
				tutorialLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(97), MessageBox.wrapWidth);
				tutorialLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(98), MessageBox.wrapWidth);
				tutorialLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(99), MessageBox.wrapWidth);
				tutorialLines[3] = FontRenderer.wrapLines(LanguageBundle.getString(100), MessageBox.wrapWidth);
				tutorialLines[4] = FontRenderer.wrapLines(LanguageBundle.getString(101), MessageBox.wrapWidth);
				tutorialLines[5] = FontRenderer.wrapLines(LanguageBundle.getString(102), MessageBox.wrapWidth);
				tutorialIndex = 0;
				tutorialActive = true;
			}
			// Example: level 5 gives 6 % 3 == 0, a boss level with four dialog pages; level 4
			// gives 5 % 3 == 2, so two pages.
			bossLevel = (GameSettings.currentLevel + 1) % 3 == 0;
			if (bossLevel) {
				dialogCount = 4;
			} else {
				dialogCount = 2;
			}
			dialog = new MessageBox();
			dialogLines = new String[dialogCount][];
			dialogIndex = 0;
			// Once per load, one of four messages is picked for destruction and one of two for a
			// kill shortfall.
			failureLines = new String[2][];
			switch (random.nextInt(4)) {
			case 0:
				failureLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(88), MessageBox.wrapWidth);
				break;
			case 1:
				failureLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(89), MessageBox.wrapWidth);
				break;
			case 2:
				failureLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(90), MessageBox.wrapWidth);
				break;
			case 3:
				failureLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(91), MessageBox.wrapWidth);
				break;
			}
			switch (random.nextInt(2)) {
			case 0:
				failureLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(92), MessageBox.wrapWidth);
				break;
			case 1:
				failureLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(93), MessageBox.wrapWidth);
			}
			banks = new TileBank[2];
			// Each trio of levels shares a sky scene and colours. The third level of each trio
			// uses a boss ending bank and also fills dialogLines[1] and [2].
			switch (GameSettings.currentLevel) {
			case 0:
				banks[0] = new BeachPoolOne();
				banks[1] = new BeachEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(67), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(76), MessageBox.wrapWidth);
				break;
			case 1:
				banks[0] = new BeachPoolTwo();
				banks[1] = new BeachEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(68), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(77), MessageBox.wrapWidth);
				break;
			case 2:
				banks[0] = new BeachPoolThree();
				banks[1] = new BeachBossEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(69), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(78), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(85), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(94), MessageBox.wrapWidth);
				break;
			case 3:
				banks[0] = new RiverPoolOne();
				banks[1] = new RiverEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(70), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(79), MessageBox.wrapWidth);
				break;
			case 4:
				banks[0] = new RiverPoolTwo();
				banks[1] = new RiverEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(71), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(80), MessageBox.wrapWidth);
				break;
			case 5:
				banks[0] = new RiverPoolThree();
				banks[1] = new RiverBossEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(72), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(81), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(86), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(95), MessageBox.wrapWidth);
				break;
			case 6:
				banks[0] = new DesertPoolOne();
				banks[1] = new DesertEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(73), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(82), MessageBox.wrapWidth);
				break;
			case 7:
				banks[0] = new DesertPoolTwo();
				banks[1] = new DesertEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(74), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(83), MessageBox.wrapWidth);
				break;
			case 8:
				banks[0] = new DesertPoolThree();
				banks[1] = new DesertBossEnding();
				GameState.start(GameSettings.currentLevel, banks[0]);
				GameState.setSky(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(75), MessageBox.wrapWidth);
				dialogLines[dialogCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(84), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(87), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(96), MessageBox.wrapWidth);
				break;
			}
			
			// Streams tiles until preloadNextTile returns 0, so the level is ready before the
			// first frame.
			while (GameState.preloadNextTile(banks) != 0) {
			}
			
			SpawnManager.initHelicopters(GameSettings.currentLevel);
			// Health starts at 1000. In survival mode the difference to the carried health is
			// applied; for example, a carried 640 gives a change of -360.
			GameState.getPlayer().setHealth(1000);
			if (survivalMode) {
				GameState.getPlayer().changeHealth(-1000 + GameSettings.survivalHealth);
			}
			
			PlayerHitBox.hitRadius = 200;
			GameState.setCollisionDamage(-80);
			GameSettings.renderQueue.setCamera(GameState.world.getCamera());
			TimedActor shotModel = ResourceRegistry.getScene(9901);
			TimedActor rocketModel = ResourceRegistry.getScene(99021);
			AnimatedEffect cannonHit;
			(cannonHit = new AnimatedEffect(ResourceRegistry.getScene(9910))).getModel().setLayer(1);
			AnimatedEffect machineGunHit;
			(machineGunHit = new AnimatedEffect(ResourceRegistry.getScene(9910))).getModel().setLayer(1);
			AnimatedEffect rocketHit;
			(rocketHit = new AnimatedEffect(ResourceRegistry.getScene(9910))).getModel().setLayer(1);
			weapons = new Weapon[3];
			// Survival keeps the rockets left from the last round; a story level starts with 3.
			short rocketCount = survivalMode ? GameSettings.survivalRockets : 3;
			weapons[0] = new AutoAimGun(99, -1, 10, 9000, 3000, 45, 400, shotModel, GameSettings.renderQueue, cannonHit);
			weapons[1] = new AutoAimGun(99, -1, 30, 12000, 3000, 25, 400, shotModel, GameSettings.renderQueue, machineGunHit);
			weapons[2] = new GuidedRocket(rocketCount, 50, 1, 12000, 2500, 150, 2500, true, false, rocketModel, GameSettings.renderQueue, rocketHit);
			// Starts on rockets; update picks the slot again in every frame.
			selectedSlot = 2;
			GameState.setCannon(weapons[0]);
			GameState.setMachineGun(weapons[1]);
			GameState.setRocketLauncher(weapons[2]);
			baseScore = survivalMode ? GameSettings.survivalScore : 0;
			clearCounters();
			// Sets flag 4, the intro stage, in which update only ticks the world until it reaches
			// state 1.
			updateFlags(4L, 0L);
			PlayerHitBox.hitFlag = false;
			actionTimer = 0L;
			eventTimer = 0L;
			Hud.init();
			flashTimer = 400;
			hatchDelay = 250;
			newHighScore = false;
			showResults = false;
			// Lets the first update start the music.
			initialized = false;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}
	
	public static int getRocketCount() {
		// Reads the ammo of the rocket slot, so weapons must already be built by load.
		return ((GuidedRocket) weapons[2]).getAmmo();
	}
	
	public static void collectRockets(short value, int code) {
		((LimitedAmmo) weapons[2]).addAmmo(2);
		selectedSlot = 2;
	}
	
	private static void clearCounters() {
		// Zeroes all 27 kill counters so the level's score and kill total start fresh.
		for (int i = 0; i < 27; i++) {
			GameSettings.killCounts[i] = 0;
		}
	}
	
	public static void setSurvivalMode(boolean flag) {
		survivalMode = flag;
	}
	
	public static boolean isSurvivalMode() {
		return survivalMode;
	}
	
	@Override
	public final void unload() {
		// Must follow load: dialog, failureLines, dialogLines and weapons are used here without
		// null checks. It clears the text arrays, releases shared subsystems, drops boss scenes,
		// clears both banks and releases each weapon, then requests garbage collection.
		dialog.dispose();
		dialog = null;
		for (int i = 0; i < failureLines.length; i++) {
			for (int j = 0; j < failureLines[i].length; j++) {
				failureLines[i][j] = null;
			}
		}
		failureLines = null;
		for (int i = 0; i < dialogLines.length; i++) {
			for (int j = 0; j < dialogLines[i].length; j++) {
				dialogLines[i][j] = null;
			}
		}
		dialogLines = null;
		if (tutorialLines != null) {
			for (int i = 0; i < tutorialLines.length; i++) {
				for (int j = 0; j < tutorialLines[i].length; j++) {
					tutorialLines[i][j] = null;
				}
			}
		}
		tutorialLines = null;
		starsNode = null;
		explosionNode = null;
		InterfaceImages.unload();
		SpawnManager.clearAll();
		GameState.clear();
		GameWorld.releaseAll();
		Hud.release();
		NumberRenderer.release();
		// Boss scene ids are released only for story boss levels; level 8 releases two of them,
		// the others three.
		if (!survivalMode && bossLevel) {
			switch (GameSettings.currentLevel) {
			case 2:
				ResourceRegistry.releaseScene(6501);
				ResourceRegistry.releaseScene(6502);
				ResourceRegistry.releaseScene(6503);
				break;
			case 5:
				ResourceRegistry.releaseScene(6601);
				ResourceRegistry.releaseScene(6602);
				ResourceRegistry.releaseScene(6604);
				break;
			case 8:
				ResourceRegistry.releaseScene(6701);
				ResourceRegistry.releaseScene(6702);
				break;
			default:
				break;
			}
		}
		if (banks != null) {
			for (int i = 0; i < banks.length; i++) {
				if (banks[i] != null) {
					banks[i].clear();
				}
				banks[i] = null;
			}
		}
		banks = null;
		for (int i = 0; i < weapons.length; i++) {
			weapons[i].release();
			weapons[i] = null;
		}
		weapons = null;
		menu = null;
		System.gc();
	}
	
	private static short sumCounters() {
		short total = 0;
		// Sums kill counters 2 through 26, so the first two kinds do not count toward the required
		// kills.
		for (int i = 2; i < 27; i++) {
			total += GameSettings.killCounts[i];
		}
		return total;
	}
	
	private static byte starsEarned() {
		// Example: a surplus of 0 or 1 gives 0 stars, 2 gives 1, 3 or 4 give 2, and 5 or more give
		// 3.
		if (surplus <= 1) {
			return 0;
		}
		if (surplus <= 2) {
			return 1;
		}
		if (surplus <= 4) {
			return 2;
		}
		return 3;
	}
	
	@Override
	public final void draw2D() {
		int index;
		// The pause menu replaces every other overlay.
		if ((getFlags() & 2L) != 0L) {
			menu.tickCurrent();
			return;
		}
		// Each destroyed vehicle other than type 27 gets a score popup 250 units above it, if it
		// projects on screen and its kind is worth points.
		if (!GameState.getEntities().isEmpty()) {
			Vehicle[] objects = GameState.getEntities().getMembers();
			for (int i = 0; i < objects.length; i++) {
				if (objects[i].getHealth() <= 0 && (index = objects[i].getType()) != 27) {
					scratchPoint.set(objects[i].getX(), objects[i].getY() + 250, objects[i].getZ());

					if (GameSettings.renderQueue.project(scratchPoint) && GameSettings.scoreValues[index] != 0) {
						NumberRenderer.drawPopup(GameSettings.scoreValues[index], scratchPoint.x, scratchPoint.y);
					}
				}
			}
		}
		// Tutorial page. On the first, prompt page both soft keys are labelled; otherwise the left
		// label depends on whether more lines remain.
		if ((getFlags() & 0x1000L) != 0L) {
			FontRenderer.selectFont(0);
			dialog.draw();
			ActionPanel.drawStatusBar(true);
			if (tutorialIndex == 1) {
				FontRenderer.drawAligned(LanguageBundle.getString(38), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
				FontRenderer.drawAligned(LanguageBundle.getString(40), GameSettings.screenWidth - ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 6);
			} else if (dialog.hasNext()) {
				FontRenderer.drawAligned(LanguageBundle.getString(26), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			} else {
				FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			}
		}
		// Boss flyby shows the zone's boss title. The zone is (level + 1) / 3, so level 5 gives 2.
		if ((getFlags() & 0x800L) != 0L) {
			ActionPanel.drawStatusBar(false);
			ActionPanel.drawStatusBar(true);
			FontRenderer.selectFont(2);
			index = (GameSettings.currentLevel + 1) / 3;
			switch (index) {
			case 1:
				FontRenderer.drawAligned(LanguageBundle.getString(103), GameSettings.screenWidth >> 1,
						GameSettings.screenHeight >> 1, 12);
				break;
			case 2:
				FontRenderer.drawAligned(LanguageBundle.getString(104), GameSettings.screenWidth >> 1,
						GameSettings.screenHeight >> 1, 12);
				break;
			case 3:
				FontRenderer.drawAligned(LanguageBundle.getString(105), GameSettings.screenWidth >> 1,
						GameSettings.screenHeight >> 1, 12);
				break;
			}
		} else if ((getFlags() & 0x80L) != 0L) {
			if (!GameState.getEntities().isEmpty()) {
				Vehicle[] objects = GameState.getEntities().getMembers();
				for (int i = 0; i < objects.length; i++) {
					switch ((GameSettings.currentLevel + 1) / 3) {
					case 1:
						if (objects[i].getType() == 20) {
							((Boss) objects[i]).drawHealthBar();
						}
						break;
					case 2:
						if (objects[i].getType() == 22) {
							((RiverBoss) objects[i]).drawHealthBar();
						}
						break;
					case 3:
						if (objects[i].getType() == 24) {
							((DesertBoss) objects[i]).drawHealthBar();
						}
						break;
					}
				}
			}
		}
		// 0x1e06 covers flags 2, 4, 0x200, 0x400, 0x800 and 0x1000; the HUD draws only when none
		// is set. Weapons are shown active only with no 0x302 flag, an open hatch and
		// weaponsLocked false.
		if ((getFlags() & 0x1e06L) == 0L) {
			Hud.drawStatus((getFlags() & 0x302L) == 0L && !GameWorld.isHatchClosed() && !weaponsLocked,
					score, GameWorld.isHatchClosed());
		}
		// The kill count shows in story levels when no menu, intro or dialog flag is set. After a
		// shortfall failure (0x200 without 0x2000) it blinks with flashTimer.
		if (!survivalMode && (getFlags() & 0x1c06L) == 0L
				&& ((getFlags() & 0x200L) == 0L || (getFlags() & 0x200L) != 0L
						&& (getFlags() & 0x2000L) == 0L && flashTimer > 0)) {
			Hud.drawKillCount(sumCounters());
		}
		// Wraps the blink timer: with a delta of 50 it goes 400, 350 and so on down to -400, then
		// back to 400.
		if ((flashTimer = (short) (flashTimer - delta)) <= -400) {
			flashTimer = 400;
		}
		// Failure screen, shown once the explosion has finished. Story mode shows the failure page
		// with a right-hand label; survival shows one centred message.
		if ((getFlags() & 0x200L) != 0L && !explosionNode.isPlaying()) {
			if (!survivalMode) {
				dialog.draw();
				ActionPanel.drawStatusBar(true);
				FontRenderer.selectFont(0);
				FontRenderer.drawAligned(LanguageBundle.getString(2),
						GameSettings.screenWidth - ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 6);
				if (dialog.hasNext()) {
					FontRenderer.drawAligned(LanguageBundle.getString(26), ScreenScaler.scaleWidth(5),
							GameSettings.screenHeight - 7 - 1, 5);
				} else {
					FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
							GameSettings.screenHeight - 7 - 1, 5);
				}
			} else {
				ActionPanel.drawStatusBar(true);
				FontRenderer.selectFont(0);
				FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
				FontRenderer.selectFont(2);
				FontRenderer.drawAligned(LanguageBundle.getString(52), GameSettings.screenWidth >> 1,
						GameSettings.screenHeight >> 1, 24);
			}
		}
		if (newHighScore && flashTimer > 0) {
			FontRenderer.selectFont(2);
			FontRenderer.drawAligned(new StringBuffer().append(LanguageBundle.getString(47)).append("!").toString(),
					GameSettings.screenWidth >> 1, ScreenScaler.scaleHeight(15), 12);
		}
		if (showResults) {
			// The label and three stars are centred as one block. Star i sits at the block's left
			// edge plus the label width, plus i star widths, plus half a star width.
			int y = ScreenScaler.scaleHeight(15) + 20;
			int y1 = ScreenScaler.scaleHeight(15) + 10;
			FontRenderer.selectFont(2);
			FontRenderer.drawAligned(
					new StringBuffer().append(LanguageBundle.getString(107)).append(": ").append(score).toString(),
					GameSettings.screenWidth >> 1, y1, 12);
			FontRenderer.drawAligned(
					new StringBuffer().append(LanguageBundle.getString(109)).append(": ").toString(),
					(GameSettings.screenWidth >> 1)
							- ((FontRenderer
									.stringWidth(new StringBuffer().append(LanguageBundle.getString(109)).append(": ")
											.toString()) + InterfaceImages.star.getWidth() * 3) >> 1),
					y, 5);
			byte starCount = starsEarned();
			for (int i = 0; i < 3; i++) {
				if (starCount > i) {
					GameSettings.screenGraphics.drawImage(InterfaceImages.star,
							(GameSettings.screenWidth >> 1)
									- ((FontRenderer.stringWidth(new StringBuffer().append(LanguageBundle.getString(109))
											.append(": ").toString()) + InterfaceImages.star.getWidth() * 3) >> 1)
									+ FontRenderer.stringWidth(new StringBuffer()
											.append(LanguageBundle.getString(109)).append(": ").toString())
									+ i * InterfaceImages.starGrey.getWidth()
									+ (InterfaceImages.starGrey.getWidth() >> 1),
							y, 3);
				} else {
					GameSettings.screenGraphics.drawImage(InterfaceImages.starGrey,
							(GameSettings.screenWidth >> 1)
									- ((FontRenderer.stringWidth(new StringBuffer().append(LanguageBundle.getString(109))
											.append(": ").toString()) + InterfaceImages.star.getWidth() * 3) >> 1)
									+ FontRenderer.stringWidth(new StringBuffer()
											.append(LanguageBundle.getString(109)).append(": ").toString())
									+ i * InterfaceImages.starGrey.getWidth()
									+ (InterfaceImages.starGrey.getWidth() >> 1),
							y, 3);
				}
			}

		}
		// Survival round cleared: a message fitted to the screen width, with a single soft-key
		// label.
		if ((getFlags() & 0x100L) != 0L && survivalMode) {
			FontRenderer.selectFont(2);
			FontRenderer.drawAligned(
					new StringBuffer()
							.append(MainMenuScreen
									.fitText(
											GameSettings.screenWidth
													- 5, LanguageBundle.getString(51)))
							.append("!").toString(),
					GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 1, 24);
			ActionPanel.drawStatusBar(true);
			FontRenderer.selectFont(0);
			FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
					GameSettings.screenHeight - 7 - 1, 5);
		}
		// Story dialog page, with a continue label while more lines remain and a finish label
		// after.
		if ((getFlags() & 0x400L) != 0L) {
			FontRenderer.selectFont(0);
			dialog.draw();
			ActionPanel.drawStatusBar(true);
			if (dialog.hasNext()) {
				FontRenderer.drawAligned(LanguageBundle.getString(26), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			} else {
				FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			}
		}
		// Intro title. Story levels show zone and stage, for example level 4 gives (4 + 3) / 3 = 2
		// and 4 % 3 + 1 = 2, so "2 - 2", followed by a subtitle; survival shows the round number.
		if ((getFlags() & 4L) != 0L) {
			ActionPanel.drawStatusBar(false);
			ActionPanel.drawStatusBar(true);
			FontRenderer.selectFont(2);
			if (!survivalMode) {
				FontRenderer.drawAligned(new StringBuffer().append(LanguageBundle.getString(53)).append("  ")
						.append((GameSettings.currentLevel + 3) / 3).append(" - ").append(GameSettings.currentLevel % 3 + 1)
						.toString(), GameSettings.screenWidth >> 1,
						(GameSettings.screenHeight >> 1) - (FontRenderer.getFontHeight() >> 1), 12);
				FontRenderer.selectFont(0);
				switch (GameSettings.currentLevel) {
				case 0:
					FontRenderer.drawAligned(LanguageBundle.getString(58), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 1:
					FontRenderer.drawAligned(LanguageBundle.getString(59), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 2:
					FontRenderer.drawAligned(LanguageBundle.getString(60), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 3:
					FontRenderer.drawAligned(LanguageBundle.getString(61), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 4:
					FontRenderer.drawAligned(LanguageBundle.getString(62), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 5:
					FontRenderer.drawAligned(LanguageBundle.getString(63), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 6:
					FontRenderer.drawAligned(LanguageBundle.getString(64), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 7:
					FontRenderer.drawAligned(LanguageBundle.getString(65), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				case 8:
					FontRenderer.drawAligned(LanguageBundle.getString(66), GameSettings.screenWidth >> 1,
							(GameSettings.screenHeight >> 1) + (FontRenderer.getFontHeight() >> 1), 12);
					break;
				}
				return;
			}
			FontRenderer.drawAligned(new StringBuffer().append(LanguageBundle.getString(50)).append(" ")
					.append(GameSettings.survivalRound).toString(), GameSettings.screenWidth >> 1,
					(GameSettings.screenHeight >> 1) - (FontRenderer.getFontHeight() >> 1), 12);
		}
	}
	
	@Override
	public final void draw3D() {
		// The ground colour is set only outside the flyby, the boss fight and the 0x80 stage, so
		// otherwise the bottom half keeps the sky colour. The 3D scene is then drawn over both
		// halves.
		GameSettings.screenGraphics.setColor(skyColor);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight >> 1);
		if ((getFlags() & 0x800L) == 0L && !GameWorld.bossFight && (getFlags() & 0x80L) == 0L) {
			GameSettings.screenGraphics.setColor(groundColor);
		}
		GameSettings.screenGraphics.fillRect(0, GameSettings.screenHeight >> 1, GameSettings.screenWidth,
				GameSettings.screenHeight);
		GameSettings.renderer.bindTarget(GameSettings.screenGraphics);
		GameState.render();
		GameSettings.renderQueue.update(super.elapsed);
		GameSettings.renderer.releaseTarget();
	}
	
	@Override
	public final void update() {
		// Starts the music once after load, if it is enabled and not already playing.
		if (!initialized) {
			if (GameSettings.musicEnabled && !GameSettings.musicPlayer.isPlaying()) {
				GameSettings.musicPlayer.playTrack();
			}
			initialized = true;
		}
		// The debounce timer runs down even while paused or in dialogs.
		actionTimer -= delta;
		// Nothing moves after a survival round is cleared, nor while the pause menu (2), story
		// dialog (0x400) or tutorial (0x1000) is up.
		if (survivalMode && (getFlags() & 0x100L) != 0L) {
			return;
		}
		if ((getFlags() & 0x1402L) != 0L) {
			return;
		}
		// After failure, only the world's step distance advances.
		if ((getFlags() & 0x200L) != 0L) {
			GameState.world.updateStepDistance((int) delta);
			return;
		}
		// Intro: ticks the world until it reports state 1. Then, in story mode, it opens the
		// tutorial or the story dialog, and it moves from flag 4 to flag 8.
		if ((getFlags() & 4L) != 0L) {
			GameState.tick((int) delta);
			if (((GameWorld) GameState.world).getState() == 1) {
				if (!survivalMode) {
					if (tutorialActive) {
						updateFlags(4096L, 0L);
					} else {
						updateFlags(1024L, 0L);
					}
				}
				updateFlags(8L, 4L);
			}
			return;
		}
		// When updateFlyby returns false the flyby flag is cleared, and onFlagsChanged turns that
		// into the next story page.
		if ((getFlags() & 0x800L) != 0L && !((GameWorld) GameState.world).updateFlyby((int) delta)) {
			updateFlags(0L, 2048L);
		}
		if ((getFlags() & 0x800L) == 0L) {
			// Held key bits turn the view, except during the flyby.
			if ((super.keyBits & 0x2010) != 0) {
				GameState.world.turnLeft((int) delta);
			}
			if ((super.keyBits & 0x4040) != 0) {
				GameState.world.turnRight((int) delta);
			}
		}
		// Holding fire closes the hatch only once hatchDelay has reached 0. Starting from 250 with
		// a delta of 50, it closes on the sixth frame held.
		if (!weaponsLocked && (super.keyBits & 0x1020) != 0) {
			if (hatchDelay <= 0) {
				GameWorld.closeHatch();
			}
			hatchDelay = (short) (hatchDelay - delta);
		}
		// The menu key opens the pause page, sets flag 2 and blocks input for 300.
		if ((super.keyBits & 0x40000) != 0 && actionTimer < 0L) {
			menu.select(0);
			updateFlags(2L, 0L);
			actionTimer = 300L;
		}
		// Slot choice: fall back to the cannon when the current weapon is empty, prefer the cannon
		// when a pickup is ahead, otherwise prefer rockets while they have ammo.
		if (eventTimer < 0L) {
			if (!((LimitedAmmo) weapons[selectedSlot]).hasAmmo()) {
				selectedSlot = 0;
			}
		}
		if (((GameWorld) GameState.world).findPickupAhead()) {
			selectedSlot = 0;
		} else if (((LimitedAmmo) weapons[2]).hasAmmo()) {
			selectedSlot = 2;
		}
		if (selectedSlot != 2) {
			// Guns aim at the x of a point 3000 ahead; rockets skip this.
			AutoAimGun.setAimX((scratchPoint = GameWorld.projectAhead(3000, scratchPoint)).x);
		}
		// Example: a baseScore of 200 plus 3 kills of a kind worth 50 gives 350.
		score = baseScore;
		for (int i = 0; i < 27; i++) {
			score += GameSettings.killCounts[i] * GameSettings.scoreValues[i];
		}
		eventTimer -= delta;
		GameState.world.updateStepDistance((int) delta);
		GameState.tick((int) delta);
		// A hit requests a HUD flash, and vibrates for 100 when the damage scale equals 4096 and
		// vibration is on.
		if (PlayerHitBox.consumeHit()) {
			Hud.flashRequested = true;
			if (((PlayerHitBox) GameState.getPlayer()).getDamageScale() == 4096 && GameSettings.vibrationEnabled) {
				GameSettings.display.vibrate(100);
			}
		}
		weaponsLocked = (getFlags() & 0x80L) != 0L && !GameWorld.bossFight;

		// While the tutorial runs in story mode, a negative tutorialTimer opens the next page.
		// Update returns early while that page is open, so the page is requested only once.
		if (!survivalMode && tutorialActive && tutorialIndex < 6) {
			if (tutorialTimer < 0) {
				updateFlags(4096L, 0L);
			}
			tutorialTimer -= delta;
		}
		// With the 0x80 stage on and no entities left, story mode opens the next dialog page and
		// survival ends the round.
		if ((getFlags() & 0x100L) == 0L && (getFlags() & 0x80L) != 0L) {
			if (GameState.getEntities().isEmpty()) {
				if (!survivalMode) {
					updateFlags(1024L, 0L);
				} else {
					updateFlags(256L, 0L);
				}
			}
		}
		// Player destroyed: sets 0x200 and 0x2000 together, starting the explosion and the
		// destruction message.
		if ((getFlags() & 0x200L) == 0L && GameState.isPlayerDestroyed()) {
			updateFlags(8704L, 0L);
		}
		// Stages advance by segment: 6 moves 8 to 16, 12 moves 16 to 32, 16 moves 32 to 64, and 20
		// moves 64 to 128.
		if ((getFlags() & 8L) != 0L && GameState.getSegmentNumber() == 6L) {
			updateFlags(16L, 8L);
		}
		if ((getFlags() & 0x10L) != 0L && GameState.getSegmentNumber() == 12L) {
			updateFlags(32L, 16L);
		}
		if ((getFlags() & 0x20L) != 0L && GameState.getSegmentNumber() == 16L) {
			updateFlags(64L, 32L);
		}
		// On boss levels, segment 19 checks the kill total. A shortfall means failure; otherwise
		// the surplus is stored for the stars.
		if (bossLevel && (getFlags() & 0x40L) != 0L && GameState.getSegmentNumber() == 19L) {
			if (sumCounters() < GameSettings.requiredKills[GameSettings.currentLevel]) {
				updateFlags(512L, 0L);
			} else {
				surplus = sumCounters() - GameSettings.requiredKills[GameSettings.currentLevel];
			}
		}
		if ((getFlags() & 0x40L) != 0L && GameState.getSegmentNumber() == 20L) {
			updateFlags(128L, 64L);
		}
	}
	
	@Override
	public final void onFlagsChanged(long setMask, long clearMask) {
		// Most branches compare setMask exactly, so they fire only for a single-bit updateFlags
		// call. The 0x2000 and 0x200 branches test the bit, so they also fire on the combined 8704
		// mask.
		int starCount;
		if (8L == setMask) {
			((GameWorld) GameState.world).shiftUp();
		}
		// Stage 64: story mode swaps to the ending bank, while survival shifts the world down and
		// ends the round at once.
		if (64L == setMask) {
			if (!survivalMode) {
				GameState.setBank(banks[1]);
			} else {
				((GameWorld) GameState.world).shiftDown();
				updateFlags(256L, 0L);
			}
		}
		// Flyby start: finds the first boss-type entity (20, 22 or 24), or null, and hands it to
		// the world's flyby.
		if (2048L == setMask) {
			Boss.startEntrance();
			GameWorld world = (GameWorld) GameState.world;
			// first active object of a boss type, or null
			Boss tank = null;
			if (!GameState.getEntities().isEmpty()) {
				Vehicle[] objects = GameState.getEntities().getMembers();
				for (int i = 0; i < objects.length; i++) {
					if (objects[i].getType() == 20 || objects[i].getType() == 22 || objects[i].getType() == 24) {
						tank = (Boss) objects[i];
						break;
					}
				}
			}
			world.startFlyby(tank);
		}
		// The end of the flyby opens the next story page.
		if (2048L == clearMask) {
			updateFlags(1024L, 0L);
		}
		// Stage 128: boss levels begin the flyby. Other levels judge the kill total and either
		// show the closing page with results or fail.
		if (128L == setMask) {
			if (bossLevel) {
				updateFlags(2048L, 0L);
			} else {
				((GameWorld) GameState.world).shiftDown();
				if (sumCounters() >= GameSettings.requiredKills[GameSettings.currentLevel]) {
					updateFlags(1024L, 0L);
					newHighScore = GameSettings.levelBestScores[GameSettings.currentLevel] < score;
					surplus = sumCounters() - GameSettings.requiredKills[GameSettings.currentLevel];
					showResults = true;
				} else {
					updateFlags(512L, 0L);
				}
			}
		}
		// Shows the next story page; the second argument is false only for the third page on a
		// boss level. The 700 timer keeps the key that opened the page from skipping it.
		if (1024L == setMask) {
			dialog.show(dialogLines[dialogIndex], !bossLevel || dialogIndex != 2);
			dialogIndex = (byte) (dialogIndex + 1);
			actionTimer = 700L;
		}
		// Level complete. Story mode keeps the best stars and score, unlocks the next level, marks
		// the game done after the last one and saves; survival carries rockets, health and score
		// into the next round.
		if (256L == setMask) {
			if (!survivalMode) {
				starCount = starsEarned();
				if (GameSettings.levelStars[GameSettings.currentLevel] < starCount ) {
					GameSettings.levelStars[GameSettings.currentLevel] = (byte) starCount ;
				}
				if (GameSettings.levelBestScores[GameSettings.currentLevel] < score) {
					GameSettings.levelBestScores[GameSettings.currentLevel] = score;
				}
				if (GameSettings.currentLevel + 1 > GameSettings.levelsCompleted) {
					GameSettings.levelsCompleted = (short) (GameSettings.currentLevel + 1);
				}
				if (GameSettings.levelsCompleted == GameSettings.levelCount) {
					GameSettings.gameCompleted = true;
				}
				GameSettings.saveSettings();
			} else {
				GameSettings.survivalRockets = (short) ((GuidedRocket) weapons[2]).getAmmo();
				GameSettings.survivalHealth = (short) GameState.getPlayer().getHealth();
				GameSettings.survivalScore = score;
				GameSettings.survivalRound++;
			}
		}
		if ((setMask & 0x2000L) != 0L) {
			// Player destroyed: the stars loop and the explosion plays.
			starsNode.setLoopMode((byte) 2);
			explosionNode.setLoopMode((byte) 1);
			starsNode.setVisible(true);
			explosionNode.setVisible(true);
		}
		if ((setMask & 0x200L) != 0L) {
			((GameWorld) GameState.world).shiftDown();
			// Failure picks the destruction page if 0x2000 is in the current flags, and the
			// shortfall page otherwise.
			if ((getFlags() & 0x2000L) != 0L) {
				dialog.show(failureLines[0], true);
			} else {
				dialog.show(failureLines[1], true);
			}
		}
		if (4096L == setMask) {
			// Shows the next tutorial page and advances the index.
			dialog.show(tutorialLines[tutorialIndex], true);
			tutorialIndex = (byte) (tutorialIndex + 1);
			actionTimer = 700L;
		}
	}
	
	private static void goToScreen(int screen) {
		// Stops the music before switching to the screen at the given index.
		GameSettings.musicPlayer.stopPlayback();
		GameSettings.screenManager.setNextScreen(GameSettings.screens[screen]);
	}

	static void goToScreen(GameScreen owner, int screen) {
		// Static entry for other classes; it delegates to the private overload.
		goToScreen(screen);
	}

	static void setActionTimer(GameScreen owner, long time) {
		// Lets other classes set a screen's input debounce timer.
		owner.actionTimer = time;
	}
	
	@Override
	public final void onKeyPressed(int event) {
		// Tutorial page. Confirm keys page through it, then close it and start the 14000 wait for
		// the next page. On the first page, confirm opens the story page and keeps the tutorial
		// on, while back (262144) turns it off and opens the story page.
		if ((getFlags() & 0x1000L) != 0L && actionTimer < 0L) {
			switch (event) {
			case 32:
			case 64:
			case 4096:
			case 16384:
			case 131072:
				if (tutorialIndex != 1) {
					if (dialog.hasNext()) {
						dialog.next();
					} else {
						updateFlags(0L, 4096L);
						tutorialTimer = 14000;
					}
				} else {
					updateFlags(1024L, 4096L);
					tutorialActive = true;
					tutorialTimer = 14000;
				}
				break;
			case 262144:
				if (tutorialIndex == 1) {
					tutorialActive = false;
					updateFlags(1024L, 4096L);
				}
				break;
			}
			actionTimer = 300L;
		}
		// Story dialog. On boss levels, closing page 3 opens page 4 with results and closing page
		// 4 completes the level; on other levels, closing page 2 completes it.
		if ((getFlags() & 0x400L) != 0L && actionTimer < 0L) {
			switch (event) {
			case 32:
			case 64:
			case 4096:
			case 16384:
			case 131072:
				if (dialog.hasNext()) {
					dialog.next();
				} else {
					updateFlags(0L, 1024L);
					if (bossLevel) {
						if (dialogIndex == 3) {
							updateFlags(1024L, 0L);
							newHighScore = GameSettings.levelBestScores[GameSettings.currentLevel] < score;
							showResults = true;
						} else if (dialogIndex == 4) {
							updateFlags(256L, 0L);
						}
					} else if (dialogIndex == 2) {
						updateFlags(256L, 0L);
					}
				}
				break;
			}
			actionTimer = 300L;
		}
		// Pause menu navigation, throttled to one action per 500.
		if ((getFlags() & 2L) != 0L && actionTimer < 0L) {
			actionTimer = 500L;
			switch (event) {
			case 4:
			case 32768:
				menu.selectPreviousItem();
				break;
			case 32:
			case 4096:
			case 131072:
				menu.confirmSelection();
				break;
			case 256:
			case 65536:
				menu.selectNextItem();
				break;
			case 262144:
				menu.goBack();
				break;
			}
		}
		// Level complete. Story mode leaves on any key, to screen 5 after level 8 and to screen 3
		// otherwise. Survival needs a confirm key, then moves to the next level, wrapping 8 to 0,
		// on screen 2.
		if ((getFlags() & 0x100L) != 0L) {
			if (!survivalMode) {
				if (GameSettings.currentLevel == 8) {
					goToScreen(5);
				} else {
					goToScreen(3);
				}
		    } else if (event == 131072 || event == 32 || event == 4096) {
				GameSettings.currentLevel = (GameSettings.currentLevel < 8) ? GameSettings.currentLevel + 1 : 0;
				goToScreen(2);
			}
		} 
		// Failure. In story mode, confirm pages through the failure text and then leaves to screen
		// 3, and back goes to screen 2. In survival, confirm submits the score, resets the level
		// to 0 and goes to screen 4.
		if ((getFlags() & 0x200L) != 0L) {
			switch (event) {
			case 32:
			case 4096:
			case 131072:
				if (!survivalMode) {
					if (dialog.hasNext()) {
					dialog.next();
				} else {
					goToScreen(3);
				}
				} else {
					ScoreScreen.submit(score);
					GameSettings.currentLevel = 0;
					goToScreen(4);
				}
				break;
			case 262144:
				if (!survivalMode) {
					goToScreen(2);
				}
			}
		}
	}
	
	@Override
	public final void onKeyReleased(int event) {
		// Ignored while any of flags 2, 4, 0x100, 0x200, 0x400 or 0x1000 is set; 0x1706 is their
		// union.
		if ((getFlags() & 0x1706L) != 0L) {
			return;
		}
		// Releasing fire reopens the hatch and resets the hold delay before the fire check below.
		if (event == 4096 || event == 32) {
			hatchDelay = 250;
			GameWorld.openHatch();
		}
		// Fires the selected weapon only if the hatch reports open after that call and the
		// debounce timer has run out. Cannon and rockets check their ammo first; the machine gun
		// branch does not.
		if (!weaponsLocked && (event == 4096 || event == 32)
				&& !GameWorld.isHatchClosed() && actionTimer < 0L) {
			switch (selectedSlot) {
			case 0:
				if (((AutoAimGun) weapons[0]).hasAmmo()) {
					GameState.fireCannon();
					return;
				}
				break;
			case 1:
				GameState.fireMachineGun();
				return;
			case 2:
				if (((GuidedRocket) weapons[2]).hasAmmo()) {
					GameState.fireRocket();
				}
				break;
			}
		}
	}

}
