import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Test helpers. Surefire runs the tests in target/work, where the program reads and writes its
 * files; the sample dictionary pair is copied there from the shipped run folder.
 */
public class Work {

	/** Writes Kotoba.ini with the sample pair and the given ID and language, then reads it. */
	static void ini(String id, String langue) throws IOException {
		for (String name : new String[] { "Fr001.ktb", "Jp001.ktb" }) {
			Files.copy(new File("../../run", name).toPath(), new File(name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		FileWriter out = new FileWriter("Kotoba.ini");
		out.write("ID=" + id + "\nDicET=Fr001.ktb\nDicJP=Jp001.ktb\nLangue=" + langue + "\n");
		out.close();
		new CheckProp();
	}

	/** The trial date code of a day: Y1 M1 D1 0 Y2 M2 D2 0, month times 8 and day times 3. */
	static String code(LocalDate day) {
		int y = day.getYear() % 100, m = day.getMonthValue() * 8, d = day.getDayOfMonth() * 3;
		return "" + y / 10 + m / 10 + d / 10 + "0" + y % 10 + m % 10 + d % 10 + "0";
	}

	/** Runs one search as startKotoba does, once the request is converted. */
	static void search(int mode, int part, int count, String request) {
		Kotoba.check_mode = mode;
		Kotoba.check_part = part;
		Kotoba.kreq_str_num = count;
		Kotoba.req_str = new StringBuffer(request);
		new MatchCheck();
	}

	/** Presses a button, such as a language button of GetLangue, once its modal dialog shows. */
	static void pick(Supplier<Button> button) {
		answer(button, b -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	/** Once what the supplier finds is showing, answers it on the event thread. */
	static <T extends Component> void answer(Supplier<T> shown, Consumer<T> answer) {
		new Thread(() -> {
			T c;
			while ((c = shown.get()) == null || !c.isShowing()) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
			T found = c;
			EventQueue.invokeLater(() -> answer.accept(found));
		}).start();
	}

	/** Runs the program; the first window of the named type to show gets its close box. */
	public static void main(String[] type) throws Exception {
		Class<? extends Window> closed = Class.forName(type[0]).asSubclass(Window.class);
		answer(() -> shown(closed), w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		Kotoba.main(new String[0]);
	}

	/** The showing window of a type, or null. */
	static <T extends Window> T shown(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		}
		return null;
	}
}
