import java.util.Random;

// Ending scene with timed captions and a pause menu
public final class EndingScene extends BaseScreen {

    // --- Rendering ---
    private CameraNode camera;

    // --- Input and menus ---
    private StateSequence menu;

    // --- Scene nodes ---
    private static GroupNode cameraGroup;
    private static GroupNode turretGroup;
    private static GroupNode tankGroup;
    private static GroupNode cannonGroup;
    private static GroupNode muzzle;
    private static GroupNode sceneRoot;

    // --- Placement vectors ---
    private static Vector3D cannonOffset;
    private static Vector3D rocketOffset;
    private static Vector3D machineGunOffset;
    private static Vector3D commanderOffset;
    private static Vector3D hatchOffset;

    // --- Gameplay ---
    private static Weapon cannon;
    private static GroupNode trackRow;

    private static final int[][] messageRanges = {
        {1000, 12000},
        {15000, 19000},
        {20000, 24000},
        {28000, 34000},
        {35000, 41000}
    };

    private static int timeLeft;
    private static boolean paused;

    // --- Shake effect ---
    private static Vector3D shakeOffset;
    private static Random random = new Random(0x000000000000000L);
    private static boolean shaking;
    private static int shakeTimer;

    // --- Lifecycle: one-time setup ---

    public final int load() {
        InterfaceImages.load();

        menu = new StateSequence();
        MenuBuilder.buildConfirmMenu(new MenuConfirmHandler(this), new MenuCancelHandler(this), menu, 36);

        camera = CameraNode.create(GameSettings.screenWidth, GameSettings.screenHeight, 768, 10, 8192);
        camera.translate(0, 0, 500);
        GameSettings.renderQueue.setCamera(camera);

        TimedActor hullNode = ResourceRegistry.getScene(7000);
        TimedActor turretNode = ResourceRegistry.getScene(7001);
        SceneNode cannonNode = ResourceRegistry.getScene(7003);
        SceneNode rocketNode = ResourceRegistry.getScene(7004);
        SceneNode machineGunNode = ResourceRegistry.getScene(7002);
        SceneNode commanderNode = ResourceRegistry.getScene(7005);
        SceneNode hatchNode = ResourceRegistry.getScene(7007);
        TimedActor shadowNode = ResourceRegistry.getScene(7006);

        shadowNode.setPosition(0, 5, 0);
        shadowNode.setLayer(1);

        cameraGroup = new GroupNode();
        cameraGroup.addChild(camera);
        cameraGroup.setRotationOrder((short)2);
        cameraGroup.setAngles(-120, -1324, 0);
        cameraGroup.setPosition(-100, 100, 2048);

        muzzle = new GroupNode();
        muzzle.setPosition(cannonNode.getX(), cannonNode.getY(), cannonNode.getZ() - 65);

        cannonGroup = new GroupNode();
        cannonGroup.addChild(cannonNode);
        cannonGroup.addChild(muzzle);

        turretGroup = new GroupNode();
        turretGroup.addChild(turretNode);
        turretGroup.addChild(cannonGroup);
        turretGroup.addChild(rocketNode);
        turretGroup.addChild(machineGunNode);
        turretGroup.addChild(commanderNode);
        turretGroup.addChild(hatchNode);
        turretGroup.setAngles(0, 386, 0);

        tankGroup = new GroupNode();
        tankGroup.addChild(hullNode);
        tankGroup.addChild(turretGroup);
        tankGroup.addChild(shadowNode);
        tankGroup.setPosition(-100, 0, 2048);

        sceneRoot = new GroupNode();
        sceneRoot.addChild(cameraGroup);
        sceneRoot.addChild(tankGroup);

        cannonOffset = new Vector3D(-1, 108, -50);
        rocketOffset = new Vector3D(51, 135, -12);
        machineGunOffset = new Vector3D(-16, 105, -79);
        commanderOffset = new Vector3D(0, 124, 13);
        hatchOffset = new Vector3D(0, 135, 31);

        rocketNode.setPosition(rocketOffset.x, rocketOffset.y, rocketOffset.z);
        machineGunNode.setPosition(machineGunOffset.x, machineGunOffset.y, machineGunOffset.z);
        cannonGroup.setPosition(cannonOffset.x, cannonOffset.y, cannonOffset.z);

        commanderNode.setPosition(commanderOffset);
        hatchNode.setAngles(2048, 0, 0);
        hatchNode.setPosition(hatchOffset);

        AnimatedEffect hitEffect = new AnimatedEffect(ResourceRegistry.getScene(9910));
        hitEffect.getModel().setLayer(1);
        TimedActor shotModel = ResourceRegistry.getScene(9901);

        cannon = new Weapon(5, 4000, 3000, 100, 900, shotModel, GameSettings.renderQueue, hitEffect);

        trackRow = new GroupNode();
        SceneNode[] trackTiles = new SceneNode[5];
        for (int i = 0; i < trackTiles.length; i++) {
            trackTiles[i] = ResourceRegistry.getScene(1001);
            trackTiles[i].setPosition(-2048 * i, 0, 0);
            trackRow.addChild(trackTiles[i]);
        }
        trackRow.setAngles(0, -1024, 0);
        sceneRoot.addChild(trackRow);
        sceneRoot.addChild(ResourceRegistry.getScene(900));

        timeLeft = 44000;
        paused = false;

        shakeOffset = new Vector3D();
        shakeTimer = 1000;
        shaking = false;

        if (GameSettings.musicEnabled && !GameSettings.musicPlayer.isPlaying()) {
            GameSettings.musicPlayer.playTrack();
        }
        return 0;
    }

    public final void onKeyPressed(int input) {
        if (paused) {
            switch (input) {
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
                    cannon.launchFrom(muzzle);
                    if (turretGroup.getAngleY() > 300 && turretGroup.getAngleY() < 800) {
                        shaking = true;
                        shakeTimer = 1000;
                    }
                }
                break;
            case 262144:
                menu.select(0);
                paused = true;
                updateFlags(2L, 0L);
                break;
        }
    }

    public final void onKeyReleased(int input) {
    }

    public final void unload() {
        InterfaceImages.unload();
        menu = null;
        camera = null;
        cameraGroup = null;
        turretGroup = null;
        tankGroup = null;
        cannonGroup = null;
        muzzle = null;
        sceneRoot = null;
        cannonOffset = null;
        rocketOffset = null;
        machineGunOffset = null;
        commanderOffset = null;
        hatchOffset = null;
        if (cannon != null) {
            cannon.release();
        }
        cannon = null;
        System.gc();
    }

    // --- Rendering ---

    public final void draw2D() {
        ActionPanel.drawStatusBar(true);
        ActionPanel.drawStatusBar(false);

        FontRenderer.drawAt(LanguageBundle.getString(29),
                GameSettings.screenWidth - ScreenScaler.scaleWidth(5),
                GameSettings.screenHeight - 7 - 1, (byte)0, 6);

        if (timeLeft > messageRanges[0][0] && timeLeft < messageRanges[0][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(119),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 1, (byte)2, 12);
        }
        if (timeLeft > messageRanges[1][0] && timeLeft < messageRanges[1][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(121) + " !",
                    GameSettings.screenWidth >> 1,
                    GameSettings.screenHeight - (GameSettings.screenHeight / 5), (byte)2, 12);
        }
        if (timeLeft > messageRanges[2][0] && timeLeft < messageRanges[2][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(120),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 2, (byte)2, 12);
        }
        if (timeLeft > messageRanges[3][0] && timeLeft < messageRanges[3][1]) {
            FontRenderer.drawAt("N O V A W O R K S",
                    GameSettings.screenWidth >> 1,
                    GameSettings.screenHeight - (GameSettings.screenHeight / 5), (byte)2, 12);
        }
        if (timeLeft > messageRanges[4][0] && timeLeft < messageRanges[4][1]) {
            FontRenderer.drawAt(LanguageBundle.getString(122),
                    GameSettings.screenWidth >> 1, GameSettings.screenHeight >> 2, (byte)2, 12);
        }

        if (paused) {
            menu.tickCurrent();
        }
    }

    public final void draw3D() {
        GameSettings.screenGraphics.setColor(7582450);
        GameSettings.screenGraphics.fillRect(0, 0, GameSettings.screenWidth, GameSettings.screenHeight);
        GameSettings.renderer.bindTarget(GameSettings.screenGraphics);
        GameSettings.renderQueue.render(sceneRoot);
        cannon.render();
        GameSettings.renderQueue.update(super.elapsed);
        GameSettings.renderer.releaseTarget();
    }

    public final void onFlagsChanged(long setMask, long clearMask) {
    }

    public final void update() {
        if ((getFlags() & 2L) != 0L) {
            return;
        }

        InterfaceImages.frameDelta = (int)super.delta;
        turretGroup.setAngles(0, Trig.sin(timeLeft >> 1) / 6 + 350, 0);
        cannon.update((int)super.delta);

        int tileIndex = (tankGroup.getZ() + 2048) / 2048;
        tankGroup.translate(0, 0, -((int)super.delta) >> 2);

        if (timeLeft > 5000) {
            cameraGroup.translate(0, 0, -((int)super.delta) >> 2);
            trackRow.setPosition(0, 0, 2048 + (tileIndex << 11));
        }

        timeLeft = (int)(timeLeft - super.delta);
        if (timeLeft < 0) {
            GameSettings.musicPlayer.stopPlayback();
            GameSettings.screenManager.setNextScreen(GameSettings.screens[3]);
        }

        shakeTimer -= super.delta;
        if (shaking) {
            if (shakeTimer < 750) {
                shakeOffset.x = random.nextInt(20) - random.nextInt(20);
                shakeOffset.y = random.nextInt(20) - random.nextInt(20);
            }
            shaking = shakeTimer > 0;
        } else {
            shakeOffset.set(0, 0, 0);
        }
        cameraGroup.setPosition(-100 + shakeOffset.x, 100 + shakeOffset.y, cameraGroup.getZ());
    }

    static boolean setPaused(boolean val) {
        paused = val;
        return paused;
    }
}
