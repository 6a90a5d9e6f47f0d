// Race scene: builds the scene graph around the player's car and drives
// the chase camera, the animated car parts and the fly-by camera.
public final class GameWorld
        extends BaseActor {

    private int state;
    private long progress;
    private short flags = 0;
    public static final int lateralRange =
            ScreenScaler.scaleWidth(25);
    private static Group2 objectSource;
    private static Vector3D headOffset;
    private static Vector3D leftOffset;
    private static Vector3D rightOffset;
    private static Vector3D tailOffset;
    private static Vector3D rearOffset;
    private static GroupNode hoodNode;
    private static GroupNode sceneRoot;
    private static GroupNode worldGroup;
    private static GroupNode cameraOffsetNode;
    private static GroupNode cameraHeightNode;
    private static SceneNode playerCar;
    private static SceneNode trackNode;
    private static SceneNode skyNode;
    private static SceneNode mountainNode;
    private static SceneNode cloudNode;
    private static SceneNode sunNode;
    private static boolean effectPending;
    private static int tilt;
    private static Tween throttleEase;
    private static Tween rollDamping;
    private static Tween penaltyTimer;
    private static boolean throttleChanged;
    private static boolean turnPending;
    private static boolean throttleDown;
    private static int fadeAlpha = 0;
    private static boolean fading = false;
    private static int fadeTimer;
    private static Tween nitroTimer;
    private static int nitroCount;
    private static int segmentLength = 0;
    private static boolean reversing;
    private static boolean flipped;
    private static boolean settled;
    private static boolean penaltyActive;
    public static boolean mirrored;
    private static Vector3D cameraPos = new Vector3D();
    private static Vector3D carPos = new Vector3D();
    private static Vector3D scratchPos = new Vector3D();
    private static Vector3D lookAtPos = new Vector3D();
    private static Vector3D shadowPos = new Vector3D();
    private static Vector3D offsetVec = new Vector3D();
    private static Vector3D upVec = new Vector3D();
    private static Tween turnRate;
    private static Tween rollRate;
    private static Tween steerAngle;
    private static int turnProgress;
    private static boolean paused;
    private boolean firstFrame;
    private static RenderBuffer renderTarget;
    private static IkSolver cameraRig;
    private static boolean finished;
    private static Tween raceTimer;
    private static GroupNode cameraNode;
    private static Vector3D camTarget;
    private static int timeLeft;
    private static Vector3D hitPoint;

    public GameWorld(SceneNode root_node,
                     SceneNode shadow_node,
                     SceneNode track_node,
                     SceneNode sky_node,
                     SceneNode mountain_node,
                     SceneNode cloud_node,
                     SceneNode sun_node,
                     SceneNode cone_node,
                     SceneNode traffic_node) {
        super();
        this.viewport = RenderBuffer.create(GameSettings.screenWidth,
                GameSettings.screenHeight,
                500, 100,
                16384);
        renderTarget = RenderBuffer.create(GameSettings.screenWidth,
                GameSettings.screenHeight,
                500, 100,
                16384);
        hoodNode = new GroupNode();
        hoodNode.addChild(this.viewport);
        hoodNode.setFactor((short) 2);
        track_node.setSize(5120, 5120, 8192);
        sun_node.setPivot(2048, 0, 0);
        cone_node.setScale(0, 120, 0);
        sceneRoot = new GroupNode();
        sceneRoot.addChild(shadow_node);
        sceneRoot.addChild(track_node);
        sceneRoot.addChild(sky_node);
        sceneRoot.addChild(mountain_node);
        sceneRoot.addChild(cloud_node);
        sceneRoot.addChild(sun_node);
        sceneRoot.addChild(hoodNode);
        sceneRoot.addChild(cone_node);
        sceneRoot.addChild(traffic_node);
        cameraOffsetNode = new GroupNode();
        cameraOffsetNode.setOffset(0, 100, -500);
        cameraHeightNode = new GroupNode();
        cameraHeightNode.setOffset(0, 170, 0);
        worldGroup = new GroupNode();
        worldGroup.addChild(root_node);
        worldGroup.addChild(sceneRoot);
        this.primaryScene = new GameContext();
        ((GroupNode) this.primaryScene).addChild(worldGroup);
        ((GroupNode) this.primaryScene).
                addChild(cameraOffsetNode);
        ((GroupNode) this.primaryScene).
                addChild(cameraHeightNode);
        cameraNode = new GroupNode();
        cameraRig = new IkSolver(cameraNode, renderTarget);
        cameraRig.setEnabled(false);
        ((GroupNode) this.primaryScene).addChild(renderTarget);
        ((GameContext) this.primaryScene).addSolver(cameraRig);
        raceTimer = new Tween(0, 1500);
        finished = true;
        timeLeft = 2000;
        this.secondaryScene = worldGroup;
        this.secondaryScene.onStep(0);
        playerCar = root_node;
        trackNode = track_node;
        skyNode = sky_node;
        mountainNode = mountain_node;
        cloudNode = cloud_node;
        sunNode = sun_node;
        turnRate = new Tween(0, 4096);
        rollRate = new Tween(-128, 0);
        steerAngle = new Tween(0, 512);
        this.state = 0;
        this.progress = 512;
        mirrored = false;
        settled = false;
        flipped = false;
        reversing = false;
        objectSource = GameState.getEffects();
        paused = false;
        camTarget = new Vector3D();
        nitroTimer = new Tween(0, 1600);
        penaltyTimer = new Tween(0, 40);
        throttleEase = new Tween(0, 1024);
        rollDamping = new Tween(0, 28);
        nitroCount = 0;
        effectPending = false;
        penaltyActive = false;
        throttleDown = false;
        turnPending = false;
        throttleChanged = false;
        tilt = 0;
        this.firstFrame = true;
        hitPoint = new Vector3D();
        lookAtPos.set(-4096, 0, 0);
    }

    /**
     * Advance the fly-by camera; once its timer has run out the normal view
     * is restored.
     *
     * @return true while the fly-by is still running
     */
    public final boolean updateFlyby(int delta) {
        if (!finished) {
            raceTimer.increase(delta >> 1);
            int offset = raceTimer.getValue();
            switch ((GameSettings.tickCount + 1) / 3) {
                case 1:
                    renderTarget.setScale(camTarget.x - offset, camTarget.y - (offset >> 1), camTarget.z + (offset >> 1));
                    break;
                case 2:
                    renderTarget.setScale(camTarget.x - offset, camTarget.y - (offset >> 1), camTarget.z + (offset >> 1));
                    break;
                case 3:
                    renderTarget.setScale(camTarget.x, camTarget.y - (offset << 2), camTarget.z + (offset << 1));
                    break;
                default:
                    break;
            }
            if (raceTimer.getValue() == raceTimer.getMax() && (timeLeft -= delta) < 0) {
                this.state = 3;
                GameSettings.gameCanvas.setScene(this.viewport);
                cameraRig.setEnabled(false);
                finished = true;
            }
        }
        if (!finished) {
            return true;
        }
        return false;
    }

    /**
     * Switch rendering to the fly-by camera placed around the given target.
     */
    public final void startFlyby(Unit target) {
        shiftDown();
        GameSettings.gameCanvas.setScene(renderTarget);
        lookAtPos.copyFrom(this.primaryScene.transformVector(cameraPos));
        finished = false;
        raceTimer.setBoosted(false);
        timeLeft = 2000;
        cameraRig.setEnabled(true);
        switch ((GameSettings.tickCount + 1) / 3) {
            case 1:
                cameraNode.setScale(-target.getMotionX(), target.getMotionY(), target.getMotionZ());
                camTarget.set(cameraNode.getTransformA() + 100, cameraNode.getTransformB() + 1000, cameraNode.getTransformC() - 500);
                return;
            case 2:
                cameraNode.setScale(-200, 500, 0);
                camTarget.set(cameraNode.getTransformA() + 950, cameraNode.getTransformB() + 1000, cameraNode.getTransformC());
                return;
            case 3:
                cameraNode.setScale(target.getMotionX(), target.getMotionY(), target.getMotionZ());
                camTarget.set(cameraNode.getTransformA(), cameraNode.getTransformB() + 6200, cameraNode.getTransformC() - 2800);
                break;
            default:
                break;
        }
    }

    public static void initTurnVector() {
        offsetVec.set(0, 350, 500);
        shadowPos.set(headOffset.x - 25, headOffset.y + 65, headOffset.z + 225);
        upVec = shadowPos.subtract(offsetVec, upVec);
    }

    // The arguments are ignored; the offsets are fixed.
    public static void initOffsets(int headX, int headY, int headZ, int leftX, int leftY, int leftZ,
            int rightX, int rightY, int rightZ, int tailX, int tailY, int tailZ, int rearX, int rearY,
            int rearZ) {
        headOffset = new Vector3D(-1, 108, -30);
        leftOffset = new Vector3D(51, 135, -12);
        rightOffset = new Vector3D(-16, 105, -79);
        tailOffset = new Vector3D(0, 124, 13);
        rearOffset = new Vector3D(0, 135, 31);
    }

    public final void onEvent(int delta) {
        // each nitro level adds a full 1600 on top of the running timer
        segmentLength = nitroTimer.getValue() + nitroCount * 1600;
        this.health = delta * segmentLength >> 12;
    }

    public final void shiftUp() {
        if ((this.flags & 1) == 0 && nitroCount != 3) {
            this.flags |= 1;
        }
    }

    public final void shiftDown() {
        if ((this.flags & 2) == 0 && nitroCount > 0) {
            this.flags |= 2;
            nitroCount--;
            nitroTimer.increase(1600);
        }
    }

    public final int getHealth() {
        if (!this.firstFrame) {
            return this.health;
        }
        this.firstFrame = false;
        return 350;
    }

    public final void onPress(int delta) {
        if (throttleDown) {
            throttleEase.setBoosted(false);
        }
        throttleEase.increase((int) (float) delta);
        int weight = throttleEase.getValue();
        cameraPos = this.primaryScene.getRight(cameraPos);
        lookAtPos.set((lookAtPos.x * (4096 - weight) >> 12) + (cameraPos.x * weight >> 12),
                (lookAtPos.y * (4096 - weight) >> 12) + (cameraPos.y * weight >> 12),
                (lookAtPos.z * (4096 - weight) >> 12) + (cameraPos.z * weight >> 12));
        lookAtPos.normalize();
        throttleDown = false;
        throttleChanged = true;
    }

    public final void onRelease(int delta) {
        if (!throttleDown) {
            throttleEase.setBoosted(false);
        }
        throttleEase.increase((int) (float) delta);
        int weight = throttleEase.getValue();
        cameraPos = this.primaryScene.getRight(cameraPos);
        lookAtPos.set((lookAtPos.x * (4096 - weight) >> 12) - (cameraPos.x * weight >> 12),
                (lookAtPos.y * (4096 - weight) >> 12) - (cameraPos.y * weight >> 12),
                (lookAtPos.z * (4096 - weight) >> 12) - (cameraPos.z * weight >> 12));
        lookAtPos.normalize();
        throttleDown = true;
        throttleChanged = true;
    }

    public static void startFade() {
        fading = true;
        boolean wasFlipped = flipped;
        fadeTimer = 8;
    }

    public final void onHold(int delta) {
        switch (this.state) {
            case 0:
                this.progress -= (long) (delta >> 2);
                if (this.progress < 0L) {
                    this.state = 1;
                    this.progress = 0L;
                }
                this.viewport.setScale(0 + (1000 + (int) this.progress) * Trig.sin((int) this.progress) >> 12, 350,
                        (500 + (int) this.progress) * Trig.cos((int) this.progress) >> 12);
                this.viewport.setPivot(-128, (int) this.progress, 0);
                break;
            case 2:
                this.progress += (long) (delta >> 1);
                if (this.progress <= 512L) {
                    this.viewport.setScale(0 + (1000 + (int) this.progress) * Trig.sin((int) this.progress) >> 12, 350,
                            (500 + (int) this.progress) * Trig.cos((int) this.progress) >> 12);
                    this.viewport.setPivot(-128, (int) this.progress, 0);
                }
                break;
            case 3:
                if (segmentLength == 0) {
                    this.progress = reversing ? this.progress - (delta >> 1) : this.progress + (delta >> 1);
                    if (!reversing && this.progress <= 1024L || reversing && this.progress >= 0L) {
                        playerCar.setPivot(0, (int) this.progress, 0);
                        break;
                    }
                    this.state = 4;
                    this.progress = reversing ? 0L : 1024L;
                    reversing = !reversing;
                }
                break;
            case 4:
                {
                    if (!settled) {
                        steerAngle.decrease(delta >> 1);
                        tilt = steerAngle.getValue();
                    }
                    settled = tilt == 0;
                    cameraPos.copyFrom(upVec);
                    if (!flipped) {
                        turnRate.increase(delta << 1);
                    } else {
                        turnRate.decrease(delta << 1);
                    }
                    turnProgress = turnRate.getValue();
                    cameraPos.scale(turnProgress);
                    cameraPos = cameraPos.add(offsetVec, cameraPos);
                    this.viewport.setPosition(cameraPos);
                    if (!flipped) {
                        rollRate.increase(delta << 1);
                    } else {
                        rollRate.decrease(delta << 2);
                    }
                    int roll = rollRate.getValue();
                    this.viewport.setPivot(roll, 0, 0);
                    if (turnProgress != 4096 && turnProgress != 0) {
                        break;
                    }
                    this.state = 1;
                    flipped = !flipped;
                    Hud.tracking = !Hud.tracking;
                    mirrored = !mirrored;
                    break;
                }
            default:
                break;
        }
        if (effectPending) {
            if (!penaltyActive) {
                penaltyTimer.increase(delta << 3);
            } else {
                penaltyTimer.decrease(delta << 3);
            }
            if (penaltyTimer.getValue() - 40 == 0) {
                ((Ship) GameState.getHud()).setLevel2(1024);
                penaltyActive = true;
                effectPending = false;
            }
            if (penaltyTimer.getValue() == 0) {
                effectPending = false;
                penaltyActive = false;
                ((Ship) GameState.getHud()).setLevel2(4096);
            }
        }
        if ((this.flags & 1) != 0) {
            nitroTimer.increase(delta);
            if (nitroTimer.getValue() % 1600 == 0) {
                this.flags = 0;
                nitroCount++;
                nitroTimer.setBoosted(false);
            }
        } else if ((this.flags & 2) != 0) {
            nitroTimer.decrease(delta);
            if (nitroTimer.getValue() % 1600 == 0) {
                this.flags = 0;
            }
        }
        int frameDelta = delta;
        if (!throttleChanged) {
            throttleEase.setBoosted(false);
        }
        cameraPos = this.primaryScene.getRight(cameraPos);
        carPos = this.primaryScene.transformVector(carPos);
        // pull the look direction back when it drifts more than about 45 degrees off
        if (lookAtPos.dot(carPos) < 2896) {
            if (lookAtPos.dot(cameraPos) > 0) {
                scratchPos.set((carPos.x >> 1) + (cameraPos.x >> 1), (carPos.y >> 1) + (cameraPos.y >> 1),
                        (carPos.z >> 1) + (cameraPos.z >> 1));
            } else {
                scratchPos.set((carPos.x >> 1) - (cameraPos.x >> 1), (carPos.y >> 1) - (cameraPos.y >> 1),
                        (carPos.z >> 1) - (cameraPos.z >> 1));
            }
            scratchPos.normalize();
            lookAtPos.copyFrom(scratchPos);
        }
        scratchPos = this.primaryScene.getTransform().transform(lookAtPos, scratchPos);
        carPos.set(0, 4096, 0);
        cameraPos = carPos.cross(scratchPos, cameraPos);
        carPos = scratchPos.cross(cameraPos, carPos);
        sceneRoot.setTransformVectors(cameraPos, carPos, scratchPos);
        rollDamping.decrease((int) (frameDelta * 6.0F));
        tilt -= rollDamping.getValue();
        tilt = tilt <= 220 ? tilt : 220;
        tilt = tilt >= -128 ? tilt : -128;
        turnPending = false;
        throttleChanged = false;
        if (fading) {
            if ((fadeTimer -= delta >> 4) < 0) {
                fadeTimer = 0;
            }
            fadeAlpha = Trig.sin(fadeTimer);
            sceneRoot.setScale(0, 0, fadeAlpha);
            fading = fadeAlpha > 0;
        }
        trackNode.setPivot(tilt, 0, 0);
        trackNode.setScale(headOffset.x, headOffset.y, headOffset.z);
        skyNode.setPivot(tilt, 0, 0);
        skyNode.setPosition(leftOffset);
        mountainNode.setPivot(tilt, 0, 0);
        mountainNode.setPosition(rightOffset);
        cloudNode.setPivot(fadeAlpha, 0, 0);
        cloudNode.setScale(tailOffset.x, tailOffset.y - penaltyTimer.getValue(), tailOffset.z);
        int remaining = 40 - penaltyTimer.getValue();
        int percent = (remaining > 0 ? remaining : 1) * 100 / 40;
        sunNode.setPivot(percent * 2048 / 100, 0, 0);
        sunNode.setPosition(rearOffset);
        if (!flipped) {
            hoodNode.setPivot((int) (tilt * 0.2), 0, 0);
        } else {
            hoodNode.setPivot(0, 0, 0);
            if (this.state == 1) {
                this.viewport.setPivot(tilt, 0, 0);
            }
        }
        hoodNode.setScale(0, 0, -fadeAlpha);
    }

    /**
     * Compute a point 3000 units behind the track node and project it.
     * The distance argument is ignored.
     */
    public static Vector3D projectAhead(int distance, Vector3D out) {
        cameraPos = trackNode.inverseTransformVector(cameraPos);
        cameraPos.normalize();
        cameraPos.scale(-3000);
        Vector3D position = trackNode.inverseTransformPoint(out);
        position.addInPlace(cameraPos);
        GameSettings.gameCanvas.isInside(position);
        return position;
    }

    public static Vector3D getHitPoint() {
        return hitPoint;
    }

    /**
     * Look for the nearest visible object in range; switchable objects that
     * are active are always taken.
     */
    public final boolean findTarget() {
        carPos = projectAhead(3000, carPos);
        if (objectSource != null && !objectSource.isEmpty()) {
            int nearest = 16777216;
            Vehicle[] objects = objectSource.getMembers();
            for (int i = 0; i < objects.length; i++) {
                if (objects[i].getHealth() >= 0 && objects[i].getArmor() != 20 && objects[i].getArmor() != 22
                        && objects[i].getArmor() != 24) {
                    boolean priority = false;
                    if (objects[i].getArmor() == 21 || objects[i].getArmor() == 23 || objects[i].getArmor() == 25) {
                        if (!((GameEntity) objects[i]).isEnabled()) {
                            continue;
                        }
                        priority = true;
                    }
                    cameraPos.set(objects[i].getAmmo(), objects[i].getTeam(), objects[i].getScore());
                    if (GameSettings.gameCanvas.isInside(cameraPos) && Math.abs(carPos.x - cameraPos.x) <= lateralRange) {
                        scratchPos.set(objects[i].getAmmo(), objects[i].getTeam(), objects[i].getScore());
                        int dx = playerCar.getInverseA() - scratchPos.x;
                        int dy = playerCar.getInverseB() - scratchPos.y;
                        int dz = playerCar.getInverseC() - scratchPos.z;
                        int distanceSq = dx * dx + dy * dy + dz * dz;
                        if (distanceSq < nearest || priority) {
                            hitPoint.set(cameraPos.x, cameraPos.y, 0);
                            nearest = priority ? Integer.MIN_VALUE : distanceSq;
                        }
                    }
                }
            }
            if (nearest != 16777216) {
                return true;
            }
        }
        return false;
    }

    public final boolean findNearbyObject() {
        carPos = projectAhead(3000, carPos);
        if (objectSource != null && !objectSource.isEmpty()) {
            Vehicle[] objects = objectSource.getMembers();
            for (int i = 0; i < objects.length; i++) {
                if (objects[i].getHealth() >= 0 && (objects[i].getArmor() == 0 || objects[i].getArmor() == 1)) {
                    cameraPos.set(objects[i].getAmmo(), objects[i].getTeam(), objects[i].getScore());
                    if (GameSettings.gameCanvas.isInside(cameraPos) && Math.abs(carPos.x - cameraPos.x) <= lateralRange) {
                        scratchPos.set(objects[i].getAmmo(), objects[i].getTeam(), objects[i].getScore());
                        int dx = playerCar.getInverseA() - scratchPos.x;
                        int dy = playerCar.getInverseB() - scratchPos.y;
                        int dz = playerCar.getInverseC() - scratchPos.z;
                        int distanceSq = dx * dx + dy * dy + dz * dz;
                        if (distanceSq < 16777216) {
                            hitPoint.set(cameraPos.x, cameraPos.y, 0);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int getState() {
        return this.state;
    }

    public static void endPenalty() {
        if (penaltyActive) {
            effectPending = true;
        }
    }

    public static void startPenalty() {
        if (!penaltyActive) {
            effectPending = true;
        }
    }

    public static SceneNode getCameraOffsetNode() {
        return cameraOffsetNode;
    }

    public static SceneNode getCameraHeightNode() {
        return cameraHeightNode;
    }

    public static boolean isPenaltyActive() {
        return penaltyActive;
    }

    public final SceneNode pickScene(int index) {
        switch (index) {
            case 0:
                return trackNode;
            case 1:
                return mountainNode;
            case 2:
                return skyNode;
            default:
                return trackNode;
        }
    }

    public final boolean isActive() {
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    public static void releaseAll() {
        objectSource = null;
        headOffset = null;
        leftOffset = null;
        rightOffset = null;
        tailOffset = null;
        rearOffset = null;
        hoodNode = null;
        sceneRoot = null;
        worldGroup = null;
        cameraOffsetNode = null;
        cameraHeightNode = null;
        playerCar = null;
        trackNode = null;
        skyNode = null;
        mountainNode = null;
        cloudNode = null;
        sunNode = null;
        throttleEase = null;
        rollDamping = null;
        penaltyTimer = null;
        nitroTimer = null;
        turnRate = null;
        rollRate = null;
        steerAngle = null;
        renderTarget = null;
        cameraRig = null;
        raceTimer = null;
        cameraNode = null;
        camTarget = null;
    }

}
