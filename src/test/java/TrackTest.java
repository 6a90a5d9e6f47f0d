import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class TrackTest
{
	/** Level 0..8: the random pool, then the ending bank that GameScreen switches to. */
	private static final TileBank[][] LEVELS = {
		{new BeachPoolOne(), new BeachEnding()}, {new BeachPoolTwo(), new BeachEnding()}, {new BeachPoolThree(), new BeachBossEnding()},
		{new RiverPoolOne(), new RiverEnding()}, {new RiverPoolTwo(), new RiverEnding()}, {new RiverPoolThree(), new RiverBossEnding()},
		{new DesertPoolOne(), new DesertEnding()}, {new DesertPoolTwo(), new DesertEnding()}, {new DesertPoolThree(), new DesertBossEnding()}};

	private static TrackTile tile(Segment segment) throws Exception
	{
		Field f = Segment.class.getDeclaredField("table");
		f.setAccessible(true);
		return (TrackTile) f.get(segment);
	}

	private static boolean isBoss(TrackTile tile)
	{
		int[] items = tile.getItemIds();
		for (int i = 0; items != null && i < items.length; i++)
			if (items[i] == 6501 || items[i] == 6601 || items[i] == 6701) return true;
		return false;
	}

	@Test
	public void everyLevelsTrackChainsTilesWithoutADeadEndAndBossLevelsReachTheirBoss() throws Exception
	{
		Game.start();
		if (GameState.segments == null) GameState.segments = new Segment[3];
		for (int level = 0; level < LEVELS.length; level++)
		{
			Random random = new Random(level);
			Segment segment = new Segment(random, LEVELS[level][0], 0L);
			int bossAt = -1;
			for (int i = 1; i < 60; i++)
			{
				Segment next = new Segment(random, LEVELS[level][i < 30 ? 0 : 1], segment, 1L);
				int exit = tile(segment).getEdgeMask() >> 4 & 15;
				int entry = tile(next).getEdgeMask() & 15;
				assertEquals("level " + level, (exit << 2 | exit >> 2) & 15, entry);
				long dx = next.getOffsetX() - segment.getOffsetX(), dz = next.getOffsetZ() - segment.getOffsetZ();
				assertEquals(4096, Math.abs(dx) + Math.abs(dz));
				if (bossAt < 0 && isBoss(tile(next))) bossAt = i;
				segment.dispose();
				segment = next;
			}
			if (level % 3 == 2)
				assertTrue("boss of level " + level + " at " + bossAt, bossAt >= 30 && bossAt <= 33);
			else
				assertEquals(-1, bossAt);
		}
	}
}
