/**
 * Walks a fixed nine-step sequence of key masks: each call advances one step when the pressed keys
 * include the expected mask and otherwise restarts at step zero. Finishing the sequence sets
 * levelsCompleted to 8 and switches to screen 3.
 */
public final class ComboDetector {
    private static int[] comboMasks = {4, 32, 32, 32, 8, 256, 8, 32, 128};
    private static int comboStep;

    public static void feedInput(int keys) {
        if ((keys & comboMasks[comboStep]) != 0) {
            ++comboStep;
            if (comboStep == comboMasks.length) {
                comboStep = 0;
                GameSettings.levelsCompleted = 8;
                GameSettings.screenManager.setNextScreen(GameSettings.screens[3]);
            }
        } else {
            comboStep = 0;
        }

    }
}
