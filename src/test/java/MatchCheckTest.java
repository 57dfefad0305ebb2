/*
 * Sets the direction, word part, count and request on Kotoba's static fields through Work.search,
 * runs MatchCheck, and checks the request words it kept and the result lists it pairs. Each test
 * starts from a freshly written Kotoba.ini that names the sample pair.
 */
import static org.junit.Assert.assertEquals;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Searches on the sample pair, through MatchCheck as startKotoba runs it. */
public class MatchCheckTest {

	@Before
	public void sample() throws IOException {
		Work.ini("03800270", "FR");
	}

	static Vector<Object> words(Object... w) {
		return new Vector<Object>(Arrays.asList(w));
	}

	@Test
	public void kanaSearchSplitsTheRequestAfterWo() {
		Work.search(4, 1, 0, "ほんをよむ");
		// ほんをよむ splits after を, and with word starts chosen the last word loses its ending, so よむ
		// is searched as よ.
		assertEquals(words("ほんを", "よ"), MatchCheck.req_words_list);
		assertEquals(words("わたしはほんをよみます。"), MatchCheck.tarlist);
		assertEquals(words("Je lis un livre."), MatchCheck.translist);
		Work.search(4, 0, 0, "ほんを");
		assertEquals(words("ほんを"), MatchCheck.req_words_list);
	}

	@Test
	public void kanaRequestsAreRewrittenAndTheirLastEndingCut() {
		Work.search(4, 0, 0, "私　日本語が出来る　僕は");
		// Full-width spaces separate words, and kanji forms are rewritten to kana. With whole
		// words chosen, no ending is cut.
		assertEquals(words("わたし", "日本語ができる", "わたしは"), MatchCheck.req_words_list);
		Work.search(4, 1, 0, "ほん　か");
		// With word starts chosen, a trailing か or です is dropped, unless it is the only word.
		assertEquals(words("ほん"), MatchCheck.req_words_list);
		Work.search(4, 1, 0, "か");
		assertEquals(words("か"), MatchCheck.req_words_list);
		Work.search(4, 1, 0, "ほん　です");
		assertEquals(words("ほん"), MatchCheck.req_words_list);
		Work.search(4, 1, 0, "べんきょうした");
		assertEquals(words("べんきょう"), MatchCheck.req_words_list);
		Work.search(4, 0, 0, "よむ");
		assertEquals(words("よむ"), MatchCheck.req_words_list);
	}

	@Test
	public void conditionsMatchWholeWordsStartsAndEndsInAnyCase() {
		Work.search(0, 0, 0, "LIVRE");
		assertEquals(4, MatchCheck.tarlist.size());
		// Part 0 needs the whole word, part 1 its start and part 2 its end; case is ignored.
		Work.search(0, 0, 0, "liv");
		assertEquals(0, MatchCheck.tarlist.size());
		Work.search(0, 1, 0, "Liv");
		assertEquals(4, MatchCheck.tarlist.size());
		Work.search(0, 2, 0, "VRE");
		assertEquals(4, MatchCheck.tarlist.size());
		Work.search(0, 0, 0, "voiture");
		assertEquals(0, MatchCheck.tarlist.size());
	}

	@Test
	public void countIsMoreThanHalfTheWordsOrTheChosenNumberAtMostTheWordCount() {
		// Count 0 means more than half, here two of the three words, so only the table phrase
		// qualifies, with 2 in hitslist.
		Work.search(0, 0, 0, "livre table chat");
		assertEquals(words("Il y a un livre sur la table."), MatchCheck.tarlist);
		assertEquals(words(2), MatchCheck.hitslist);
		Work.search(0, 0, 1, "livre table chat");
		assertEquals(5, MatchCheck.tarlist.size());
		Work.search(0, 0, 5, "livre");
		// A count of 5 on a one-word request is cut to 1.
		assertEquals(4, MatchCheck.tarlist.size());
	}

	@Test
	public void eachDirectionPairsTheLinesOfBothFiles() {
		String fr = "Je ne peux pas venir demain.", ro = "watashi wa ashita kuru koto ga dekinai.",
				jp = "わたしはあしたくることができない。";
		// Each row holds a direction, a request, the expected phrase and the expected translation;
		// the same line of each file forms a pair.
		Object[][] cases = { { 0, "venir", fr, ro }, { 1, "venir", fr, jp }, { 2, "kuru", ro, fr },
				{ 3, "kuru", fr, jp }, { 4, "あした", jp, fr } };
		for (Object[] c : cases) {
			Work.search((Integer) c[0], 0, 0, (String) c[1]);
			assertEquals("direction " + c[0], words(c[2]), MatchCheck.tarlist);
			assertEquals("direction " + c[0], words(c[3]), MatchCheck.translist);
		}
	}

	@Test
	public void atMostFiftyHits() throws IOException {
		StringBuffer et = new StringBuffer(), jp = new StringBuffer();
		for (int i = 0; i < 60; i++) {
			// Sixty phrases, each followed by a tab and its romaji, plus sixty Japanese lines in
			// Shift_JIS to pair with them.
			et.append("mot " + i + "\tgo\n");
			jp.append("ご\n");
		}
		FileOutputStream out = new FileOutputStream("Fr002.ktb");
		out.write(et.toString().getBytes("ISO-8859-1"));
		out.close();
		out = new FileOutputStream("Jp002.ktb");
		out.write(jp.toString().getBytes("Shift_JIS"));
		out.close();
		// Points the dictionary lists at the new pair; @Before restores them for the next test.
		CheckProp.PropDicET.setElementAt("Fr002.ktb", 0);
		CheckProp.PropDicJP.setElementAt("Jp002.ktb", 0);
		Work.search(0, 0, 0, "mot");
		assertEquals(50, MatchCheck.tarlist.size());
		// The limit keeps the first fifty in file order.
		assertEquals("mot 49", MatchCheck.tarlist.lastElement());
	}
}
