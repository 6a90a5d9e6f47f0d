import java.util.Random;

public final class EntityFactory {

    private static Random m_random = new Random(0);

    public static Vehicle create(int objectType, int x, int y, int z, int rotX, int rotY, int spriteId, GameContext context, long time) {
        SceneNode model;
        SceneNode rightTrack;
        SceneNode turret;
        Context gun;
        switch (objectType) {
            case 9000:
                int gfxId;
                int group = (int) (time / 6);
                if (group > 3) {
                    group = 3;
                }

                byte fire_chance;
                byte fire_type;

                // reroll until the table entry for the rolled type reaches the rolled chance
                do {
                    fire_chance = (byte) m_random.nextInt(100);
                    fire_type = (byte) (m_random.nextInt(4) + 14);
                }
                while (GameSettings.levelLayouts[GameSettings.tickCount][group][fire_type] < fire_chance);

                gfxId = fire_type - 14;

                if (time < 4 && gfxId == 0) {
                    gfxId = 1;
                }

                switch (gfxId) {
                    case 0:
                        turret = ResourceRegistry.getScene(9004);
                        rightTrack = ResourceRegistry.getScene(9005);
                        break;
                    default:
                        turret = ResourceRegistry.getScene(9000);
                        rightTrack = ResourceRegistry.getScene(9001);
                }

                Spinner brain = new Spinner(gfxId);
                brain.getModel().setSlot(1);

                return new Destructible(gfxId, turret, rightTrack, x, y, z, rotX, rotY, spriteId, 1, 150, brain, GameSettings.levelProgress, 0, time);
            case 9002:
                model = ResourceRegistry.getScene(9002);
                turret = ResourceRegistry.getScene(9003);
                return new Pickup(model, turret, x, y, z, rotX, rotY, spriteId, 1, 150, createDefaultController(), GameSettings.levelProgress, 1, time);
            case 5101:
            case 5201:
                SceneNode model1 = ResourceRegistry.getScene(5101);
                SceneNode model2 = ResourceRegistry.getScene(5600);
                SceneNode model3 = ResourceRegistry.getScene(5102);
                model3.setScale(0, 193, 0);
                if (objectType == 5101) {
                    gun = new IntermittentEmitter(5, 4500, 4000, 10, 400, 1500, 1501, 2800, 3000, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                    gun.setEffects(GameState.getEnemyTargets());               //5101
                    return new Unit2(model1, model3, model2, context, x, y, z, rotX, rotY, spriteId, 99, 160, 2500, createDefaultController(), gun, GameSettings.levelProgress, 2, time);
                }
                gun = new IntermittentEmitter(5, 5000, 4000, 15, 300, 1000, 1001, 2800, 2801, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                gun.setEffects(GameState.getEnemyTargets());               //5201
                return new Unit2(model1, model3, model2, context, x, y, z, rotX, rotY, spriteId, 149, 160, 3500, createDefaultController(), gun, GameSettings.levelProgress, 3, time);
            case 5301:
                model1 = ResourceRegistry.getScene(5101);
                model2 = ResourceRegistry.getScene(5600);
                model3 = ResourceRegistry.getScene(5102);
                model3.setScale(0, 193, 0);
                gun = new IntermittentEmitter(5, 5000, 4000, 20, 250, 1000, 1001, 3000, 3001, ResourceRegistry.getScene(9902), GameSettings.gameCanvas, createAltController());
                gun.setEffects(GameState.getEnemyTargets());               //5301
                return new Unit2(model1, model3, model2, context, x, y, z, rotX, rotY, spriteId, 149, 160, 4000, createDefaultController(), gun, GameSettings.levelProgress, 4, time);
            case 5401:
                model1 = ResourceRegistry.getScene(5101);
                model2 = ResourceRegistry.getScene(5600);
                model3 = ResourceRegistry.getScene(5402);
                model3.setScale(0, 213, 0);
                Rope strongRope = new Rope(1, 6000, 4000, 30, 6000, true, true, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                strongRope.setEffects(GameState.getEnemyTargets());           //5401
                return new Unit2(model1, model3, model2, context, x, y, z, rotX, rotY, spriteId, 99, 160, 3000, createDefaultController(), strongRope, GameSettings.levelProgress, 5, time);
            case 5501:
                SceneNode model4 = ResourceRegistry.getScene(5101);
                SceneNode model5 = ResourceRegistry.getScene(5600);
                SceneNode model6 = ResourceRegistry.getScene(5402);
                model6.setScale(0, 213, 0);
                Rope strongRope2 = new Rope(1, 6000, 4000, 30, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                strongRope2.setEffects(GameState.getEnemyTargets());
                return new Unit2(model4, model6, model5, context, x, y, z, rotX, rotY, spriteId, 149, 160, 3000, createDefaultController(), strongRope2, GameSettings.levelProgress, 6, time);
            case 6302:
                model = ResourceRegistry.getScene(6302);
                rightTrack = ResourceRegistry.getScene(6303);
                return new Pickup(model, rightTrack, x, y, z, rotX, rotY, spriteId, 99, 200, createDefaultController(), GameSettings.levelProgress, 14, time);
            case 6320:
                model = ResourceRegistry.getScene(6320);
                rightTrack = ResourceRegistry.getScene(6303);
                return new Pickup(model, rightTrack, x, y, z, rotX, rotY, spriteId, 149, 200, createDefaultController(), GameSettings.levelProgress, 12, time);
            case 6322:
                model = ResourceRegistry.getScene(6322);
                rightTrack = ResourceRegistry.getScene(6303);
                return new Pickup(model, rightTrack, x, y, z, rotX, rotY, spriteId, 149, 200, createDefaultController(), GameSettings.levelProgress, 13, time);
            case 5604:
            case 5601:
                SceneNode model7 = ResourceRegistry.getScene(5601);
                SceneNode model8 = ResourceRegistry.getScene(5602);
                SceneNode model9 = ResourceRegistry.getScene(5603);
                model9.setScale(-240, 200, 0);
                if (objectType == 5604) {
                    gun = new IntermittentEmitter(3, 12500, 4000, 23, 300, 1500, 1501, 2500, 2501, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                    gun.setEffects(GameState.getEnemyTargets());               //5604
                    return new Unit2(model7, model9, model8, context, x, y, z, rotX, rotY, spriteId, 199, 290, 3500, createDefaultController(), gun, GameSettings.levelProgress, 19, time);
                }
                gun = new IntermittentEmitter(3, 12500, 4000, 15, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                gun.setEffects(GameState.getEnemyTargets());               //5601
                return new Unit2(model7, model9, model8, context, x, y, z, rotX, rotY, spriteId, 199, 290, 3500, createDefaultController(), gun, GameSettings.levelProgress, 18, time);
            case 6002:
            case 6005:
            case 6000:
                SceneNode model10 = ResourceRegistry.getScene(6002);
                SceneNode model11 = ResourceRegistry.getScene(6004);
                SceneNode model12 = ResourceRegistry.getScene(6003);
                model12.setScale(0, 209, 0);
                if (objectType == 6000) {
                    gun = new IntermittentEmitter(5, 5000, 4000, 10, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController()); //6000
                    gun.setEffects(GameState.getEnemyTargets());
                    return new Unit2(model10, model12, model11, context, x, y, z, rotX, rotY, spriteId, 99, 130, 3000, createDefaultController(), gun, GameSettings.levelProgress, 9, time);
                } else if (objectType == 6005) {
                    gun = new IntermittentEmitter(5, 5000, 4000, 18, 400, 1450, 1451, 2500, 2501, ResourceRegistry.getScene(9902), GameSettings.gameCanvas, createAltController());
                    gun.setEffects(GameState.getEnemyTargets());               //6005
                    return new Unit2(model10, model12, model11, context, x, y, z, rotX, rotY, spriteId, 149, 130, 2600, createDefaultController(), gun, GameSettings.levelProgress, 11, time);
                } else {
                    gun = new IntermittentEmitter(5, 4500, 4000, 20, 400, 1100, 1101, 2600, 2601, ResourceRegistry.getScene(9902), GameSettings.gameCanvas, createAltController());
                    gun.setEffects(GameState.getEnemyTargets());               //6002
                    return new Unit2(model10, model12, model11, context, x, y, z, rotX, rotY, spriteId, 149, 130, 3500, createDefaultController(), gun, GameSettings.levelProgress, 10, time);
                }
            case 5002:
            case 5004:
                SceneNode model13 = ResourceRegistry.getScene(5002);
                SceneNode model14 = ResourceRegistry.getScene(5600);
                SceneNode model15 = ResourceRegistry.getScene(5003);
                model15.setScale(0, 188, 36);
                if (objectType == 5002) {
                    gun = new IntermittentEmitter(5, 4500, 4000, 10, 400, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                    gun.setEffects(GameState.getEnemyTargets());               //5002
                    return new Unit2(model13, model15, model14, context, x, y, z, rotX, rotY, spriteId, 99, 150, 2500, createDefaultController(), gun, GameSettings.levelProgress, 7, time);
                }
                gun = new IntermittentEmitter(5, 4500, 4000, 10, 300, 1000, 1001, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                gun.setEffects(GameState.getEnemyTargets());               //5004
                return new Unit2(model13, model15, model14, context, x, y, z, rotX, rotY, spriteId, 99, 150, 3000, createDefaultController(), gun, GameSettings.levelProgress, 8, time);
            case 6501:
                SceneNode model16 = ResourceRegistry.getScene(6501);
                SceneNode model17 = ResourceRegistry.getScene(6502);
                TimedActor model18 = ResourceRegistry.getScene(6503);
                model18.setFactor((short) 3);
                model18.setPivot(256, 1024, 0);
                model18.setScale(0, 390, -280);
                SoundChannel model19;
                TimedActor cannonData = ResourceRegistry.getScene(9909);
                cannonData.setSize(17000, 17000, 17000);
                model19 = new SoundChannel(cannonData);
                model19.getModel().setSlot(1);

                Rope alienHellBall = new Rope(1, 9000, 4000, 70, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                alienHellBall.setEffects(GameState.getEnemyTargets());
                Vehicle[] turrets = new Vehicle[4];
                turrets[0] = createChild(5603, 21, 0, 0, 275, 849, 0, 0, 0, context, time, true);
                turrets[1] = createChild(5603, 21, 1, 0, 388, 484, 0, 0, 0, context, time, true);
                turrets[2] = createChild(5603, 21, 1, 0, 390, -752, 0, 0, 0, context, time, true);
                turrets[3] = createChild(5603, 21, 0, 0, 274, -1150, 0, 0, 0, context, time, true);
                return new VoiceMixer(model16, model18, model17, turrets, context, x, y, z, rotX, rotY, spriteId, 399, 500, 4000, model19, alienHellBall, GameSettings.levelProgress, 20, time);
            case 6701:
                model = ResourceRegistry.getScene(6701);
                rightTrack = ResourceRegistry.getScene(6702);
                TimedActor bossTurret = ResourceRegistry.getScene(5603);
                bossTurret.setFactor((short) 3);
                bossTurret.setPivot(256, 1024, 0);
                bossTurret.setPivot(256, 1024, 0);
                bossTurret.setScale(-360, 1005, 0);

                TimedActor laser = ResourceRegistry.getScene(9909);
                laser.setSize(10000, 10000, 10000);
                model19 = new SoundChannel(laser);
                model19.getModel().setSlot(1);

                Rope strongRope3 = new Rope(1, 9000, 4000, 40, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                strongRope3.setEffects(GameState.getEnemyTargets());
                Vehicle[] turrets2 = new Vehicle[8];
                turrets2[0] = createChild(5603, 25, 2, -360, 1350, -730, 0, 0, 0, context, time, true);
                turrets2[1] = createChild(5603, 25, 2, -360, 1350, 730, 0, 0, 0, context, time, true);

                turrets2[2] = createChild(6002, 25, 0, -2000, 0, 1000, 0, 800, 0, context, time, true);
                turrets2[3] = createChild(6002, 25, 1, -2000, 0, 500, 0, 900, 0, context, time, true);
                turrets2[4] = createChild(6002, 25, 1, -2000, 0, -500, 0, 1100, 0, context, time, true);
                turrets2[5] = createChild(6002, 25, 0, -2000, 0, -1000, 0, 1200, 0, context, time, true);

                turrets2[6] = createChild(5603, 25, 2, -1100, 900, -730, 0, 0, 0, context, time, true);
                turrets2[7] = createChild(5603, 25, 2, -1100, 900, 730, 0, 0, 0, context, time, true);

                return new WaveScene(model, bossTurret, rightTrack, turrets2, context, x, y, z, rotX, rotY, spriteId, 599, 800, 10000, model19, strongRope3, GameSettings.levelProgress, 24, time);
            case 6601:
                model = ResourceRegistry.getScene(6601);
                rightTrack = ResourceRegistry.getScene(6602);
                turret = ResourceRegistry.getScene(6604);
                turret.setScale(0, -90, -500);

                TimedActor cannon = ResourceRegistry.getScene(9909);
                cannon.setSize(8000, 8000, 8000);
                model19 = new SoundChannel(cannon);
                model19.getModel().setSlot(1);
                IntermittentEmitter player1Rocket = new IntermittentEmitter(5, 7500, 4000, 5, 500, 2500, 2501, 2000, 2500, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                player1Rocket.setEffects(GameState.getEnemyTargets());               //6601

                Vehicle[] turrets3 = new Vehicle[4];
                turrets3[0] = createChild(6603, 23, 0, -464, 0, 0, 0, 0, 0, context, time, true);
                turrets3[1] = createChild(6603, 23, 0, 464, 0, 0, 0, 0, 0, context, time, true);

                turrets3[2] = createChild(6605, 23, 0, -830, 170, 0, 0, 0, 0, context, time, false);
                turrets3[3] = createChild(6605, 23, 0, 830, 170, 0, 0, 0, 0, context, time, false);

                return new PlayerTank(model, turret, rightTrack, turrets3, context, x, y + 200, z, rotX, rotY, spriteId, 499, 400, 4000, model19, player1Rocket, GameSettings.levelProgress, 22, time);
            case 6400:
                SceneNode model20 = ResourceRegistry.getScene(6400);
                SceneNode model21 = ResourceRegistry.getScene(6401);
                return new Pickup(model20, model21, x, y, z, rotX, rotY, spriteId, 40, 110, createDefaultController(), GameSettings.levelProgress, 15, time);
            case 8764:
                GroupNode group2 = new GroupNode();
                return new WorldObject(group2, x, y, z, 365, 26, time);
            case 8765:
                GroupNode group3 = new GroupNode();
                return new WorldObject(group3, x, y, z, 700, 26, time);
        }
        return null;
    }

    private static Vehicle createChild(int objectType, int unitId, int x, int y, int z, int rotX, int rotY, int spriteId, int state, GameContext context, long time, boolean flag) {
        switch (objectType) {
            case 5603:
                SceneNode model1 = ResourceRegistry.getScene(5603);
                Context gun;
                switch (x) {
                    case 2:
                        gun = new IntermittentEmitter(3, 7500, 4000, 12, 400, 1100, 1101, 2500, 2501, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                        break;
                    case 1:
                        gun = new IntermittentEmitter(3, 9000, 4000, 15, 350, 1100, 1101, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                        break;
                    case 0:
                        gun = new IntermittentEmitter(3, 9000, 4000, 15, 350, 1100, 1101, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                        break;
                    default:
                        gun = null;
                }

                if (gun != null) {
                    gun.setEffects(GameState.getEnemyTargets());
                }
                return new GameEntity(model1, context, y, z, rotX, 0, spriteId, 0, 175, 250, 8000, createDefaultController(), gun, GameSettings.levelProgress, unitId, time, true, flag, (short) 10);
            case 6605:
                model1 = ResourceRegistry.getScene(6605);
                return new GameEntity(model1, context, y, z, rotX, 0, spriteId, 0, 200, 150, 4000, createDefaultController(), null, GameSettings.levelProgress, unitId, time, true, flag, (short) 25);
            case 6603:
                model1 = ResourceRegistry.getScene(6603);
                Rope light_rope = new Rope(1, 6000, 4000, 20, 3000, true, true, ResourceRegistry.getScene(9902), GameSettings.gameCanvas, createAltController());
                light_rope.setEffects(GameState.getEnemyTargets());
                return new GameEntity(model1, context, y, z, rotX, 0, spriteId, 0, 200, 150, 4000, createDefaultController(), light_rope, GameSettings.levelProgress, unitId, time, true, flag, (short) 25);
            case 6002:
                model1 = ResourceRegistry.getScene(6002);
                SceneNode model2 = ResourceRegistry.getScene(6004);
                SceneNode model3 = ResourceRegistry.getScene(6003);
                model3.setScale(0, 0, 0);

                model1.setScale(0, -209, 0);

                GroupNode group = new GroupNode();
                group.addChild(model1);
                group.addChild(model3);
                group.setScale(0, 209, 0);

                switch (x) {
                    case 0:
                        gun = new IntermittentEmitter(3, 6000, 4000, 15, 500, 1500, 1501, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                        break;
                    case 1:
                        gun = new IntermittentEmitter(3, 6000, 4000, 15, 500, 1500, 1501, 1800, 1801, ResourceRegistry.getScene(9900), GameSettings.gameCanvas, createAltController());
                        break;
                    default:
                        gun = null;
                }

                if (gun != null) {
                    gun.setEffects(GameState.getEnemyTargets());
                }

                return new GameEntity(group, model2, context, y, z, rotX, 0, spriteId, 0, 100, 200, 5000, createDefaultController(), gun, GameSettings.levelProgress, unitId, time, false, flag, (short) 25);
        }
        return null;
    }

    private static Actor createDefaultController() {
        SoundChannel model = new SoundChannel(ResourceRegistry.getScene(9909));
        model.getModel().setSlot(1);
        return model;
    }

    private static Actor createAltController() {
        SoundChannel model = new SoundChannel(ResourceRegistry.getScene(9911));
        model.getModel().setSlot(1);
        return model;
    }

    public static void preloadAssets(int resourceType) {
        switch (resourceType) {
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
            default:
                break;
        }
    }

    public static Vehicle create(int id) {
        switch (id) {
            case 0x10:
                SceneNode model = ResourceRegistry.getScene(5006);
                IntermittentEmitter rope = new IntermittentEmitter(5, 4500, 4000, 20, 400, 500, 2000, 2000, 2500, ResourceRegistry.getScene(9902), GameSettings.gameCanvas, createAltController());
                rope.setEffects(GameState.getEnemyTargets());
                return new Turret(model, 2048, 128, 1200, 2048, (m_random.nextInt(100) >= 100), rope, 99, 256, createDefaultController(), GameSettings.levelProgress, 0x10, true, false, 1024, 2048, 512, 1024);
            case 0x11:
                model = ResourceRegistry.getScene(5006);
                Rope rope1 = new Rope(1, 9000, 4000, 30, 3000, true, true, ResourceRegistry.getScene(99021), GameSettings.gameCanvas, createAltController());
                rope1.setEffects(GameState.getEnemyTargets());
                return new Turret(model, 2048, 128, 1200, 2048, (m_random.nextInt(100) >= 100), rope1, 149, 256, createDefaultController(), GameSettings.levelProgress, 0x11, true, true, 1024, 2048, 512, 1024);
        }
        return null;
    }
}
