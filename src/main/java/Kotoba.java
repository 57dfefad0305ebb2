/*
 * Builds the main search window and turns the user's entry and three Choice settings into static
 * fields for the search classes. main first runs CheckProp and shows first-run or error alerts. It
 * asks for a language through GetLangue when none is stored and loads the SetLangue strings, which
 * the constructor needs for its labels, and only then builds the frame. A search can start from
 * the OK button, Enter, Meta+F or the search menu item, each reaching startKotoba. startKotoba
 * fills req_str, check_mode, check_part and kreq_str_num, then runs MatchCheck, toHTML and
 * ResultFrame in that order. Quitting by menu, Meta+Q or the close box runs PropSave before
 * exiting.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JTextField;

/**
 * The frame listens to both buttons itself; menu items go through the older action(Event, Object)
 * path and the font checkboxes through MyItemListener.
 */
public class Kotoba extends Frame implements ActionListener {
                                            // ユーザーインターフェースを定義
	Panel panel0, panel1;
	Panel panel2, panel3, panel4, panel5, panel6, panel7;
	Panel panel8, panel9, panel10, panel11, panel12, panel13;
	Button button1, button2; 
	
	public JTextField text_entry;
							// 検索文字列入力TextField
	public static Kotoba md;
	/**
	 * Set by startKotoba, after JPConvert for directions 2 and 3, and also by the cancel button,
	 * which stores the text before clearing the field.
	 */
	public static StringBuffer req_str;
	                                        // 検索文字列
	
	public static String myfilename;
	                                        // 設定ファイルの名前
	public static String myfilepath;
	                                        // 設定ファイルのpath
	public static int check_mode;
	                                        // 検索方向の選択肢の指標
	public static int check_part;
	                                        // 検索条件の選択肢の指標
	public static int kreq_str_num;
	                                        // requirementの欄に表示する最大出力
	                                        //    数
	public static Choice choice;
	                                        // 検索方向の決定のためのChoice
	public static Choice choiceN;
	                                        // requirementの欄に表示する最大出力
	                                        //    数を決定するためのChoice
	public static Choice choiceP;
	                                        // 検索条件の決定のためのChoice
	
	public ResultFrame resultframe;
	                                        // 検索結果を表示するフレーム
	public toHTML toH;
	
	public String req_str_dummy;
	                                        // JPConvertをする時のウラ変数
	
	public static Font[][] etraFont = new Font[5][5];
	/**
	 * Both font tables and jpFont are sized 5, matching the five style indices held in fontStyle
	 * and the five size indices held in fontSize.
	 */
	public static Font[][] etraBFont = new Font[5][5];
	public static Font[] jpFont = new Font[5];
	/**
	 * Index into the size menu order 9, 10, 12, 14, 18; the start value 1 matches F10, which the
	 * constructor checks.
	 */
	public static int fontSize = 1;
	/**
	 * Index into the style order DialogInput, Dialog, Serif, SansSerif, Monospaced; the start
	 * value 3 matches the checked SansSerif item.
	 */
	public static int fontStyle = 3;
	/**
	 * Comma-led lists of dictionary files added through the menu; the constructor resets both to
	 * empty, and action appends to them before calling PropSave.
	 */
	public static StringBuffer addETFile = new StringBuffer("");
	public static StringBuffer addJPFile = new StringBuffer("");
	
	public static CheckboxMenuItem Fsansserif;
    public static CheckboxMenuItem Fserif;
    public static CheckboxMenuItem Fdialog;
    public static CheckboxMenuItem Fdialoginput;
    public static CheckboxMenuItem Fmonospaced;
    public static CheckboxMenuItem F9;
    public static CheckboxMenuItem F10;
    public static CheckboxMenuItem F12;
    public static CheckboxMenuItem F14;
    public static CheckboxMenuItem F18;
    
    /**
     * Only stored in the constructor; pack decides the actual window size from the components.
     */
    public static Dimension default_frame_size;
    public static Dimension last_frame_size;
    public static Point     default_frame_location;
    public static Point     last_frame_location;
    
    public static Cursor cr;

	public Kotoba() {
		super("kotobasagashi");
		// Once the entry field has focus its input method puts this frame on the new event model,
		// so the close box is taken through processWindowEvent from the start.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		addETFile = new StringBuffer("");
		addJPFile = new StringBuffer("");
		
		// フレームサイズの設定。ここだけ入力!
		default_frame_size = new Dimension();
		last_frame_size    = new  Dimension();
		default_frame_size.width  = 650;
		               // このフレームを表示するときの横サイズを表します。
		default_frame_size.height = 400;
		               // このフレームを表示するときの縦サイズを表します。
		
		last_frame_size.width  = 650;  // 最初の横サイズを入力してください。
		last_frame_size.height = 400;  // 最初の縦サイズを入力してください。
		
		// Centering example: on a 1280x800 screen the 650x400 size gives a location of (315, 200);
		// main later places the real window at the top instead.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		 // この辺は意識する必要はありません。
		default_frame_location = new Point((screenSize.width  - default_frame_size.width)/2 , (screenSize.height - default_frame_size.height)/2);
		last_frame_location    = new Point((screenSize.width  - default_frame_size.width)/2 , (screenSize.height - default_frame_size.height)/2);

	    panel0  = new Panel();
	    panel1  = new Panel();
	    panel2  = new Panel();
	    panel3  = new Panel();
	    panel4  = new Panel();
	    panel5  = new Panel();
	    panel6  = new Panel();
	    panel7  = new Panel();
	    panel8  = new Panel();
	    panel9  = new Panel();
	    panel10 = new Panel();
	    panel11 = new Panel();
	    panel12 = new Panel();
	    panel13 = new Panel();

	    // panel0 is the only child of the frame; its five BorderLayout regions hold the blank
	    // panel11 on top, the direction Choice on the left, the buttons in the middle, the
	    // condition and count Choices on the right and the entry field at the bottom.
	    panel0.setLayout(new BorderLayout(40,7));
	    panel2.setLayout(new BorderLayout(30,30));
	    panel4.setLayout(new BorderLayout());
	    panel5.setLayout(new BorderLayout());
	    panel6.setLayout(new BorderLayout());
	    panel7.setLayout(new BorderLayout());
	    panel9.setLayout(new BorderLayout(20,7));
	    panel10.setLayout(new BorderLayout(20,7));
	    panel13.setLayout(new BorderLayout());

	    // 背景色の設定
	    panel0.setBackground(new Color(50,50,100));

	    add(panel0);

	    // ここから各パネル。コンポーネントの作成。

	    String[] fromto = { SetLangue.fromto1,
	                        SetLangue.fromto2,
	                        SetLangue.fromto3,
	                        SetLangue.fromto4,
	                        SetLangue.fromto5  };
	    // Item order matters: startKotoba treats indices 2 and 3 as needing JPConvert, and index 4
	    // is the case that cannot keep condition 0 and that Enter does not start.
	    choice = new Choice();
	    for (int i = 0; i < fromto.length; i++) choice.addItem(fromto[i]);
	    panel2.add(choice,"Center");
	    panel13.add(panel2,"East");
	    panel13.add(panel12,"West");

	    button1 = new Button("O K");
	    button1.addActionListener(this);
	    panel4.add(button1,"Center");

	    String[] todo = { SetLangue.Mes31,
	                      SetLangue.Mes32,
	                      SetLangue.Mes33  };
	    choiceP = new Choice();
	    for (int i = 0; i < todo.length; i++) choiceP.addItem(todo[i]);
	    panel5.add(choiceP,"West");
	    
	    button2 = new Button(SetLangue.CancelButton); 
	    button2.addActionListener(this);
	    panel6.add(button2,"Center");
	    
	    // Index 0 means all and index n means n; startKotoba stores the index itself in
	    // kreq_str_num.
	    String[] howmuch = { "all","1","2","3","4","5" };
	    choiceN = new Choice();
	    for (int i = 0; i <howmuch.length; i++) choiceN.addItem(howmuch[i]);
	    panel7.add(choiceN,"East");

	    panel9.add("North",panel4);
	    panel9.add("Center",panel6);
	    panel10.add("North",panel5);
	    panel10.add("Center",panel7);
		    	    
	    text_entry = new JTextField(40); 
	    text_entry.requestFocus();
	    // Enter and the Meta shortcuts are handled in MyKeyListener, which reaches back through
	    // this frame.
	    text_entry.addKeyListener(new MyKeyListener(this));
	    text_entry.setBackground(new Color(255,255,255));
	    panel8.add(text_entry,"Center");


        panel0.add(panel11,"North");

	    panel0.add(panel13,"West");
	    panel0.add(panel8,"South");
	    panel0.add(panel10,"East");
	    panel0.add(panel9,"Center");
	    

	    // pack sizes the frame to its components before it is locked against resizing.
	    pack();
	    
	    setResizable(false);
	    
	   	    // メニューバーの設定
	    
	    MenuBar myMenuBar;
	    Menu fileMenu, editMenu, fontMenu, fontStyleMenu, fontSizeMenu;
	    MenuItem quitItem, aboutItem, addDicItem, cutItem, 
	             copyItem, pasteItem, searchItem, prefItem;

	    // Create the menubar.
	    myMenuBar = new MenuBar();

	    // Create and add simple menus to the menubar.
	    fileMenu = new Menu(SetLangue.FileMenu, true);
	    editMenu = new Menu(SetLangue.EditMenu, true);
	    fontMenu = new Menu("Font", true);
	    aboutItem = new MenuItem(SetLangue.About);
	    addDicItem = new MenuItem(SetLangue.AddDicMenu);
	    quitItem = new MenuItem(SetLangue.QuitMenu);
	    cutItem = new MenuItem(SetLangue.CutMenu);
	    copyItem = new MenuItem(SetLangue.CopyMenu);
	    pasteItem = new MenuItem(SetLangue.PasteMenu);
	    searchItem = new MenuItem(SetLangue.SearchMenu);
	    prefItem = new MenuItem(SetLangue.PrefMenu);
	    fontStyleMenu = new Menu("Style");
	    fontSizeMenu  = new Menu("Size");
	    
	    setMenuBar(myMenuBar);
	    
	    myMenuBar.add(fileMenu);
	    myMenuBar.add(editMenu);
	    myMenuBar.add(fontMenu);

	    fileMenu.add(aboutItem);

	    fileMenu.add(addDicItem);
	    // isLicensed is false unless LicenseCheck was constructed and found a matching key, so
	    // otherwise the add-dictionary item stays greyed out.
	    if (LicenseCheck.isLicensed == false) addDicItem.setEnabled(false);

	    fileMenu.addSeparator();
	    fileMenu.add(quitItem);

	    editMenu.add(cutItem);
	    editMenu.add(copyItem);
	    editMenu.add(pasteItem);
	    editMenu.add(searchItem);
	    editMenu.addSeparator();
	    editMenu.add(prefItem);

        // Fontのメニュー（書体とサイズ）
        fontMenu.add(fontStyleMenu);
         
	    // One listener serves all ten checkbox items and tells them apart by identity.
	    MyItemListener myItemListener = new MyItemListener();
        Fdialoginput = new CheckboxMenuItem("DialogInput");
	    Fdialog = new CheckboxMenuItem("Dialog");
	    Fserif= new CheckboxMenuItem("Serif");
	    Fsansserif = new CheckboxMenuItem("SansSerif");
	    Fmonospaced = new CheckboxMenuItem("Monospaced");
	    
	    Fsansserif.addItemListener(myItemListener);
	    Fserif.addItemListener(myItemListener);
	    Fdialog.addItemListener(myItemListener);
	    Fdialoginput.addItemListener(myItemListener);
        Fmonospaced.addItemListener(myItemListener);

	    fontStyleMenu.add(Fdialoginput);
	    fontStyleMenu.add(Fdialog);
	    fontStyleMenu.add(Fserif);
	    fontStyleMenu.add(Fsansserif);
	           
	    // The initial checks here and on F10 must agree with the static fontStyle and fontSize
	    // start values.
	    Fsansserif.setState(true);
	    fontStyleMenu.add(Fmonospaced);
	    
	    fontMenu.add(fontSizeMenu);
        F9 = new CheckboxMenuItem("9");
        F10 = new CheckboxMenuItem("10");
        F12 = new CheckboxMenuItem("12");
        F14 = new CheckboxMenuItem("14");
        F18 = new CheckboxMenuItem("18");
        F9.addItemListener(myItemListener);
        F10.addItemListener(myItemListener);
        F12.addItemListener(myItemListener);
        F14.addItemListener(myItemListener);
        F18.addItemListener(myItemListener);
        
	    fontSizeMenu.add(F9);
	    fontSizeMenu.add(F10);
	    F10.setState(true);
	    fontSizeMenu.add(F12);
	    fontSizeMenu.add(F14);
	    fontSizeMenu.add(F18);
	}
	
	/**
	 * Makes each group behave like radio buttons: the clicked item is set on again even if the
	 * click unchecked it, and the other four in its group are cleared. Only fontSize or fontStyle
	 * changes; no font is applied here.
	 */
	public class MyItemListener implements ItemListener {
	    public void itemStateChanged(ItemEvent e){
	        Object i;
	        i = e.getItemSelectable();
	        // For example, clicking 14 sets fontSize to 3 and leaves only F14 checked.
	        if (i == F9) {
	        	fontSize = 0;
	            F9.setState(true);
	            F10.setState(false);
	            F12.setState(false);
	            F14.setState(false);
	            F18.setState(false);
	        } else if (i == F10) {
	        	fontSize = 1;
	            F9.setState(false);
	            F10.setState(true);
	            F12.setState(false);
	            F14.setState(false);
	            F18.setState(false);
	        } else if (i == F12) {
	            fontSize = 2;
	            F9.setState(false);
	            F10.setState(false);
	            F12.setState(true);
	            F14.setState(false);
	            F18.setState(false);
	        } else if (i == F14) {
	            fontSize = 3;
	            F9.setState(false);
	            F10.setState(false);
	            F12.setState(false);
	            F14.setState(true);
	            F18.setState(false);
	        } else if (i == F18) {
	            fontSize = 4;
	            F9.setState(false);
	            F10.setState(false);
	            F12.setState(false);
	            F14.setState(false);
	            F18.setState(true);
	        } else if (i == Fdialoginput) {
	            fontStyle = 0;
	            Fsansserif.setState(false);
	            Fserif.setState(false);
	            Fdialog.setState(false);
	            Fdialoginput.setState(true);
	            Fmonospaced.setState(false);
	        } else if (i == Fdialog) {
	            fontStyle = 1;
	            Fsansserif.setState(false);
	            Fserif.setState(false);
	            Fdialog.setState(true);
	            Fdialoginput.setState(false);
	            Fmonospaced.setState(false);
	        } else if (i == Fserif) {
	            fontStyle = 2;
	            Fsansserif.setState(false);
	            Fserif.setState(true);
	            Fdialog.setState(false);
	            Fdialoginput.setState(false);
	            Fmonospaced.setState(false);
	        } else if (i == Fsansserif) {
	            fontStyle = 3;
	            Fsansserif.setState(true);
	            Fserif.setState(false);
	            Fdialog.setState(false);
	            Fdialoginput.setState(false);
	            Fmonospaced.setState(false);
	        } else if (i == Fmonospaced) {
	            fontStyle = 4;
	            Fsansserif.setState(false);
	            Fserif.setState(false);
	            Fdialog.setState(false);
	            Fdialoginput.setState(false);
	            Fmonospaced.setState(true);
	        }
	    }
	}
	
	/**
	 * Static, so it keeps its own reference to the frame; choice is static on Kotoba and is read
	 * directly.
	 */
	static class MyKeyListener extends KeyAdapter {
		private final Kotoba owner;
		
		MyKeyListener(Kotoba owner){
			this.owner=owner;
		}
		public void keyPressed(KeyEvent ke){
			
		}
	    
	    public void keyReleased(KeyEvent ke){
	    	
	    	// Acts on key release; with direction index 4 selected, Enter does nothing and the OK
	    	// button or menu must be used.
	    	if (ke.getKeyCode() == KeyEvent.VK_ENTER && choice.getSelectedIndex() < 4){
	    		owner.startKotoba();
	    	}
	    }
	    
	    
	    public void keyTyped(KeyEvent ke){
	    	// The modifiers must equal META_MASK exactly, so Meta with Shift or another key also
	    	// held matches none of these. Cut, copy and paste consume the event so the letter is
	    	// not also typed; Meta+F and Meta+Q do not consume it.
	    	if (ke.getModifiers() == InputEvent.META_MASK && ke.getKeyChar() == 'x'){
	    	 owner.text_entry.cut();
	    	 ke.consume();
	    	}else if (ke.getModifiers() == InputEvent.META_MASK && ke.getKeyChar() == 'c'){
	    	 owner.text_entry.copy();
	    	 ke.consume();
	    	}else if (ke.getModifiers() == InputEvent.META_MASK && ke.getKeyChar() == 'v'){
	         owner.text_entry.paste();
	         ke.consume();
	    	}else if (ke.getModifiers() == InputEvent.META_MASK && ke.getKeyChar() == 'f'){
	         owner.startKotoba();
	    	}else if (ke.getModifiers() == InputEvent.META_MASK && ke.getKeyChar() == 'q'){
	    		 // Settings are saved through PropSave before the JVM exits, the same order used
	    		 // by the quit menu and the close box.
	    		 new PropSave();
	             System.exit(0);
	    	}
	    }
	}
	
    /**
     * Runs for both buttons. The direction-4 rule is applied before either button is handled, so
     * pressing cancel can also change the condition Choice.
     */
    public void actionPerformed( ActionEvent e){ 
    	 
    	if(choice.getSelectedIndex() == 4 && choiceP.getSelectedIndex() == 0){
    		choiceP.select(1);
    	}    	
    	if(e.getSource()==button1) {
    		startKotoba();
    	} else if(e.getSource()==button2) {
    	
    	
    	
    	// Cancel keeps the typed text in req_str, unconverted, and then empties the field.
    	req_str_dummy = text_entry.getText();
  	    req_str = new StringBuffer(req_str_dummy);
  	    text_entry.setText("");
    	/* リセット */
      }


    }
    
  	protected void processWindowEvent(WindowEvent evt){
  	    // Closing saves settings and exits; every other window event goes on to the Frame handler.
  	    if (evt.getID() == WindowEvent.WINDOW_CLOSING){
  		    new PropSave();
            System.exit(0);
  		}
  		super.processWindowEvent(evt);
  	}
  	
	/**
	 * Older AWT event path used for the menu items. The selected item's label arrives in what and
	 * is matched against the SetLangue strings, so the labels and these comparisons must come from
	 * the same strings.
	 */
	public boolean action(Event evt, Object what) {

	 	// Returning false lets actions from the entry field pass on without being handled here.
	 	if (evt.target instanceof JTextField) {
	 		return false;
	 	}
	 	
	 	if (evt.target instanceof MenuItem) {
	 		if (what.equals(SetLangue.AddDicMenu)) {
	 			
	 			// The chosen name is read right after the dialog is constructed; a FileDialog
	 			// returns null from getFile when no file was chosen.
	 			FileDialog fdg = new addDic(this);
	 			// Only a chosen file whose name is not already in DicETListStr and is at least 5
	 			// characters long is added. Both lists grow with a leading comma.
	 			if (fdg.getFile() != null && CheckProp.DicETListStr.indexOf(fdg.getFile()) == -1
	 					&& fdg.getFile().length() >= 5) {
	 				addETFile = new StringBuffer(addETFile.toString()+","+fdg.getFile());
	 				// For "ab123.txt", characters 2 to 4 give "Jp123.ktb".
	 				addJPFile = new StringBuffer(addJPFile.toString()+","+"Jp"+fdg.getFile().substring(2,5)+".ktb");
	 				// Settings are saved at once, and then a notice is shown.
	 				new PropSave();
	 				new AlertCaution(new Frame(),SetLangue.Mes01,SetLangue.Mes50).setVisible(true);
	 			}
	 			
	 		} else if (what.equals(SetLangue.QuitMenu)) {
 		    	new PropSave();
	 			System.exit(0);
	 		} else if (what.equals(SetLangue.CutMenu)) {
	 			text_entry.cut();
	 		} else if (what.equals(SetLangue.CopyMenu)) {
	 			text_entry.copy();
	 		} else if (what.equals(SetLangue.PasteMenu)) {
	 			text_entry.paste();
	 		} else if (what.equals(SetLangue.SearchMenu)) {
	 			startKotoba();
	 		} else if (what.equals(SetLangue.PrefMenu)) {
	 			    
                // md is the frame built in main, passed as the parent of the language dialog.
                new GetLangue(md,true);
	 		} else if (what.equals(SetLangue.About)) {
	 			    
                AboutBox aboutBox = new AboutBox(md);
                aboutBox.pack();
                aboutBox.setVisible(true);
                
	 		}
	 		// Any menu item counts as handled, even one whose label matched no branch.
	 		return true;
	 	}
	 	return false;
	}
	
	public void startKotoba() {
	    // All three Choice indices are read at search time, not when they change.
	    check_mode = choice.getSelectedIndex();
	    // As in actionPerformed, direction index 4 moves condition index 0 to 1, also for the menu
	    // and Meta+F.
	    if(check_mode == 4 && choiceP.getSelectedIndex() == 0){
	    	choiceP.select(1);
	    }
	    check_part = choiceP.getSelectedIndex();
	    
	    // 入力された文字列をreq_strに代入
	    req_str_dummy = text_entry.getText();
	    req_str = new StringBuffer(req_str_dummy);
	    // JPConvert leaves its result in its static stb, which replaces the plain copy of the
	    // text.
	    if (check_mode == 2 || check_mode == 3){ 
	    	      // JP変換する必要のあるもの
	    	new JPConvert(req_str_dummy);
	    	req_str = JPConvert.stb;
	    }
	    
	    // req_strは、JPConvertされたstb
	    if (! req_str.toString().equalsIgnoreCase("")){ 
	    	    // 入力されたrequirementが空でなければ先へ進む 
	    	kreq_str_num = choiceN.getSelectedIndex();
	    	                   // 出力最大表示数を指定
	    	setCursor(Cursor.WAIT_CURSOR);
	    	// Search, HTML building and the result window run in this order between the two cursor
	    	// changes; an empty request skips all three.
	    	new MatchCheck();
	     	             // ここで検索が実行される。
	    	toH  = new toHTML();
	    	resultframe = new ResultFrame();
	        setCursor(Cursor.DEFAULT_CURSOR);
  	   
	    }
	}


	/**
	 * Order matters: SetLangue must load after the language is known and before the frame is
	 * built, since the constructor takes its labels from it.
	 */
	public static void main(String args[]) {
		//設定ファイルのチェック
		new CheckProp();
        // The errorMes values nofile, fileincorrect and 15daysover each lead to their own alert;
        // any other value shows none.
        if (CheckProp.errorMes.equals("nofile")) {
		    new AlertFirst(new Frame(),true).setVisible(true);
		}
	    
		//言語のチェック
		if(CheckProp.MenuLangue.equals("")){
			// md is still null here because the frame is created later.
			new GetLangue(md,true);
        }
	    
		//'fileincorrect'が出た場合
		new SetLangue();
		
        if (CheckProp.errorMes.equals("fileincorrect")) {
		    new AlertCaution(new Frame(),SetLangue.Mes02,SetLangue.Mes6).setVisible(true);
	    } else if (CheckProp.errorMes.equals("15daysover")) {
	    	new AlertCaution(new Frame(),SetLangue.Mes02,SetLangue.Mes3).setVisible(true);
	    }
	    
	    //メインウインドウの設定
	    md = new Kotoba();
        md.pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = md.getSize();
        // Centers horizontally at the top of the screen: a 700-wide frame on a 1280-wide screen
        // goes to x 290, y 0.
        md.setLocation((screenSize.width - frameSize.width) / 2, 0);
        md.setVisible(true);
        
  	}

}// class kotoba
