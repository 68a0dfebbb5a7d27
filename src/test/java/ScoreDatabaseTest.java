/*
 * Checks the high-score table two ways, through OK submissions on the emulated canvas and through
 * Score.setHighScore on a bare array, expecting the ten highest kept highest first, and checks
 * that sortByScore orders "score:name" strings descending with nulls last and ties kept in input
 * order.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ScoreDatabaseTest {

	@Test
	public void twelveSubmissionsLeaveTheTenHighestHighestFirst() throws Exception {
		GameCanvas game = Emulator.start();
		for (int score = 10; score <= 120; score += 10) {
			game.score = score;
			// Key -21 is OK, so each pass submits game.score under the current name.
			game.nameEntry.handleKey(-21);
		}
		String name = game.nameEntry.name;
		String[] expected = new String[10];
		for (int i = 0; i < 10; i++) {
			// For example, i = 0 gives "120:" and i = 9 gives "30:", so scores 10 and 20 fall off.
			expected[i] = (120 - 10 * i) + ":" + name;
		}
		assertArrayEquals(expected, game.highScores);
	}

	@Test
	public void scoreCopyKeepsTheTenHighestOfTwelveHighestFirst() throws Exception {
		Emulator.start();
		String[] table = new String[10];
		for (int score = 10; score <= 120; score += 10) {
			table = Score.setHighScore(table, score + ":A");
		}
		String[] expected = new String[10];
		for (int i = 0; i < 10; i++) {
			expected[i] = (120 - 10 * i) + ":A";
		}
		assertArrayEquals(expected, table);
	}

	@Test
	public void sortByScorePutsNullsLastAndKeepsTiesInOrder() {
		String[] sorted = new ScoreDatabase().sortByScore(new String[] { null, "5:A", "7:B", "5:C" });
		assertArrayEquals(new String[] { "7:B", "5:A", "5:C", null }, sorted);
	}
}
