// Tank scene: builds the scene graph around the player's tank and drives
// the chase camera, the animated tank parts and the fly-by camera.
public final class GameWorld
        extends GameWorldBase {

    /**
     * Step of the state machine in update: 0 orbits the camera in, 1 is the resting state in which
     * isActive returns true and the switch does nothing, 2 orbits the camera out, 3 turns the
     * hull, and 4 moves the camera between the chase and battle positions.
     */
    private int state;
    /**
     * Shared by states 0, 2 and 3; in 0 and 2 it is both the orbit angle and a radius offset, and
     * in 3 it is the hull yaw.
     */
    private long progress;
    /**
     * Bit 1 is a pending upshift and bit 2 a pending downshift; update clears the whole field once
     * the shift ramp lands on a multiple of 1600.
     */
    private short flags = 0;
    /**
     * Largest screen-x gap allowed between an object's projected position and the projected aim
     * point in the two target searches.
     */
    public static final int lateralRange =
            ScreenScaler.scaleWidth(25);
    /**
     * Read from GameState when a GameWorld is built; the searches walk its members on every call,
     * and releaseAll drops it.
     */
    private static VehicleGroup entities;
    /**
     * Part positions inside the turret group, set by initOffsets and applied again on every
     * update; initCameraTravel reads cannonOffset, so initOffsets must run before it.
     */
    private static Vector3D cannonOffset;
    private static Vector3D rocketOffset;
    private static Vector3D machineGunOffset;
    private static Vector3D commanderOffset;
    private static Vector3D hatchOffset;
    /**
     * Holds the main camera, so the pitch and recoil that update gives the mount carry the camera
     * with them.
     */
    private static GroupNode cameraMount;
    private static GroupNode turretGroup;
    private static GroupNode tankGroup;
    private static GroupNode leadTarget;
    private static GroupNode centerTarget;
    private static SceneNode hullNode;
    private static SceneNode cannonNode;
    private static SceneNode rocketNode;
    private static SceneNode machineGunNode;
    private static SceneNode commanderNode;
    private static SceneNode hatchNode;
    /**
     * Set by openHatch or closeHatch and cleared by update when hatchEase reaches either end.
     */
    private static boolean hatchMoving;
    /**
     * Pitch shared by cannon, rocket launcher and machine gun; update clamps it to the range -128
     * to 220.
     */
    private static int tilt;
    private static Tween turnEase;
    private static Tween tiltDecay;
    private static Tween hatchEase;
    /**
     * True only between a turn call and the next update; when no turn came in since, update
     * restarts turnEase.
     */
    private static boolean turning;
    private static boolean turnPending;
    /**
     * Side of the last turn call; turning to the other side restarts turnEase so the blend weight
     * ramps from its start again.
     */
    private static boolean turningRight;
    private static int recoil = 0;
    private static boolean recoiling = false;
    /**
     * Counts down by delta >> 4 per update from the 8 set by startRecoil; recoil is the sine of it
     * and is used as an offset along z.
     */
    private static int recoilTimer;
    private static Tween shiftEase;
    /**
     * Kept in 0 to 3, since shiftUp refuses at 3 and shiftDown at 0; together with shiftEase it
     * yields speed.
     */
    private static int gear;
    private static int speed = 0;
    private static boolean reversing;
    /**
     * True once the camera has arrived at the battle position; while false state 4 moves the
     * camera there, while true it moves it back.
     */
    private static boolean battleView;
    /**
     * Lets state 4 run tiltReturn only until tilt has come back to 0.
     */
    private static boolean settled;
    private static boolean hatchClosed;
    public static boolean bossFight;
    /**
     * Scratch vectors reused across methods; a value left in one does not survive a call to
     * another method that writes it, for example projectAhead overwrites scratchA.
     */
    private static Vector3D scratchA = new Vector3D();
    private static Vector3D scratchB = new Vector3D();
    private static Vector3D scratchPos = new Vector3D();
    /**
     * World-space look direction of the turret, renormalized after every change; the turn methods
     * blend it and update keeps it near the root's forward.
     */
    private static Vector3D aimDir = new Vector3D();
    private static Vector3D battleCameraPos = new Vector3D();
    private static Vector3D chaseCameraPos = new Vector3D();
    /**
     * Offset from the chase camera position to the battle position, filled by initCameraTravel.
     */
    private static Vector3D cameraTravel = new Vector3D();
    private static Tween cameraTravelEase;
    private static Tween cameraPitchEase;
    private static Tween tiltReturn;
    /**
     * Latest value of cameraTravelEase: 0 at the chase position and 4096 at the battle position.
     */
    private static int cameraTravelProgress;
    private static boolean paused;
    /**
     * Makes the first getStepDistance call return 350, before any stepDistance has been worked
     * out.
     */
    private boolean firstFrame;
    private static CameraNode flybyCamera;
    private static IkSolver flybyAim;
    /**
     * True while no fly-by runs; updateFlyby moves the camera only while it is false.
     */
    private static boolean flybyDone;
    private static Tween flybyEase;
    private static GroupNode flybyTarget;
    private static Vector3D flybyStart;
    /**
     * Amount of delta the fly-by camera stays still after its ease has reached the end.
     */
    private static int flybyHold;
    /**
     * Screen x and y of the last target or pickup found, with z always 0.
     */
    private static Vector3D hitPoint;

    /**
     * Builds the scene graph around the given parts, creates the main and fly-by cameras and puts
     * every ramp, flag and counter in its starting state.
     */
    public GameWorld(SceneNode hull,
                     SceneNode turret,
                     SceneNode cannon,
                     SceneNode rocketLauncher,
                     SceneNode machineGun,
                     SceneNode commander,
                     SceneNode hatch,
                     SceneNode stars,
                     SceneNode explosion) {
        super();
        this.camera = CameraNode.create(GameSettings.screenWidth,
                GameSettings.screenHeight,
                500, 100,
                16384);
        flybyCamera = CameraNode.create(GameSettings.screenWidth,
                GameSettings.screenHeight,
                500, 100,
                16384);
        // The mount sits inside turretGroup, so the view turns with the turret as well as with the
        // mount's own pitch.
        cameraMount = new GroupNode();
        cameraMount.addChild(this.camera);
        cameraMount.setRotationOrder((short) 2);
        cannon.setScale(5120, 5120, 8192);
        // Starting hatch pitch 2048 equals the value update derives while hatchEase is 0, that is
        // 100 percent of 2048.
        hatch.setAngles(2048, 0, 0);
        stars.setPosition(0, 120, 0);
        // Each child here follows the axes that update sets on turretGroup and the recoil offset
        // it gives it.
        turretGroup = new GroupNode();
        turretGroup.addChild(turret);
        turretGroup.addChild(cannon);
        turretGroup.addChild(rocketLauncher);
        turretGroup.addChild(machineGun);
        turretGroup.addChild(commander);
        turretGroup.addChild(hatch);
        turretGroup.addChild(cameraMount);
        turretGroup.addChild(stars);
        turretGroup.addChild(explosion);
        // Fixed marker nodes beside the tank, handed out through getLeadTarget and
        // getCenterTarget.
        leadTarget = new GroupNode();
        leadTarget.translate(0, 100, -500);
        centerTarget = new GroupNode();
        centerTarget.translate(0, 170, 0);
        tankGroup = new GroupNode();
        tankGroup.addChild(hull);
        tankGroup.addChild(turretGroup);
        // The root must be a SolverGroup, as the casts below and the fly-by solver need it.
        this.rootNode = new SolverGroup();
        ((GroupNode) this.rootNode).addChild(tankGroup);
        ((GroupNode) this.rootNode).
                addChild(leadTarget);
        ((GroupNode) this.rootNode).
                addChild(centerTarget);
        flybyTarget = new GroupNode();
        // Points flybyCamera at flybyTarget; it stays off until startFlyby enables it.
        flybyAim = new IkSolver(flybyTarget, flybyCamera);
        flybyAim.setEnabled(false);
        ((GroupNode) this.rootNode).addChild(flybyCamera);
        ((SolverGroup) this.rootNode).addSolver(flybyAim);
        flybyEase = new Tween(0, 1500);
        flybyDone = true;
        flybyHold = 2000;
        // tankGroup goes to the base class as the player node and starts at frame 0.
        this.playerNode = tankGroup;
        this.playerNode.setFrame(0);
        hullNode = hull;
        cannonNode = cannon;
        rocketNode = rocketLauncher;
        machineGunNode = machineGun;
        commanderNode = commander;
        hatchNode = hatch;
        cameraTravelEase = new Tween(0, 4096);
        cameraPitchEase = new Tween(-128, 0);
        tiltReturn = new Tween(0, 512);
        // State 0 with progress 512 starts the opening orbit, which then winds down to 0.
        this.state = 0;
        this.progress = 512;
        bossFight = false;
        settled = false;
        battleView = false;
        reversing = false;
        entities = GameState.getEntities();
        paused = false;
        flybyStart = new Vector3D();
        shiftEase = new Tween(0, 1600);
        hatchEase = new Tween(0, 40);
        turnEase = new Tween(0, 1024);
        tiltDecay = new Tween(0, 28);
        gear = 0;
        hatchMoving = false;
        hatchClosed = false;
        turningRight = false;
        turnPending = false;
        turning = false;
        tilt = 0;
        this.firstFrame = true;
        hitPoint = new Vector3D();
        // Initial aim along negative x, before any turn or update has adjusted it.
        aimDir.set(-4096, 0, 0);
    }

    /**
     * Advance the fly-by camera; once its timer has run out the normal view
     * is restored.
     *
     * @return true while the fly-by is still running
     */
    public final boolean updateFlyby(int delta) {
        if (!flybyDone) {
            // The ease moves at half of delta, and its value is the offset the camera is moved by.
            flybyEase.increase(delta >> 1);
            int offset = flybyEase.getValue();
            // Level group is (level + 1) / 3: level 2 gives 1, level 5 gives 2, level 8 gives 3;
            // levels 0 and 1 give 0 and the camera stays where it is.
            switch ((GameSettings.currentLevel + 1) / 3) {
                case 1:
                    flybyCamera.setPosition(flybyStart.x - offset, flybyStart.y - (offset >> 1), flybyStart.z + (offset >> 1));
                    break;
                case 2:
                    flybyCamera.setPosition(flybyStart.x - offset, flybyStart.y - (offset >> 1), flybyStart.z + (offset >> 1));
                    break;
                case 3:
                    flybyCamera.setPosition(flybyStart.x, flybyStart.y - (offset << 2), flybyStart.z + (offset << 1));
                    break;
                default:
                    break;
            }
            // The hold only counts down once the ease sits at its max; then the main camera comes
            // back and state 3 lets update turn the hull.
            if (flybyEase.getValue() == flybyEase.getMax() && (flybyHold -= delta) < 0) {
                this.state = 3;
                GameSettings.renderQueue.setCamera(this.camera);
                flybyAim.setEnabled(false);
                flybyDone = true;
            }
        }
        if (!flybyDone) {
            return true;
        }
        return false;
    }

    /**
     * Switch rendering to the fly-by camera placed around the given target.
     */
    public final void startFlyby(Boss target) {
        // Drops one gear if above 0 before the view changes.
        shiftDown();
        GameSettings.renderQueue.setCamera(flybyCamera);
        // aimDir takes the root's current forward, so the turret faces ahead when the normal view
        // returns.
        aimDir.copyFrom(this.rootNode.getDir(scratchA));
        flybyDone = false;
        flybyEase.reset(false);
        flybyHold = 2000;
        flybyAim.setEnabled(true);
        // Same level grouping as updateFlyby; group 1 mirrors the target's x, and any other group
        // keeps the previous target and start point.
        switch ((GameSettings.currentLevel + 1) / 3) {
            case 1:
                flybyTarget.setPosition(-target.getMotionX(), target.getMotionY(), target.getMotionZ());
                flybyStart.set(flybyTarget.getX() + 100, flybyTarget.getY() + 1000, flybyTarget.getZ() - 500);
                return;
            case 2:
                flybyTarget.setPosition(-200, 500, 0);
                flybyStart.set(flybyTarget.getX() + 950, flybyTarget.getY() + 1000, flybyTarget.getZ());
                return;
            case 3:
                flybyTarget.setPosition(target.getMotionX(), target.getMotionY(), target.getMotionZ());
                flybyStart.set(flybyTarget.getX(), flybyTarget.getY() + 6200, flybyTarget.getZ() - 2800);
                break;
            default:
                break;
        }
    }

    /**
     * With the fixed offsets battleCameraPos is (-26, 173, 195); the travel vector stored here is
     * what state 4 scales by cameraTravelProgress and adds to chaseCameraPos.
     */
    public static void initCameraTravel() {
        chaseCameraPos.set(0, 350, 500);
        battleCameraPos.set(cannonOffset.x - 25, cannonOffset.y + 65, cannonOffset.z + 225);
        cameraTravel = battleCameraPos.subtract(chaseCameraPos, cameraTravel);
    }

    // The arguments are ignored; the offsets are fixed.
    public static void initOffsets(int cannonX, int cannonY, int cannonZ, int rocketX, int rocketY, int rocketZ,
            int machineGunX, int machineGunY, int machineGunZ, int commanderX, int commanderY, int commanderZ, int hatchX, int hatchY,
            int hatchZ) {
        // update places the parts at these points every frame, and initCameraTravel derives the
        // battle camera position from cannonOffset.
        cannonOffset = new Vector3D(-1, 108, -30);
        rocketOffset = new Vector3D(51, 135, -12);
        machineGunOffset = new Vector3D(-16, 105, -79);
        commanderOffset = new Vector3D(0, 124, 13);
        hatchOffset = new Vector3D(0, 135, 31);
    }

    /**
     * Speed is taken in 1/4096 steps per unit of delta: gear 2 with the ramp at 800 gives speed
     * 4000, and delta 40 then gives 40 * 4000 >> 12 = 39.
     */
    public final void updateStepDistance(int delta) {
        // each gear adds a full 1600 on top of the running shift ramp
        speed = shiftEase.getValue() + gear * 1600;
        this.stepDistance = delta * speed >> 12;
    }

    /**
     * Only records the request; update raises the gear when the ramp finishes, and a second
     * request while one is pending, or at gear 3, is ignored.
     */
    public final void shiftUp() {
        if ((this.flags & 1) == 0 && gear != 3) {
            this.flags |= 1;
        }
    }

    /**
     * The gear drops at once while the ramp jumps by 1600, so speed holds and then eases down:
     * from gear 2 with the ramp at 0, speed is 3200 before and after, then update ramps it toward
     * 1600.
     */
    public final void shiftDown() {
        if ((this.flags & 2) == 0 && gear > 0) {
            this.flags |= 2;
            gear--;
            shiftEase.increase(1600);
        }
    }

    /**
     * Gives 350 on the first call and the stored stepDistance on each later one.
     */
    public final int getStepDistance() {
        if (!this.firstFrame) {
            return this.stepDistance;
        }
        this.firstFrame = false;
        return 350;
    }

    /**
     * Blends aimDir toward the root's right vector by weight / 4096: at weight 1024 three quarters
     * of aimDir plus a quarter of right, then renormalized.
     */
    public final void turnLeft(int delta) {
        if (turningRight) {
            turnEase.reset(false);
        }
        turnEase.increase(delta);
        int weight = turnEase.getValue();
        scratchA = this.rootNode.getRight(scratchA);
        aimDir.set((aimDir.x * (4096 - weight) >> 12) + (scratchA.x * weight >> 12),
                (aimDir.y * (4096 - weight) >> 12) + (scratchA.y * weight >> 12),
                (aimDir.z * (4096 - weight) >> 12) + (scratchA.z * weight >> 12));
        aimDir.normalize();
        turningRight = false;
        turning = true;
    }

    /**
     * Mirror of turnLeft, subtracting the right vector so the aim moves toward the opposite side.
     */
    public final void turnRight(int delta) {
        if (!turningRight) {
            turnEase.reset(false);
        }
        turnEase.increase(delta);
        int weight = turnEase.getValue();
        scratchA = this.rootNode.getRight(scratchA);
        aimDir.set((aimDir.x * (4096 - weight) >> 12) - (scratchA.x * weight >> 12),
                (aimDir.y * (4096 - weight) >> 12) - (scratchA.y * weight >> 12),
                (aimDir.z * (4096 - weight) >> 12) - (scratchA.z * weight >> 12));
        aimDir.normalize();
        turningRight = true;
        turning = true;
    }

    /**
     * The timer counts down in update, and the recoil ends once its sine is no longer positive.
     */
    public static void startRecoil() {
        recoiling = true;
        recoilTimer = 8;
    }

    /**
     * Runs once per frame: the state step, the hatch, the gear ramp, turret aiming, tilt and
     * recoil, then places every part from those values.
     */
    public final void update(int delta) {
        switch (this.state) {
            case 0:
                // The camera orbits at radii 1000 + progress and 500 + progress, its first angle
                // fixed at -128 and its second following progress, until progress drops below 0.
                this.progress -= delta >> 2;
                if (this.progress < 0L) {
                    this.state = 1;
                    this.progress = 0L;
                }
                this.camera.setPosition(0 + (1000 + (int) this.progress) * Trig.sin((int) this.progress) >> 12, 350,
                        (500 + (int) this.progress) * Trig.cos((int) this.progress) >> 12);
                this.camera.setAngles(-128, (int) this.progress, 0);
                break;
            // The reverse orbit, which stops moving the camera once progress passes 512 but does
            // not leave state 2.
            case 2:
                this.progress += delta >> 1;
                if (this.progress <= 512L) {
                    this.camera.setPosition(0 + (1000 + (int) this.progress) * Trig.sin((int) this.progress) >> 12, 350,
                            (500 + (int) this.progress) * Trig.cos((int) this.progress) >> 12);
                    this.camera.setAngles(-128, (int) this.progress, 0);
                }
                break;
            case 3:
                // The hull turns only while speed is 0, toward 1024 or back toward 0; each pass
                // ends in state 4 with the direction flipped for the next one.
                if (speed == 0) {
                    this.progress = reversing ? this.progress - (delta >> 1) : this.progress + (delta >> 1);
                    if (!reversing && this.progress <= 1024L || reversing && this.progress >= 0L) {
                        hullNode.setAngles(0, (int) this.progress, 0);
                        break;
                    }
                    this.state = 4;
                    this.progress = reversing ? 0L : 1024L;
                    reversing = !reversing;
                }
                break;
            case 4:
                {
                    // Until tilt is back at 0, state 4 drives it from tiltReturn.
                    if (!settled) {
                        tiltReturn.decrease(delta >> 1);
                        tilt = tiltReturn.getValue();
                    }
                    settled = tilt == 0;
                    scratchA.copyFrom(cameraTravel);
                    // The camera moves along cameraTravel at twice delta, toward battle when
                    // battleView is false and back when true.
                    if (!battleView) {
                        cameraTravelEase.increase(delta << 1);
                    } else {
                        cameraTravelEase.decrease(delta << 1);
                    }
                    cameraTravelProgress = cameraTravelEase.getValue();
                    scratchA.scale(cameraTravelProgress);
                    scratchA = scratchA.add(chaseCameraPos, scratchA);
                    this.camera.setPosition(scratchA);
                    if (!battleView) {
                        cameraPitchEase.increase(delta << 1);
                    } else {
                        cameraPitchEase.decrease(delta << 2);
                    }
                    this.camera.setAngles(cameraPitchEase.getValue(), 0, 0);
                    // The move ends only at exactly 0 or 4096; then state 1 resumes and
                    // battleView, Hud.tracking and bossFight flip together.
                    if (cameraTravelProgress != 4096 && cameraTravelProgress != 0) {
                        break;
                    }
                    this.state = 1;
                    battleView = !battleView;
                    Hud.tracking = !Hud.tracking;
                    bossFight = !bossFight;
                    break;
                }
            default:
                break;
        }
        // hatchEase runs between 0 and 40 at eight times delta; at 40 the hatch counts as closed
        // with damage scale 1024, at 0 as open with 4096.
        if (hatchMoving) {
            if (!hatchClosed) {
                hatchEase.increase(delta << 3);
            } else {
                hatchEase.decrease(delta << 3);
            }
            if (hatchEase.getValue() - 40 == 0) {
                ((PlayerHitBox) GameState.getPlayer()).setDamageScale(1024);
                hatchClosed = true;
                hatchMoving = false;
            }
            if (hatchEase.getValue() == 0) {
                hatchMoving = false;
                hatchClosed = false;
                ((PlayerHitBox) GameState.getPlayer()).setDamageScale(4096);
            }
        }
        // The upshift ramp grows until it reaches a multiple of 1600; then the gear rises and the
        // ramp goes back, so speed climbs smoothly from gear * 1600 to the next step.
        if ((this.flags & 1) != 0) {
            shiftEase.increase(delta);
            if (shiftEase.getValue() % 1600 == 0) {
                this.flags = 0;
                gear++;
                shiftEase.reset(false);
            }
        } else if ((this.flags & 2) != 0) {
            shiftEase.decrease(delta);
            if (shiftEase.getValue() % 1600 == 0) {
                this.flags = 0;
            }
        }
        if (!turning) {
            turnEase.reset(false);
        }
        scratchA = this.rootNode.getRight(scratchA);
        scratchB = this.rootNode.getDir(scratchB);
        // pull the look direction back when it drifts more than about 45 degrees off
        if (aimDir.dot(scratchB) < 2896) {
            // The aim is pulled to the normalized midpoint of forward and the right vector, or of
            // forward and its opposite, on whichever side the aim lies.
            if (aimDir.dot(scratchA) > 0) {
                scratchPos.set((scratchB.x >> 1) + (scratchA.x >> 1), (scratchB.y >> 1) + (scratchA.y >> 1),
                        (scratchB.z >> 1) + (scratchA.z >> 1));
            } else {
                scratchPos.set((scratchB.x >> 1) - (scratchA.x >> 1), (scratchB.y >> 1) - (scratchA.y >> 1),
                        (scratchB.z >> 1) - (scratchA.z >> 1));
            }
            scratchPos.normalize();
            aimDir.copyFrom(scratchPos);
        }
        // In the root's local frame the turret basis is built from world up: the first axis is up
        // crossed with aim and the second is aim crossed with that, so the turret faces the aim
        // and stays upright.
        scratchPos = this.rootNode.getTransform().inverseRotate(aimDir, scratchPos);
        scratchB.set(0, 4096, 0);
        scratchA = scratchB.cross(scratchPos, scratchA);
        scratchB = scratchPos.cross(scratchA, scratchB);
        turretGroup.setAxes(scratchA, scratchB, scratchPos);
        // tiltDecay drains at six times delta, and tilt is then held to the range -128 to 220.
        tiltDecay.decrease((int) (delta * 6.0F));
        tilt -= tiltDecay.getValue();
        tilt = tilt <= 220 ? tilt : 220;
        tilt = tilt >= -128 ? tilt : -128;
        turnPending = false;
        turning = false;
        // recoilTimer is clamped at 0 so the sine input never goes negative.
        if (recoiling) {
            if ((recoilTimer -= delta >> 4) < 0) {
                recoilTimer = 0;
            }
            recoil = Trig.sin(recoilTimer);
            turretGroup.setPosition(0, 0, recoil);
            recoiling = recoil > 0;
        }
        // All three weapons share tilt, while the commander pitches with recoil and sinks by
        // hatchEase.
        cannonNode.setAngles(tilt, 0, 0);
        cannonNode.setPosition(cannonOffset.x, cannonOffset.y, cannonOffset.z);
        rocketNode.setAngles(tilt, 0, 0);
        rocketNode.setPosition(rocketOffset);
        machineGunNode.setAngles(tilt, 0, 0);
        machineGunNode.setPosition(machineGunOffset);
        commanderNode.setAngles(recoil, 0, 0);
        commanderNode.setPosition(commanderOffset.x, commanderOffset.y - hatchEase.getValue(), commanderOffset.z);
        // Hatch pitch from the ramp: at 0 remaining is 40, giving 100 percent and 2048; at 20 it
        // is 50 percent and 1024; at 40 remaining is taken as 1, giving 2 percent and 40.
        int remaining = 40 - hatchEase.getValue();
        int percent = (remaining > 0 ? remaining : 1) * 100 / 40;
        hatchNode.setAngles(percent * 2048 / 100, 0, 0);
        hatchNode.setPosition(hatchOffset);
        // In chase view the mount follows a fifth of tilt; in battle view, and only in state 1,
        // the camera follows tilt itself.
        if (!battleView) {
            cameraMount.setAngles((int) (tilt * 0.2), 0, 0);
        } else {
            cameraMount.setAngles(0, 0, 0);
            if (this.state == 1) {
                this.camera.setAngles(tilt, 0, 0);
            }
        }
        cameraMount.setPosition(0, 0, -recoil);
    }

    /**
     * Compute a point 3000 units behind the cannon node and project it.
     * The distance argument is ignored.
     */
    public static Vector3D projectAhead(int distance, Vector3D out) {
        // The point lies 3000 units along the negative world direction of the cannon; the search
        // methods compare its projected x with each object's.
        scratchA = cannonNode.getWorldDir(scratchA);
        scratchA.normalize();
        scratchA.scale(-3000);
        Vector3D position = cannonNode.getWorldPosition(out);
        position.addInPlace(scratchA);
        GameSettings.renderQueue.project(position);
        return position;
    }

    /**
     * The same vector is overwritten by later searches, so a caller that keeps it sees later
     * results.
     */
    public static Vector3D getHitPoint() {
        return hitPoint;
    }

    /**
     * Look for the nearest visible object in range; switchable objects that
     * are active are always taken.
     */
    public final boolean findTarget() {
        // The aim point is projected once per search.
        scratchB = projectAhead(3000, scratchB);
        if (entities != null && !entities.isEmpty()) {
            // 16777216 is 4096 squared, so only objects closer than 4096 units to the hull count.
            int nearest = 16777216;
            Vehicle[] objects = entities.getMembers();
            for (int i = 0; i < objects.length; i++) {
                // Types 20, 22 and 24 are never taken; types 21, 23 and 25 are taken only while
                // their BossPart is enabled, and then with priority.
                if (objects[i].getHealth() >= 0 && objects[i].getType() != 20 && objects[i].getType() != 22
                        && objects[i].getType() != 24) {
                    boolean priority = false;
                    if (objects[i].getType() == 21 || objects[i].getType() == 23 || objects[i].getType() == 25) {
                        if (!((BossPart) objects[i]).isEnabled()) {
                            continue;
                        }
                        priority = true;
                    }
                    scratchA.set(objects[i].getX(), objects[i].getY(), objects[i].getZ());
                    if (GameSettings.renderQueue.project(scratchA) && Math.abs(scratchB.x - scratchA.x) <= lateralRange) {
                        scratchPos.set(objects[i].getX(), objects[i].getY(), objects[i].getZ());
                        int dx = hullNode.getWorldX() - scratchPos.x;
                        int dy = hullNode.getWorldY() - scratchPos.y;
                        int dz = hullNode.getWorldZ() - scratchPos.z;
                        int distanceSq = dx * dx + dy * dy + dz * dz;
                        // A priority hit sets nearest to Integer.MIN_VALUE, so later plain objects
                        // cannot replace it, while a later priority object still does.
                        if (distanceSq < nearest || priority) {
                            hitPoint.set(scratchA.x, scratchA.y, 0);
                            nearest = priority ? Integer.MIN_VALUE : distanceSq;
                        }
                    }
                }
            }
            // nearest leaves its start value only when some object was chosen.
            if (nearest != 16777216) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at types 0 and 1 and returns the first match within 4096 units, not the nearest.
     */
    public final boolean findPickupAhead() {
        scratchB = projectAhead(3000, scratchB);
        if (entities != null && !entities.isEmpty()) {
            Vehicle[] objects = entities.getMembers();
            for (int i = 0; i < objects.length; i++) {
                if (objects[i].getHealth() >= 0 && (objects[i].getType() == 0 || objects[i].getType() == 1)) {
                    scratchA.set(objects[i].getX(), objects[i].getY(), objects[i].getZ());
                    if (GameSettings.renderQueue.project(scratchA) && Math.abs(scratchB.x - scratchA.x) <= lateralRange) {
                        scratchPos.set(objects[i].getX(), objects[i].getY(), objects[i].getZ());
                        int dx = hullNode.getWorldX() - scratchPos.x;
                        int dy = hullNode.getWorldY() - scratchPos.y;
                        int dz = hullNode.getWorldZ() - scratchPos.z;
                        int distanceSq = dx * dx + dy * dy + dz * dz;
                        if (distanceSq < 16777216) {
                            hitPoint.set(scratchA.x, scratchA.y, 0);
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

    /**
     * Only starts the ramp; update reopens the hatch and sets the damage scale.
     */
    public static void openHatch() {
        if (hatchClosed) {
            hatchMoving = true;
        }
    }

    public static void closeHatch() {
        if (!hatchClosed) {
            hatchMoving = true;
        }
    }

    public static SceneNode getLeadTarget() {
        return leadTarget;
    }

    public static SceneNode getCenterTarget() {
        return centerTarget;
    }

    public static boolean isHatchClosed() {
        return hatchClosed;
    }

    /**
     * 0 is the cannon, 1 the machine gun and 2 the rocket launcher; any other index gives the
     * cannon.
     */
    public final SceneNode getMuzzle(int index) {
        switch (index) {
            case 0:
                return cannonNode;
            case 1:
                return machineGunNode;
            case 2:
                return rocketNode;
            default:
                return cannonNode;
        }
    }

    public final boolean isActive() {
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    /**
     * Scratch vectors, aimDir, hitPoint and the plain flags are kept; update, the searches and
     * initCameraTravel need a new GameWorld and initOffsets again before use.
     */
    public static void releaseAll() {
        entities = null;
        cannonOffset = null;
        rocketOffset = null;
        machineGunOffset = null;
        commanderOffset = null;
        hatchOffset = null;
        cameraMount = null;
        turretGroup = null;
        tankGroup = null;
        leadTarget = null;
        centerTarget = null;
        hullNode = null;
        cannonNode = null;
        rocketNode = null;
        machineGunNode = null;
        commanderNode = null;
        hatchNode = null;
        turnEase = null;
        tiltDecay = null;
        hatchEase = null;
        shiftEase = null;
        cameraTravelEase = null;
        cameraPitchEase = null;
        tiltReturn = null;
        flybyCamera = null;
        flybyAim = null;
        flybyEase = null;
        flybyTarget = null;
        flybyStart = null;
    }

}
