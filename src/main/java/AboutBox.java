/*
 * Builds a modal, non-resizable dialog titled "kotobasagashi" that shows six centered lines of
 * text from SetLangue's message strings above one OK button. The OK button and the window's close
 * box both dispose it without ending the program.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AboutBox extends Dialog implements ActionListener {
	Panel panel1, panel2;
	Button button1;

	public AboutBox(Frame parent)  {
		super(parent,"kotobasagashi",true);

		setLayout(new BorderLayout());

		panel1 = new Panel();
		// Six rows, one per label below; a seventh component would make GridLayout add a second
		// column.
		panel1.setLayout(new GridLayout(6,1));
		Label label1 = new Label(SetLangue.Mes21,Label.CENTER);
		panel1.add(label1);
		Label label2 = new Label(SetLangue.Mes22,Label.CENTER);
		panel1.add(label2);
		Label label4 = new Label(SetLangue.Mes24,Label.CENTER);
		panel1.add(label4);
		Label label5 = new Label(SetLangue.Mes25,Label.CENTER);
		panel1.add(label5);
		Label label6 = new Label(SetLangue.Mes26,Label.CENTER);
		panel1.add(label6);
		Label label7 = new Label(SetLangue.Mes27,Label.CENTER);
		panel1.add(label7);


		panel1.setBackground(new Color(255,255,255));
		add(panel1, BorderLayout.NORTH);

		panel2 = new Panel();
		panel2.setBackground(new Color(255,255,255));
		add(panel2, BorderLayout.SOUTH);

 		button1 = new Button("O K");
		button1.addActionListener(this);
		panel2.add(button1);
		// The dialog is sized to fit its labels; no setLocation follows, so it opens at the
		// default position rather than centered.
		pack();
        setResizable(false);
	}

    public boolean handleEvent(Event evt) {
        if (evt.id == Event.WINDOW_DESTROY) {
            dispose();
            return true;
         }
        return super.handleEvent(evt);
    }

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == button1) {
			dispose();
        }
    }
}
