import java.util.Random;

// Boat scene with timed captions and a pause menu
public final class GameScene extends TimedFlagState {

    // --- Rendering ---
    private RenderBuffer overlay;

    // --- Input and menus ---
    private StateSequence inputHandler;

    // --- Scene nodes ---
    private static GroupNode skyRoot;
    private static GroupNode waterRoot;
    private static GroupNode islandRoot;
    private static GroupNode boatRoot;
    private static GroupNode playerRoot;
    private static GroupNode sceneRoot;

    // --- Placement vectors ---
    private static Vector3D sunDirection;
    private static Vector3D skyDirection;
    private static Vector3D waterDirection;
    private static Vector3D tintVector;
    private static Vector3D ambientVector;

    // --- Gameplay ---
    private static Context boatController;
    private static GroupNode decorRow;

    private static final int[][] messageRanges = {
        {1000, 12000},
        {15000, 19000},
        {20000, 24000},
        {28000, 34000},
        {35000, 41000}
    };

    private static int distanceLeft;
    private static boolean paused;

    // --- Shake effect ---
    private static Vector3D shakeOffset;
    private static Random random = new Random(0x000000000000000L);
    private static boolean shaking;
    private static int shakeTimer;

    // --- Lifecycle: one-time setup ---

    public final int getCode() {
        InterfaceImages.load();

        inputHandler = new StateSequence();
        MenuBuilder.buildConfirmMenu(new MenuConfirmHandler(this), new MenuCancelHandler(this), inputHandler, 36);

        overlay = RenderBuffer.create(GameSettings.screenWidth, GameSettings.screenHeight, 768, 10, 8192);
        overlay.setOffset(0, 0, 500);
        GameSettings.gameCanvas.setScene(overlay);

        TimedActor islandScene = ResourceRegistry.getScene(7000);
        TimedActor islandDecor = ResourceRegistry.getScene(7001);
        SceneNode boatScene = ResourceRegistry.getScene(7003);
        SceneNode skyScene = ResourceRegistry.getScene(7004);
        SceneNode waterScene = ResourceRegistry.getScene(7002);
        SceneNode wakeScene = ResourceRegistry.getScene(7005);
        SceneNode submarineScene = ResourceRegistry.getScene(7007);
        TimedActor islandMount = ResourceRegistry.getScene(7006);

        islandMount.setScale(0, 5, 0);
        islandMount.setSlot(1);

        skyRoot = new GroupNode();
        skyRoot.addChild(overlay);
        skyRoot.setFactor((short)2);
        skyRoot.setPivot(-120, -1324, 0);
        skyRoot.setScale(-100, 100, 2048);

        playerRoot = new GroupNode();
        playerRoot.setScale(boatScene.getTransformA(), boatScene.getTransformB(), boatScene.getTransformC() - 65);

        boatRoot = new GroupNode();
        boatRoot.addChild(boatScene);
        boatRoot.addChild(playerRoot);

        waterRoot = new GroupNode();
        waterRoot.addChild(islandDecor);
        waterRoot.addChild(boatRoot);
        waterRoot.addChild(skyScene);
        waterRoot.addChild(waterScene);
        waterRoot.addChild(wakeScene);
        waterRoot.addChild(submarineScene);
        waterRoot.setPivot(0, 386, 0);

        islandRoot = new GroupNode();
        islandRoot.addChild(islandScene);
        islandRoot.addChild(waterRoot);
        islandRoot.addChild(islandMount);
        islandRoot.setScale(-100, 0, 2048);

        sceneRoot = new GroupNode();
        sceneRoot.addChild(skyRoot);
        sceneRoot.addChild(islandRoot);

        sunDirection = new Vector3D(-1, 108, -50);
        skyDirection = new Vector3D(51, 135, -12);
        waterDirection = new Vector3D(-16, 105, -79);
        tintVector = new Vector3D(0, 124, 13);
        ambientVector = new Vector3D(0, 135, 31);

        skyScene.setScale(skyDirection.x, skyDirection.y, skyDirection.z);
        waterScene.setScale(waterDirection.x, waterDirection.y, waterDirection.z);
        boatRoot.setScale(sunDirection.x, sunDirection.y, sunDirection.z);

        wakeScene.setPosition(tintVector);
        submarineScene.setPivot(2048, 0, 0);
        submarineScene.setPosition(ambientVector);

        SoundChannel boatSFX = new SoundChannel(ResourceRegistry.getScene(9910));
        boatSFX.getModel().setSlot(1);
        TimedActor nocup = ResourceRegistry.getScene(9901);

        boatController = new Context(5, 4000, 3000, 100, 900, nocup, GameSettings.gameCanvas, boatSFX);

        decorRow = new GroupNode();
        SceneNode[] decorNodes = new SceneNode[5];
        for (int i = 0; i < decorNodes.length; i++) {
            decorNodes[i] = ResourceRegistry.getScene(1001);
            decorNodes[i].setScale(-2048 * i, 0, 0);
            decorRow.addChild(decorNodes[i]);
        }
        decorRow.setPivot(0, -1024, 0);
        sceneRoot.addChild(decorRow);
        sceneRoot.addChild(ResourceRegistry.getScene(900));

        distanceLeft = 44000;
        paused = false;

        shakeOffset = new Vector3D();
        shakeTimer = 1000;
        shaking = false;

        if (GameSettings.vibrationEnabled && !GameSettings.mapRenderer.isPlaying()) {
            GameSettings.mapRenderer.playTrack();
        }
        return 0;
    }

    public final void onSet(int input) {
        if (paused) {
            switch (input) {
                case 4:
                case 32768:
                    inputHandler.exitCurrent();
                    break;
                case 32:
                case 4096:
                case 131072:
                    inputHandler.pauseCurrent();
                    break;
                case 256:
                case 65536:
                    inputHandler.enterCurrent();
                    break;
                case 262144:
                    inputHandler.resumeCurrent();
                    paused = false;
                    updateFlags(0L, 2L);
                    break;
            }
            return;
        }
        if ((getFlags() & 2L) != 0L) {
            return;
        }
        switch (input) {
            case 32:
            case 4096:
                if (!shaking) {
                    boatController.launchFrom(playerRoot);
                    if (waterRoot.getTransformH() > 300 && waterRoot.getTransformH() < 800) {
                        shaking = true;
                        shakeTimer = 1000;
                    }
                }
                break;
            case 262144:
                inputHandler.select(0);
                paused = true;
                updateFlags(2L, 0L);
                break;
        }
    }

    public final void onClear(int input) {
    }

    public final void onTick() {
        InterfaceImages.unload();
        inputHandler = null;
        overlay = null;
        skyRoot = null;
        waterRoot = null;
        islandRoot = null;
        boatRoot = null;
        playerRoot = null;
        sceneRoot = null;
        sunDirection = null;
        skyDirection = null;
        waterDirection = null;
        tintVector = null;
        ambientVector = null;
        if (boatController != null) {
            boatController.release();
        }
        boatController = null;
        System.gc();
    }

    // --- Rendering ---

    public final void onReset() {
        ActionPanel.drawStatusBar(true);
        ActionPanel.drawStatusBar(false);

        FontRenderer.drawAt(LanguageBundle.getString(29),
                GameSettings.screenWidth - ScreenScaler.scaleWidth(5),
                GameSettings.screenHeight - 7 - 1, (byte)0, 6);

        if (distanceLeft > messageRanges[0][0] && distanceLeft < messageRanges[0][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(119),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 1, (byte)2, 12);
        }
        if (distanceLeft > messageRanges[1][0] && distanceLeft < messageRanges[1][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(121) + " !",
                    GameSettings.screenWidth >> 1,
                    GameSettings.screenHeight - (GameSettings.screenHeight / 5), (byte)2, 12);
        }
        if (distanceLeft > messageRanges[2][0] && distanceLeft < messageRanges[2][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(120),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 2, (byte)2, 12);
        }
        if (distanceLeft > messageRanges[3][0] && distanceLeft < messageRanges[3][1]) {
            FontRenderer.drawAt("N O V A W O R K S",
                    GameSettings.screenWidth >> 1,
                    GameSettings.screenHeight - (GameSettings.screenHeight / 5), (byte)2, 12);
        }
        if (distanceLeft > messageRanges[4][0] && distanceLeft < messageRanges[4][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(122),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 2, (byte)2, 12);
        }

        if (paused) {
            inputHandler.tickCurrent();
        }
    }

    public final void onRelease() {
        GameSettings.screenGraphics.setColor(7582450);
        GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
        GameSettings.menuController.render(GameSettings.screenGraphics);
        GameSettings.gameCanvas.render(sceneRoot);
        boatController.render();
        GameSettings.gameCanvas.update(super.elapsed);
        GameSettings.menuController.release();
    }

    public final void onChange(long delta, long elapsed) {
    }

    public final void onPress() {
        if ((getFlags() & 2L) != 0L) {
            return;
        }

        InterfaceImages.pendingCount = (int)super.delta;
        waterRoot.setPivot(0, Trig.sin(distanceLeft >> 1) / 6 + 350, 0);
        boatController.update((int)super.delta);

        int islandPhase = (islandRoot.getTransformC() + 2048) / 2048;
        islandRoot.setOffset(0, 0, -((int)super.delta) >> 2);

        if (distanceLeft > 5000) {
            skyRoot.setOffset(0, 0, -((int)super.delta) >> 2);
            decorRow.setScale(0, 0, 2048 + (islandPhase << 11));
        }

        distanceLeft = (int)(distanceLeft - super.delta);
        if (distanceLeft < 0) {
            GameSettings.mapRenderer.stopPlayback();
            GameSettings.soundPlayer.setNextScreen(GameSettings.effectPool[3]);
        }

        shakeTimer -= (int)super.delta;
        if (shaking) {
            if (shakeTimer < 750) {
                shakeOffset.x = random.nextInt(20) - random.nextInt(20);
                shakeOffset.y = random.nextInt(20) - random.nextInt(20);
            }
            shaking = shakeTimer > 0;
        } else {
            shakeOffset.set(0, 0, 0);
        }
        skyRoot.setScale(-100 + shakeOffset.x, 100 + shakeOffset.y, skyRoot.getTransformC());
    }

    static boolean resetPaused(boolean val) {
        paused = val;
        return paused;
    }
}
