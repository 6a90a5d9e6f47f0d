public final class Rope
        extends Context
        implements Steerable {
    private static Vector3D tempVecA = new Vector3D();
    private static Vector3D tempVecB = new Vector3D();
    private static Vector3D tempVecC = new Vector3D();
    private int deltaX;
    private int deltaY;
    private int deltaZ;
    private boolean autoAttach;
    private int attachOffset;
    private int attachCooldown;
    private boolean pinned;
    private TraceGraph[] nodes;
    private long[] previousPositions;
    private int maxCharge;
    private int charge;

    public Rope(int count, int lifetime, int speed, int power, int radius, boolean autoAttach, boolean pinned, TimedActor model, SceneRoot scene, Actor owner) {
        super(count, lifetime, speed, power, radius, model, scene, owner);
        this.motion.setFactor((short) 4);
        this.attachCooldown = 0;
        this.nodes = new TraceGraph[count];

        for (int i = 0; i < this.nodes.length; ++i) {
            this.nodes[i] = new TraceGraph((byte) 2, (short) 20, (short) 10);
        }

        this.pinned = pinned;
        if (this.pinned) {
            this.attachOffset = 0;
            this.autoAttach = true;
        } else {
            this.attachOffset = 80;
            this.autoAttach = autoAttach;
        }

        if (!this.pinned) {
            this.previousPositions = new long[this.positions.length];

            for (int i = 0; i < this.previousPositions.length; ++i) {
                this.previousPositions[i] = 0L;
            }
        }

        this.charge = 99;
        this.maxCharge = -1;
    }

    public Rope(int startCharge, int maxCharge, int count, int lifetime, int speed, int power, int radius, boolean autoAttach, boolean pinned, TimedActor model, SceneRoot scene, Actor owner) {
        this(count, lifetime, speed, power, radius, autoAttach, pinned, model, scene, owner);
        this.maxCharge = maxCharge;
        if (this.maxCharge != -1) {
            this.charge = startCharge;
        } else {
            this.charge = 99;
        }

    }

    public final boolean isActive() {
        if (this.charge > 0) {
            return true;
        }
        return false;
    }

    public final void tick(int amount) {
        this.charge += amount;
        this.charge = this.charge > 0 ? (this.maxCharge != -1 && this.charge > this.maxCharge ? this.maxCharge : this.charge) : 0;
    }

    public final int getHealth() {
        return this.charge;
    }

    public final void update(int elapsed) {
        if (super.active) {
            int step = elapsed * super.speedScale >> 12;
            int flagIndex = 0;
            this.attachCooldown = this.attachCooldown > 0 ? this.attachCooldown - elapsed : 0;
            if (this.autoAttach && this.attachCooldown == 0) {
                Rope rope = this;
                Vehicle targetVehicle;
                if (this.pinned) {
                    targetVehicle = GameState.getPlayer();
                } else {
                    Rope seeker = rope;
                    Vehicle nearest = null;
                    // pick the nearest visible vehicle within range
                    if (seeker.target != null && !seeker.target.isEmpty()) {
                        int nearestDistance = Integer.MAX_VALUE;
                        Vehicle[] vehicles = seeker.target.getMembers();

                        for (int v = 0; v < vehicles.length; ++v) {
                            if (vehicles[v].getArmor() != 20 && vehicles[v].getArmor() != 22 && vehicles[v].getArmor() != 24 && (vehicles[v].getArmor() != 21 && vehicles[v].getArmor() != 23 && vehicles[v].getArmor() != 25 || ((GameEntity) vehicles[v]).isEnabled()) && vehicles[v].getArmor() != 0 && vehicles[v].getArmor() != 1 && vehicles[v].getArmor() != 26 && vehicles[v].getHealth() >= 0) {
                                tempVecC.set(vehicles[v].getAmmo(), vehicles[v].getTeam(), vehicles[v].getScore());
                                if (GameSettings.gameCanvas.isInside(tempVecC)) {
                                    tempVecA.set(vehicles[v].getAmmo(), vehicles[v].getTeam(), vehicles[v].getScore());
                                    seeker.deltaX = (int) (seeker.positions[seeker.trailIndex] + GameState.originShiftX - tempVecA.x);
                                    seeker.deltaY = (int) (seeker.positions[seeker.trailIndex + 1] - tempVecA.y);
                                    seeker.deltaZ = (int) (seeker.positions[seeker.trailIndex + 2] + GameState.originShiftZ - tempVecA.z);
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

                    targetVehicle = nearest;
                }

                Vehicle chosen = targetVehicle;
                if (targetVehicle != null) {
                    tempVecA.set(chosen.getAmmo(), chosen.getTeam(), chosen.getScore());
                    tempVecC.x = tempVecA.x - (int) (rope.positions[rope.trailIndex] + GameState.originShiftX);
                    tempVecC.y = tempVecA.y + rope.attachOffset - (int) rope.positions[rope.trailIndex + 1];
                    tempVecC.z = tempVecA.z - (int) (rope.positions[rope.trailIndex + 2] + GameState.originShiftZ);
                    tempVecC.normalize();
                    tempVecB.set(rope.velocities[rope.trailIndex], rope.velocities[rope.trailIndex + 1], rope.velocities[rope.trailIndex + 2]);
                    tempVecA = tempVecC.subtract(tempVecB, tempVecA);
                    tempVecA.scale(1024);
                    tempVecC = tempVecB.add(tempVecA, tempVecC);
                    tempVecC.normalize();
                    rope.velocities[rope.trailIndex] = tempVecC.x;
                    rope.velocities[rope.trailIndex + 1] = tempVecC.y;
                    rope.velocities[rope.trailIndex + 2] = tempVecC.z;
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
                    rope.motion.setTransformVectors(tempVecA, tempVecB, tempVecC);
                }
            }

            for (int index = 0; index < this.positions.length; index += 3) {
                if (this.activeFlags[flagIndex]) {
                    if (!this.pinned) {
                        this.previousPositions[index] = this.positions[index];
                        this.previousPositions[index + 1] = this.positions[index + 1];
                        this.previousPositions[index + 2] = this.positions[index + 2];
                    }

                    this.positions[index] += (long) (this.velocities[index] * step >> 12);
                    this.positions[index + 1] += (long) (this.velocities[index + 1] * step >> 12);
                    this.positions[index + 2] += (long) (this.velocities[index + 2] * step >> 12);
                    if (this.positions[index + 1] <= 0L) {
                        for (int k = 0; k < this.positions.length; ++k) {
                            this.positions[k] = 2147483647L;
                        }
                    }

                    this.nodes[index / 3].addSample(this.positions[index], this.positions[index + 1], this.positions[index + 2]);
                } else {
                    long[] positionsA = this.positions;
                    long[] positionsB = this.positions;
                    this.positions[index + 2] = 2147483647L;
                    positionsB[index + 1] = 2147483647L;
                    positionsA[index] = 2147483647L;
                }

                ++flagIndex;
            }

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

                    for (int index = 0; index < this.positions.length; ++flag) {
                        if (this.activeFlags[flag]) {
                            boolean hit;
                            if (this.pinned) {
                                hit = vehicle.checkBounds(this.positions[index], this.positions[index + 1], this.positions[index + 2]);
                            } else {
                                hit = vehicle.checkOverlap(this.positions[index], this.positions[index + 1], this.positions[index + 2], this.previousPositions[index], this.previousPositions[index + 1], this.previousPositions[index + 2]);
                            }

                            if (hit) {
                                vehicle.setState(-super.damage);
                                if (!this.pinned) {
                                    super.fireCooldown = 0;
                                }

                                super.activeFlags[flag] = false;
                                if (super.actor != null && vehicle.getHealth() > 0 && vehicle.getArmor() != 26) {
                                    super.lastX = vehicle.getAmmo() - GameState.originShiftX;
                                    if (this.pinned) {
                                        super.lastY = 0L;
                                    } else {
                                        super.lastY = vehicle.getTeam();
                                    }

                                    super.lastZ = vehicle.getScore() - GameState.originShiftZ;
                                    super.actor.getModel().setScale((int) (super.lastX + GameState.originShiftX), (int) super.lastY, (int) (super.lastZ + GameState.originShiftZ));
                                    super.actor.stop();
                                }
                            }
                        }

                        index += 3;
                    }
                }
            }
        }

        if (super.fireCooldown > 0) {
            super.fireCooldown -= elapsed;
        }

        if (super.actor != null && super.actor.isActive()) {
            super.actor.getModel().setScale((int) (super.lastX + GameState.originShiftX), (int) super.lastY, (int) (super.lastZ + GameState.originShiftZ));
            super.actor.update(elapsed);
        }

    }

    public final void reset() {
        super.reset();

        for (int i = 0; i < this.nodes.length; ++i) {
            this.nodes[i].clearSamples();
        }

    }

    public final void launchFrom(SceneNode node) {
        if (super.fireCooldown <= 0) {
            this.attachCooldown = 0;
            if (!this.pinned) {
                this.tick(-1);
            }
        }

        super.launchFrom(node);
    }

    public final void render() {
        super.render();

        for (int i = 0; i < this.nodes.length; ++i) {
            this.nodes[i].render();
        }

    }

    public final void release() {
        super.release();
        if (this.nodes != null) {
            for (int i = 0; i < this.nodes.length; ++i) {
                this.nodes[i].release();
                this.nodes[i] = null;
            }
        }

        this.nodes = null;
    }
}
