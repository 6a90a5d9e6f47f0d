/**
 * Fires a group of fixed-point projectiles that can steer each frame toward the player or toward
 * the nearest visible, eligible vehicle in the target group. Each update runs in a set order:
 * steer the shot at nextSlot, move every active shot and record its trail, count down the
 * lifetime, and then test hits. When a hit damages a vehicle, the shot is switched off and an
 * optional effect plays at the vehicle. Rockets aimed at non-player targets keep each shot's
 * position from before the move so the hit test gets both ends of the frame's motion. Ammo follows
 * the LimitedAmmo contract, and a maxAmmo of -1 means no upper cap.
 */
public final class GuidedRocket
        extends Weapon
        implements LimitedAmmo {
    /**
     * Static scratch vectors shared by every instance. Steering reassigns them from the return
     * values of subtract, add and the cross-product step, so the object each name holds can change
     * from one frame to the next.
     */
    private static Vector3D tempVecA = new Vector3D();
    private static Vector3D tempVecB = new Vector3D();
    private static Vector3D tempVecC = new Vector3D();
    /**
     * Offset from the shot at nextSlot to the candidate vehicle in world space, rewritten for each
     * vehicle during the nearest-target search.
     */
    private int deltaX;
    private int deltaY;
    private int deltaZ;
    private boolean homing;
    /**
     * Added to the target's y when steering: 0 for player-targeting rockets and 80 otherwise.
     */
    private int aimHeight;
    /**
     * Homing runs only while this is exactly 0. A value that drops below zero is cleared to 0 on
     * the following update, so homing resumes one frame later.
     */
    private int homingDelay;
    private boolean targetsPlayer;
    private SpriteTrail[] trails;
    /**
     * Allocated only when not targeting the player. It parallels positions and holds each shot's
     * coordinates from before this frame's move.
     */
    private long[] previousPositions;
    /**
     * -1 disables the upper clamp in addAmmo.
     */
    private int maxAmmo;
    private int ammo;

    public GuidedRocket(int count, int shotSpeed, int shotLifetime, int damage, int reload, boolean homing, boolean targetsPlayer, TimedActor model, RenderQueue root, Effect hitEffect) {
        super(count, shotSpeed, shotLifetime, damage, reload, model, root, hitEffect);
        this.shotModel.setRotationOrder((short) 4);
        this.homingDelay = 0;
        // One trail per shot, indexed in update by the position index divided by 3.
        this.trails = new SpriteTrail[count];

        for (int i = 0; i < this.trails.length; ++i) {
            this.trails[i] = new SpriteTrail((byte) 2, (short) 20, (short) 10);
        }

        this.targetsPlayer = targetsPlayer;
        // Player-targeting rockets always home and aim at the target's origin. Others aim 80 units
        // higher and home only when the caller asks.
        if (this.targetsPlayer) {
            this.aimHeight = 0;
            this.homing = true;
        } else {
            this.aimHeight = 80;
            this.homing = homing;
        }

        if (!this.targetsPlayer) {
            this.previousPositions = new long[this.positions.length];

            for (int i = 0; i < this.previousPositions.length; ++i) {
                this.previousPositions[i] = 0L;
            }
        }

        // Defaults to 99 shots with no cap. The ammo-limited constructor overrides both.
        this.ammo = 99;
        this.maxAmmo = -1;
    }

    /**
     * When maxAmmo is -1, startAmmo is ignored and ammo stays at 99.
     */
    public GuidedRocket(int startAmmo, int maxAmmo, int count, int shotSpeed, int shotLifetime, int damage, int reload, boolean homing, boolean targetsPlayer, TimedActor model, RenderQueue root, Effect hitEffect) {
        this(count, shotSpeed, shotLifetime, damage, reload, homing, targetsPlayer, model, root, hitEffect);
        this.maxAmmo = maxAmmo;
        if (this.maxAmmo != -1) {
            this.ammo = startAmmo;
        } else {
            this.ammo = 99;
        }

    }

    public final boolean hasAmmo() {
        if (this.ammo > 0) {
            return true;
        }
        return false;
    }

    public final void addAmmo(int amount) {
        this.ammo += amount;
        // Clamps the total to the range 0 to maxAmmo. For example, 5 plus 3 with a max of 6 gives
        // 6, and 5 minus 10 gives 0.
        this.ammo = this.ammo > 0 ? (this.maxAmmo != -1 && this.ammo > this.maxAmmo ? this.maxAmmo : this.ammo) : 0;
    }

    public final int getAmmo() {
        return this.ammo;
    }

    public final void update(int elapsed) {
        if (super.active) {
            // speedScale is 12-bit fixed point, so with speedScale 4096 and elapsed 50 the step is
            // 50.
            int step = elapsed * super.speedScale >> 12;
            int flagIndex = 0;
            this.homingDelay = this.homingDelay > 0 ? this.homingDelay - elapsed : 0;
            // Steering changes only the shot at nextSlot, not every active shot.
            if (this.homing && this.homingDelay == 0) {
                GuidedRocket rope = this;
                Vehicle targetVehicle;
                if (this.targetsPlayer) {
                    targetVehicle = GameState.getPlayer();
                } else {
                    GuidedRocket seeker = rope;
                    Vehicle nearest = null;
                    // pick the nearest visible vehicle within range
                    if (seeker.target != null && !seeker.target.isEmpty()) {
                        int nearestDistance = Integer.MAX_VALUE;
                        Vehicle[] vehicles = seeker.target.getMembers();

                        for (int v = 0; v < vehicles.length; ++v) {
                            // Skips types 0, 1, 20, 22, 24 and 26, and any vehicle with negative
                            // health. Types 21, 23 and 25 count only while their BossPart is
                            // enabled.
                            if (vehicles[v].getType() != 20 && vehicles[v].getType() != 22 && vehicles[v].getType() != 24 && (vehicles[v].getType() != 21 && vehicles[v].getType() != 23 && vehicles[v].getType() != 25 || ((BossPart) vehicles[v]).isEnabled()) && vehicles[v].getType() != 0 && vehicles[v].getType() != 1 && vehicles[v].getType() != 26 && vehicles[v].getHealth() >= 0) {
                                tempVecC.set(vehicles[v].getX(), vehicles[v].getY(), vehicles[v].getZ());
                                // Only vehicles that project onto the screen through the render
                                // queue are considered.
                                if (GameSettings.renderQueue.project(tempVecC)) {
                                    tempVecA.set(vehicles[v].getX(), vehicles[v].getY(), vehicles[v].getZ());
                                    // Shot positions are stored relative to the origin shift on x
                                    // and z, so the shift is added back to compare them with world
                                    // coordinates. The y axis has no shift.
                                    seeker.deltaX = (int) (seeker.positions[seeker.nextSlot] + GameState.originShiftX - tempVecA.x);
                                    seeker.deltaY = (int) (seeker.positions[seeker.nextSlot + 1] - tempVecA.y);
                                    seeker.deltaZ = (int) (seeker.positions[seeker.nextSlot + 2] + GameState.originShiftZ - tempVecA.z);
                                    // The box limit of plus or minus 15000 per axis also keeps the
                                    // squared sum in int range: 3 times 15000 squared is
                                    // 675,000,000, below 2,147,483,647.
                                    if (seeker.deltaX < 15000 && seeker.deltaX > -15000 && seeker.deltaY < 15000 && seeker.deltaY > -15000 && seeker.deltaZ < 15000 && seeker.deltaZ > -15000) {
                                        int distance = seeker.deltaX * seeker.deltaX + seeker.deltaY * seeker.deltaY + seeker.deltaZ * seeker.deltaZ;
                                        if (distance < nearestDistance) {
                                            nearest = vehicles[v];
                                            nearestDistance = distance;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Stays null when nothing qualifies, and then no steering happens this frame.
                    targetVehicle = nearest;
                }

                Vehicle chosen = targetVehicle;
                if (targetVehicle != null) {
                    tempVecA.set(chosen.getX(), chosen.getY(), chosen.getZ());
                    // Builds the direction from the shot to the target, raised by aimHeight, and
                    // normalizes it.
                    tempVecC.x = tempVecA.x - (int) (rope.positions[rope.nextSlot] + GameState.originShiftX);
                    tempVecC.y = tempVecA.y + rope.aimHeight - (int) rope.positions[rope.nextSlot + 1];
                    tempVecC.z = tempVecA.z - (int) (rope.positions[rope.nextSlot + 2] + GameState.originShiftZ);
                    tempVecC.normalize();
                    tempVecB.set(rope.velocities[rope.nextSlot], rope.velocities[rope.nextSlot + 1], rope.velocities[rope.nextSlot + 2]);
                    // The difference between the desired direction and the current velocity is
                    // scaled and added back onto the velocity. The sum is then renormalized,
                    // blending the old heading toward the target.
                    tempVecA = tempVecC.subtract(tempVecB, tempVecA);
                    tempVecA.scale(1024);
                    tempVecC = tempVecB.add(tempVecA, tempVecC);
                    tempVecC.normalize();
                    // Velocity is kept as a normalized direction, and the frame's distance comes
                    // from step in the move loop.
                    rope.velocities[rope.nextSlot] = tempVecC.x;
                    rope.velocities[rope.nextSlot + 1] = tempVecC.y;
                    rope.velocities[rope.nextSlot + 2] = tempVecC.z;
                    // World up as a 12-bit fixed-point unit vector, used with the new heading to
                    // build the model's orientation axes.
                    tempVecB.set(0, 4096, 0);
                    Vector3D forward = tempVecC;
                    Vector3D upAxis = tempVecB;
                    Vector3D side = tempVecA;
                    Vector3D up = upAxis;
                    Vector3D direction = forward;
                    // side = direction x up (fixed point)
                    side.x = (int) (((long) direction.y * (long) up.z >> 12) - ((long) direction.z * (long) up.y >> 12));
                    side.y = (int) (((long) direction.z * (long) up.x >> 12) - ((long) direction.x * (long) up.z >> 12));
                    side.z = (int) (((long) direction.x * (long) up.y >> 12) - ((long) direction.y * (long) up.x >> 12));
                    tempVecA = side;
                    rope.shotModel.setAxes(tempVecA, tempVecB, tempVecC);
                }
            }

            // Positions hold three coordinates per shot, and flagIndex tracks the matching shot
            // index.
            for (int index = 0; index < this.positions.length; index += 3) {
                if (this.activeFlags[flagIndex]) {
                    if (!this.targetsPlayer) {
                        // Saves the pre-move position, which the hit test below passes to
                        // checkOverlap.
                        this.previousPositions[index] = this.positions[index];
                        this.previousPositions[index + 1] = this.positions[index + 1];
                        this.previousPositions[index + 2] = this.positions[index + 2];
                    }

                    this.positions[index] += (long) (this.velocities[index] * step >> 12);
                    this.positions[index + 1] += (long) (this.velocities[index + 1] * step >> 12);
                    this.positions[index + 2] += (long) (this.velocities[index + 2] * step >> 12);
                    // Reaching y of 0 or below sets every coordinate of every shot to 2147483647,
                    // not just this shot's.
                    if (this.positions[index + 1] <= 0L) {
                        for (int k = 0; k < this.positions.length; ++k) {
                            this.positions[k] = 2147483647L;
                        }
                    }

                    this.trails[index / 3].addSample(this.positions[index], this.positions[index + 1], this.positions[index + 2]);
                } else {
                    // Inactive shots are parked at 2147483647 on each axis on every frame.
                    long[] positionsA = this.positions;
                    long[] positionsB = this.positions;
                    this.positions[index + 2] = 2147483647L;
                    positionsB[index + 1] = 2147483647L;
                    positionsA[index] = 2147483647L;
                }

                ++flagIndex;
            }

            // When the lifetime runs out, the whole weapon goes inactive and all shots are parked.
            this.timer -= elapsed;
            if (this.timer < 0) {
                super.active = false;

                for (int k = 0; k < this.positions.length; ++k) {
                    this.positions[k] = 2147483647L;
                }
            }

            if (super.target != null && !super.target.isEmpty()) {
                for (int v = 0; v < super.target.getMembers().length; ++v) {
                    Vehicle vehicle = super.target.getMembers()[v];
                    int flag = 0;

                    // flag advances in the loop header and index at the end of the body, which
                    // keeps flag equal to index divided by 3.
                    for (int index = 0; index < this.positions.length; ++flag) {
                        if (this.activeFlags[flag]) {
                            boolean hit;
                            // Player-targeting rockets test only the current point with
                            // checkBounds. Others give checkOverlap both the current and the
                            // pre-move position.
                            if (this.targetsPlayer) {
                                hit = vehicle.checkBounds(this.positions[index], this.positions[index + 1], this.positions[index + 2]);
                            } else {
                                hit = vehicle.checkOverlap(this.positions[index], this.positions[index + 1], this.positions[index + 2], this.previousPositions[index], this.previousPositions[index + 1], this.previousPositions[index + 2]);
                            }

                            if (hit) {
                                vehicle.changeHealth(-super.damage);
                                if (!this.targetsPlayer) {
                                    // A hit on a non-player target resets fireCooldown to 0.
                                    super.fireCooldown = 0;
                                }

                                // The flag is checked before each test, so a shot that has already
                                // hit is skipped for the remaining vehicles in this pass.
                                super.activeFlags[flag] = false;
                                // The effect plays only when the vehicle survives the damage and
                                // is not type 26.
                                if (super.hitEffect != null && vehicle.getHealth() > 0 && vehicle.getType() != 26) {
                                    // Stored relative to the origin shift so the effect can be
                                    // repositioned each frame with the current shift added back.
                                    super.lastX = vehicle.getX() - GameState.originShiftX;
                                    if (this.targetsPlayer) {
                                        super.lastY = 0L;
                                    } else {
                                        super.lastY = vehicle.getY();
                                    }

                                    super.lastZ = vehicle.getZ() - GameState.originShiftZ;
                                    super.hitEffect.getModel().setPosition((int) (super.lastX + GameState.originShiftX), (int) super.lastY, (int) (super.lastZ + GameState.originShiftZ));
                                    super.hitEffect.play();
                                }
                            }
                        }

                        index += 3;
                    }
                }
            }
        }

        // The cooldown keeps counting down even while the weapon is inactive.
        if (super.fireCooldown > 0) {
            super.fireCooldown -= elapsed;
        }

        if (super.hitEffect != null && super.hitEffect.isActive()) {
            // Rebuilds the effect's world position from the stored coordinates plus the current
            // origin shift, so the effect follows shift changes.
            super.hitEffect.getModel().setPosition((int) (super.lastX + GameState.originShiftX), (int) super.lastY, (int) (super.lastZ + GameState.originShiftZ));
            super.hitEffect.update(elapsed);
        }

    }

    public final void reset() {
        super.reset();

        // Clears each trail's samples after the base reset so old paths are not drawn.
        for (int i = 0; i < this.trails.length; ++i) {
            this.trails[i].clearSamples();
        }

    }

    public final void launchFrom(SceneNode node) {
        // Ammo is taken only when the cooldown has elapsed and the rocket does not target the
        // player. The base launchFrom is called either way.
        if (super.fireCooldown <= 0) {
            this.homingDelay = 0;
            if (!this.targetsPlayer) {
                this.addAmmo(-1);
            }
        }

        super.launchFrom(node);
    }

    public final void render() {
        super.render();

        for (int i = 0; i < this.trails.length; ++i) {
            this.trails[i].render();
        }

    }

    public final void release() {
        super.release();
        // The null check lets release run a second time without failing.
        if (this.trails != null) {
            for (int i = 0; i < this.trails.length; ++i) {
                this.trails[i].release();
                this.trails[i] = null;
            }
        }

        this.trails = null;
    }
}
