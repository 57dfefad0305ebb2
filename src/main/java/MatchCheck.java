/*
 * Searches tab-separated dictionary files for entries that share enough words with the request
 * string held in Kotoba, and does all of its work inside the constructor. The request is first
 * split into req_words_list, either here when check_mode is below 4 or by MatchCheckKana
 * otherwise. A minimum hit count is then fixed, and each dictionary pair listed in CheckProp is
 * read line by line in lockstep. Matches are appended to the static tarlist, translist and
 * hitslist, which stay index-aligned and are reset by every new instance, so callers read them
 * after construction.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class MatchCheck {
	public static BufferedReader dic_buf[], dic_bufJ[];
	public static String etra,roma,kana,tar_frase,trans_frase;
	public static int req_words_num;
	public static StringTokenizer req_words;
	public static int tar_words_num;
	public static StringTokenizer tar_words;

	public static int kreq_str_num_min;
	public static String  dummyString;

	int temp_match_words;

	/**
	 * Counts hits across all dictionaries and is not reset between them, so once it reaches 50
	 * every later dictionary stops after its first line.
	 */
	public static int temp_match_str;

	public static Vector req_words_list;
	public static Vector translist;
	public static Vector tarlist;
	public static Vector hitslist;

	public File myfile[];
	public File myfileJ[];

	public FileInputStream myin1[];
	public FileInputStream myinJ1[];

	public InputStreamReader myin2[];
	public InputStreamReader myinJ2[];

	public MatchCheck(){

		File etFiles[] = new File[CheckProp.DicListNum];
		File jpFiles[] = new File[CheckProp.DicListNum];
		FileInputStream etStreams[] = new FileInputStream[CheckProp.DicListNum];
		FileInputStream jpStreams[] = new FileInputStream[CheckProp.DicListNum];
		InputStreamReader etReaders[] = new InputStreamReader[CheckProp.DicListNum];
		InputStreamReader jpReaders[] = new InputStreamReader[CheckProp.DicListNum];
		BufferedReader etBuf[] = new BufferedReader[CheckProp.DicListNum];
		BufferedReader jpBuf[] = new BufferedReader[CheckProp.DicListNum];

		// req_words_list must exist before MatchCheckKana runs below, because that class appends
		// to it.
		req_words_list = new Vector();
		Vector tar_words_list = new Vector();
		translist = new Vector();
		tarlist = new Vector();
		hitslist = new Vector();
		temp_match_str = 0;

		if (Kotoba.check_mode < 4) {
			req_words =
				new StringTokenizer(Kotoba.req_str.toString(), " -!?<>'¡¿.,");
			req_words_num = req_words.countTokens();
			while (req_words.hasMoreTokens()) {
				req_words_list.addElement(req_words.nextToken());
			}

		} else

			{
			new MatchCheckKana();

		}

		// A required count above the number of request words could never be met, so it is capped
		// at that number.
		if (Kotoba.kreq_str_num > req_words_num) {

			Kotoba.kreq_str_num = req_words_num;
		}

		if (Kotoba.kreq_str_num == 0) { 
			// Zero means just over half the words: 5 words give (int)2.5 + 1 = 3, 4 words give 3,
			// and 1 word gives 1.
			kreq_str_num_min = (int) (req_words_num * 0.5) + 1;
		} else {
			kreq_str_num_min = Kotoba.kreq_str_num;
		}

		try {
			for (int num = 0; num < CheckProp.DicListNum; num++) {
				etFiles[num] =
						new File((String) CheckProp.PropDicET.elementAt(num));
				jpFiles[num] =
						new File((String) CheckProp.PropDicJP.elementAt(num));
				etStreams[num] = new FileInputStream(etFiles[num]);
				// ET files are decoded as ISO-8859-1 and JP files as Shift_JIS, and line N of one
				// is read together with line N of the other.
				etReaders[num] = new InputStreamReader(etStreams[num], "8859_1");
				jpStreams[num] = new FileInputStream(jpFiles[num]);
				jpReaders[num] = new InputStreamReader(jpStreams[num], "SJIS");
				etBuf[num] = new BufferedReader(etReaders[num]);
				jpBuf[num] = new BufferedReader(jpReaders[num]);
			}

			for (int num = 0; num < CheckProp.DicListNum; num++) {

				while (true)

					{
					String temp_line = etBuf[num].readLine();

					if (temp_line == null) {
						break;
					}

					if (temp_match_str >= 50) {
						break;
					}

					// A JP line is read on every pass so the two files stay aligned; it becomes
					// trans_frase in modes 1 and 3, is discarded in modes 0 and 2, and becomes the
					// searched text in any other mode.
					if (Kotoba.check_mode == 1 || Kotoba.check_mode == 3) {

						trans_frase = jpBuf[num].readLine();
					} else if (
						Kotoba.check_mode == 0 || Kotoba.check_mode == 2) {
						dummyString = jpBuf[num].readLine();
					} else {
						tar_frase = jpBuf[num].readLine();
					}

					// Fields are taken two per pass: mode 0 reads target then translation, mode 2
					// the reverse, mode 1 target then an ignored field, mode 3 a stored field then
					// the target, and mode 4 translation then an ignored field. A line with an odd
					// field count makes nextToken throw, which ends the whole scan through the
					// generic catch.
					StringTokenizer all = new StringTokenizer(temp_line, "\t");
					while (all.hasMoreTokens()) {

						if (Kotoba.check_mode == 0) { 
							tar_frase = all.nextToken();
							trans_frase = all.nextToken();
						}
						if (Kotoba.check_mode == 1) {
							tar_frase = all.nextToken();
							dummyString = all.nextToken();
						} else if (Kotoba.check_mode == 2) {
							trans_frase = all.nextToken();
							tar_frase = all.nextToken();
						} else if (Kotoba.check_mode == 3) {
							dummyString = all.nextToken();
							tar_frase = all.nextToken();
						} else if (Kotoba.check_mode == 4) {
							trans_frase = all.nextToken();
							dummyString = all.nextToken();
						}

						if (Kotoba.check_mode < 4) {
							// Each field pair is matched against its own words only.
							tar_words_list.removeAllElements();
							tar_words = new StringTokenizer(tar_frase, " -!?<>'¡¿.,");
							tar_words_num = tar_words.countTokens();
							while (tar_words.hasMoreTokens()) {
								tar_words_list.addElement(tar_words.nextToken());
							}

						}
						temp_match_words = 0;

						// Mode 4 tests plain containment in the JP line, with no word splitting:
						// request words "ab" and "cd" against "xabyz" give 1 hit.
						if (Kotoba.check_mode == 4) {
							for (int b = 0; b < req_words_num; b++) {
								if (tar_frase
										.indexOf((String) req_words_list
												.elementAt(b))
										!= -1) {
									temp_match_words++;
								}
							}
						} else {

							for (int y = 0; y < req_words_num; y++) {
								// each request word is counted at most once
								tarLoop:
								for (int x = 0; x < tar_words_num; x++) {
									// check_part selects exact case-insensitive equality (0), a
									// target word starting with the request word (1), or one
									// ending with it (2); any other value counts nothing. For
									// example, "run fast" against "Running faster" scores 2 under
									// part 1 but 0 under part 0.
									switch (Kotoba.check_part) {
										case 0 :
											if (((String) req_words_list
													.elementAt(y)).equalsIgnoreCase(
															(String) tar_words_list
													.elementAt(x))) {
												temp_match_words++;
												break tarLoop;
											}
											break;
										case 1 :
											if (((String) tar_words_list.elementAt(x))
											.toLowerCase().startsWith(
													((String) req_words_list
													.elementAt(y))
													.toLowerCase())) {
												temp_match_words++;
												break tarLoop;
											}
												break;
										case 2 :
											if (
												((String) tar_words_list
														.elementAt(x)
														)
														.toLowerCase()
														.endsWith(
																((String) req_words_list
																.elementAt(y))
																.toLowerCase())) {
												temp_match_words++;
												break tarLoop;
											}

									}
								}
							}
						}

						if (temp_match_words >= kreq_str_num_min) {
							// In mode 3 the first tab field is stored as the target entry instead
							// of the matched second field.
							if (Kotoba.check_mode == 3) {
								tarlist.addElement(dummyString);
								translist.addElement(trans_frase);
								hitslist.addElement(
									new Integer(temp_match_words));
								temp_match_str++;

							} else {
								tarlist.addElement(tar_frase);
								translist.addElement(trans_frase);
								hitslist.addElement(
									new Integer(temp_match_words));
								temp_match_str++;
							}
						}
					}
				}

			}
			for (int num = 0; num < CheckProp.DicListNum; num++) {
				etBuf[num].close();
				jpBuf[num].close();
			}

		} catch (FileNotFoundException e1) {
			// Errors are only printed, and the lists keep whatever hits were added before the
			// failure.
			System.out.println(e1.toString());
			System.out.println("error01");
		} catch (IOException e2) {
			System.out.println(e2.toString());
			System.out.println("error02");
		} catch (Exception e3) {
			System.out.println(e3.toString());
			System.out.println("error03");
		} finally {
			// Streams opened before a failure are closed as well.
			for (int num = 0; num < CheckProp.DicListNum; num++) {
				try {
					if (etStreams[num] != null) etStreams[num].close();
					if (jpStreams[num] != null) jpStreams[num].close();
				} catch (IOException e4) {
				}
			}
		}
	}

}
