/*
 * Displays a fixed modal notice, centered on screen, saying in French, German, Spanish, Italian
 * and Japanese that Kotoba.ini is missing or could not be read, with an OK button below. Both OK
 * and the window's close box end the program through System.exit. The notice is therefore only
 * suited to a startup failure the program cannot continue past.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AlertFirst extends Dialog implements ActionListener {
	Panel panel0, panel6;
    Label label1,label2,label3,label4,label5;
	Button button1;


	public AlertFirst(Frame parent, boolean modal)  {
		super(parent,true);

		setLayout(new BorderLayout());
		setTitle("kotobasagashi");

		panel0 = new Panel();
        // Six rows hold the five message labels and the OK button, so the button fills a full row
        // as wide as the longest message.
        panel0.setLayout(new GridLayout(6,1));
		add(panel0);
		label1 = new Label("Il n'y a pas de Kotoba.ini.",Label.LEFT);
		label1.setBackground(new Color(255,255,255));
		panel0.add(label1);
		label2 = new Label("Es gibt nicht Kotoba.ini.",Label.LEFT);
		label2.setBackground(new Color(255,255,255));
		panel0.add(label2);
		label3 = new Label("El Kotoba.ini no existe.",Label.LEFT);
		label3.setBackground(new Color(255,255,255));
		panel0.add(label3);
		label4 = new Label("Non esiste il kotoba.ini.",Label.LEFT);
		label4.setBackground(new Color(255,255,255));
		panel0.add(label4);
		label5 = new Label("Kotoba.iniの読込みに失敗しました",Label.LEFT);
		label5.setBackground(new Color(255,255,255));
		panel0.add(label5);
 		button1 = new Button("O K");
 		button1.addActionListener(this);
 		panel0.add(button1);
		// Centering below uses the size computed here, so it must come after this call.
		pack();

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

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == button1) {
			System.exit(0);
        }
    }
}
