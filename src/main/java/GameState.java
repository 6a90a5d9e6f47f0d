import java.util.Random;

public final class GameState {

   private static int seed;
   private static long tickCount;
   private static Random random;
   public static Segment[] segments;
   public static BaseActor renderer;
   private static SceneNode pendingState;
   private static Transform2 levelData;
   private static int elapsed;
   private static int[] moveInput = new int[2];
   private static Context listenerA;
   private static Context listenerB;
   private static Context listenerC;
   private static Group2 effectList;
   private static Group2 overlayList;
   private static boolean bonusAwarded;
   private static VoiceBank callback;
   private static int segmentIndex;
   private static int segmentCursor;
   public static long minX;
   public static long minZ;
   private static Group2 secondaryEffects;
   private static Vehicle hud;
   private static int pendingPenalty;

   public static void init() {
      int[] moves = moveInput;
      moveInput[1] = 0;
      moves[0] = 0;
      elapsed = 0;
      levelData = new Transform2();
      effectList = new Group2();
      hud = new Ship();
      secondaryEffects = new Group2();
      secondaryEffects.addMember(hud);
      overlayList = new Group2();
      bonusAwarded = false;
      pendingPenalty = 0;
   }


   public static void setListenerA(Context listener) {
      listenerA = listener;
      if (listener != null) {
         listenerA.setEffects(effectList);
      }

   }

   public static void setListenerB(Context listener) {
      listenerB = listener;
      if (listener != null) {
         listenerB.setEffects(effectList);
      }

   }

   public static void setListenerC(Context listener) {
      listenerC = listener;
      if (listener != null) {
         listenerC.setEffects(effectList);
      }

   }

   public static void start(int seed, VoiceBank callback) {
      segmentIndex = 0;
      tickCount = 0L;
      GameState.callback = callback;
      GameState.seed = seed;
      if (random == null) {
         random = new Random(GameState.seed);
      } else {
         random.setSeed(GameState.seed);
      }

      segments = new Segment[3];
      segments[0] = new Segment(random, callback, 0L);

      for(int index = 1; index < segments.length; ++index) {
         segments[index] = new Segment(random, callback, segments[index - 1], index);
         effectList.addGroup(segments[index].getEntity());
      }

      minX = -segments[0].getOffsetX();
      minZ = -segments[0].getOffsetZ();

      for(int index = 0; index < segments.length; ++index) {
         segments[index].reposition();
      }

      bonusAwarded = false;
      pendingState = null;
      elapsed = 2048;
      elapsed = segments[0].advance(levelData, moveInput, elapsed, false);
      // park the primary scene out of view
      renderer.getPrimaryScene().setScale(32767, 32767, 32767);
      renderer.getPrimaryScene().setEnabled(false);
      System.gc();
   }

   public static int loadNextSegment(VoiceBank[] sequence) {
      if(sequence != null && sequence[segmentCursor] != null && sequence[segmentCursor].getTables() != null) {
         if(segmentIndex >= sequence[segmentCursor].getTables().length) {
            ++segmentCursor;
            segmentIndex = 0;
            if(segmentCursor >= sequence.length) {
               return 0;
            }
         }

         int[] icons = sequence[segmentCursor].getTables()[segmentIndex].getTableB();

         int grades;
         for(grades = 0; icons != null && grades < icons.length; ++grades) {
            ResourceRegistry.getScene(sequence[segmentCursor].getTables()[segmentIndex].getTableB()[grades]);
         }

         int[] meshes = sequence[segmentCursor].getTables()[segmentIndex].getTableF();

         for(grades = 0; meshes != null && grades < meshes.length; ++grades) {
            SpawnManager.dropItems(sequence[segmentCursor].getTables()[segmentIndex].getTableF()[grades]);
         }

         ++segmentIndex;
         // overall loading progress in percent
         grades = 100 * segmentIndex / sequence.length / sequence[segmentCursor].getTables().length;
         grades += 100 * segmentCursor / sequence.length;
         return grades;
      } else {
         return 0;
      }
   }

   public static void setPendingState(SceneNode state) {
      pendingState = state;
   }

   public static void penalize(int amount) {
      pendingPenalty = -80;
   }

   public static void tick(int delta) {
      int[] moves = moveInput;
      int value = moveInput[0];
      BaseActor actor = renderer;
      moves[0] = value;
      moves = moveInput;
      value = moveInput[1];
      actor = renderer;
      moves[1] = value;
      moveInput[1] = moveInput[1] > 0?0:(moveInput[1] < 0?0:moveInput[1]);
      value = moveInput[0];
      int result;
      // the first segment has been passed: drop it and append a new one at the end
      if((result = segments[0].advance(levelData, moveInput, elapsed, false)) <= 0) {
         elapsed = -result;
         effectList.removeGroup(segments[0].getEntity());
         segments[0].dispose();
         segments[0] = null;

         for(result = 1; result < segments.length; ++result) {
            segments[result - 1] = segments[result];
         }

         segments[segments.length - 1] = new Segment(random, callback, segments[segments.length - 2], tickCount + (long)segments.length - 1L);
         effectList.addGroup(segments[segments.length - 1].getEntity());
         minX = -segments[0].getOffsetX();
         minZ = -segments[0].getOffsetZ();

         for(result = 0; result < segments.length; ++result) {
            segments[result].reposition();
         }

         segments[0].advance(levelData, moveInput, elapsed, false);
         ++tickCount;
         SpawnManager.updateSpawns();
      }

      if(value > moveInput[0]) {
         moveInput[0] += 10;
      } else if(value < moveInput[0]) {
         moveInput[0] -= 10;
      }

      elapsed += renderer.getHealth();
      renderer.getPrimaryScene().setTransform(levelData);
      renderer.getPrimaryScene().setEnabled(false);
      if(hud.getHealth() <= 0 && !bonusAwarded && renderer.isActive()) {
         bonusAwarded = true;
         renderer.getSecondaryScene().onAlphaChanged((byte)1);
      }

      if(listenerA != null) {
         listenerA.update(delta);
      }

      if(listenerB != null) {
         listenerB.update(delta);
      }

      if(listenerC != null) {
         listenerC.update(delta);
      }

      if(!effectList.isEmpty()) {
         effectList.tick(delta);
         Vehicle[] members = effectList.getMembers();

         for(int index = 0; members != null && index < members.length; ++index) {
            if(members[index].checkBounds(getPlayerState() - minX, getPlayerY(), getPlayerZ() - minZ)) {
               members[index].setState(-1000000);
               hud.setState(pendingPenalty);
            }
         }
      }

      renderer.onHold(delta);
   }

   public static void reset() {
      if(pendingState != null) {
         GameSettings.gameCanvas.render(pendingState);
      }

      GameSettings.gameCanvas.render(renderer.getPrimaryScene());

      int col;
      for(col = 0; col < segments.length; ++col) {
         GameSettings.gameCanvas.render(segments[col].node);
      }

      if(listenerA != null) {
         listenerA.render();
      }

      if(listenerB != null) {
         listenerB.render();
      }

      if(listenerC != null) {
         listenerC.render();
      }

      Vehicle[] members;
      if(!effectList.isEmpty()) {
         members = effectList.getMembers();

         for(col = 0; col < members.length; ++col) {
            if(members[col].getBody() != null) {
               members[col].getBody().render();
            }
         }
      }

      if(!overlayList.isEmpty()) {
         members = overlayList.getMembers();

         for(col = 0; col < members.length; ++col) {
            GameSettings.gameCanvas.render(members[col].getCannon());
            if(members[col].getTurret() != null) {
               GameSettings.gameCanvas.render(members[col].getTurret());
            }
         }
      }

   }

   public static void pickScene0() {
      if(listenerA != null) {
         listenerA.launchFrom(renderer.pickScene(0));
      }

   }

   public static void pickScene1() {
      if(listenerB != null) {
         listenerB.launchFrom(renderer.pickScene(1));
      }

   }

   public static void pickScene2() {
      if(listenerC != null) {
         listenerC.launchFrom(renderer.pickScene(2));
      }

   }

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
      int[] moves = moveInput;
      moveInput[1] = 0;
      moves[0] = 0;
      elapsed = 0;
      listenerA = null;
      listenerB = null;
      listenerC = null;
      effectList.clear();
      overlayList.clear();
      minX = 0L;
      minZ = 0L;
      segmentCursor = 0;
      if(callback != null) {
         callback.clear();
      }

      callback = null;
   }

   public static Group2 getEffects() {
      return effectList;
   }


   public static long getTickCount() {
      return tickCount;
   }

   public static void setCallback(VoiceBank callback) {
      GameState.callback = callback;
   }


   public static int getPlayerState() {
      return renderer.getSecondaryScene().getInverseA();
   }


   public static int getPlayerY() {
      return renderer.getSecondaryScene().getInverseB();
   }


   public static int getPlayerZ() {
      return renderer.getSecondaryScene().getInverseC();
   }


   public static boolean isBonusAwarded() {
      return bonusAwarded;
   }

   public static Vehicle getHud() {
      return hud;
   }

   public static Group2 getSecondaryEffects() {
      return secondaryEffects;
   }

   public static Group2 getOverlayList() {
      return overlayList;
   }

   public static SceneNode getCurrentState() {
      return renderer.getSecondaryScene();
   }

   public static int getMoveX() {
      return moveInput[0];
   }

   public static int getMoveY() {
      return moveInput[1];
   }

}
