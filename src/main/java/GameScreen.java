import java.util.Random;

public final class GameScreen extends TimedFlagState {
	private int skyColor;

	private int groundColor;
	
	private long eventTimer;
	
	private long actionTimer;
	
	private VoiceBank[] panels;

	private static Random random = new Random(0);

	public static int selectedSlot;

	private static Context[] actors;
	
	private static Vector3D scratchPoint = new Vector3D();

	private static int score;

	private static int baseScore;

	private static boolean practiceMode;

	private static boolean bossLevel;

	private static boolean wasMoving;

	private StateSequence display;

	private static byte stageCount;

	private MessageBox dialog;

	private String[][] dialogLines;

	private String[][] hintLines;

	private byte dialogIndex;

	private static short flashTimer;
	
	private SceneNode musicPlayer;
	
	private SceneNode sfxPlayer;
	
	private String[][] endingLines;

	private byte endingIndex;

	private boolean endingStarted;

	private int endingTimer;
	
	private static boolean newHighScore;
	
	private static boolean showBonusMessage;
	
	private static int surplus;
	
	private static short pauseTimer;
	
	private static boolean initialized;
	
	@Override
	public final int getCode() {
		try {
			InterfaceImages.load();
			TextRenderer.init();
			display = new StateSequence();
			String s1 = new StringBuffer().append(LanguageBundle.getString(7)).append(" - ").append(LanguageBundle.getString(4)).toString();
			String s2 = new StringBuffer().append(LanguageBundle.getString(7)).append(" - ").append(LanguageBundle.getString(5)).toString();
			String s3 = new StringBuffer().append(LanguageBundle.getString(3)).append(" - ").append(LanguageBundle.getString(4)).toString();
			String s4 = new StringBuffer().append(LanguageBundle.getString(3)).append(" - ").append(LanguageBundle.getString(5)).toString();
			StateMachine mainSequence = new MenuStateMachine();
			ItemCycler mainMenu;
			(mainMenu = new ActionPanel()).addItem(new MessageBanner(new ActionTrigger(this), LanguageBundle.getString(1)));

			if (!practiceMode) {
				mainMenu.addItem(new MessageBanner(new CallbackAction(this), LanguageBundle.getString(2)));
			}

			if (GameSettings.vibrationEnabled) {
				mainMenu.addItem(new TextField(new PauseCommand2(this), s1, s2));
			} else {
				mainMenu.addItem(new TextField(new PauseCommand2(this), s2, s1));
			}
			
			if (GameSettings.musicEnabled) {
				mainMenu.addItem(new TextField(new ToggleFlagCommand(this), s3, s4));
			} else {
				mainMenu.addItem(new TextField(new ToggleFlagCommand(this), s4, s3));
			}
			
			mainMenu.addItem(new MessageBanner(new DeferredCall(display, 1), LanguageBundle.getString(11)));
			mainSequence.setPrimaryTrack(mainMenu);
			mainSequence.setAuxTrack(new Countdown(new ActionTrigger(this), true));
			mainSequence.setSecondaryTrack(new Countdown(null, false));
			display.add(mainSequence);
			MenuBuilder.buildMenu(new ExitCommand(this), display, 0, null, 37);
			TimedActor scene1 = ResourceRegistry.getScene(7000);
			TimedActor scene2 = ResourceRegistry.getScene(7001);
			TimedActor scene3 = ResourceRegistry.getScene(7003);
			TimedActor scene4 = ResourceRegistry.getScene(7004);
			TimedActor scene5 = ResourceRegistry.getScene(7002);
			TimedActor scene6 = ResourceRegistry.getScene(7005);
			TimedActor scene7 = ResourceRegistry.getScene(7007);
			musicPlayer = ResourceRegistry.getScene(9913);
			sfxPlayer = ResourceRegistry.getScene(9912);
			musicPlayer.setVisible(false);
			musicPlayer.setAlpha((byte) 70);
			sfxPlayer.setVisible(false);
			sfxPlayer.setAlpha((byte) 64);
			GameState.renderer = new GameWorld(scene1, scene2, scene3, scene4, scene5, scene6, scene7, musicPlayer, sfxPlayer);
			GameWorld.initOffsets(-1, 50, 108, 51, 12, 135, -16, 79, 105, 0, -13, 124, 0, -31, 135);
			GameWorld.initTurnVector();
			endingStarted = false;
			endingLines = null;
			if (GameSettings.tickCount == 0) {
				endingLines = new String[6][];
				endingLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(97), MessageBox.wrapWidth);
				endingLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(98), MessageBox.wrapWidth);
				endingLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(99), MessageBox.wrapWidth);
				endingLines[3] = FontRenderer.wrapLines(LanguageBundle.getString(100), MessageBox.wrapWidth);
				endingLines[4] = FontRenderer.wrapLines(LanguageBundle.getString(101), MessageBox.wrapWidth);
				endingLines[5] = FontRenderer.wrapLines(LanguageBundle.getString(102), MessageBox.wrapWidth);
				endingIndex = 0;
				endingStarted = true;
			}
			bossLevel = (GameSettings.tickCount + 1) % 3 == 0;
			if (bossLevel) {
				stageCount = 4;
			} else {
				stageCount = 2;
			}
			dialog = new MessageBox();
			dialogLines = new String[stageCount][];
			dialogIndex = 0;
			hintLines = new String[2][];
			switch (random.nextInt(4)) {
			case 0:
				hintLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(88), MessageBox.wrapWidth);
				break;
			case 1:
				hintLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(89), MessageBox.wrapWidth);
				break;
			case 2:
				hintLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(90), MessageBox.wrapWidth);
				break;
			case 3:
				hintLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(91), MessageBox.wrapWidth);
				break;
			}
			switch (random.nextInt(2)) {
			case 0:
				hintLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(92), MessageBox.wrapWidth);
				break;
			case 1:
				hintLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(93), MessageBox.wrapWidth);
			}
			panels = new VoiceBank[2];
			switch (GameSettings.tickCount) {
			case 0:
				panels[0] = new Stage1VoiceA();
				panels[1] = new Stage1VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(67), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(76), MessageBox.wrapWidth);
				break;
			case 1:
				panels[0] = new Stage1VoiceC();
				panels[1] = new Stage1VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(68), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(77), MessageBox.wrapWidth);
				break;
			case 2:
				panels[0] = new Stage1VoiceD();
				panels[1] = new Stage1VoiceE();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(900));
				skyColor = 7582450;
				groundColor = 1791624;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(69), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(78), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(85), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(94), MessageBox.wrapWidth);
				break;
			case 3:
				panels[0] = new Stage2VoiceA();
				panels[1] = new Stage2VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(70), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(79), MessageBox.wrapWidth);
				break;
			case 4:
				panels[0] = new ModelSet();
				panels[1] = new Stage2VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(71), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(80), MessageBox.wrapWidth);
				break;
			case 5:
				panels[0] = new Stage2VoiceC();
				panels[1] = new Stage2VoiceD();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(901));
				skyColor = 6066935;
				groundColor = 14396531;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(72), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(81), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(86), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(95), MessageBox.wrapWidth);
				break;
			case 6:
				panels[0] = new Stage3VoiceA();
				panels[1] = new Stage3VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(73), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(82), MessageBox.wrapWidth);
				break;
			case 7:
				panels[0] = new Stage3VoiceC();
				panels[1] = new Stage3VoiceB();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(74), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(83), MessageBox.wrapWidth);
				break;
			case 8:
				panels[0] = new Stage3VoiceD();
				panels[1] = new Stage3VoiceE();
				GameState.start(GameSettings.tickCount, panels[0]);
				GameState.setPendingState(ResourceRegistry.getScene(902));
				skyColor = 4881102;
				groundColor = 12218882;
				dialogLines[0] = FontRenderer.wrapLines(LanguageBundle.getString(75), MessageBox.wrapWidth);
				dialogLines[stageCount - 1] = FontRenderer.wrapLines(LanguageBundle.getString(84), MessageBox.wrapWidth);
				dialogLines[1] = FontRenderer.wrapLines(LanguageBundle.getString(87), MessageBox.wrapWidth);
				dialogLines[2] = FontRenderer.wrapLines(LanguageBundle.getString(96), MessageBox.wrapWidth);
				break;
			}
			
			while (GameState.loadNextSegment(panels) != 0) {
			}
			
			SpawnManager.setPoolType(GameSettings.tickCount);
			GameState.getHud().setLevel(1000);
			if (practiceMode) {
				GameState.getHud().setState(-1000 + GameSettings.scrollOffset);
			}
			
			Ship.proximityRange = 200;
			GameState.penalize(-80);
			GameSettings.gameCanvas.setScene(GameState.renderer.getViewport());
			TimedActor scene8 = ResourceRegistry.getScene(9901);
			TimedActor scene9 = ResourceRegistry.getScene(99021);
			SoundChannel sfx3;
			(sfx3 = new SoundChannel(ResourceRegistry.getScene(9910))).getModel().setSlot(1);
			SoundChannel sfx4;
			(sfx4 = new SoundChannel(ResourceRegistry.getScene(9910))).getModel().setSlot(1);
			SoundChannel sfx5;
			(sfx5 = new SoundChannel(ResourceRegistry.getScene(9910))).getModel().setSlot(1);
			actors = new Context[3];
			short s5 = practiceMode ? GameSettings.cursorY : (short) 3;
			actors[0] = new HomingMissile(99, -1, 10, 9000, 3000, 45, 400, scene8, GameSettings.gameCanvas, sfx3);
			actors[1] = new HomingMissile(99, -1, 30, 12000, 3000, 25, 400, scene8, GameSettings.gameCanvas, sfx4);
			actors[2] = new Rope(s5, 50, 1, 12000, 2500, 150, 2500, true, false, scene9, GameSettings.gameCanvas, sfx5);
			selectedSlot = 2;
			GameState.setListenerA(actors[0]);
			GameState.setListenerB(actors[1]);
			GameState.setListenerC(actors[2]);
			baseScore = practiceMode ? GameSettings.elapsedTime : 0;
			clearCounters();
			updateFlags(4L, 0L);
			Ship.hitFlag = false;
			actionTimer = 0L;
			eventTimer = 0L;
			Hud.init();
			flashTimer = 400;
			pauseTimer = 250;
			newHighScore = false;
			showBonusMessage = false;
			initialized = false;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}
	
	public static int getBossHealth() {
		return ((Rope) actors[2]).getHealth();
	}
	
	public static void resetSelection(short value, int code) {
		((Steerable) actors[2]).tick(2);
		selectedSlot = 2;
	}
	
	private static void clearCounters() {
		for (int i = 0; i < 27; i++) {
			GameSettings.levelProgress[i] = 0;
		}
	}
	
	public static void setPracticeMode(boolean flag) {
		practiceMode = flag;
	}
	
	public static boolean isPracticeMode() {
		return practiceMode;
	}
	
	@Override
	public final void onTick() {
		dialog.dispose();
		dialog = null;
		for (int i = 0; i < hintLines.length; i++) {
			for (int j = 0; j < hintLines[i].length; j++) {
				hintLines[i][j] = null;
			}
		}
		hintLines = null;
		for (int i = 0; i < dialogLines.length; i++) {
			for (int j = 0; j < dialogLines[i].length; j++) {
				dialogLines[i][j] = null;
			}
		}
		dialogLines = null;
		if (endingLines != null) {
			for (int i = 0; i < endingLines.length; i++) {
				for (int j = 0; j < endingLines[i].length; j++) {
					endingLines[i][j] = null;
				}
			}
		}
		endingLines = null;
		musicPlayer = null;
		sfxPlayer = null;
		InterfaceImages.unload();
		SpawnManager.clearAll();
		GameState.clear();
		GameWorld.releaseAll();
		Hud.release();
		TextRenderer.release();
		if (!practiceMode && bossLevel) {
			switch (GameSettings.tickCount) {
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
		if (panels != null) {
			for (int i = 0; i < panels.length; i++) {
				if (panels[i] != null) {
					panels[i].clear();
				}
				panels[i] = null;
			}
		}
		panels = null;
		for (int i = 0; i < actors.length; i++) {
			actors[i].release();
			actors[i] = null;
		}
		actors = null;
		display = null;
		System.gc();
	}
	
	private static short sumCounters() {
		short total = 0;
		for (int i = 2; i < 27; i++) {
			total += GameSettings.levelProgress[i];
		}
		return total;
	}
	
	private static byte rankFromHits() {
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
	public final void onReset() {
		int totalKills;
		if ((getFlags() & 2L) != 0L) {
			display.tickCurrent();
			return;
		}
		if (!GameState.getEffects().isEmpty()) {
			Vehicle[] objects = GameState.getEffects().getMembers();
			for (int i = 0; i < objects.length; i++) {
				if (objects[i].getHealth() <= 0 && (totalKills = objects[i].getArmor()) != 27) {
					scratchPoint.set(objects[i].getAmmo(), objects[i].getTeam() + 250, objects[i].getScore());

					if (GameSettings.gameCanvas.isInside(scratchPoint) && GameSettings.scoreValues[totalKills] != 0) {
						TextRenderer.drawPopup(GameSettings.scoreValues[totalKills], scratchPoint.x, scratchPoint.y);
					}
				}
			}
		}
		if ((getFlags() & 0x1000L) != 0L) {
			FontRenderer.selectFont(0);
			dialog.refresh();
			ActionPanel.drawStatusBar(true);
			if (endingIndex == 1) {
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
		if ((getFlags() & 0x800L) != 0L) {
			ActionPanel.drawStatusBar(false);
			ActionPanel.drawStatusBar(true);
			FontRenderer.selectFont(2);
			totalKills = (GameSettings.tickCount + 1) / 3;
			switch (totalKills) {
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
			if (!GameState.getEffects().isEmpty()) {
				Vehicle[] objects = GameState.getEffects().getMembers();
				for (int i = 0; i < objects.length; i++) {
					switch ((GameSettings.tickCount + 1) / 3) {
					case 1:
						if (objects[i].getArmor() == 20) {
							((Unit) objects[i]).updateAttack();
						}
						break;
					case 2:
						if (objects[i].getArmor() == 22) {
							((PlayerTank) objects[i]).updateAttack();
						}
						break;
					case 3:
						if (objects[i].getArmor() == 24) {
							((WaveScene) objects[i]).updateAttack();
						}
						break;
					}
				}
			}
		}
		if ((getFlags() & 0x1e06L) == 0L) {
			Hud.drawStatus((getFlags() & 0x302L) == 0L && !GameWorld.isPenaltyActive() && !wasMoving,
					score, GameWorld.isPenaltyActive());
		}
		if (!practiceMode && (getFlags() & 0x1c06L) == 0L
				&& ((getFlags() & 0x200L) == 0L || (getFlags() & 0x200L) != 0L
						&& (getFlags() & 0x2000L) == 0L && flashTimer > 0)) {
			Hud.drawHud(sumCounters());
		}
		if ((flashTimer = (short) (flashTimer - delta)) <= -400) {
			flashTimer = 400;
		}
		if ((getFlags() & 0x200L) != 0L && !sfxPlayer.isSkipped()) {
			if (!practiceMode) {
				dialog.refresh();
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
		if (showBonusMessage) {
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
											.toString()) + InterfaceImages.stern.getWidth() * 3) >> 1),
					y, 5);
			byte rank = rankFromHits();
			for (int i = 0; i < 3; i++) {
				if (rank > i) {
					GameSettings.screenGraphics.drawImage(InterfaceImages.stern,
							(GameSettings.screenWidth >> 1)
									- ((FontRenderer.stringWidth(new StringBuffer().append(LanguageBundle.getString(109))
											.append(": ").toString()) + InterfaceImages.stern.getWidth() * 3) >> 1)
									+ FontRenderer.stringWidth(new StringBuffer()
											.append(LanguageBundle.getString(109)).append(": ").toString())
									+ i * InterfaceImages.sternGrey.getWidth()
									+ (InterfaceImages.sternGrey.getWidth() >> 1),
							y, 3);
				} else {
					GameSettings.screenGraphics.drawImage(InterfaceImages.sternGrey,
							(GameSettings.screenWidth >> 1)
									- ((FontRenderer.stringWidth(new StringBuffer().append(LanguageBundle.getString(109))
											.append(": ").toString()) + InterfaceImages.stern.getWidth() * 3) >> 1)
									+ FontRenderer.stringWidth(new StringBuffer()
											.append(LanguageBundle.getString(109)).append(": ").toString())
									+ i * InterfaceImages.sternGrey.getWidth()
									+ (InterfaceImages.sternGrey.getWidth() >> 1),
							y, 3);
				}
			}

		}
		if ((getFlags() & 0x100L) != 0L && practiceMode) {
			FontRenderer.selectFont(2);
			FontRenderer.drawAligned(
					new StringBuffer()
							.append(GameHost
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
		if ((getFlags() & 0x400L) != 0L) {
			FontRenderer.selectFont(0);
			dialog.refresh();
			ActionPanel.drawStatusBar(true);
			if (dialog.hasNext()) {
				FontRenderer.drawAligned(LanguageBundle.getString(26), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			} else {
				FontRenderer.drawAligned(LanguageBundle.getString(27), ScreenScaler.scaleWidth(5),
						GameSettings.screenHeight - 7 - 1, 5);
			}
		}
		if ((getFlags() & 4L) != 0L) {
			ActionPanel.drawStatusBar(false);
			ActionPanel.drawStatusBar(true);
			FontRenderer.selectFont(2);
			if (!practiceMode) {
				FontRenderer.drawAligned(new StringBuffer().append(LanguageBundle.getString(53)).append("  ")
						.append((GameSettings.tickCount + 3) / 3).append(" - ").append(GameSettings.tickCount % 3 + 1)
						.toString(), GameSettings.screenWidth >> 1,
						(GameSettings.screenHeight >> 1) - (FontRenderer.getFontHeight() >> 1), 12);
				FontRenderer.selectFont(0);
				switch (GameSettings.tickCount) {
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
					.append(GameSettings.cursorX).toString(), GameSettings.screenWidth >> 1,
					(GameSettings.screenHeight >> 1) - (FontRenderer.getFontHeight() >> 1), 12);
		}
	}
	
	@Override
	public final void onRelease() {
		GameSettings.screenGraphics.setColor(skyColor);
		GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight >> 1);
		if ((getFlags() & 0x800L) == 0L && !GameWorld.mirrored && (getFlags() & 0x80L) == 0L) {
			GameSettings.screenGraphics.setColor(groundColor);
		}
		GameSettings.screenGraphics.fillRect(0, GameSettings.screenHeight >> 1, GameSettings.screenWidth,
				GameSettings.screenHeight);
		GameSettings.menuController.render(GameSettings.screenGraphics);
		GameState.reset();
		GameSettings.gameCanvas.update(super.elapsed);
		GameSettings.menuController.release();
	}
	
	@Override
	public final void onPress() {
		if (!initialized) {
			if (GameSettings.vibrationEnabled && !GameSettings.mapRenderer.isPlaying()) {
				GameSettings.mapRenderer.playTrack();
			}
			initialized = true;
		}
		actionTimer -= delta;
		if (practiceMode && (getFlags() & 0x100L) != 0L) {
			return;
		}
		if ((getFlags() & 0x1402L) != 0L) {
			return;
		}
		if ((getFlags() & 0x200L) != 0L) {
			GameState.renderer.onEvent((int) delta);
			return;
		}
		if ((getFlags() & 4L) != 0L) {
			GameState.tick((int) delta);
			if (((GameWorld) GameState.renderer).getState() == 1) {
				if (!practiceMode) {
					if (endingStarted) {
						updateFlags(4096L, 0L);
					} else {
						updateFlags(1024L, 0L);
					}
				}
				updateFlags(8L, 4L);
			}
			return;
		}
		if ((getFlags() & 0x800L) != 0L && !((GameWorld) GameState.renderer).updateFlyby((int) delta)) {
			updateFlags(0L, 2048L);
		}
		if ((getFlags() & 0x800L) == 0L) {
			if ((super.keyBits & 0x2010) != 0) {
				GameState.renderer.onPress((int) delta);
			}
			if ((super.keyBits & 0x4040) != 0) {
				GameState.renderer.onRelease((int) delta);
			}
		}
		if (!wasMoving && (super.keyBits & 0x1020) != 0) {
			if (pauseTimer <= 0) {
				GameWorld.startPenalty();
			}
			pauseTimer = (short) (int) (pauseTimer - delta);
		}
		if ((super.keyBits & 0x40000) != 0 && actionTimer < 0L) {
			display.select(0);
			updateFlags(2L, 0L);
			actionTimer = 300L;
		}
		if (eventTimer < 0L) {
			if (!((Steerable) actors[selectedSlot]).isActive()) {
				selectedSlot = 0;
			}
		}
		if (((GameWorld) GameState.renderer).findNearbyObject()) {
			selectedSlot = 0;
		} else if (((Steerable) actors[2]).isActive()) {
			selectedSlot = 2;
		}
		if (selectedSlot != 2) {
			HomingMissile.setLastFrame((scratchPoint = GameWorld.projectAhead(3000, scratchPoint)).x);
		}
		score = baseScore;
		for (int i = 0; i < 27; i++) {
			score += GameSettings.levelProgress[i] * GameSettings.scoreValues[i];
		}
		eventTimer -= delta;
		GameState.renderer.onEvent((int) delta);
		GameState.tick((int) delta);
		if (Ship.consumeHit()) {
			Hud.flashRequested = true;
			if (((Ship) GameState.getHud()).getLevel() == 4096 && GameSettings.musicEnabled) {
				GameSettings.display.vibrate(100);
			}
		}
		wasMoving = (getFlags() & 0x80L) != 0L && !GameWorld.mirrored;

		if (!practiceMode && endingStarted && endingIndex < 6) {
			if (endingTimer < 0) {
				updateFlags(4096L, 0L);
			}
			endingTimer -= delta;
		}
		if ((getFlags() & 0x100L) == 0L && (getFlags() & 0x80L) != 0L) {
			if (GameState.getEffects().isEmpty()) {
				if (!practiceMode) {
					updateFlags(1024L, 0L);
				} else {
					updateFlags(256L, 0L);
				}
			}
		}
		if ((getFlags() & 0x200L) == 0L && GameState.isBonusAwarded()) {
			updateFlags(8704L, 0L);
		}
		if ((getFlags() & 8L) != 0L && GameState.getTickCount() == 6L) {
			updateFlags(16L, 8L);
		}
		if ((getFlags() & 0x10L) != 0L && GameState.getTickCount() == 12L) {
			updateFlags(32L, 16L);
		}
		if ((getFlags() & 0x20L) != 0L && GameState.getTickCount() == 16L) {
			updateFlags(64L, 32L);
		}
		if (bossLevel && (getFlags() & 0x40L) != 0L && GameState.getTickCount() == 19L) {
			if (sumCounters() < GameSettings.animationDelays[GameSettings.tickCount]) {
				updateFlags(512L, 0L);
			} else {
				surplus = sumCounters() - GameSettings.animationDelays[GameSettings.tickCount];
			}
		}
		if ((getFlags() & 0x40L) != 0L && GameState.getTickCount() == 20L) {
			updateFlags(128L, 64L);
		}
	}
	
	@Override
	public final void onChange(long event, long flags) {
		int totalKills;
		if (8L == event) {
			((GameWorld) GameState.renderer).shiftUp();
		}
		if (64L == event) {
			if (!practiceMode) {
				GameState.setCallback(panels[1]);
			} else {
				((GameWorld) GameState.renderer).shiftDown();
				updateFlags(256L, 0L);
			}
		}
		if (2048L == event) {
			Unit.triggerAlarm();
			GameWorld world = (GameWorld) GameState.renderer;
			// first active object of a boss type, or null
			Unit tank = null;
			if (!GameState.getEffects().isEmpty()) {
				Vehicle[] objects = GameState.getEffects().getMembers();
				for (int i = 0; i < objects.length; i++) {
					if (objects[i].getArmor() == 20 || objects[i].getArmor() == 22 || objects[i].getArmor() == 24) {
						tank = (Unit) objects[i];
						break;
					}
				}
			}
			world.startFlyby(tank);
		}
		if (2048L == flags) {
			updateFlags(1024L, 0L);
		}
		if (128L == event) {
			if (bossLevel) {
				updateFlags(2048L, 0L);
			} else {
				((GameWorld) GameState.renderer).shiftDown();
				if (sumCounters() >= GameSettings.animationDelays[GameSettings.tickCount]) {
					updateFlags(1024L, 0L);
					newHighScore = GameSettings.bestTimes[GameSettings.tickCount] < score;
					surplus = sumCounters() - GameSettings.animationDelays[GameSettings.tickCount];
					showBonusMessage = true;
				} else {
					updateFlags(512L, 0L);
				}
			}
		}
		if (1024L == event) {
			dialog.show(dialogLines[dialogIndex], !bossLevel || dialogIndex != 2);
			dialogIndex = (byte) (dialogIndex + 1);
			actionTimer = 700L;
		}
		if (256L == event) {
			if (!practiceMode) {
				totalKills = rankFromHits();
				if (GameSettings.unlockFlags[GameSettings.tickCount] < totalKills ) {
					GameSettings.unlockFlags[GameSettings.tickCount] = (byte) totalKills ;
				}
				if (GameSettings.bestTimes[GameSettings.tickCount] < score) {
					GameSettings.bestTimes[GameSettings.tickCount] = score;
				}
				if (GameSettings.tickCount + 1 > GameSettings.highScore) {
					GameSettings.highScore = (short) (GameSettings.tickCount + 1);
				}
				if (GameSettings.highScore == 9) {
					GameSettings.tutorialDone = true;
				}
				GameSettings.saveSettings();
			} else {
				GameSettings.cursorY = (short) ((Rope) actors[2]).getHealth();
				GameSettings.scrollOffset = (short) GameState.getHud().getHealth();
				GameSettings.elapsedTime = score;
				GameSettings.cursorX++;
			}
		}
		if ((event & 0x2000L) != 0L) {
			musicPlayer.onAlphaChanged((byte) 2);
			sfxPlayer.onAlphaChanged((byte) 1);
			musicPlayer.setVisible(true);
			sfxPlayer.setVisible(true);
		}
		if ((event & 0x200L) != 0L) {
			((GameWorld) GameState.renderer).shiftDown();
			if ((getFlags() & 0x2000L) != 0L) {
				dialog.show(hintLines[0], true);
			} else {
				dialog.show(hintLines[1], true);
			}
		}
		if (4096L == event) {
			dialog.show(endingLines[endingIndex], true);
			endingIndex = (byte) (endingIndex + 1);
			actionTimer = 700L;
		}
	}
	
	private static void selectItem(int slot) {
		GameSettings.mapRenderer.stopPlayback();
		GameSettings.soundPlayer.setNextScreen(GameSettings.effectPool[slot]);
	}

	static void selectItemAt(GameScreen owner, int slot) {
		selectItem(slot);
	}

	static void setActionTimer(GameScreen owner, long time) {
		owner.actionTimer = time;
	}
	
	@Override
	public final void onSet(int event) {
		if ((getFlags() & 0x1000L) != 0L && actionTimer < 0L) {
			switch (event) {
			case 32:
			case 64:
			case 4096:
			case 16384:
			case 131072:
				if (endingIndex != 1) {
					if (dialog.hasNext()) {
						dialog.next();
					} else {
						updateFlags(0L, 4096L);
						endingTimer = 14000;
					}
				} else {
					updateFlags(1024L, 4096L);
					endingStarted = true;
					endingTimer = 14000;
				}
				break;
			case 262144:
				if (endingIndex == 1) {
					endingStarted = false;
					updateFlags(1024L, 4096L);
				}
				break;
			}
			actionTimer = 300L;
		}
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
							newHighScore = GameSettings.bestTimes[GameSettings.tickCount] < score;
							showBonusMessage = true;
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
		if ((getFlags() & 2L) != 0L && actionTimer < 0L) {
			actionTimer = 500L;
			switch (event) {
			case 4:
			case 32768:
				display.exitCurrent();
				break;
			case 32:
			case 4096:
			case 131072:
				display.pauseCurrent();
				break;
			case 256:
			case 65536:
				display.enterCurrent();
				break;
			case 262144:
				display.resumeCurrent();
				break;
			}
		}
		if ((getFlags() & 0x100L) != 0L) {
			if (!practiceMode) {
				if (GameSettings.tickCount == 8) {
					selectItem(5);
				} else {
					selectItem(3);
				}
		    } else if (event == 131072 || event == 32 || event == 4096) {
				GameSettings.tickCount = (GameSettings.tickCount < 8) ? GameSettings.tickCount + 1 : 0;
				selectItem(2);
			}
		} 
		if ((getFlags() & 0x200L) != 0L) {
			switch (event) {
			case 32:
			case 4096:
			case 131072:
				if (!practiceMode) {
					if (dialog.hasNext()) {
					dialog.next();
				} else {
					selectItem(3);
				}
				} else {
					ScoreScreen.submit(score);
					GameSettings.tickCount = 0;
					selectItem(4);
				}
				break;
			case 262144:
				if (!practiceMode) {
					selectItem(2);
				}
			}
		}
	}
	
	@Override
	public final void onClear(int event) {
		if ((getFlags() & 0x1706L) != 0L) {
			return;
		}
		if (event == 4096 || event == 32) {
			pauseTimer = 250;
			GameWorld.endPenalty();
		}
		if (!wasMoving && (event == 4096 || event == 32)
				&& !GameWorld.isPenaltyActive() && actionTimer < 0L) {
			switch (selectedSlot) {
			case 0:
				if (((HomingMissile) actors[0]).isActive()) {
					GameState.pickScene0();
					return;
				}
				break;
			case 1:
				GameState.pickScene1();
				return;
			case 2:
				if (((Rope) actors[2]).isActive()) {
					GameState.pickScene2();
				}
				break;
			}
		}
	}

}
