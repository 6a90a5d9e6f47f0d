/*
 * Decides whether spawn requests become entities, creates or recycles those entities through
 * EntityFactory, and revives helicopters over time, all through static state shared across calls.
 * trySpawn filters a request by its time argument, by level or survival-round odds, by the weight
 * table in GameSettings.spawnChances and by per-time caps. It then stores accepted entities in the
 * parallel spawnIds and spawned arrays, reusing an inactive entity of the same id when one exists.
 * Group ids 4001, 4005 and 4011 become a concrete item through a weighted random slot in
 * createItem. initHelicopters chooses the helicopter set for a level, updateHelicopters revives
 * helicopters every fifth segment change, and clearAll destroys everything and reseeds the
 * generator.
 */
import java.util.Random;

public final class SpawnManager {
   /**
    * Seeded with 0 here and again in clearAll, so the same sequence of requests yields the same
    * random decisions.
    */
   private static Random random = new Random(0L);
   /**
    * Static, so on levels above 8 the non-survival switch leaves whatever value was set last in
    * effect.
    */
   private static short spawnChance;
   /**
    * Parallel to spawned: spawnIds[i] holds the id the request used, so a group id such as 4001 is
    * stored, not the item code that createItem picked.
    */
   private static int[] spawnIds;
   private static Vehicle[] spawned;
   private static Vehicle[] helicopters;
   /**
    * Identifies which time value the two counters below belong to; both counters reset when a
    * request arrives with a different time.
    */
   private static int lastSpawnTime = 0;
   private static int spawnsThisTick = 0;
   private static int powerUpSpawns = 0;
   /**
    * Segment number last seen by updateHelicopters, and the number of segment changes left before
    * its next respawn attempt.
    */
   private static int lastTickTime = 0;
   private static int tickCountdown = 5;

   public static Vehicle trySpawn(int id, int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long time) {
      // Before time 2, every request except 8765 and 8764 returns null.
      if(time <= 1L && id != 8765 && id != 8764) {
         return null;
      } else {
         boolean rejected;
         decide: {
            if(id == 6400) {
               rejected = false;
            } else if(id == 6501 || id == 6601 || id == 6701) {
               // drop finished entities and keep only the active ones
               if(spawned != null) {
                  // Two passes: the first counts the active entries to size the new arrays, and
                  // the second copies them in order with their ids while destroying the rest.
                  int activeCount = 0;

                  for(int i = 0; i < spawned.length; ++i) {
                     if(spawned[i].isActive()) {
                        ++activeCount;
                     }
                  }

                  if(activeCount != 0) {
                     int[] keptIds = new int[activeCount];
                     Vehicle[] kept = new Vehicle[activeCount];
                     int next = 0;

                     for(int i = 0; i < spawned.length; ++i) {
                        if(spawned[i].isActive()) {
                           kept[next] = spawned[i];
                           keptIds[next] = spawnIds[i];
                           ++next;
                        } else {
                           spawned[i].destroy();
                           spawned[i] = null;
                        }
                     }

                     spawned = kept;
                     spawnIds = keptIds;
                  } else {
                     // With nothing active, both arrays become null, so the next accepted request
                     // starts new arrays of length 1.
                     for(int i = 0; i < spawned.length; ++i) {
                        spawned[i].destroy();
                        spawned[i] = null;
                     }

                     spawned = null;
                     spawnIds = null;
                  }
               }

               // Helicopters are released only when none is active; a single active one keeps the
               // whole set.
               if(helicopters != null) {
                  boolean anyActive = false;

                  for(int i = 0; i < helicopters.length; ++i) {
                     anyActive = anyActive || helicopters[i].isActive();
                  }

                  if(!anyActive) {
                     for(int i = 0; i < helicopters.length; ++i) {
                        helicopters[i].destroy();
                        helicopters[i] = null;
                     }

                     helicopters = null;
                  }
               }

               rejected = false;
            } else {
               // Phase is time/6 capped at 3: time 14 gives 2 and time 30 gives 3. It selects the
               // row of spawnChances used below.
               int phase = (int)(time / 6L);
               phase = phase > 3?3:phase;
               // True only for id 9000 on levels 2, 5, 8 and so on, where level + 1 is a multiple
               // of 3.
               boolean bossLevelPowerUp = (GameSettings.currentLevel + 1) % 3 == 0 && id == 9000;

               if(!GameScreen.isSurvivalMode()) {
                  // Outside survival, requests at time 20 or later are refused, except for the id
                  // 9000 case flagged just above.
                  if(time >= 20L && !bossLevelPowerUp) {
                     rejected = true;
                     break decide;
                  }

                  if(id != 9000 && id != 9002) {
                     switch(GameSettings.currentLevel) {
                     case 0:
                        spawnChance = 25;
                        break;
                     case 1:
                        spawnChance = 31;
                        break;
                     case 2:
                        spawnChance = 31;
                        break;
                     case 3:
                        spawnChance = 35;
                        break;
                     case 4:
                        spawnChance = 35;
                        break;
                     case 5:
                        spawnChance = 40;
                        break;
                     case 6:
                        spawnChance = 40;
                        break;
                     case 7:
                        spawnChance = 40;
                        break;
                     case 8:
                        spawnChance = 42;
                        break;
                     default:
                        break;
                     }

                     // The roll runs from 1 to 100 and passes only below spawnChance. On level 0,
                     // spawnChance 25 lets rolls 1 to 24 through, a 24% chance. Ids 9000 and 9002
                     // skip this roll.
                     if(random.nextInt(100) + 1 >= spawnChance) {
                        rejected = true;
                        break decide;
                     }
                  }

                  // only spawn kinds that have weight in the current level table
                  short weightSum = 0;
                  boolean available;
                  // Each group id sums its own slots in the current phase row: 4001 uses slots 0
                  // to 6, 4005 slots 7 and 8, 4011 slots 9 to 11, 9000 slots 14 to 17 and 9002
                  // slot 18. Any other id passes.
                  switch(id) {
                  case 4001:
                     for(int slot = 0; slot < 7; ++slot) {
                        weightSum += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
                     }

                     available = weightSum > 0;
                     break;
                  case 4005:
                     for(int slot = 7; slot < 9; ++slot) {
                        weightSum += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
                     }

                     available = weightSum > 0;
                     break;
                  case 4011:
                     for(int slot = 9; slot < 12; ++slot) {
                        weightSum += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
                     }

                     available = weightSum > 0;
                     break;
                  case 9000:
                     for(int slot = 14; slot < 18; ++slot) {
                        weightSum += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
                     }

                     available = weightSum > 0;
                     break;
                  case 9002:
                     for(int slot = 18; slot < 19; ++slot) {
                        weightSum = (short)(0 + GameSettings.spawnChances[GameSettings.currentLevel][phase][18]);
                     }

                     available = weightSum > 0;
                     break;
                  default:
                     available = true;
                  }

                  if(!available) {
                     rejected = true;
                     break decide;
                  }
               } else {
                  // Survival refuses time 15 or later. Its odds grow by 6 per round, so round 3
                  // gives 43 and rolls 1 to 42 pass. Past round 7, id 9000 is refused, and the
                  // weight table is never consulted here.
                  if(time >= 15L) {
                     rejected = true;
                     break decide;
                  }

                  spawnChance = (short)(25 + GameSettings.survivalRound * 6);
                  if(GameSettings.survivalRound > 7 && id == 9000) {
                     rejected = true;
                     break decide;
                  }

                  if(random.nextInt(100) + 1 >= spawnChance) {
                     rejected = true;
                     break decide;
                  }
               }

               // The caps count requests that share one time value; the first request with a new
               // time zeroes both counters.
               if(lastSpawnTime != time) {
                  lastSpawnTime = (int)time;
                  spawnsThisTick = 0;
                  powerUpSpawns = 0;
               }

               if(id != 9000 && id != 9002) {
                  // At most 3 spawns per time value for ids other than 9000 and 9002.
                  if(spawnsThisTick >= 3) {
                     rejected = true;
                  } else {
                     ++spawnsThisTick;
                     rejected = false;
                  }
               } else if(phase >= 3 && bossLevelPowerUp && id == 9000) {
                  // In phase 3, id 9000 on levels 2, 5 and 8 may spawn up to 4 times per time
                  // value. Other levels matching the multiple-of-3 rule get a limit of 0, so they
                  // are refused.
                  int limit = 0;
                  switch(GameSettings.currentLevel) {
                  case 2:
                     limit = 4;
                     break;
                  case 5:
                     limit = 4;
                     break;
                  case 8:
                     limit = 4;
                     break;
                  default:
                     break;
                  }

                  if(powerUpSpawns >= limit) {
                     rejected = true;
                  } else {
                     ++powerUpSpawns;
                     rejected = false;
                  }
               } else if(powerUpSpawns >= 1) {
                  // Otherwise ids 9000 and 9002 share a single spawn per time value.
                  rejected = true;
               } else {
                  ++powerUpSpawns;
                  rejected = false;
               }
            }
         }

         // 8765 and 8764 are never refused here, whatever the decision was.
         if(rejected && id != 8765 && id != 8764) {
            return null;
         } else if(spawned == null) {
            spawnIds = new int[1];
            spawned = new Vehicle[1];
            spawnIds[0] = id;
            spawned[0] = createItem(id, x, y, z, angleX, angleY, angleZ, context, time);
            return spawned[0];
         } else {
            // reuse an inactive entity of the same kind before growing the arrays
            for(int i = 0; i < spawnIds.length; ++i) {
               if(id == spawnIds[i] && !spawned[i].isActive()) {
                  // The existing object is respawned, so a reused group id keeps the item that was
                  // rolled when it was first created instead of rolling again.
                  spawned[i].respawn(x, y, z, angleX, angleY, angleZ, context, time);
                  return spawned[i];
               }
            }

            // Both arrays grow by exactly one element per new entity, with a full copy each time.
            int[] grownIds = new int[spawnIds.length + 1];
            Vehicle[] grown = new Vehicle[spawned.length + 1];
            System.arraycopy(spawned, 0, grown, 0, spawned.length);
            grown[spawned.length] = createItem(id, x, y, z, angleX, angleY, angleZ, context, time);
            spawned = grown;
            System.arraycopy(spawnIds, 0, grownIds, 0, spawnIds.length);
            grownIds[spawnIds.length] = id;
            spawnIds = grownIds;
            return spawned[spawned.length - 1];
         }
      }
   }

   /**
    * Preloads each slot in the group whose weight, summed over all four phases of the current
    * level, is positive. Kinds other than 4001, 4005 and 4011 do nothing.
    */
   public static void preloadGroup(int kind) {
      switch(kind) {
      case 4001:
         for(int slot = 0; slot < 7; ++slot) {
            int weight = 0;

            for(int phase = 0; phase < 4; ++phase) {
               weight += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
            }

            if(weight > 0) {
               EntityFactory.preloadAssets(toItemCode((byte)slot));
            }
         }

         return;
      case 4005:
         for(int slot = 7; slot < 9; ++slot) {
            int weight = 0;

            for(int phase = 0; phase < 4; ++phase) {
               weight += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
            }

            if(weight > 0) {
               EntityFactory.preloadAssets(toItemCode((byte)slot));
            }
         }

         return;
      case 4011:
         for(int slot = 9; slot < 12; ++slot) {
            int weight = 0;

            for(int phase = 0; phase < 4; ++phase) {
               weight += GameSettings.spawnChances[GameSettings.currentLevel][phase][slot];
            }

            if(weight > 0) {
               EntityFactory.preloadAssets(toItemCode((byte)slot));
            }
         }
      }

   }

   /**
    * Maps a table slot from 0 to 13 to an EntityFactory code; any other slot gets the same code as
    * slot 0.
    */
   private static int toItemCode(byte slot) {
      switch(slot) {
      case 0:
         return 5101;
      case 1:
         return 5201;
      case 2:
         return 5301;
      case 3:
         return 5401;
      case 4:
         return 5501;
      case 5:
         return 5002;
      case 6:
         return 5004;
      case 7:
         return 5601;
      case 8:
         return 5604;
      case 9:
         return 6000;
      case 10:
         return 6002;
      case 11:
         return 6005;
      case 12:
         return 5006;
      case 13:
         return 5008;
      default:
         return 5101;
      }
   }

   private static Vehicle createItem(int id, int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup context, long time) {
      // Uses the same phase rule as trySpawn, so the row matches the one that passed the
      // availability check.
      int phase = (int)(time / 6L);
      if(phase > 3) {
         phase = 3;
      }

      // pick a random slot, weighted by the level table
      switch(id) {
      case 4001:
         byte roll;
         byte slot;
         // Rejection sampling: a uniformly drawn slot is kept when its weight is at least a roll
         // of 0 to 99, so a weight of 50 is kept on 51 of 100 rolls. A roll of 0 accepts any
         // weight of 0 or more, so zero-weight slots are sometimes picked too.
         do {
            roll = (byte)random.nextInt(100);
            slot = (byte)random.nextInt(7);
         } while(GameSettings.spawnChances[GameSettings.currentLevel][phase][slot] < roll);

         return EntityFactory.create(toItemCode(slot), x, y, z, angleX, angleY, angleZ, context, time);
      case 4005:
         do {
            roll = (byte)random.nextInt(100);
            slot = (byte)(random.nextInt(2) + 7);
         } while(GameSettings.spawnChances[GameSettings.currentLevel][phase][slot] < roll);

         return EntityFactory.create(toItemCode(slot), x, y, z, angleX, angleY, angleZ, context, time);
      case 4011:
         do {
            roll = (byte)random.nextInt(100);
            slot = (byte)(random.nextInt(3) + 9);
         } while(GameSettings.spawnChances[GameSettings.currentLevel][phase][slot] < roll);

         return EntityFactory.create(toItemCode(slot), x, y, z, angleX, angleY, angleZ, context, time);
      default:
         // Ids that are not groups go straight to EntityFactory unchanged.
         return EntityFactory.create(id, x, y, z, angleX, angleY, angleZ, context, time);
      }
   }

   public static void initHelicopters(int level) {
      // Levels 0 to 2 have no helicopter. Levels 3 to 5 get one built with 16, levels 6 to 8 one
      // built with 17, and any other level one built with 16.
      switch(level) {
      case 0:
      case 1:
      case 2:
         helicopters = null;
         return;
      case 3:
      case 4:
      case 5:
         helicopters = new Vehicle[1];
         helicopters[0] = EntityFactory.createHelicopter(16);
         return;
      case 6:
      case 7:
      case 8:
         helicopters = new Vehicle[1];
         helicopters[0] = EntityFactory.createHelicopter(17);
         return;
      default:
         helicopters = new Vehicle[1];
         helicopters[0] = EntityFactory.createHelicopter(16);
      }
   }

   public static void updateHelicopters() {
      if(helicopters != null) {
         // The countdown drops once per change of segment number, not once per call, so a respawn
         // attempt comes every fifth change.
         if(lastTickTime != GameState.getSegmentNumber()) {
            lastTickTime = (int)GameState.getSegmentNumber();
            --tickCountdown;
         }

         if(tickCountdown <= 0) {
            tickCountdown = 5;
            int phase = (int)(GameState.getSegmentNumber() / 6L);
            phase = phase > 3?3:phase;
            // From segment 18 on, phase is 3 and no helicopter is revived, although the countdown
            // still resets.
            if(phase < 3) {
               byte roll;
               byte slot;
               // Slot 12 or 13 is drawn with the same weighted rejection as createItem. It then
               // matches a helicopter whose getType is 16 or 17 respectively.
               do {
                  roll = (byte)random.nextInt(100);
                  slot = (byte)(random.nextInt(2) + 12);
               } while(GameSettings.spawnChances[GameSettings.currentLevel][phase][slot] < roll);

               for(int i = 0; i < helicopters.length; ++i) {
                  boolean matches = slot == 12 && helicopters[i].getType() == 16 || slot == 13 && helicopters[i].getType() == 17;

                  // Only the first inactive match is respawned. If none matches, this attempt is
                  // used up until the countdown runs out again.
                  if(!helicopters[i].isActive() && matches) {
                     helicopters[i].respawn(0, 0, 0, 0, 0, 0, null, 0L);
                     break;
                  }
               }

            }
         }
      }
   }

   public static void clearAll() {
      if(spawned != null) {
         for(int i = 0; i < spawned.length; ++i) {
            spawned[i].destroy();
            spawned[i] = null;
         }
      }

      spawned = null;
      if(helicopters != null) {
         for(int i = 0; i < helicopters.length; ++i) {
            helicopters[i].destroy();
            helicopters[i] = null;
         }
      }

      helicopters = null;
      spawnIds = null;
      // Reseeding with 0 restarts the random sequence from its beginning. The helicopter countdown
      // and lastTickTime are left unchanged.
      random.setSeed(0L);
      lastSpawnTime = 0;
      spawnsThisTick = 0;
      powerUpSpawns = 0;
   }
}
