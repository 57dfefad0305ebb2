/*
 * Shows a modal language picker whose five buttons set CheckProp.MenuLangue to "FR", "DE", "ES",
 * "IT" or "JP" and close the dialog. Because the dialog is modal and the constructor ends with
 * setVisible(true), construction blocks until a button is pressed or the window is closed. Closing
 * the window instead calls PropSave and ends the program, so the caller continues only after a
 * language is chosen.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class GetLangue extends JDialog implements ActionListener{
	Panel panel0, panel011, panel012, panel013, panel014, panel2;
	Panel panel9,panel10,panel11,panel12,panel13;
	Label label41,label42,label43,label5,label6,label7,label8;
	/**
	 * The buttons are static, so actionPerformed compares event sources against whichever dialog
	 * was built last.
	 */
	public static Button FR;
	public static Button DE;
	public static Button ES;
	public static Button IT;
	public static Button JP;

	public GetLangue(Frame parent, boolean modal)  {
		super(parent,true);

		setTitle("Chose your language for Menus and Dialog Messages");


		panel0 = new Panel();
		panel011 = new Panel();
		panel012 = new Panel();
		panel013 = new Panel();
		panel014 = new Panel();
		panel2 = new Panel();
		label41 = new Label("メニューやエラーメッセージに");
        label42 = new Label("表示する言語を選んでください");
		label5 = new Label(" Langue :", Label.LEFT);
		label6 = new Label(" Sprache :", Label.LEFT);
		label7 = new Label(" Idioma :", Label.LEFT);
		label8 = new Label(" Lingua :", Label.LEFT);

		panel9 = new Panel();
	    panel10 = new Panel();
		panel11 = new Panel();
		panel12 = new Panel();
		panel13 = new Panel();

        // Five rows: four label rows and a bottom row of five buttons, each button centered in its
        // own BorderLayout panel so it fills its grid cell.
        panel0.setLayout(new GridLayout(5,1));
        panel011.setLayout(new GridLayout(1,2));
        panel012.setLayout(new GridLayout(1,2));
        panel013.setLayout(new GridLayout(1,2));
        panel014.setLayout(new GridLayout(1,2));
        panel2.setLayout(new GridLayout(1,5));
		panel9.setLayout(new BorderLayout());
		panel10.setLayout(new BorderLayout());
		panel11.setLayout(new BorderLayout());
		panel12.setLayout(new BorderLayout());
		panel13.setLayout(new BorderLayout());

		panel0.setBackground(new Color(200,200,200));
		getContentPane().add(panel0);
		panel0.add(panel011);
		panel0.add(panel012);
		panel0.add(panel013);
		panel0.add(panel014);
		panel0.add(panel2);

		FR = new Button("Francais");
		FR.addActionListener(this);
		panel9.add(FR,BorderLayout.CENTER);
  		DE = new Button("Deutsch");
 		DE.addActionListener(this);
 		panel10.add(DE,BorderLayout.CENTER);
 		ES = new Button("Espanol");
 		ES.addActionListener(this);
 		panel11.add(ES, BorderLayout.CENTER);
 		IT = new Button("Italiano");
 		IT.addActionListener(this);
 		panel12.add(IT, BorderLayout.CENTER);
 		JP = new Button("日本語");
 		JP.addActionListener(this);
 		panel13.add(JP, BorderLayout.CENTER);

		panel2.add(panel9);
		panel2.add(panel10);
 		panel2.add(panel11);
 		panel2.add(panel12);
 		panel2.add(panel13);

 		panel011.add(label5);
 		panel012.add(label6);
 		panel013.add(label7);
 		panel014.add(label8);
		panel011.add(label41);
		panel012.add(label42);

        // MenuLangue must be non-null here, so CheckProp has to have read the file first; a
        // missing Langue key reads as "non", so the restart note shows in that case too.
        if (!CheckProp.MenuLangue.equals("")){
		   label43 = new Label("(設定は再起動後に有効になります)");
		   panel013.add(label43);
	    }
	    pack();
        setResizable(false);
        setVisible(true);
	}

	/**
	 * This method only sets the static field and closes the dialog; it does not save the choice.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == FR) {
			CheckProp.MenuLangue = "FR";
			dispose();
		} else if (event.getSource() == DE) {
			CheckProp.MenuLangue = "DE";
			dispose();
		} else if (event.getSource() == ES) {
			CheckProp.MenuLangue = "ES";
			dispose();
		} else if (event.getSource() == IT) {
			CheckProp.MenuLangue = "IT";
			dispose();
		} else if (event.getSource() == JP) {
			CheckProp.MenuLangue = "JP";
			dispose();
        }
    }

    /**
     * Closing the window without a choice calls PropSave and then exits; super is reached only for
     * other window events.
     */
    protected void processWindowEvent(WindowEvent evt) {
        if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
            new PropSave();
			System.exit(0);
         }
        super.processWindowEvent(evt);
    }
}
