/*
 * Loads license.doc from the working directory when constructed and sets the static isLicensed
 * flag by comparing its KEY property with a fixed string.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class LicenseCheck {
	public static boolean isLicensed;
		public LicenseCheck(){
		    
			Properties pl = new Properties();
			
			try {
			    pl.load(new FileInputStream("license.doc"));
			} catch (IOException e){
				isLicensed= false;
			    
			}

			Enumeration keys;
			String key;
			keys = pl.propertyNames();
			while(keys.hasMoreElements()){
			    key = (String)keys.nextElement();
			}
			    // A missing file leaves the properties empty, so KEY defaults to non and the flag
			    // ends false.
			    String str  = new String(pl.getProperty("KEY","non"));
			    if (str.equals("exoir4K34SCHRVekf0y63gr")) {
			    	isLicensed = true;
			    }else{
			    	isLicensed = false;
			    }
		}
	
	}
