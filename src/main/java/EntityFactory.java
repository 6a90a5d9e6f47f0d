/*
 * Builds game actors from numeric type codes. `create` switches on the code, fetches scene nodes
 * from `ResourceRegistry`, attaches a weapon aimed at `GameState.getEnemyTargets()` and wraps
 * everything in a `Vehicle` subclass. For type 9000 it picks a power-up variant at random from
 * `GameSettings.spawnChances`. The three boss types get child parts from `createChild`.
 * `preloadAssets` fetches the same scenes ahead of time for most non-boss types, and
 * `createHelicopter` builds the two helicopter variants. Every effect comes from a fresh call to
 * `createExplosion` or `createHitEffect`.
 */
import java.util.Random;

public final class EntityFactory {

    /**
     * Seeded with 0, so a run draws the same sequence of power-up rolls and helicopter flags. The
     * generator is shared by `create` and `createHelicopter`, so each call's draws shift the
     * values the other sees.
     */
    private static Random m_random = new Random(0);

    /**
     * Returns a new actor for `objectType` placed at x, y, z with the given angles, or null when
     * the code is not listed. The `time` value is passed to every actor and, for type 9000, also
     * picks the spawn-chance phase. Each actor receives `GameSettings.killCounts` plus its own
     * index; the indices are distinct across all types built here.
     */
    public static Vehicle create(int objectType, int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long time) {
        SceneNode model;
        SceneNode wreck;
        SceneNode turret;
        Weapon gun;
        switch (objectType) {
            case 9000:
                int kind;
                // The phase steps every 6 time units and is capped at 3. Time 0 to 5 gives phase
                // 0, 12 gives 2, and 30 gives 3, matching a third table dimension of at least four
                // entries.
                int phase = (int) (time / 6);
                if (phase > 3) {
                    phase = 3;
                }

                byte roll;
                byte slot;

                // reroll until the table entry for the rolled type reaches the rolled chance
                do {
                    // A roll of 0 to 99 is accepted when the slot's entry is at least the roll, so
                    // an entry e (0 to 99) passes with chance (e + 1) / 100. For example, entries
                    // 49 and 99 pass half and all of the time, so the second slot comes out twice
                    // as often. Any entry of 100 or more always passes.
                    roll = (byte) m_random.nextInt(100);
                    slot = (byte) (m_random.nextInt(4) + 14);
                }
                while (GameSettings.spawnChances[GameSettings.currentLevel][phase][slot] < roll);

                // Slots 14 to 17 map to kinds 0 to 3; for example, slot 16 gives kind 2.
                kind = slot - 14;

                // Before time 4, kind 0 is turned into kind 1. Early spawns therefore never get
                // the 9004/9005 scenes, even when the table allows kind 0.
                if (time < 4 && kind == 0) {
                    kind = 1;
                }

                // Only kind 0 uses a distinct scene pair. Kinds 1, 2 and 3 share scenes 9000 and
                // 9001 and differ only through `kind` and the icon.
                switch (kind) {
                    case 0:
                        turret = ResourceRegistry.getScene(9004);
                        wreck = ResourceRegistry.getScene(9005);
                        break;
                    default:
                        turret = ResourceRegistry.getScene(9000);
                        wreck = ResourceRegistry.getScene(9001);
                }

                // The icon is built from the same kind value and put on layer 1, the layer that
                // every effect in this class uses.
                SpriteEffect icon = new SpriteEffect(kind);
                icon.getModel().setLayer(1);

                // Kill counter index 0. The kind is passed first so the power-up knows which
                // variant it is.
                return new PowerUp(kind, turret, wreck, x, y, z, angleX, angleY, angleZ, 1, 150, icon, GameSettings.killCounts, 0, time);
            case 9002:
                model = ResourceRegistry.getScene(9002);
                turret = ResourceRegistry.getScene(9003);
                // The variable named `turret` here holds scene 9003, passed as the second scene to
                // the pickup; kill counter index 1.
                return new Pickup(model, turret, x, y, z, angleX, angleY, angleZ, 1, 150, createExplosion(), GameSettings.killCounts, 1, time);
            case 5101:
            case 5201:
                // Types 5101 and 5201 share all three scenes and differ only in weapon numbers,
                // hit points and counter index. The constructor takes the body, then the part
                // fetched third, then the part fetched second.
                SceneNode model1 = ResourceRegistry.getScene(5101);
                SceneNode model2 = ResourceRegistry.getScene(5600);
                SceneNode model3 = ResourceRegistry.getScene(5102);
                // The mounted part is offset before it is handed over, 193 up on y. Types 5301,
                // 5401 and 5501 repeat the same pattern with their own offsets.
                model3.setPosition(0, 193, 0);
                if (objectType == 5101) {
                    // The 5101 emitter differs from the 5201 one in every argument except the
                    // first, the third and the shot scene. The unit gets values 99 and 2500
                    // against 149 and 3500 for 5201, and index 2 against 3.
                    gun = new IntermittentEmitter(5, 4500, 4000, 10, 400, 1500, 1501, 2800, 3000, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                    gun.setTargets(GameState.getEnemyTargets());               //5101
                    return new EnemyUnit(model1, model3, model2, context, x, y, z, angleX, angleY, angleZ, 99, 160, 2500, createExplosion(), gun, GameSettings.killCounts, 2, time);
                }
                gun = new IntermittentEmitter(5, 5000, 4000, 15, 300, 1000, 1001, 2800, 2801, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                gun.setTargets(GameState.getEnemyTargets());               //5201
                return new EnemyUnit(model1, model3, model2, context, x, y, z, angleX, angleY, angleZ, 149, 160, 3500, createExplosion(), gun, GameSettings.killCounts, 3, time);
            case 5301:
                model1 = ResourceRegistry.getScene(5101);
                model2 = ResourceRegistry.getScene(5600);
                model3 = ResourceRegistry.getScene(5102);
                model3.setPosition(0, 193, 0);
                gun = new IntermittentEmitter(5, 5000, 4000, 20, 250, 1000, 1001, 3000, 3001, ResourceRegistry.getScene(9902), GameSettings.renderQueue, createHitEffect());
                gun.setTargets(GameState.getEnemyTargets());               //5301
                return new EnemyUnit(model1, model3, model2, context, x, y, z, angleX, angleY, angleZ, 149, 160, 4000, createExplosion(), gun, GameSettings.killCounts, 4, time);
            case 5401:
                model1 = ResourceRegistry.getScene(5101);
                model2 = ResourceRegistry.getScene(5600);
                model3 = ResourceRegistry.getScene(5402);
                model3.setPosition(0, 213, 0);
                // 5401 and 5501 share scenes, the 213 mount offset and the rocket, except the
                // rocket's fifth argument (6000 against 3000). They also differ in the unit value
                // (99 against 149) and the counter index (5 against 6).
                GuidedRocket rocket = new GuidedRocket(1, 6000, 4000, 30, 6000, true, true, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                rocket.setTargets(GameState.getEnemyTargets());           //5401
                return new EnemyUnit(model1, model3, model2, context, x, y, z, angleX, angleY, angleZ, 99, 160, 3000, createExplosion(), rocket, GameSettings.killCounts, 5, time);
            case 5501:
                SceneNode model4 = ResourceRegistry.getScene(5101);
                SceneNode model5 = ResourceRegistry.getScene(5600);
                SceneNode model6 = ResourceRegistry.getScene(5402);
                model6.setPosition(0, 213, 0);
                GuidedRocket rapidRocket = new GuidedRocket(1, 6000, 4000, 30, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                rapidRocket.setTargets(GameState.getEnemyTargets());
                return new EnemyUnit(model4, model6, model5, context, x, y, z, angleX, angleY, angleZ, 149, 160, 3000, createExplosion(), rapidRocket, GameSettings.killCounts, 6, time);
            case 6302:
                model = ResourceRegistry.getScene(6302);
                wreck = ResourceRegistry.getScene(6303);
                // The three crate-like pickups 6302, 6320 and 6322 all use scene 6303 as their
                // second scene and differ in their own model, first value (99 or 149) and counter
                // index (14, 12, 13).
                return new Pickup(model, wreck, x, y, z, angleX, angleY, angleZ, 99, 200, createExplosion(), GameSettings.killCounts, 14, time);
            case 6320:
                model = ResourceRegistry.getScene(6320);
                wreck = ResourceRegistry.getScene(6303);
                return new Pickup(model, wreck, x, y, z, angleX, angleY, angleZ, 149, 200, createExplosion(), GameSettings.killCounts, 12, time);
            case 6322:
                model = ResourceRegistry.getScene(6322);
                wreck = ResourceRegistry.getScene(6303);
                return new Pickup(model, wreck, x, y, z, angleX, angleY, angleZ, 149, 200, createExplosion(), GameSettings.killCounts, 13, time);
            case 5604:
            case 5601:
                SceneNode model7 = ResourceRegistry.getScene(5601);
                SceneNode model8 = ResourceRegistry.getScene(5602);
                SceneNode model9 = ResourceRegistry.getScene(5603);
                // This mount is shifted sideways as well as up (x -240, y 200), unlike the centred
                // mounts of the other ground units.
                model9.setPosition(-240, 200, 0);
                if (objectType == 5604) {
                    // 5604 fires scene 99021 projectiles with 23 as its fourth argument. 5601
                    // below fires scene 9900 with 15. The two variants share the unit values 199,
                    // 290 and 3500 and differ in counter index, 19 against 18.
                    gun = new IntermittentEmitter(3, 12500, 4000, 23, 300, 1500, 1501, 2500, 2501, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                    gun.setTargets(GameState.getEnemyTargets());               //5604
                    return new EnemyUnit(model7, model9, model8, context, x, y, z, angleX, angleY, angleZ, 199, 290, 3500, createExplosion(), gun, GameSettings.killCounts, 19, time);
                }
                gun = new IntermittentEmitter(3, 12500, 4000, 15, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                gun.setTargets(GameState.getEnemyTargets());               //5601
                return new EnemyUnit(model7, model9, model8, context, x, y, z, angleX, angleY, angleZ, 199, 290, 3500, createExplosion(), gun, GameSettings.killCounts, 18, time);
            case 6002:
            case 6005:
            case 6000:
                SceneNode model10 = ResourceRegistry.getScene(6002);
                SceneNode model11 = ResourceRegistry.getScene(6004);
                SceneNode model12 = ResourceRegistry.getScene(6003);
                // Types 6000, 6005 and 6002 share scenes and a 209 offset. `createChild` rebuilds
                // the same 6002 unit for boss use with the offset moved onto a group instead.
                model12.setPosition(0, 209, 0);
                if (objectType == 6000) {
                    gun = new IntermittentEmitter(5, 5000, 4000, 10, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect()); //6000
                    gun.setTargets(GameState.getEnemyTargets());
                    return new EnemyUnit(model10, model12, model11, context, x, y, z, angleX, angleY, angleZ, 99, 130, 3000, createExplosion(), gun, GameSettings.killCounts, 9, time);
                } else if (objectType == 6005) {
                    gun = new IntermittentEmitter(5, 5000, 4000, 18, 400, 1450, 1451, 2500, 2501, ResourceRegistry.getScene(9902), GameSettings.renderQueue, createHitEffect());
                    gun.setTargets(GameState.getEnemyTargets());               //6005
                    return new EnemyUnit(model10, model12, model11, context, x, y, z, angleX, angleY, angleZ, 149, 130, 2600, createExplosion(), gun, GameSettings.killCounts, 11, time);
                } else {
                    gun = new IntermittentEmitter(5, 4500, 4000, 20, 400, 1100, 1101, 2600, 2601, ResourceRegistry.getScene(9902), GameSettings.renderQueue, createHitEffect());
                    gun.setTargets(GameState.getEnemyTargets());               //6002
                    return new EnemyUnit(model10, model12, model11, context, x, y, z, angleX, angleY, angleZ, 149, 130, 3500, createExplosion(), gun, GameSettings.killCounts, 10, time);
                }
            case 5002:
            case 5004:
                SceneNode model13 = ResourceRegistry.getScene(5002);
                SceneNode model14 = ResourceRegistry.getScene(5600);
                SceneNode model15 = ResourceRegistry.getScene(5003);
                // Only this family offsets its mount along z as well (36), besides 188 on y.
                model15.setPosition(0, 188, 36);
                if (objectType == 5002) {
                    gun = new IntermittentEmitter(5, 4500, 4000, 10, 400, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                    gun.setTargets(GameState.getEnemyTargets());               //5002
                    return new EnemyUnit(model13, model15, model14, context, x, y, z, angleX, angleY, angleZ, 99, 150, 2500, createExplosion(), gun, GameSettings.killCounts, 7, time);
                }
                gun = new IntermittentEmitter(5, 4500, 4000, 10, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                gun.setTargets(GameState.getEnemyTargets());               //5004
                return new EnemyUnit(model13, model15, model14, context, x, y, z, angleX, angleY, angleZ, 99, 150, 3000, createExplosion(), gun, GameSettings.killCounts, 8, time);
            case 6501:
                SceneNode model16 = ResourceRegistry.getScene(6501);
                SceneNode model17 = ResourceRegistry.getScene(6502);
                // The boss turret is turned with rotation order 3 and angles 256, 1024, 0 before
                // being placed 390 up and 280 back on the hull.
                TimedActor model18 = ResourceRegistry.getScene(6503);
                model18.setRotationOrder((short) 3);
                model18.setAngles(256, 1024, 0);
                model18.setPosition(0, 390, -280);
                AnimatedEffect explosion;
                // The boss explosion is built by hand instead of through `createExplosion` so
                // scene 9909 can be scaled to 17000 first. The river and desert bosses use 8000
                // and 10000.
                TimedActor cannonData = ResourceRegistry.getScene(9909);
                cannonData.setScale(17000, 17000, 17000);
                explosion = new AnimatedEffect(cannonData);
                explosion.getModel().setLayer(1);

                // The boss rocket matches the small-unit rockets except for its second argument
                // (9000) and fourth argument (70).
                GuidedRocket beachBossRocket = new GuidedRocket(1, 9000, 4000, 70, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                beachBossRocket.setTargets(GameState.getEnemyTargets());
                Vehicle[] turrets = new Vehicle[4];
                // Four turrets of type 5603 share counter index 21 and use aim solvers. The outer
                // pair at z 849 and -1150 gets gun type 0, and the inner pair gets type 1, which
                // in `createChild` builds the same emitter.
                turrets[0] = createChild(5603, 21, 0, 0, 275, 849, 0, 0, 0, context, time, true);
                turrets[1] = createChild(5603, 21, 1, 0, 388, 484, 0, 0, 0, context, time, true);
                turrets[2] = createChild(5603, 21, 1, 0, 390, -752, 0, 0, 0, context, time, true);
                turrets[3] = createChild(5603, 21, 0, 0, 274, -1150, 0, 0, 0, context, time, true);
                // The boss takes the turret array after its three scenes and uses counter index
                // 20, separate from the turrets' 21.
                return new BeachBoss(model16, model18, model17, turrets, context, x, y, z, angleX, angleY, angleZ, 399, 500, 4000, explosion, beachBossRocket, GameSettings.killCounts, 20, time);
            case 6701:
                model = ResourceRegistry.getScene(6701);
                wreck = ResourceRegistry.getScene(6702);
                // Angles are set twice with the same values before the turret is placed 1005 up
                // and 360 back on x.
                TimedActor bossTurret = ResourceRegistry.getScene(5603);
                bossTurret.setRotationOrder((short) 3);
                bossTurret.setAngles(256, 1024, 0);
                bossTurret.setAngles(256, 1024, 0);
                bossTurret.setPosition(-360, 1005, 0);

                TimedActor laser = ResourceRegistry.getScene(9909);
                laser.setScale(10000, 10000, 10000);
                explosion = new AnimatedEffect(laser);
                explosion.getModel().setLayer(1);

                GuidedRocket desertBossRocket = new GuidedRocket(1, 9000, 4000, 40, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                desertBossRocket.setTargets(GameState.getEnemyTargets());
                // Eight parts share counter index 25. Two 5603 turrets sit high at y 1350 and two
                // lower at y 900, all with gun type 2. Four 6002 ground units stand at x -2000,
                // yawed 800 to 1200 and alternating gun types 0 and 1.
                Vehicle[] turrets2 = new Vehicle[8];
                turrets2[0] = createChild(5603, 25, 2, -360, 1350, -730, 0, 0, 0, context, time, true);
                turrets2[1] = createChild(5603, 25, 2, -360, 1350, 730, 0, 0, 0, context, time, true);

                turrets2[2] = createChild(6002, 25, 0, -2000, 0, 1000, 0, 800, 0, context, time, true);
                turrets2[3] = createChild(6002, 25, 1, -2000, 0, 500, 0, 900, 0, context, time, true);
                turrets2[4] = createChild(6002, 25, 1, -2000, 0, -500, 0, 1100, 0, context, time, true);
                turrets2[5] = createChild(6002, 25, 0, -2000, 0, -1000, 0, 1200, 0, context, time, true);

                turrets2[6] = createChild(5603, 25, 2, -1100, 900, -730, 0, 0, 0, context, time, true);
                turrets2[7] = createChild(5603, 25, 2, -1100, 900, 730, 0, 0, 0, context, time, true);

                return new DesertBoss(model, bossTurret, wreck, turrets2, context, x, y, z, angleX, angleY, angleZ, 599, 800, 10000, explosion, desertBossRocket, GameSettings.killCounts, 24, time);
            case 6601:
                model = ResourceRegistry.getScene(6601);
                wreck = ResourceRegistry.getScene(6602);
                turret = ResourceRegistry.getScene(6604);
                // The river boss mounts its main turret below the hull origin (y -90) and 500 back
                // on z.
                turret.setPosition(0, -90, -500);

                TimedActor cannon = ResourceRegistry.getScene(9909);
                cannon.setScale(8000, 8000, 8000);
                explosion = new AnimatedEffect(cannon);
                explosion.getModel().setLayer(1);
                // This emitter's fourth argument is 5, the lowest of any emitter here, and its
                // later timing arguments are 2500, 2501, 2000 and 2500.
                IntermittentEmitter riverBossGun = new IntermittentEmitter(5, 7500, 4000, 5, 500, 2500, 2501, 2000, 2500, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                riverBossGun.setTargets(GameState.getEnemyTargets());               //6601

                // The two inner 6603 parts carry rockets and aim solvers. The two outer 6605 parts
                // have no weapon and are built with `withAimSolver` false. All four use counter
                // index 23.
                Vehicle[] turrets3 = new Vehicle[4];
                turrets3[0] = createChild(6603, 23, 0, -464, 0, 0, 0, 0, 0, context, time, true);
                turrets3[1] = createChild(6603, 23, 0, 464, 0, 0, 0, 0, 0, context, time, true);

                turrets3[2] = createChild(6605, 23, 0, -830, 170, 0, 0, 0, 0, context, time, false);
                turrets3[3] = createChild(6605, 23, 0, 830, 170, 0, 0, 0, 0, context, time, false);

                // The boss is placed 200 above the requested y; every other type uses y unchanged.
                return new RiverBoss(model, turret, wreck, turrets3, context, x, y + 200, z, angleX, angleY, angleZ, 499, 400, 4000, explosion, riverBossGun, GameSettings.killCounts, 22, time);
            case 6400:
                SceneNode model20 = ResourceRegistry.getScene(6400);
                SceneNode model21 = ResourceRegistry.getScene(6401);
                return new Pickup(model20, model21, x, y, z, angleX, angleY, angleZ, 40, 110, createExplosion(), GameSettings.killCounts, 15, time);
            case 8764:
                // A blocker gets an empty group as its model and ignores the angles. The two codes
                // differ only in the value 365 against 700; both pass 26.
                return new ShotBlocker(new GroupNode(), x, y, z, 365, 26, time);
            case 8765:
                return new ShotBlocker(new GroupNode(), x, y, z, 700, 26, time);
        }
        // Reached for any code without a case, so callers receive null for unknown types.
        return null;
    }

    /**
     * Builds one boss sub-part. `counterIndex` is the kill counter index, and `gunType` chooses
     * the weapon within a part type. Only `angleY` is used: the part is always built with x and z
     * angles 0. Returns null for a part type not listed.
     */
    private static Vehicle createChild(int objectType, int counterIndex, int gunType, int posX, int posY, int posZ, int angleX, int angleY, int angleZ, SolverGroup context, long time, boolean withAimSolver) {
        switch (objectType) {
            case 5603:
                SceneNode model1 = ResourceRegistry.getScene(5603);
                Weapon gun;
                // Gun types 1 and 0 build identical emitters; type 2 differs in its second and
                // fourth to ninth arguments. Any other value leaves the part unarmed.
                switch (gunType) {
                    case 2:
                        gun = new IntermittentEmitter(3, 7500, 4000, 12, 400, 1100, 1101, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                        break;
                    case 1:
                        gun = new IntermittentEmitter(3, 9000, 4000, 15, 350, 1100, 1101, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                        break;
                    case 0:
                        gun = new IntermittentEmitter(3, 9000, 4000, 15, 350, 1100, 1101, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                        break;
                    default:
                        gun = null;
                }

                // The null check lets an unknown gun type produce an unarmed part instead of
                // failing on `setTargets`.
                if (gun != null) {
                    gun.setTargets(GameState.getEnemyTargets());
                }
                // Turret parts pass true for the first trailing flag and 10 as the short; the
                // other part types here pass 25.
                return new BossPart(model1, context, posX, posY, posZ, 0, angleY, 0, 175, 250, 8000, createExplosion(), gun, GameSettings.killCounts, counterIndex, time, true, withAimSolver, (short) 10);
            case 6605:
                model1 = ResourceRegistry.getScene(6605);
                // Passes null as the weapon, so this part never fires whatever `gunType` is.
                return new BossPart(model1, context, posX, posY, posZ, 0, angleY, 0, 200, 150, 4000, createExplosion(), null, GameSettings.killCounts, counterIndex, time, true, withAimSolver, (short) 25);
            case 6603:
                model1 = ResourceRegistry.getScene(6603);
                GuidedRocket rocket = new GuidedRocket(1, 6000, 4000, 20, 3000, true, true, ResourceRegistry.getScene(9902), GameSettings.renderQueue, createHitEffect());
                rocket.setTargets(GameState.getEnemyTargets());
                return new BossPart(model1, context, posX, posY, posZ, 0, angleY, 0, 200, 150, 4000, createExplosion(), rocket, GameSettings.killCounts, counterIndex, time, true, withAimSolver, (short) 25);
            case 6002:
                model1 = ResourceRegistry.getScene(6002);
                SceneNode model2 = ResourceRegistry.getScene(6004);
                SceneNode model3 = ResourceRegistry.getScene(6003);
                // If child positions are relative to the group, shifting the hull down 209 and the
                // group up 209 leaves the hull at the part origin with the turret 209 above it.
                // That is the same layout `create` gives type 6002, but hull and turret now move
                // as one node.
                model3.setPosition(0, 0, 0);

                model1.setPosition(0, -209, 0);

                GroupNode group = new GroupNode();
                group.addChild(model1);
                group.addChild(model3);
                group.setPosition(0, 209, 0);

                // Types 0 and 1 build the same emitter; any other value leaves the unit unarmed.
                switch (gunType) {
                    case 0:
                        gun = new IntermittentEmitter(3, 6000, 4000, 15, 500, 1500, 1501, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                        break;
                    case 1:
                        gun = new IntermittentEmitter(3, 6000, 4000, 15, 500, 1500, 1501, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.renderQueue, createHitEffect());
                        break;
                    default:
                        gun = null;
                }

                if (gun != null) {
                    gun.setTargets(GameState.getEnemyTargets());
                }

                // This is the only part built from a group plus a separate third scene, and the
                // only one passing false for the first trailing flag.
                return new BossPart(group, model2, context, posX, posY, posZ, 0, angleY, 0, 100, 200, 5000, createExplosion(), gun, GameSettings.killCounts, counterIndex, time, false, withAimSolver, (short) 25);
        }
        return null;
    }

    /**
     * Each call makes a new layer-1 effect from scene 9909, so no two actors or weapons share an
     * explosion instance.
     */
    private static Effect createExplosion() {
        AnimatedEffect model = new AnimatedEffect(ResourceRegistry.getScene(9909));
        model.getModel().setLayer(1);
        return model;
    }

    /**
     * A new layer-1 effect from scene 9911 is made per weapon and passed to its constructor as the
     * hit effect.
     */
    private static Effect createHitEffect() {
        AnimatedEffect model = new AnimatedEffect(ResourceRegistry.getScene(9911));
        model.getModel().setLayer(1);
        return model;
    }

    /**
     * Fetches and discards the scenes `create` would fetch for the same code, so the registry can
     * load them before the first spawn. The boss codes, 5501's scenes listed in another order, and
     * the blocker codes behave as follows: bosses and blockers are not listed, while 5501 loads
     * the same three scenes as 5401.
     */
    public static void preloadAssets(int resourceType) {
        switch (resourceType) {
            // Loads both scene pairs because the power-up kind is only rolled later in `create`.
            case 9000:
                ResourceRegistry.getScene(9000);
                ResourceRegistry.getScene(9001);
                ResourceRegistry.getScene(9004);
                ResourceRegistry.getScene(9005);
                break;
            case 9002:
                ResourceRegistry.getScene(9002);
                ResourceRegistry.getScene(9003);
                break;
            case 5101:
            case 5201:
                ResourceRegistry.getScene(5101);
                ResourceRegistry.getScene(5600);
                ResourceRegistry.getScene(5102);
                break;
            case 5301:
                ResourceRegistry.getScene(5101);
                ResourceRegistry.getScene(5600);
                ResourceRegistry.getScene(5102);
                break;
            case 5401:
                ResourceRegistry.getScene(5101);
                ResourceRegistry.getScene(5600);
                ResourceRegistry.getScene(5402);
                break;
            case 5501:
                ResourceRegistry.getScene(5101);
                ResourceRegistry.getScene(5402);
                ResourceRegistry.getScene(5600);
                break;
            case 6302:
                ResourceRegistry.getScene(6302);
                ResourceRegistry.getScene(6303);
                break;
            case 6320:
                ResourceRegistry.getScene(6320);
                ResourceRegistry.getScene(6303);
                break;
            case 6322:
                ResourceRegistry.getScene(6322);
                ResourceRegistry.getScene(6303);
                break;
            case 5604:
            case 5601:
                ResourceRegistry.getScene(5601);
                ResourceRegistry.getScene(5602);
                ResourceRegistry.getScene(5603);
                break;
            case 6005:
            case 6000:
                ResourceRegistry.getScene(6002);
                ResourceRegistry.getScene(6004);
                ResourceRegistry.getScene(6003);
                break;
            case 6002:
                ResourceRegistry.getScene(6002);
                ResourceRegistry.getScene(6004);
                ResourceRegistry.getScene(6003);
                break;
            case 5002:
            case 5004:
                ResourceRegistry.getScene(5002);
                ResourceRegistry.getScene(5600);
                ResourceRegistry.getScene(5003);
                break;
            case 6400:
                ResourceRegistry.getScene(6400);
                ResourceRegistry.getScene(6401);
                break;
            // Unlisted codes, including the bosses, helicopters and blockers, load nothing here.
            default:
                break;
        }
    }

    /**
     * Returns one of two helicopter variants for ids 0x10 and 0x11, or null for any other id. The
     * id is also passed as the kill counter index (16 or 17), two indices no other type uses.
     */
    public static Vehicle createHelicopter(int id) {
        switch (id) {
            case 0x10:
                SceneNode model = ResourceRegistry.getScene(5006);
                IntermittentEmitter gun = new IntermittentEmitter(5, 4500, 4000, 20, 400, 500, 2000, 2000, 2500, ResourceRegistry.getScene(9902), GameSettings.renderQueue, createHitEffect());
                gun.setTargets(GameState.getEnemyTargets());
                // `nextInt(100)` returns 0 to 99, so this flag is false on every call. It still
                // consumes a value from the shared generator and so shifts later power-up rolls.
                return new Helicopter(model, 2048, 128, 1200, 2048, (m_random.nextInt(100) >= 100), gun, 99, 256, createExplosion(), GameSettings.killCounts, 0x10, true, false, 1024, 2048, 512, 1024);
            case 0x11:
                model = ResourceRegistry.getScene(5006);
                GuidedRocket rocket = new GuidedRocket(1, 9000, 4000, 30, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.renderQueue, createHitEffect());
                rocket.setTargets(GameState.getEnemyTargets());
                // The rocket variant differs from the gun variant in its weapon, the value 149
                // against 99, and the second of the two booleans (true against false).
                return new Helicopter(model, 2048, 128, 1200, 2048, (m_random.nextInt(100) >= 100), rocket, 149, 256, createExplosion(), GameSettings.killCounts, 0x11, true, true, 1024, 2048, 512, 1024);
        }
        return null;
    }
}
