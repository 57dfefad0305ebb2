/*
 * Shows a modal, centered dialog with a caller-supplied title and one-line message above an OK
 * button. Pressing OK or closing the window ends the whole JVM through System.exit.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AlertCaution extends Dialog implements ActionListener {
	Panel panel1, panel2;
	Button button1;

	public AlertCaution(Frame parent, String title, String mess)  {
		// The "default" title is replaced by the setTitle call below.
		super(parent,"default",true);

		setLayout(new BorderLayout());
		setTitle(title);

		panel1 = new Panel();
		Label label1 = new Label(mess,Label.CENTER);
		panel1.add(label1);
		panel1.setBackground(new Color(255,255,255));
		add(panel1, BorderLayout.NORTH);

		panel2 = new Panel();
		panel2.setBackground(new Color(255,255,255));
		add(panel2, BorderLayout.SOUTH);

 		button1 = new Button("O K");
		button1.addActionListener(this);
		panel2.add(button1);
		pack();


        // Centering needs the packed size, so this must follow pack(); a dialog larger than the
        // screen gets negative coordinates.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();//ウィンドウを中央に表示
        Dimension s = getSize();
        setLocation((d.width - s.width) / 2, (d.height - s.height) / 2);
        setResizable(false);
	}

    public boolean handleEvent(Event evt) {
        if (evt.id == Event.WINDOW_DESTROY) {
            System.exit(0);
            dispose();
            return true;
         }
        return super.handleEvent(evt);
    }

	/**
	 * OK exits the program rather than closing the dialog, so code that shows this modal dialog
	 * never regains control.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == button1) {
			System.exit(0);
        }
    }
}
