/*
 * Drives the main window, the result window, the About box and the file dialogs on the AWT event
 * thread, as a user would. Work.pick or Work.answer answers modal dialogs from a side thread, so
 * it is set up before the call that opens the dialog blocks. The close-box test runs the program
 * in a separate JVM, because closing those windows ends the process.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The main window's jobs, run under Xvfb as a user runs them. */
public class KotobaTest {
	Kotoba md;

	@After
	public void close() throws Exception {
		// Disposing on the event thread stops each test's windows from showing, so the next test's
		// Work.shown cannot find them.
		EventQueue.invokeAndWait(() -> {
			if (md != null) md.dispose();
			if (md != null && md.resultframe != null) md.resultframe.dispose();
		});
	}

	Kotoba open(String langue) throws Exception {
		// Today's date code passes the trial check. SetLangue must fill the labels before Kotoba
		// builds its menus from them.
		Work.ini(Work.code(LocalDate.now()), langue);
		new SetLangue();
		return md = new Kotoba();
	}

	/** Picks a menu item of a window as AWT hands it on: by its label. */
	void menu(Frame frame, int menu, int item) throws Exception {
		MenuItem it = frame.getMenuBar().getMenu(menu).getItem(item);
		// The old Frame.action entry point gets the label as its argument, since the label is what
		// the windows compare.
		EventQueue.invokeAndWait(() -> frame.action(new Event(it, Event.ACTION_EVENT, it.getLabel()), it.getLabel()));
	}

	@Test
	public void firstStartAsksTheLanguageAndLabelsTheMainWindowInIt() throws Exception {
		Work.ini("03800270", "");
		// An empty language makes the program ask first; the FR button is pressed as soon as that
		// dialog shows.
		Work.pick(() -> GetLangue.FR);
		Kotoba.main(new String[0]);
		md = Kotoba.md;
		assertTrue(md.isShowing());
		assertEquals("Fichier", md.getMenuBar().getMenu(0).getLabel());
		assertEquals("Kana → Français", Kotoba.choice.getItem(4));
		assertEquals("Annuler", md.button2.getLabel());
		assertEquals(Work.code(LocalDate.now()), CheckProp.DayAngou.toString());
	}

	@Test
	public void searchShowsThePageWithTheMostMatchedWordsFirst() throws Exception {
		open("FR");
		// Direction 1 searches the French column and shows Japanese; the second count choice lets
		// one-word hits through as well.
		Kotoba.choice.select(1);
		Kotoba.choiceN.select(1);
		md.text_entry.setText("livre table");
		// actionPerformed is called directly on the event thread, with button1 as the source, as a
		// click on OK would be.
		EventQueue.invokeAndWait(() -> md.actionPerformed(new ActionEvent(md.button1, ActionEvent.ACTION_PERFORMED, "O K")));
		String page = toHTML.final_frases.toString();
		int[] at = { page.indexOf("Il y a un livre sur la table.<br>\nテーブルの上に本がある。"),
				page.indexOf("Je lis un livre.<br>\nわたしはほんをよみます。"),
				page.indexOf("Il n'y a pas de livre ici.<br>\nここに本はない。"),
				page.indexOf("Donnez-moi ce livre, s'il vous plaît.<br>\nその本をください。") };
		// Each phrase must come after the one before it: the two-word hit first, then the one-word
		// hits in dictionary order.
		for (int i = 0; i < at.length; i++) {
			assertTrue(page, at[i] > (i == 0 ? 0 : at[i - 1]));
		}
		assertFalse(page, page.contains("journal"));
		assertTrue(md.resultframe.isShowing());
		assertEquals("Résultats de la recherche", md.resultframe.getTitle());
		assertTrue(ResultFrame.text_entry.getText().contains("table"));
		assertEquals(SetLangue.SaveMenu, md.resultframe.file.getItem(0).getLabel());
	}

	/**
	 * The save dialog is modal; the timeout ends the test if nothing answers it.
	 */
	@Test(timeout = 20000)
	public void saveWritesThePageInTheFolderPicked() throws Exception {
		open("IT");
		md.text_entry.setText("livre");
		EventQueue.invokeAndWait(() -> md.startKotoba());
		File dir = new File("saved").getAbsoluteFile(), page = new File(dir, "page.html");
		dir.mkdir();
		page.delete();
		// Waits on its own thread for the save dialog, then fills in the folder and the file name.
		Work.answer(() -> Work.shown(FileDialog.class), fd -> {
			// Hidden first: the X11 dialog resets its folder as it hides.
			fd.setVisible(false);
			fd.setDirectory(dir.getPath());
			fd.setFile(page.getName());
		});
		// Item 0 of the result window's first menu is Save; the call returns once the modal dialog
		// is answered.
		menu(md.resultframe, 0, 0);
		String saved = new String(Files.readAllBytes(page.toPath()), "UTF-8");
		assertTrue(saved, saved.contains("Je lis un livre."));
		assertTrue(saved, saved.contains("Il n'y a pas de livre ici."));
	}

	@Test(timeout = 20000)
	public void aboutShowsSixLinesInTheLanguageAndOKOrTheCloseBoxClosesIt() throws Exception {
		open("JP");
		AboutBox[] about = new AboutBox[1];
		// Returns null until the About box shows, so the helper keeps polling, then presses its OK
		// button.
		Work.pick(() -> {
			about[0] = Work.shown(AboutBox.class);
			return about[0] == null ? null : about[0].button1;
		});
		menu(md, 0, 0);
		assertFalse(about[0].isShowing());
		Vector<String> lines = new Vector<String>();
		// Every component of panel1 is cast to Label, in the order the components were added.
		for (Component c : about[0].panel1.getComponents()) lines.add(((Label) c).getText());
		// Mes23 is not among the six lines.
		assertEquals(Arrays.asList(SetLangue.Mes21, SetLangue.Mes22, SetLangue.Mes24, SetLangue.Mes25,
				SetLangue.Mes26, SetLangue.Mes27), lines);
		assertEquals("外国語・ローマ字・日本語の", lines.get(0));
		Work.answer(() -> about[0] = Work.shown(AboutBox.class), d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		menu(md, 0, 0);
		assertFalse(about[0].isShowing());
	}

	/** The exit code of the program run in a JVM of its own, whose window of a type gets its close box. */
	int closeBox(String type) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "Work", type).inheritIO().start();
		// A run that hangs is killed after twenty seconds, so the test gets the exit code of the
		// killed process instead of waiting forever.
		if (!p.waitFor(20, TimeUnit.SECONDS)) {
			p.destroyForcibly();
		}
		return p.waitFor();
	}

	@Test
	public void closeBoxesEndTheProgramAndTheMainWindowAndLanguageDialogSaveFirst() throws Exception {
		String today = Work.code(LocalDate.now());
		// Both of these windows write Kotoba.ini before exiting, so rereading it shows today's
		// code in place of the test ID.
		Work.ini("03800270", "FR");
		assertEquals(0, closeBox("Kotoba"));
		new CheckProp();
		assertEquals(today, CheckProp.DayAngou.toString());
		Work.ini("03800270", "");
		assertEquals(0, closeBox("GetLangue"));
		new CheckProp();
		assertEquals(today, CheckProp.DayAngou.toString());
		// A twenty-day-old code brings up AlertCaution and a missing file brings up AlertFirst;
		// for these runs only an exit code of 0 is checked.
		Work.ini(Work.code(LocalDate.now().minusDays(20)), "FR");
		assertEquals(0, closeBox("AlertCaution"));
		new File("Kotoba.ini").delete();
		assertEquals(0, closeBox("AlertFirst"));
	}

	@Test
	public void fontMenuSetsTheFaceAndSizeOfTheNextPage() throws Exception {
		open("FR");
		EventQueue.invokeAndWait(() -> {
			Kotoba.Fserif.dispatchEvent(new ItemEvent(Kotoba.Fserif, ItemEvent.ITEM_STATE_CHANGED, "Serif", ItemEvent.SELECTED));
			Kotoba.F18.dispatchEvent(new ItemEvent(Kotoba.F18, ItemEvent.ITEM_STATE_CHANGED, "18", ItemEvent.SELECTED));
		});
		assertTrue(Kotoba.F18.getState() && Kotoba.Fserif.getState());
		// Picking a face or a size clears the item picked before in the same group.
		assertFalse(Kotoba.F10.getState() || Kotoba.Fsansserif.getState());
		md.text_entry.setText("chat");
		EventQueue.invokeAndWait(() -> md.startKotoba());
		assertTrue(toHTML.final_frases.toString().startsWith("<html><body style=\"font-family: Serif; font-size: 18pt\">"));
		assertTrue(toHTML.final_frases.toString().contains("Le chat dort."));
	}

	@Test
	public void editMenuAndCancelActOnTheEntryField() throws Exception {
		open("DE");
		md.text_entry.setText("livre");
		md.text_entry.selectAll();
		// Edit item 0 cuts the selected text and item 2 pastes it back.
		menu(md, 1, 0);
		assertEquals("", md.text_entry.getText());
		menu(md, 1, 2);
		assertEquals("livre", md.text_entry.getText());
		EventQueue.invokeAndWait(() -> md.actionPerformed(new ActionEvent(md.button2, ActionEvent.ACTION_PERFORMED, "")));
		assertEquals("", md.text_entry.getText());
	}

	@Test
	public void addDictionaryIsDisabledWithoutALicence() throws Exception {
		open("ES");
		MenuItem add = md.getMenuBar().getMenu(0).getItem(1);
		assertEquals(SetLangue.AddDicMenu, add.getLabel());
		assertFalse(add.isEnabled());
	}

	@Test
	public void preferencesChangeTheLanguageThatQuittingSaves() throws Exception {
		open("IT");
		// Preferences, item 5 of the second menu, opens the language dialog, and DE is pressed
		// once it shows.
		Work.pick(() -> GetLangue.DE);
		menu(md, 1, 5);
		assertEquals("DE", CheckProp.MenuLangue);
		// A dictionary added this session is saved after the ones Kotoba.ini named.
		Kotoba.addETFile = new StringBuffer(",Fr002.ktb");
		Kotoba.addJPFile = new StringBuffer(",Jp002.ktb");
		String id = CheckProp.DayAngou.toString();
		// PropSave writes the file and CheckProp reads it back, so the ID, the lists and the
		// language are checked after a round trip.
		new PropSave();
		new CheckProp();
		assertEquals(id, CheckProp.DayAngou.toString());
		assertEquals("Fr001.ktb,Fr002.ktb", CheckProp.DicETListStr);
		assertEquals("Jp001.ktb,Jp002.ktb", CheckProp.DicJPListStr);
		assertEquals("DE", CheckProp.MenuLangue);
		// These fields are static, so they are reset to keep them out of later tests.
		Kotoba.addETFile = new StringBuffer("");
		Kotoba.addJPFile = new StringBuffer("");
	}
}
