/*
 * Shows search results from toHTML.final_frases as read-only HTML in a scrollable window with File
 * (Save, Quit) and Edit (Copy, Search) menus. Menu commands arrive through the AWT action method
 * and are matched by their SetLangue labels. Closing the window, deactivating it or searching
 * again disposes the frame. The close paths store its size and position in Kotoba, so the next
 * result window reopens with the same geometry.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class ResultFrame extends JFrame implements ActionListener {


	Panel panel1, panel2;

	Button button1;
	/**
	 * Static, so the nested listeners reach it directly; each new frame replaces the pane that
	 * earlier frames' handlers also use.
	 */
	public static JTextPane text_entry;
	public Dimension frame_size;
	public Point frame_point;
	public JScrollPane scrpanel;
	public Dimension view_size;
	public Clipboard cb;
	public StringSelection clipstr;


	public Menu file, edit;
	public MenuItem save, copy, search, quit;

	public ResultFrame() {

		addWindowListener(new MyWindowListener(this));

		this.getContentPane().setLayout(new BorderLayout());
		text_entry = new JTextPane();
		text_entry.addKeyListener(new MyKeyListener(this));

		this.setTitle(SetLangue.Mes00);

		MenuBar mb = new MenuBar();

		file = new Menu(SetLangue.FileMenu, true);
		edit = new Menu(SetLangue.EditMenu,  true);

		save = new MenuItem(SetLangue.SaveMenu);
		quit = new MenuItem(SetLangue.QuitMenu);
		copy = new MenuItem(SetLangue.CopyMenu);
		search = new MenuItem(SetLangue.SearchMenu);

		setMenuBar(mb);
		mb.add(file);
		mb.add(edit);
		file.add(save);
		file.add(quit);
		edit.add(copy);
		edit.add(search);
		// Copy stays disabled until MyMouseListener sees a selection.
		copy.setEnabled(false);

		text_entry.setContentType("text/html");
		text_entry.setEditable(false);
		text_entry.setText(toHTML.final_frases.toString());
		text_entry.requestFocus();

		text_entry.addMouseListener(new MyMouseListener(this));

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

		// While the default size is still in use the frame is centered, so a 600x400 default on a
		// 1280x800 screen gives (340, 200); the call below then sets the stored location in every
		// case.
		if (Kotoba.last_frame_size.width == Kotoba.default_frame_size.width
			&& Kotoba.last_frame_size.height
				== Kotoba.default_frame_size.height) {
			this.setLocation(
				(d.width - Kotoba.default_frame_size.width) / 2,
				(d.height - Kotoba.default_frame_size.height) / 2);
		}

		this.setLocation(
			Kotoba.last_frame_location.x,
			Kotoba.last_frame_location.y);
		this.setSize(Kotoba.last_frame_size.width, Kotoba.last_frame_size.height);

		scrpanel =
			new JScrollPane(
				text_entry,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		getContentPane().add("Center", scrpanel);

		Point pos = new Point(0, 0);

		scrpanel.setViewportView(text_entry);
		scrpanel.getViewport().setBackingStoreEnabled(true);
		scrpanel.getViewport().setViewPosition(pos);

		
		this.setVisible(true);

	}


	public boolean processEvent(Event e) {
		if (e.id == Event.WINDOW_DESTROY) {
			Kotoba.last_frame_size = getSize();

			// The stored height is 19 less than the current one, so a frame closed at 419 high
			// reopens at 400.
			Kotoba.last_frame_size.height = Kotoba.last_frame_size.height - 19;

			Kotoba.last_frame_location = location();
			dispose();
		}
		return super.handleEvent(e);
	}

	public boolean action(Event evt, Object arg) {
		if (evt.target instanceof MenuItem) {
			// Copy puts the selected text on the system clipboard, Search just closes this window,
			// and Quit saves settings through PropSave before exiting.
			if (arg.equals(SetLangue.CopyMenu)) {
				text_entry.copy();
				return true;
			} else if (arg.equals(SetLangue.SearchMenu)) {
				dispose();
				return true;
			} else if (arg.equals(SetLangue.QuitMenu)) {
				new PropSave();
				System.exit(0);
			} else if (arg.equals(SetLangue.SaveMenu)) {
				FileDialog fd =
					new FileDialog(Kotoba.md, SetLangue.SaveMenu, FileDialog.SAVE);
				fd.setVisible(true);

				try {
					// The chosen file receives the same HTML text that is displayed.
					File mydata = new File(fd.getDirectory(), fd.getFile());
					FileOutputStream mydata1 = new FileOutputStream(mydata);
					PrintStream mydata2 = new PrintStream(mydata1);

					mydata2.println(toHTML.final_frases.toString());

					mydata2.close();

				} catch (IOException e1) {
					System.out.println("Fileerror: " + e1);
				}
				return true;
			}

		}
		// Unhandled events return false so they pass on to other handlers.
		return false;
	}

	public void actionPerformed(ActionEvent evt) {

	}

	static class MyWindowListener extends WindowAdapter {

		private final ResultFrame frame;

		MyWindowListener(ResultFrame frame) {
			this.frame = frame;
		}

		public void windowClosing(WindowEvent e) {

			Kotoba.last_frame_size = frame.getSize();
			Kotoba.last_frame_size.height = Kotoba.last_frame_size.height - 19;

			Kotoba.last_frame_location = frame.location();
			frame.dispose();

		}

		/**
		 * Losing focus also records the geometry and closes the frame, so switching to another
		 * window ends the result view.
		 */
		public void windowDeactivated(WindowEvent e) {

			Kotoba.last_frame_size = frame.getSize();
			Kotoba.last_frame_size.height = Kotoba.last_frame_size.height - 19;

			Kotoba.last_frame_location = frame.location();


			frame.dispose();


		}
	}

	static class MyKeyListener extends KeyAdapter {
		private final ResultFrame frame;
		MyKeyListener(ResultFrame frame) {
			this.frame = frame;
		}
		public void keyTyped(KeyEvent e) {
			// The modifier mask must equal META_MASK exactly, so Meta+C copies and Meta+F closes,
			// but adding Shift or another modifier does nothing.
			if (e.getModifiers() == InputEvent.META_MASK
				&& e.getKeyChar() == 'c') {
				text_entry.copy();
			} else if (
				e.getModifiers() == InputEvent.META_MASK
					&& e.getKeyChar() == 'f') {
				frame.dispose();
			}
		}
		public void keyPressed(KeyEvent e) {
		}
		public void keyReleased(KeyEvent e) {
		}

	}

	static class MyMouseListener extends MouseAdapter {
		private final ResultFrame frame;
		MyMouseListener(ResultFrame frame) {
			this.frame = frame;
		}
		public void mouseClicked(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {

			try {
		
				// With no selection, getSelectedText returns null and the call throws; the catch
				// absorbs this and leaves the Copy item as it was.
				if (!(text_entry.getSelectedText().equals(null)))
					frame.copy.setEnabled(true);

			} catch (NullPointerException f) {

			}

		}

	}
	
	}
