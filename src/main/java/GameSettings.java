/*
 * Holds the game's shared static state (options, level progress, high scores, survival counters,
 * fixed gameplay tables and display references) and persists part of it as record 1 of the
 * "scroller" record store. saveSettings turns the persisted fields into one byte record with
 * DataOutputStream, and loadSettings reads them back in the same order, so the two methods must
 * change together. Fields that are not written, such as soundEnabled, musicEnabled and killCounts,
 * start from their initializers whenever the class loads. A failed load keeps the earlier value of
 * every field it had not yet reached.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameSettings {
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean vibrationEnabled = true;
    public static boolean hintsEnabled = false;
    public static short levelsCompleted = 0;
    /**
     * Load and save loop this many times over levelStars and levelBestScores, so both arrays need
     * at least levelCount entries; the literal in levelStars has nine.
     */
    public static byte levelCount = 9;
    /**
     * Plays the same role for highScores and highScoreNames, whose literals each hold seven
     * entries.
     */
    public static byte highScoreCount = 7;
    /**
     * Sized once from levelCount when the class initializes, so a later change to levelCount does
     * not resize it.
     */
    public static int[] levelBestScores = new int[levelCount];
    public static String[] highScoreNames = {"...", "...", "...", "...", "...", "...", "..."};
    /**
     * Defaults in descending order; loadSettings overwrites them when a saved record exists.
     */
    public static int[] highScores = {7000, 6000, 5000, 4000, 3000, 2000, 1000};
    public static String playerName = "";
    public static byte[] levelStars = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static boolean gameCompleted = false;
    public static byte lastLevel = 0;
    public static byte lastRating;
    public static String catalogUrl;
    public static String catalogText;
    public static byte catalogFlags = 0;
    public static int survivalScore;
    public static short survivalRound;
    public static short survivalRockets;
    public static short survivalHealth;
    public static int currentLevel;
    public static LanguageBundle languageBundle;
    public static Graphics screenGraphics;
    public static int screenWidth;
    public static int screenHeight;
    public static Renderer renderer;
    public static RenderQueue renderQueue;
    public static MusicPlayer musicPlayer;
    public static Font defaultFont;
    public static MIDlet midlet;
    public static ScreenManager screenManager;
    public static BaseScreen[] screens;
    public static Display display;
    private static RecordStore recordStore = null;
    /**
     * Has the same 27 slots as scoreValues.
     */
    public static int[] killCounts = new int[27];
    public static final int[] scoreValues = {0, 250, 150, 200, 250, 150, 200, 50, 50, 100, 150, 200, 250, 250, 150, 150, 100, 150, 500, 500, 2000, 300, 4000, 600, 6000, 900, 0};
    /**
     * Nine entries, matching levelCount.
     */
    public static final short[] requiredKills = {12, 16, 16, 16, 16, 16, 13, 15, 13};
    /**
     * Nine groups, as in requiredKills, each holding four identical rows of 19 values.
     */
    public static final byte[][][] spawnChances = {
            {{50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 0, 0, 0, 80, 20, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 0, 0, 0, 80, 20, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 0, 0, 0, 80, 20, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 0, 0, 0, 80, 20, 0, 0, 0}},
            {{50, 0, 0, 0, 0, 50, 0, 99, 0, 99, 0, 0, 0, 0, 70, 30, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 99, 0, 99, 0, 0, 0, 0, 70, 30, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 99, 0, 99, 0, 0, 0, 0, 70, 30, 0, 0, 0}, {50, 0, 0, 0, 0, 50, 0, 99, 0, 99, 0, 0, 0, 0, 70, 30, 0, 0, 0}},
            {{0, 50, 0, 0, 0, 50, 0, 0, 99, 99, 0, 0, 0, 0, 50, 50, 0, 0, 10}, {0, 50, 0, 0, 0, 50, 0, 0, 99, 99, 0, 0, 0, 0, 50, 50, 0, 0, 10}, {0, 50, 0, 0, 0, 50, 0, 0, 99, 99, 0, 0, 0, 0, 50, 50, 0, 0, 10}, {0, 50, 0, 0, 0, 50, 0, 0, 99, 99, 0, 0, 0, 0, 50, 50, 0, 0, 10}},
            {{0, 50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 0, 0, 0, 50, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}},
            {{0, 50, 0, 25, 0, 0, 25, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 25, 0, 0, 25, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 25, 0, 0, 25, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}, {0, 50, 0, 25, 0, 0, 25, 0, 0, 0, 99, 0, 99, 0, 50, 25, 25, 0, 30}},
            {{0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 0, 40, 35, 25, 0, 30}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 0, 40, 35, 25, 0, 30}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 0, 40, 35, 25, 0, 30}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 0, 40, 35, 25, 0, 30}},
            {{0, 0, 50, 25, 25, 0, 0, 0, 0, 0, 0, 99, 0, 99, 50, 25, 25, 0, 50}, {0, 0, 50, 25, 25, 0, 0, 0, 0, 0, 0, 99, 0, 99, 50, 25, 25, 0, 50}, {0, 0, 50, 25, 25, 0, 0, 0, 0, 0, 0, 99, 0, 99, 50, 25, 25, 0, 50}, {0, 0, 50, 25, 25, 0, 0, 0, 0, 0, 0, 99, 0, 99, 50, 25, 25, 0, 50}},
            {{0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 35, 25, 0, 50}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 35, 25, 0, 50}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 35, 25, 0, 50}, {0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 35, 25, 0, 50}},
            {{0, 0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 25, 35, 0, 50}, {0, 0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 25, 35, 0, 50}, {0, 0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 25, 35, 0, 50}, {0, 0, 0, 50, 50, 0, 0, 0, 0, 0, 0, 99, 0, 99, 40, 25, 35, 0, 50}}
    };

    /**
     * Reads record 1 field by field, in exactly the order saveSettings wrote it. With default
     * values the record is 79 fixed bytes (1+1+2+1+1 for the flags and counters, 9 star bytes, 9×4
     * best-score bytes, 7×4 high-score bytes). Seven "..." names follow at 5 bytes each, then an
     * empty player name at 2 bytes, for 116 bytes in total.
     */
    public static void loadSettings() {
        try {
            recordStore = RecordStore.openRecordStore("scroller", false);
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
        }
        // The store is opened without being created, so on a first run this throws
        // RecordStoreException and every field keeps its initializer.
        try {
            recordStore = RecordStore.openRecordStore("scroller", false);
            byte[] record = recordStore.getRecord(1);
            ByteArrayInputStream stream = new ByteArrayInputStream(record);
            DataInputStream input = new DataInputStream(stream);
            vibrationEnabled = input.readBoolean();
            hintsEnabled = input.readBoolean();
            levelsCompleted = input.readShort();
            gameCompleted = input.readBoolean();
            lastLevel = input.readByte();
            for (int i = 0; i < levelCount; i++)
                levelStars[i] = input.readByte();
            for (int i = 0; i < levelCount; i++)
                levelBestScores[i] = input.readInt();
            for (int i = 0; i < highScoreCount; i++)
                highScores[i] = input.readInt();
            for (int i = 0; i < highScoreCount; i++)
                highScoreNames[i] = input.readUTF();
            playerName = input.readUTF();
            input.close();
            stream.close();
            // Each successful path closes the store and nulls the field, so recordStore is
            // non-null only while a load or save is under way.
            recordStore.closeRecordStore();
            recordStore = null;
            return;
        } catch (RecordStoreException e) {
            closeStore();
            return;
        } catch (IOException e) {
            closeStore();
            return;
        }
    }

    // closes the record store left open by a failed load or save
    private static void closeStore() {
        try {
            // Skipped when no store was ever assigned.
            if (recordStore != null)
                recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
        }
        // Reset so the next load or save does not start with a stale handle.
        recordStore = null;
    }

    /**
     * Serializes the persisted fields into one record and stores it as record 1, creating the
     * store if needed. If the store cannot be opened, nothing is saved and no error reaches the
     * caller.
     */
    public static void saveSettings() {
        try {
            recordStore = RecordStore.openRecordStore("scroller", true);
        } catch (RecordStoreException e) {
            return;
        }
        ByteArrayOutputStream stream = null;
        DataOutputStream output = null;
        try {
            stream = new ByteArrayOutputStream();
            output = new DataOutputStream(stream);
            // This write order is the record format; it must match loadSettings read for read.
            output.writeBoolean(vibrationEnabled);
            output.writeBoolean(hintsEnabled);
            output.writeShort(levelsCompleted);
            output.writeBoolean(gameCompleted);
            output.writeByte(lastLevel);
            for (int i = 0; i < levelCount; i++)
                output.writeByte(levelStars[i]);
            for (int i = 0; i < levelCount; i++)
                output.writeInt(levelBestScores[i]);
            for (int i = 0; i < highScoreCount; i++)
                output.writeInt(highScores[i]);
            // writeUTF cannot write null, so every high-score name and playerName must be non-null
            // before saving. Each string is limited to 65535 encoded bytes; longer ones throw
            // UTFDataFormatException, which lands in the IOException handler.
            for (int i = 0; i < highScoreCount; i++)
                output.writeUTF(highScoreNames[i]);
            output.writeUTF(playerName);
            // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray still
            // returns every byte written.
            output.close();
            stream.close();
            try {
                // setRecord throws a RecordStoreException when record 1 does not exist yet, as in
                // a store just created. addRecord then appends the data, and as the first record
                // of a new store it gets ID 1, which is the record loadSettings reads.
                recordStore.setRecord(1, stream.toByteArray(), 0, stream.toByteArray().length);
            } catch (RecordStoreException e) {
                recordStore.addRecord(stream.toByteArray(), 0, stream.toByteArray().length);
            }
            recordStore.closeRecordStore();
            recordStore = null;
            return;
        } catch (IOException e) {
            closeStore();
            return;
        } catch (RecordStoreException e) {
            closeStore();
            return;
        }
    }
}
