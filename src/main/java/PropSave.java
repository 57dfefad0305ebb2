/*
 * Writes the current settings as a Properties file named Kotoba.ini in the working directory, with
 * the dictionary lists extended by any files added in Kotoba; if the file cannot be opened, the
 * program ends with status 1.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropSave {
	public static Properties prop_save;

	public PropSave() {

		prop_save = new Properties();
		prop_save.put("ID", CheckProp.DayAngou.toString());
		prop_save.put(
			"DicET",
			CheckProp.DicETListStr + Kotoba.addETFile.toString());
		prop_save.put(
			"DicJP",
			CheckProp.DicJPListStr + Kotoba.addJPFile.toString());
		prop_save.put("Langue", CheckProp.MenuLangue);

		try {
			FileOutputStream outfile = new FileOutputStream("Kotoba.ini");
			prop_save.save(outfile, "Prop list");
			outfile.close();

		} catch (IOException e) {
			System.out.println("File Write Error:" + e);
			System.exit(1);
		}
	}
}
