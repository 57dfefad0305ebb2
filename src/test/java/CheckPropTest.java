/*
 * Checks how CheckProp reads Kotoba.ini as Work.ini writes it. The trial ID decides errorMes, and
 * the dictionary lists and the menu language come from the file's other lines.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.time.LocalDate;

import org.junit.Test;

public class CheckPropTest {

	String errorFor(String id) throws Exception {
		// Work.ini rewrites the file and runs CheckProp, so errorMes reflects this ID alone.
		Work.ini(id, "FR");
		return CheckProp.errorMes;
	}

	@Test
	public void theTrialCodeDecidesWhetherTheProgramStarts() throws Exception {
		LocalDate today = LocalDate.now();
		assertEquals("", errorFor("03800270"));
		assertEquals(Work.code(today), CheckProp.DayAngou.toString());
		// A date code three days old still passes, one twenty days old is over the limit, and one
		// dated in the future counts as a bad file.
		assertEquals("", errorFor(Work.code(today.minusDays(3))));
		assertEquals("15daysover", errorFor(Work.code(today.minusDays(20))));
		assertEquals("fileincorrect", errorFor(Work.code(today.plusDays(3))));
		assertEquals("fileincorrect", errorFor("0380027"));
		// month not a multiple of 8, day not of 3, a check digit not 0
		assertEquals("fileincorrect", errorFor("21506710"));
		assertEquals("fileincorrect", errorFor("29506620"));
		assertEquals("fileincorrect", errorFor("29506611"));
	}

	@Test
	public void noFileAndTheListsAndLanguageRead() throws Exception {
		Work.ini("03800270", "IT");
		assertEquals(1, CheckProp.DicListNum);
		assertEquals("Fr001.ktb", CheckProp.PropDicET.elementAt(0));
		assertEquals("Jp001.ktb", CheckProp.PropDicJP.elementAt(0));
		assertEquals("IT", CheckProp.MenuLangue);
		// Without Kotoba.ini, CheckProp reports nofile instead of judging an ID.
		new File("Kotoba.ini").delete();
		new CheckProp();
		assertEquals("nofile", CheckProp.errorMes);
	}
}
