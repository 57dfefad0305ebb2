/*
 * Loads Kotoba.ini from the working directory into static fields that other classes read, and
 * checks an eight-digit ID encoding a date against a 15-day trial. The result is reported only
 * through errorMes: empty when accepted, otherwise "nofile", "fileincorrect" or "15daysover". The
 * constructor must run before these fields are read, and each run resets the property set, the two
 * lists and errorMes.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class CheckProp {
	public static Properties prog_prop;
 	public String todayY1, todayY2, todayM1, todayM2, todayD1, todayD2;

 	public static StringBuffer DayAngou;
	public static String DicETListStr, DicJPListStr, MenuLangue;
	public static Vector PropDicET, PropDicJP;
 	public static int DicListNum;
	public static String errorMes;

	public CheckProp() {
		prog_prop = new Properties();
		PropDicET = new Vector();
		PropDicJP = new Vector();
		errorMes = new String("");

		try{
			FileInputStream win =  new FileInputStream("Kotoba.ini");
			prog_prop.load(win);
		}catch(IOException e){
			// After a load failure, DayAngou, the dictionary strings, MenuLangue and DicListNum
			// keep their earlier values.
			errorMes = new String("nofile");
			return;
		}

		Enumeration em = prog_prop.propertyNames();
		while(em.hasMoreElements() == true){
			String key = (String)em.nextElement();
		}

		LicenseCheck chkl = new LicenseCheck();
		Date daysToday = new Date();

		DayAngou = new StringBuffer(prog_prop.getProperty("ID","non"));		//今日の日付暗号と辞書リスト(PROPのデータよみこみ）
		DicETListStr = new String(prog_prop.getProperty("DicET","non"));
		DicJPListStr = new String(prog_prop.getProperty("DicJP","non"));

		MenuLangue = new String(prog_prop.getProperty("Langue","non"));

		StringTokenizer StprDicET = new StringTokenizer(prog_prop.getProperty("DicET","non"),",");
		StringTokenizer StprDicJP = new StringTokenizer(prog_prop.getProperty("DicJP","non"),",");
		// Counts only DicET entries; a missing key yields the single token "non".
		DicListNum = StprDicET.countTokens();

		while (StprDicET.hasMoreTokens()){
			PropDicET.addElement(StprDicET.nextToken());
		}
		while (StprDicJP.hasMoreTokens()){
			PropDicJP.addElement(StprDicJP.nextToken());
		}

		// A non-digit character in the ID later makes parseInt throw NumberFormatException, which
		// is not caught here.
		if((DayAngou.toString().equalsIgnoreCase("non")) || (DayAngou.toString().length() != 8)){		// 暗号をチェックする
			errorMes = new String("fileincorrect");
			return;
		}
		if (DayAngou.toString().equalsIgnoreCase("03800270")){ // このIDでは今日の日付から暗号を作る
			if(daysToday.getYear() >= 100 && daysToday.getYear() < 110){
				this.todayY1 = "0";
				this.todayY2 = String.valueOf(daysToday.getYear()-100);
				}
			else{
				this.todayY1 = String.valueOf((daysToday.getYear()-100)/10);
				this.todayY2 = String.valueOf((daysToday.getYear()-100)%10);
				}
			// The month (getMonth is zero-based, hence +1) is stored times 8 and the day times 3,
			// each split into tens and units: month 3 gives 24, digits 2 and 4; day 14 gives 42,
			// digits 4 and 2.
			this.todayM1 = String.valueOf(((daysToday.getMonth()+1)*8)/10);
			this.todayM2 = String.valueOf(((daysToday.getMonth()+1)*8)%10);
			this.todayD1 = String.valueOf((daysToday.getDate())*3/10);
			this.todayD2 = String.valueOf((daysToday.getDate())*3%10);
			// Digits interleave as Y1 M1 D1 0 Y2 M2 D2 0, the layout the else branch decodes; no
			// age check follows, so errorMes stays empty.
			DayAngou = new StringBuffer(todayY1+todayM1+todayD1+"0"+todayY2+todayM2+todayD2+"0");
		}
		else {
			int  DayAgoY1 = Integer.parseInt(DayAngou.toString().substring(0,1));
			int DayAgoM1 = Integer.parseInt(DayAngou.toString().substring(1,2));
			int DayAgoD1 = Integer.parseInt(DayAngou.toString().substring(2,3));
			int DayAgoC1 = Integer.parseInt(DayAngou.toString().substring(3,4));
			int DayAgoY2 = Integer.parseInt(DayAngou.toString().substring(4,5));
			int DayAgoM2 = Integer.parseInt(DayAngou.toString().substring(5,6));
			int DayAgoD2 = Integer.parseInt(DayAngou.toString().substring(6,7));
			int DayAgoC2 = Integer.parseInt(DayAngou.toString().substring(7,8));
		 	int DayAgoYear = DayAgoY1 * 10 + DayAgoY2 + 100;
			int DayAgoMon = (DayAgoM1 * 10 + DayAgoM2)/8;
			int DayAgoDay = (DayAgoD1 * 10 + DayAgoD2)/3;
			// Pairs not divisible by 8 or by 3, or a nonzero fourth or eighth digit, are rejected.
			if (((DayAgoM1 * 10 + DayAgoM2)%8 != 0) || ((DayAgoD1 * 10 + DayAgoD2)%3 != 0) || DayAgoC1 != 0 || DayAgoC2 != 0){
				errorMes = new String("fileincorrect");
				return;
			}
		 	// Date(int,int,int) counts years from 1900 and takes a zero-based month, which is why
		 	// 100 was added to the year and 1 is subtracted from the month.
		 	Date daysAgo = new Date(DayAgoYear, DayAgoMon-1, DayAgoDay);
			long day15 = 15; // 体験日数制限
			long DayDiff = daysToday.getTime() - daysAgo.getTime();
			// Whole days elapsed, truncated; more than 15 fails unless isLicensed, and a date in
			// the future is rejected.
			long DayAgo =(DayDiff / (1000 * 60 * 60 * 24));
			if (DayAgo > day15 && !chkl.isLicensed){
				errorMes = new String("15daysover");
				return;
			}
			else if (DayAgo < 0){
				errorMes = new String("fileincorrect");
				return;
			}
		}
	}
}
