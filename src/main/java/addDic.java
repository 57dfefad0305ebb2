import java.awt.FileDialog;
import java.awt.Frame;

/**
 * The open dialog of File > Add dictionary. It is modal, so getFile() holds the chosen file name,
 * or null, once the constructor returns.
 */
public class addDic extends FileDialog {

	public addDic(Frame parent) {
		super(parent, SetLangue.AddDicMenu, FileDialog.LOAD);
		setVisible(true);
	}
}
