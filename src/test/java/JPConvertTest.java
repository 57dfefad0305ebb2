/*
 * Runs JPConvert on kunrei romaji and checks the Hepburn it leaves in stb. The cases include
 * doubled consonants, n before a vowel or a space, and words that must stay as typed.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JPConvertTest {

	@Test
	public void kunreiBecomesHepburnInTheOrderTheRulesNeed() {
		String[][] cases = {
				{ "sitazi", "shitaji" },
				{ "mattiru", "macchiru" },
				{ "tikatetu", "chikatetsu" },
				{ "ohhuro", "offuro" },
				{ "huku", "fuku" },
				{ "shuu chuu", "shuu chuu" },
				{ "jyuu", "juu" },
				{ "syasin", "shashin" },
				{ "mattya", "maccha" },
				{ "tya", "cha" },
				{ "konnnitiha", "konnichiha" },
				{ "sinnkansenn", "shinkansen" },
				{ "honnwo yomu", "hon wo yomu" },
				{ "hawo migaku", "ha wo migaku" },
				{ "kaminn ga", "kamin ga" },
				{ "kazzi", "kajji" },
				{ "Si", "Si" } };
		for (String[] c : cases) {
			new JPConvert(c[0]);
			// The input is also the failure message, so a failing case names itself.
			assertEquals(c[0], c[1], JPConvert.stb.toString());
		}
	}
}
