/*
 * Runs a world built from a rolling window of three segments, generated from a seeded Random and a
 * tile bank, with all state held in static fields. init must run first because it creates the
 * player hit box and the entity groups that start and the weapon setters use; the world field must
 * also be set before start. start builds the segments, shifts the origin to the first segment's
 * offset and advances the player pose. tick moves along the first segment and, once it is passed,
 * drops it and appends a freshly generated one. render submits everything to the render queue, and
 * clear tears the state down.
 */
import java.util.Random;

public final class GameState {

   private static int seed;
   /**
    * Number of segments dropped since start; it is used to number each newly generated segment.
    */
   private static long segmentNumber;
   private static Random random;
   public static Segment[] segments;
   public static GameWorldBase world;
   private static SceneNode sky;
   private static Transform3D playerPose;
   /**
    * Progress along the first segment, passed to advance and grown by the world's step distance
    * every tick.
    */
   private static int distance;
   /**
    * Element 0 is read by getMoveX and element 1 by getMoveY; advance receives the whole array.
    */
   private static int[] moveInput = new int[2];
   private static Weapon cannon;
   private static Weapon machineGun;
   private static Weapon rocketLauncher;
   /**
    * Combined entities of the segments; the player's weapons target it, and tick updates it and
    * checks it for collisions.
    */
   private static VehicleGroup entities;
   private static VehicleGroup freeUnits;
   private static boolean playerDestroyed;
   private static TileBank bank;
   private static int tileIndex;
   private static int bankIndex;
   /**
    * Negated offset of the current first segment, recomputed whenever the segment window changes;
    * the collision test subtracts it from the player position.
    */
   public static long originShiftX;
   public static long originShiftZ;
   /**
    * Holds only the player hit box, created in init.
    */
   private static VehicleGroup enemyTargets;
   private static Vehicle player;
   private static int collisionDamage;

   /**
    * Must run before start and before any weapon setter, since those use the groups created here.
    */
   public static void init() {
      moveInput[1] = 0;
      moveInput[0] = 0;
      distance = 0;
      playerPose = new Transform3D();
      entities = new VehicleGroup();
      player = new PlayerHitBox();
      enemyTargets = new VehicleGroup();
      enemyTargets.addMember(player);
      freeUnits = new VehicleGroup();
      playerDestroyed = false;
      collisionDamage = 0;
   }


   /**
    * The weapon's target list is the shared entity group, so init must already have run; passing
    * null removes the cannon from updating, rendering and firing.
    */
   public static void setCannon(Weapon weapon) {
      cannon = weapon;
      if (weapon != null) {
         cannon.setTargets(entities);
      }

   }

   public static void setMachineGun(Weapon weapon) {
      machineGun = weapon;
      if (weapon != null) {
         machineGun.setTargets(entities);
      }

   }

   public static void setRocketLauncher(Weapon weapon) {
      rocketLauncher = weapon;
      if (weapon != null) {
         rocketLauncher.setTargets(entities);
      }

   }

   public static void start(int seed, TileBank bank) {
      tileIndex = 0;
      segmentNumber = 0L;
      GameState.bank = bank;
      GameState.seed = seed;
      // The Random is reused across runs and reseeded, so the same seed yields the same random
      // stream for segment generation.
      if (random == null) {
         random = new Random(GameState.seed);
      } else {
         random.setSeed(GameState.seed);
      }

      segments = new Segment[3];
      // Only segment 0 is built without a predecessor; each later one is chained to the previous
      // segment and has its entities registered.
      segments[0] = new Segment(random, bank, 0L);

      for(int index = 1; index < segments.length; ++index) {
         segments[index] = new Segment(random, bank, segments[index - 1], index);
         entities.addGroup(segments[index].getEntities());
      }

      // The origin is moved to the first segment's offset, and every segment is then repositioned
      // against the new shift.
      originShiftX = -segments[0].getOffsetX();
      originShiftZ = -segments[0].getOffsetZ();

      for(int index = 0; index < segments.length; ++index) {
         segments[index].reposition();
      }

      playerDestroyed = false;
      sky = null;
      // The player starts 2048 units along the first segment, and advance returns the distance to
      // carry on from.
      distance = 2048;
      distance = segments[0].advance(playerPose, moveInput, distance, false);
      // park the primary scene out of view
      world.getRootNode().setPosition(32767, 32767, 32767);
      // Recomputes transforms after parking the root node so that its far-off position takes
      // effect.
      world.getRootNode().updateTransforms(false);
      System.gc();
   }

   /**
    * Loads the scenes and item groups of one tile per call, moving to the next bank when the
    * current one is used up, and returns an approximate overall percentage. It returns 0 once the
    * last bank is finished, or when banks or the current bank's tiles are missing. bankIndex is
    * reset only by clear.
    */
   public static int preloadNextTile(TileBank[] banks) {
      if(banks != null && banks[bankIndex] != null && banks[bankIndex].getTiles() != null) {
         if(tileIndex >= banks[bankIndex].getTiles().length) {
            ++bankIndex;
            tileIndex = 0;
            if(bankIndex >= banks.length) {
               return 0;
            }
         }

         int[] sceneIds = banks[bankIndex].getTiles()[tileIndex].getSceneIds();

         int i;
         for(i = 0; sceneIds != null && i < sceneIds.length; ++i) {
            ResourceRegistry.getScene(banks[bankIndex].getTiles()[tileIndex].getSceneIds()[i]);
         }

         int[] itemIds = banks[bankIndex].getTiles()[tileIndex].getItemIds();

         for(i = 0; itemIds != null && i < itemIds.length; ++i) {
            SpawnManager.preloadGroup(banks[bankIndex].getTiles()[tileIndex].getItemIds()[i]);
         }

         ++tileIndex;
         // overall loading progress in percent
         i = 100 * tileIndex / banks.length / banks[bankIndex].getTiles().length;
         // With 2 banks, 4 tiles in the current bank, bankIndex 1 and tileIndex 2 after the
         // increment, the result is 100 * 2 / 2 / 4 = 25 plus 100 * 1 / 2 = 50, giving 75.
         i += 100 * bankIndex / banks.length;
         return i;
      } else {
         return 0;
      }
   }

   public static void setSky(SceneNode scene) {
      sky = scene;
   }

   public static void setCollisionDamage(int amount) {
      collisionDamage = -80;
   }

   public static void tick(int delta) {
      // Every branch yields 0, so the second input is cleared each tick.
      moveInput[1] = moveInput[1] > 0?0:(moveInput[1] < 0?0:moveInput[1]);
      // The horizontal input is captured before advance, which receives the array; afterwards it
      // is moved 10 back toward this value.
      int value = moveInput[0];
      int result;
      // the first segment has been passed: drop it and append a new one at the end
      if((result = segments[0].advance(playerPose, moveInput, distance, false)) <= 0) {
         // A result of zero or less means the first segment is finished, and its negation is the
         // overshoot carried into the next one; -30 means the player is 30 units into the new
         // first segment.
         distance = -result;
         entities.removeGroup(segments[0].getEntities());
         segments[0].dispose();
         segments[0] = null;

         // Shifts the window down by one so that the old second segment becomes the first; the new
         // last segment is chained to the segment before it and numbered from segmentNumber before
         // the increment.
         for(result = 1; result < segments.length; ++result) {
            segments[result - 1] = segments[result];
         }

         segments[segments.length - 1] = new Segment(random, bank, segments[segments.length - 2], segmentNumber + segments.length - 1L);
         entities.addGroup(segments[segments.length - 1].getEntities());
         originShiftX = -segments[0].getOffsetX();
         originShiftZ = -segments[0].getOffsetZ();

         for(result = 0; result < segments.length; ++result) {
            segments[result].reposition();
         }

         // Re-advances on the new first segment so that the pose reflects the carried-over
         // distance within the same tick.
         segments[0].advance(playerPose, moveInput, distance, false);
         ++segmentNumber;
         SpawnManager.updateHelicopters();
      }

      // If advance moved the input away from its value at the start of the tick, it is nudged back
      // by 10 per tick; a start value of 50 lowered to 20 becomes 30.
      if(value > moveInput[0]) {
         moveInput[0] += 10;
      } else if(value < moveInput[0]) {
         moveInput[0] -= 10;
      }

      distance += world.getStepDistance();
      world.getRootNode().setTransform(playerPose);
      world.getRootNode().updateTransforms(false);
      // The destroyed flag is set only once, and only while the world is active; the loop mode
      // change on the player node happens at that moment.
      if(player.getHealth() <= 0 && !playerDestroyed && world.isActive()) {
         playerDestroyed = true;
         world.getPlayerNode().setLoopMode((byte)1);
      }

      if(cannon != null) {
         cannon.update(delta);
      }

      if(machineGun != null) {
         machineGun.update(delta);
      }

      if(rocketLauncher != null) {
         rocketLauncher.update(delta);
      }

      if(!entities.isEmpty()) {
         entities.tick(delta);
         Vehicle[] members = entities.getMembers();

         for(int index = 0; members != null && index < members.length; ++index) {
            // The player's world position is converted back by removing the origin shift before
            // the bounds test. Each member that reports a hit is given -1000000 health, and the
            // player takes collisionDamage.
            if(members[index].checkBounds(getPlayerX() - originShiftX, getPlayerY(), getPlayerZ() - originShiftZ)) {
               members[index].changeHealth(-1000000);
               player.changeHealth(collisionDamage);
            }
         }
      }

      world.update(delta);
   }

   /**
    * Submits the sky first (when set), then the world root, the three segment nodes, the player's
    * weapons, the weapons carried by entities, and finally each free unit's node and its effect
    * node.
    */
   public static void render() {
      if(sky != null) {
         GameSettings.renderQueue.render(sky);
      }

      GameSettings.renderQueue.render(world.getRootNode());

      int col;
      for(col = 0; col < segments.length; ++col) {
         GameSettings.renderQueue.render(segments[col].node);
      }

      if(cannon != null) {
         cannon.render();
      }

      if(machineGun != null) {
         machineGun.render();
      }

      if(rocketLauncher != null) {
         rocketLauncher.render();
      }

      Vehicle[] members;
      if(!entities.isEmpty()) {
         members = entities.getMembers();

         for(col = 0; col < members.length; ++col) {
            if(members[col].getWeapon() != null) {
               members[col].getWeapon().render();
            }
         }
      }

      if(!freeUnits.isEmpty()) {
         members = freeUnits.getMembers();

         for(col = 0; col < members.length; ++col) {
            GameSettings.renderQueue.render(members[col].getNode());
            if(members[col].getEffectNode() != null) {
               GameSettings.renderQueue.render(members[col].getEffectNode());
            }
         }
      }

   }

   /**
    * Muzzle 0 belongs to the cannon, muzzle 1 to the machine gun and muzzle 2 to the rocket
    * launcher; each fire call does nothing while its weapon is null.
    */
   public static void fireCannon() {
      if(cannon != null) {
         cannon.launchFrom(world.getMuzzle(0));
      }

   }

   public static void fireMachineGun() {
      if(machineGun != null) {
         machineGun.launchFrom(world.getMuzzle(1));
      }

   }

   public static void fireRocket() {
      if(rocketLauncher != null) {
         rocketLauncher.launchFrom(world.getMuzzle(2));
      }

   }

   /**
    * Disposes every segment and its node, drops the weapons, empties both groups and clears the
    * bank. The entity groups themselves are kept, so a later start can run without init; tileIndex
    * is reset by start rather than here.
    */
   public static void clear() {
      if(segments != null) {
         for(int row = 0; row < segments.length; ++row) {
            if(segments[row] != null) {
               Segment segment;
               (segment = segments[row]).dispose();
               if(segment.node != null) {
                  segment.node.dispose();
               }

               segment.node = null;
               segments[row] = null;
            }
         }
      }

      segments = null;
      moveInput[1] = 0;
      moveInput[0] = 0;
      distance = 0;
      cannon = null;
      machineGun = null;
      rocketLauncher = null;
      entities.clear();
      freeUnits.clear();
      originShiftX = 0L;
      originShiftZ = 0L;
      bankIndex = 0;
      if(bank != null) {
         bank.clear();
      }

      bank = null;
   }

   public static VehicleGroup getEntities() {
      return entities;
   }


   public static long getSegmentNumber() {
      return segmentNumber;
   }

   public static void setBank(TileBank bank) {
      GameState.bank = bank;
   }


   /**
    * Player coordinates are the world coordinates of the world's player node, without the origin
    * shift applied.
    */
   public static int getPlayerX() {
      return world.getPlayerNode().getWorldX();
   }


   public static int getPlayerY() {
      return world.getPlayerNode().getWorldY();
   }


   public static int getPlayerZ() {
      return world.getPlayerNode().getWorldZ();
   }


   public static boolean isPlayerDestroyed() {
      return playerDestroyed;
   }

   public static Vehicle getPlayer() {
      return player;
   }

   public static VehicleGroup getEnemyTargets() {
      return enemyTargets;
   }

   public static VehicleGroup getFreeUnits() {
      return freeUnits;
   }

   public static SceneNode getPlayerNode() {
      return world.getPlayerNode();
   }

   public static int getMoveX() {
      return moveInput[0];
   }

   public static int getMoveY() {
      return moveInput[1];
   }

}
